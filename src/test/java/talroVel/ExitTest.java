/*
 * Drives exit from the menu: OK on item 5 shows the wrapper ad, its optionExit command makes an
 * exit command available, and that command ends the MIDlet.
 */
package talroVel;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends MidletTest {

    @Test
    public void exitShowsExitAdWhoseOptionThenExitEndsTheMidlet() {
        toMenu();
        WrapperAd ad = midlet.MC.wrapperAd;
        midlet.MC.selectedMenu = 5;
        midlet.MC.keyPressed(Constants.OK_KEY);
        waitFor("exit ad", () -> current() == ad && ad.optionExit != null);
        ad.commandAction(ad.optionExit, ad);
        assertNotNull(ad.exit);
        ad.commandAction(ad.exit, ad);
        // The MIDlet counts as ended once the emulator's bridge reports a different current
        // MIDlet.
        waitFor("MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}

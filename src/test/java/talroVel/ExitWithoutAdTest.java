/*
 * Checks that when the exit ad fails, reported here by calling adsReceivedError directly, choosing
 * exit (item 5) ends the MIDlet without any ad shown.
 */
package talroVel;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitWithoutAdTest extends MidletTest {

    @Test
    public void exitEndsTheMidletStraightAwayWhenNoAdComes() {
        toMenu();
        midlet.MC.selectedMenu = 5;
        midlet.MC.keyPressed(Constants.OK_KEY);
        midlet.MC.wrapperAd.adsReceivedError(0);
        waitFor("MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}

/*
 * Follows normal start-up: the ad loads and its answer clears the timeout timer, and the click
 * command and a tap each open the ad's URL. The option command then skip lead through midlet.lc to
 * the menu on MScreen.
 */
package talroVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Collections;

import org.junit.Test;

public class StartTest extends MidletTest {

    @Test
    public void startUpAdOffersClickAndOptionThenSkipLeadsThroughLoadingToMenu() {
        WrapperAd ad = midlet.wrapperAd;
        waitFor("start-up ad", () -> ad.optionSkip != null && current() == ad);
        assertNotNull(ad.addImg);
        waitFor("the ad's answer ends the 30-tick timeout", () -> ad.Wrappertimer == null);
        ad.commandAction(ad.click, ad);
        ad.pointerPressed(10, 10);
        // Counting with frequency requires exactly two recordings of addURL, one for the command
        // and one for the tap.
        waitFor("ad URL opened twice", () -> Collections.frequency(urls, ad.addURL) == 2);
        ad.commandAction(ad.optionSkip, ad);
        assertNotNull(ad.skip);
        ad.commandAction(ad.skip, ad);
        waitFor("loading screen", () -> current() == midlet.lc);
        waitFor("menu", () -> current() == midlet.MC);
        assertEquals(midlet.MC.MScreen, midlet.MC.Currentscreen);
    }
}

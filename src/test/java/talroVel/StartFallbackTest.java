/*
 * Checks start-up without a working ad. An ad error passes straight to midlet.lc and then the
 * menu. With no answer, each timer tick moves the marquee left and the spinner on, until the
 * timeout takes the same path.
 */
package talroVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartFallbackTest extends MidletTest {

    @Test
    public void adErrorGoesStraightOnToLoadingScreen() {
        waitFor("start-up ad", () -> midlet.wrapperAd.optionSkip != null);
        midlet.wrapperAd.adsReceivedError(0);
        waitFor("loading screen", () -> current() == midlet.lc);
        waitFor("menu", () -> current() == midlet.MC);
    }

    @Test
    public void withoutAnswerMarqueeAndSpinnerRunUntilTimeoutGoesOn() {
        WrapperAd ad = midlet.wrapperAd;
        waitFor("start-up ad", () -> ad.optionSkip != null);
        // With addImg cleared and count at 25, the first tick is expected to lower moveX and turn
        // the spinner from frame 0 to 1.
        ad.addImg = null;
        ad.count = 25;
        int moveX = ad.moveX;
        ad.spriteLoading.setFrame(0);
        ad.startTimer();
        waitFor("first tick", () -> ad.count > 25);
        assertTrue(ad.moveX < moveX);
        assertEquals(1, ad.spriteLoading.getFrame());
        waitFor("loading screen after 30 ticks", () -> current() == midlet.lc);
        waitFor("menu", () -> current() == midlet.MC);
    }
}

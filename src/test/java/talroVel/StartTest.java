package talroVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest extends MidletTest {

    @Test
    public void startUpAdSkipLeadsThroughLoadingToMenu() {
        waitFor("start-up ad", () -> midlet.wrapperAd.optionSkip != null);
        assertSame(midlet.wrapperAd, current());
        midlet.wrapperAd.commandAction(midlet.wrapperAd.optionSkip, midlet.wrapperAd);
        midlet.wrapperAd.commandAction(midlet.wrapperAd.skip, midlet.wrapperAd);
        waitFor("loading screen", () -> current() == midlet.lc);
        waitFor("menu", () -> current() == midlet.MC);
        assertEquals(midlet.MC.MScreen, midlet.MC.Currentscreen);
    }
}

/*
 * Checks that pauseApp then startApp brings back what was showing. That is the menu on MScreen,
 * or, once a game has started, the game canvas with ScreenNo 3 and gameReadyB set.
 */
package talroVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResumeTest extends MidletTest {

    @Test
    public void startAppAgainRestoresMenuOrGameKeptInScreenNo() {
        toMenu();
        midlet.pauseApp();
        midlet.startApp();
        serially(() -> { });
        assertSame(midlet.MC, current());
        assertEquals(midlet.MC.MScreen, midlet.MC.Currentscreen);

        startGame();
        midlet.pauseApp();
        midlet.startApp();
        serially(() -> { });
        assertSame(midlet.GC, current());
        assertEquals(3, TalroVel.ScreenNo);
        assertTrue(midlet.GC.gameReadyB);
    }
}

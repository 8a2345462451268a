/*
 * Plays real games in the emulator and checks their rules, reading and writing GameCanvas's
 * private fields by reflection. The rules checked are: coins add 20 points; hurdles drain life;
 * zero life ends on the score screen; keys and touch steer within bounds; pause and sound
 * controls; the bottom ad strip and the back corner; the stored best score; and hurdle speed
 * rising with the score. Setup marks the game as rated on the first pass in this JVM, then shows
 * the menu and starts a fresh game, so each test begins in play.
 */
package talroVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

import talroVel.resource.Coin;
import talroVel.resource.Hurdles;

public class GameTest extends MidletTest {

    GameCanvas game;

    @Before
    public void playing() throws Exception {
        // A null skip command means the start-up ad has not been passed yet in this JVM, so the
        // rating record is added only on that pass.
        if (midlet.wrapperAd.skip == null) {
            onMenu();
            // rated already, so no rate-me prompt covers the game at the second game over
            RecordStore.openRecordStore("BikeRacer_Rating", true).addRecord(new byte[] { 3 }, 0, 1);
        }
        // Going through the menu first means each test starts its own game, even when an earlier
        // test left one running.
        midlet.StartMenuScreen();
        waitFor("menu", () -> current() == midlet.MC);
        game = midlet.GC;
        startGame();
    }

    /**
     * The player type is named in full because javax.microedition.media.Player is imported as
     * well.
     */
    Sprite player() throws Exception {
        return ((talroVel.resource.Player) field(game, "player")).getSprite();
    }

    Sprite hurdle() throws Exception {
        return ((Hurdles[]) field(game, "hurdles"))[0].getSprite();
    }

    int life() throws Exception {
        return (Integer) field(game, "playerLife");
    }

    @Test
    public void coinAddsTwentyHurdleDrainsLifeAndZeroLifeEndsOnScoreScreen() throws Exception {
        double score = GameCanvas.score;
        Sprite coin = ((Coin) field(game, "coin")).getSprite();
        // kept on the player: the emulator's pixel-level collision only works while both sprites
        // show frame 0, and throws otherwise
        coin.setVisible(true);
        // The coin is put back on the player on every poll, so the collision check can see them
        // together, until the score has grown by exactly 20 and the coin is hidden.
        waitFor("coin collected", () -> {
            coin.setPosition(player().getX(), player().getY());
            return GameCanvas.score == score + 20 && !coin.isVisible();
        });

        int life = life();
        hurdle().setVisible(true);
        waitFor("life drained", () -> {
            hurdle().setPosition(player().getX(), player().getY());
            return life() < life;
        });

        // Zero life is expected to set gameoverB with the blast sprite showing, and later
        // gameExitB for the score screen, by which time gameoverB is cleared again.
        setField(game, "playerLife", 0);
        waitFor("game over", () -> game.gameoverB);
        assertTrue(((talroVel.resource.Blast) field(game, "blast")).getSprite().isVisible());
        waitFor("score screen", () -> (Boolean) field(game, "gameExitB"));
        assertFalse(game.gameoverB);
    }

    @Test
    public void keysAndTouchSteerWithinBounds() throws Exception {
        game.keyPressed('8');
        // The bound 150 is scaled from a 240-high layout to the 400-high screen: 150 * 400 / 240 =
        // 250, the y the player stops at when steered down.
        waitFor("bottom bound", () -> player().getY() == 150 * 400 / 240);
        game.keyReleased('8');
        game.keyPressed('2');
        // Moving at least 20 pixels up from the bottom bound, to y below 230, shows the up key
        // took effect.
        waitFor("moving up", () -> player().getY() < 150 * 400 / 240 - 20);
        game.keyReleased('2');
        int y = player().getY();
        // y 360 lies below the player, so the touch should steer it down.
        game.pointerPressed(120, 360);
        waitFor("touch below moves down", () -> player().getY() > y);
        game.pointerReleased(120, 360);
    }

    @Test
    public void tapOnBottomStripOpensTheAdButOnTheBackCornerOnlyReturns() throws Exception {
        int opened = urls.size();
        // A release at y 395 in the bottom strip opens addURL1, recorded through the emulator's
        // message listener.
        game.pointerReleased(120, 395);
        waitFor("bottom ad URL", () -> urls.size() > opened);
        assertEquals(MenuCanvas.addURL1, urls.get(opened));

        // (235, 395) is the back corner: press and release there return to the menu, and the URL
        // count, checked after the sleep, must not grow.
        game.pointerPressed(235, 395);
        game.pointerReleased(235, 395);
        waitFor("menu", () -> current() == midlet.MC);
        // the emulator reports a URL from a thread of its own
        Thread.sleep(300);
        assertEquals(opened + 1, urls.size());
    }

    @Test
    public void pauseByLeftSoftKeyDownTapOrHidingAndResume() throws Exception {
        // a steering key let go while paused no longer steers after resume
        game.keyPressed('8');
        // Pausing while 8 is held and letting it go during the pause must leave moveDown false
        // once OK resumes.
        game.keyPressed(Constants.LEFT_SOFT_KEY);
        game.keyReleased('8');
        game.keyPressed(Constants.OK_KEY);
        assertFalse((Boolean) field(game, "moveDown"));
        waitFor("play", () -> LoadingCanvas.pauseSprite.getFrame() == 1);

        game.keyPressed(Constants.LEFT_SOFT_KEY);
        assertTrue(game.gamePauseB);
        int x = hurdle().getX();
        // Over 200 ms of pause the hurdle must not move.
        Thread.sleep(200);
        assertEquals(x, hurdle().getX());
        assertEquals(0, LoadingCanvas.pauseSprite.getFrame());
        game.keyPressed(Constants.OK_KEY);
        assertFalse(game.gamePauseB);

        // Down also pauses, and the left soft key after up resumes.
        game.keyPressed(Constants.DOWN_KEY);
        assertTrue(game.gamePauseB);
        game.keyPressed(Constants.UP_KEY);
        game.keyPressed(Constants.LEFT_SOFT_KEY);
        assertFalse(game.gamePauseB);

        // A release at (5, 395), the bottom-left corner, toggles pause each time.
        game.pointerReleased(5, 395);
        assertTrue(game.gamePauseB);
        game.pointerReleased(5, 395);
        assertFalse(game.gamePauseB);

        // Showing the menu hides the game, which is expected to pause it.
        midlet.StartMenuScreen();
        waitFor("hidden game paused", () -> game.gamePauseB);
    }

    @Test
    public void starAndSoundIconToggleTheMusic() throws Exception {
        // The music player sits two private fields deep: gameSound, then its gameBGSound.
        Player music = (Player) field(field(game, "gameSound"), "gameBGSound");
        waitFor("music playing", () -> music.getState() == Player.STARTED);
        // '*' drops the music to PREFETCHED and it must stay there 200 ms later; a press at (5, 5)
        // starts it again.
        game.keyPressed('*');
        assertEquals(Player.PREFETCHED, music.getState());
        Thread.sleep(200);
        assertEquals(Player.PREFETCHED, music.getState());
        game.pointerPressed(5, 5);
        assertEquals(Player.STARTED, music.getState());
    }

    @Test
    public void rightSoftKeyReturnsToMenuAndFromScoreScreenThroughFullScreenAd() throws Exception {
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        waitFor("menu", () -> current() == midlet.MC);
        assertEquals(midlet.MC.MScreen, midlet.MC.Currentscreen);

        // The second game is ended at once. From the score screen the right soft key leads to the
        // menu on FScreen, where up and OK close the ad onto MScreen.
        startGame();
        setField(game, "playerLife", 0);


        waitFor("score screen", () -> (Boolean) field(game, "gameExitB"));
        waitFor("full-screen ad", () -> FullScreenAd.addImg != null);
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        waitFor("menu", () -> current() == midlet.MC);
        assertEquals(midlet.MC.FScreen, midlet.MC.Currentscreen);
        midlet.MC.keyPressed(Constants.UP_KEY);
        midlet.MC.keyPressed(Constants.OK_KEY);
        assertEquals(midlet.MC.MScreen, midlet.MC.Currentscreen);

        // the back corner of the score screen goes the same way
        startGame();
        setField(game, "playerLife", 0);
        waitFor("score screen", () -> (Boolean) field(game, "gameExitB"));
        game.pointerPressed(235, 395);
        waitFor("menu", () -> current() == midlet.MC);
        assertEquals(midlet.MC.FScreen, midlet.MC.Currentscreen);
    }

    @Test
    public void bestScoreIsKeptInRecordStoreAcrossGames() throws Exception {
        // A score of 600 set during play should be saved under HighspeedHighScore as "600.0", the
        // string form of the double.
        GameCanvas.score = 600;
        waitFor("best score stored", () -> "600.0".equals(rms_counter.Get("HighspeedHighScore")));
        setField(game, "playerLife", 0);
        waitFor("score screen", () -> (Boolean) field(game, "gameExitB"));

        midlet.StartMenuScreen();
        waitFor("menu", () -> current() == midlet.MC);
        startGame();
        // The next game is expected to read the stored best back into MAXscore.
        assertEquals(600.0, GameCanvas.MAXscore, 0);
        assertEquals("600.0", rms_counter.Get("HighspeedHighScore"));
    }

    @Test
    public void hurdlesSpeedUpInScoreStepsAndEachHitDrainsLife() throws Exception {
        // Hiding the game pauses it, so only the loop's own repeatHurdle calls move the hurdle.
        midlet.StartMenuScreen();
        waitFor("game hidden", () -> current() == midlet.MC);
        game.setInitials();
        hurdle().setVisible(true);
        // Each score pairs with how far one repeatHurdle call moves the hurdle left from x 200.
        // Score 100 gives 4; 101 and 200 give 6; 201 and 300 give 7; 301 and 400 give 9; 401 and
        // 500 give 11; and 501 gives 12.
        double[] scores = { 100, 101, 200, 201, 300, 301, 400, 401, 500, 501 };
        int[] steps = { 4, 6, 6, 7, 7, 9, 9, 11, 11, 12 };
        for (int i = 0; i < scores.length; i++) {
            GameCanvas.score = scores[i];
            hurdle().setPosition(200, 100);
            game.repeatHurdle();
            assertEquals("score " + scores[i], 200 - steps[i], hurdle().getX());
        }

        // the player's middle below the hurdle's top pushes it down, above pushes it up; frame 0
        // because the emulator's pixel-level collision throws for the player's other frames
        player().setFrame(0);
        hurdle().setFrame(0);
        int life = life();
        // The hurdle 10 above the player costs 3 life and leaves the player at y 143 + 25 = 168.
        // The hurdle then 30 below costs 3 more and leaves it at 168 - 16 = 152.
        hurdle().setPosition(player().getX(), player().getY() - 10);
        game.checkCollision();
        assertEquals(life - 3, life());
        assertEquals(143 + 25, player().getY());
        hurdle().setPosition(player().getX(), player().getY() + 30);
        game.checkCollision();
        assertEquals(life - 6, life());
        assertEquals(143 + 25 - 16, player().getY());
    }
}

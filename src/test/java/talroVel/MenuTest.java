/*
 * Checks the menu page. Keys wrap over items 0 to 6, with the banners at 0 and 6, and OK or a tap
 * on a banner opens its URL. Taps map to rows by position, and banners show a placeholder until an
 * ad arrives. A screen size other than 240 x 400 draws a notice and ignores keys until the size
 * comes back.
 */
package talroVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends MidletTest {

    MenuCanvas menu;

    @Before
    public void showMenu() {
        menu = onMenu();
    }

    @Test
    public void upAndDownWrapThroughBannersAndOkOnBannerOpensItsUrl() {
        // Up from 0 wraps to 6 and down from 6 back to 0. OK on 0 opens addURL, and OK on 6,
        // reached by down from 5, opens addURL1 while staying on MScreen.
        menu.selectedMenu = 1;
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(6, menu.selectedMenu);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(Constants.OK_KEY);
        waitFor("top banner URL", () -> urls.contains(MenuCanvas.addURL));
        menu.selectedMenu = 5;
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        waitFor("bottom banner URL", () -> urls.contains(MenuCanvas.addURL1));
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void tapPicksBannerOrRowAndActsOnIt() {
        menu.calculateSelectionitem(120, 10);
        assertEquals(0, menu.selectedMenu);
        menu.calculateSelectionitem(120, 390);
        assertEquals(6, menu.selectedMenu);
        // the banners are drawn 35 px in from the edges; beside the items they stay banners
        menu.calculateSelectionitem(20, 45);
        assertEquals(0, menu.selectedMenu);
        menu.calculateSelectionitem(20, 352);
        assertEquals(6, menu.selectedMenu);
        // rows start at 50 and are 56 high with a gap of 5
        menu.calculateSelectionitem(120, 120);
        assertEquals(2, menu.selectedMenu);
        menu.pointerPressed(120, 180);
        assertEquals(3, menu.selectedMenu);
        // A press both selects and acts: changeScreen is HScreen at once, while Currentscreen may
        // be FScreen if the full-screen ad comes first.
        assertEquals(menu.HScreen, menu.changeScreen);
        assertTrue(menu.Currentscreen == menu.HScreen || menu.Currentscreen == menu.FScreen);
    }

    @Test
    public void bannersShowPlaceholderUntilAnAdArrivesEvery25Ticks() {
        // With addImg cleared, one run of the Animation task sets the placeholder. 24 more runs
        // make 25, after which both banner slots are expected to hold an ad instead.
        MenuCanvas.addImg = null;
        Animation tick = new Animation(menu);
        tick.run();
        assertSame(menu.placeholderImg, MenuCanvas.addImg);
        for (int i = 0; i < 24; i++) {
            tick.run();
        }
        waitFor("banner ad", () -> MenuCanvas.addImg != menu.placeholderImg);
        assertNotSame(menu.placeholderImg, MenuCanvas.addImg1);
    }

    @Test
    public void otherScreenSizeShowsOrientationNoticeAndIgnoresKeys() {
        menu.selectedMenu = 1;
        // At 320 x 240 both canvases ignore down, and the paint is expected to give 0x191919 at
        // (5, 5). Back at 240 x 400, down moves the menu from 1 to 2 again.
        menu.sizeChanged(320, 240);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(1, menu.selectedMenu);
        Image image = Image.createImage(320, 240);
        menu.paint(image.getGraphics());
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, 5, 5, 1, 1);
        assertEquals(0x191919, pixel[0] & 0xffffff);

        midlet.GC.sizeChanged(320, 240);
        int selected = midlet.GC.selectedMenu;
        midlet.GC.keyPressed(Constants.DOWN_KEY);
        assertEquals(selected, midlet.GC.selectedMenu);

        menu.sizeChanged(240, 400);
        midlet.GC.sizeChanged(240, 400);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(2, menu.selectedMenu);
    }
}

/*
 * Opens the help, disclaimer and about pages through pick, which closes the full-screen ad when it
 * comes first, and checks drawing, keys and taps on each. Help and disclaimer return to MScreen on
 * a press at the back corner (235, 395), and help also returns on the right soft key.
 */
package talroVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class PagesTest extends MidletTest {

    MenuCanvas menu;

    @Before
    public void showMenu() {
        menu = onMenu();
    }

    /**
     * Fails straight away when pick did not land on the expected screen.
     */
    void open(int item, int screen) {
        pick(item);
        assertEquals(screen, menu.Currentscreen);
    }

    @Test
    public void helpPageDrawsItsTextAndRightSoftKeyOrBackCornerReturns() {
        open(3, menu.HScreen);
        Image image = Image.createImage(240, 400);
        menu.paint(image.getGraphics());
        // Scans a 20-pixel band from y 75 to 94 across the full width for any pure white pixel,
        // taken as help text below the top ad.
        int[] band = new int[240 * 20];
        image.getRGB(band, 0, 240, 0, 75, 240, 20);
        boolean text = false;
        for (int i = 0; i < band.length; i++) {
            text |= (band[i] & 0xffffff) == 0xffffff;
        }
        assertTrue("help text drawn below the top ad", text);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);

        open(3, menu.HScreen);
        menu.pointerPressed(235, 395);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void disclaimerOkOpensBottomAdAndBackCornerReturns() {
        open(2, menu.DScreen);
        // OK on the disclaimer opens addURL1 and keeps the page showing.
        menu.keyPressed(Constants.OK_KEY);
        waitFor("bottom ad URL", () -> urls.contains(MenuCanvas.addURL1));
        assertEquals(menu.DScreen, menu.Currentscreen);
        menu.pointerPressed(235, 395);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void aboutUpDownMoveBetweenAdsAndPrivacyLinkAndOkOpensSelected() throws Exception {
        open(4, menu.AScreen);
        Aboutscreen about = (Aboutscreen) field(menu, "APage");
        // SelectedItem 1 opens Constants.HyperLink. Down then goes from 1 to 2 to 0, up wraps from
        // 0 to 2, and OK there opens addURL1.
        about.SelectedItem = 1;
        menu.keyPressed(Constants.OK_KEY);
        waitFor("privacy URL", () -> urls.contains(Constants.HyperLink));
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(2, about.SelectedItem);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, about.SelectedItem);
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(2, about.SelectedItem);
        menu.keyPressed(Constants.OK_KEY);
        waitFor("bottom ad URL", () -> urls.contains(MenuCanvas.addURL1));

        // a tap on the top ad band, or on the bottom band above the back image, selects that ad
        about.SelectedItem = 1;
        int opened = urls.size();
        // y 40 is in the top ad band: the tap selects 0 and addURL is the next URL recorded. (200,
        // 367) is in the bottom band, so it selects 2, and the screen reads MScreen afterwards.
        menu.pointerPressed(120, 40);
        assertEquals(0, about.SelectedItem);
        waitFor("top ad URL", () -> urls.size() > opened);
        assertEquals(MenuCanvas.addURL, urls.get(opened));
        about.SelectedItem = 1;
        menu.pointerPressed(200, 367);
        assertEquals(2, about.SelectedItem);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }
}

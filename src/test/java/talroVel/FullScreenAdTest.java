/*
 * Checks the full-screen ad that comes before some menu pages. Up then OK closes it onto the page
 * with no URL opened, while down, up, OK opens it and still moves on. On a screen without touch, a
 * tap on the close icon closes it and a tap elsewhere opens it. Each test first waits until
 * FullScreenAd.addImg has loaded.
 */
package talroVel;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class FullScreenAdTest extends MidletTest {

    MenuCanvas menu;

    @Before
    public void onMenuWithAdLoaded() {
        menu = onMenu();
        waitFor("full-screen ad", () -> FullScreenAd.addImg != null);
    }

    /**
     * True once at least one URL was recorded after the before count and the last one recorded
     * ends in "/full".
     */
    static boolean fullAdOpened(int before) {
        return urls.size() > before && urls.get(urls.size() - 1).endsWith("/full");
    }

    @Test
    public void adComesFirstAndUpDownChooseBetweenOpeningAndClosingIt() {
        int opened = urls.size();
        menu.selectedMenu = 3;
        menu.keyPressed(Constants.OK_KEY);
        // OK on item 3 shows FScreen first; only after up and OK does HScreen follow, and the URL
        // count must not change.
        assertEquals(menu.FScreen, menu.Currentscreen);
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(menu.HScreen, menu.Currentscreen);
        assertEquals(opened, urls.size());

        menu.Currentscreen = menu.MScreen;
        menu.selectedMenu = 4;
        menu.keyPressed(Constants.OK_KEY);
        // Down, then up, before OK opens the ad here, unlike the single up above, and the page
        // still changes to AScreen.
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(menu.AScreen, menu.Currentscreen);
        waitFor("ad opened", () -> fullAdOpened(opened));
    }

    @Test
    public void tapOnCloseIconClosesAndTapElsewhereOpens() {
        int opened = urls.size();
        menu.selectedMenu = 2;
        menu.keyPressed(Constants.OK_KEY);
        // without touch the close icon stands at the bottom-left corner
        menu.pointerPressed(10, 360);
        assertEquals(menu.DScreen, menu.Currentscreen);
        assertEquals(opened, urls.size());

        menu.Currentscreen = menu.MScreen;
        menu.selectedMenu = 2;
        menu.keyPressed(Constants.OK_KEY);
        // A tap in the middle of the ad opens it, and the page still changes to DScreen.
        menu.pointerPressed(120, 200);
        assertEquals(menu.DScreen, menu.Currentscreen);
        waitFor("ad opened", () -> fullAdOpened(opened));
    }
}

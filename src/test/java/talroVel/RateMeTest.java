/*
 * Checks the rate-me count, kept as one byte in the BikeRacer_Rating record store. The first
 * checkRateMe stores 1 with no prompt, and the second shows the "Rate this game" Alert. Cancel
 * resets the count to 0 and goes back to the game, while Rate now opens the rating page and stores
 * 3.
 */
package talroVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Alert;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class RateMeTest extends MidletTest {

    static int stored() throws Exception {
        RecordStore store = RecordStore.openRecordStore("BikeRacer_Rating", false);
        // Reads the first byte of the first record the enumeration returns.
        int count = store.enumerateRecords(null, null, false).nextRecord()[0];
        store.closeRecordStore();
        return count;
    }

    static Alert prompt() {
        waitFor("rate-me prompt", () -> current() instanceof Alert);
        Alert alert = (Alert) current();
        assertEquals("Rate this game", alert.getTitle());
        assertEquals("Enjoying the game? Please take a moment to rate it.", alert.getString());
        return alert;
    }

    @Test
    public void promptAtSecondGameOverOnlyCancelResetsAndRateNowOpensRatingPage() throws Exception {
        toMenu();
        midlet.checkRateMe();
        assertEquals(1, stored());
        // An empty task on the event thread lets anything checkRateMe queued run before the check
        // that no Alert is showing.
        serially(() -> { });
        assertFalse(current() instanceof Alert);

        midlet.checkRateMe();
        Alert alert = prompt();
        assertEquals("Cancel", TalroVel.RATEME_CANCEL.getLabel());
        midlet.commandAction(TalroVel.RATEME_CANCEL, alert);
        assertEquals(0, stored());
        waitFor("game", () -> current() == midlet.GC);

        // After the reset two calls are needed again before the prompt returns.
        midlet.checkRateMe();
        midlet.checkRateMe();
        alert = prompt();
        assertEquals("Rate now", TalroVel.RATEME_NOW.getLabel());
        midlet.commandAction(TalroVel.RATEME_NOW, alert);
        waitFor("rating page", () -> urls.contains("http://store.ovi.mobi/content/1001/comments/add"));
        assertEquals(3, stored());
    }
}

/*
 * Checks helper code on plain images and the record store: TextWriter painting,
 * HelpScreen.getTextRows wrapping, LoadingCanvas.scaleImage and rms_counter.
 */
package talroVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class UtilitiesTest extends MidletTest {

    /**
     * Returns one ARGB pixel; callers mask with 0xffffff to compare colour without alpha.
     */
    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    @Test
    public void textWriterPaintsOneCellPerCharacterAtTheAnchorGiven() {
        TextWriter writer = new TextWriter();
        Image image = Image.createImage(100, 40);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 100, 40);
        // Anchored right-top at x 50, the three characters are expected to cover x 32 to 49, 18
        // pixels or 6 per character. x 31 and x 50 stay black.
        writer.paint(g, "ABC", 50, 10, TextWriter.RIGHT, TextWriter.TOP);
        assertEquals(0xffffff, pixel(image, 32, 10) & 0xffffff);
        assertEquals(0xffffff, pixel(image, 49, 17) & 0xffffff);
        assertEquals(0, pixel(image, 31, 10) & 0xffffff);
        assertEquals(0, pixel(image, 50, 10) & 0xffffff);
        assertEquals(0, pixel(image, 40, 18) & 0xffffff);

        g.fillRect(0, 0, 100, 40);
        // Centred on (50, 10), the same 18-wide text starts at x 41, so (41, 6) is painted and
        // (40, 6) is not.
        writer.paint(g, "ABC", 50, 10, TextWriter.HCENTER, TextWriter.VCENTER);
        assertEquals(0xffffff, pixel(image, 41, 6) & 0xffffff);
        assertEquals(0, pixel(image, 40, 6) & 0xffffff);
        assertEquals(0, pixel(image, 45, 14) & 0xffffff);
    }

    @Test
    public void textRowsFitTheWidthKeepWordOrderAndALongWordStandsAlone() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        String text = "one two three supercalifragilisticexpialidocious four five six seven";
        // The width fits exactly "one two three". Adding the long word overflows, so it starts row
        // 2, and "four" overflows again after it, so the long word stands alone.
        int width = font.stringWidth("one two three");
        String[] rows = HelpScreen.getTextRows(text, font, width);
        StringBuilder joined = new StringBuilder();
        // Rejoining the rows with single spaces must give back the text, so no word is lost or
        // reordered.
        for (String row : rows) {
            joined.append(joined.length() > 0 ? " " : "").append(row);
            assertTrue(row, font.stringWidth(row) <= width || row.indexOf(' ') < 0);
        }
        assertEquals(text, joined.toString());
        assertEquals("one two three", rows[0]);
        assertEquals("supercalifragilisticexpialidocious", rows[1]);
    }

    @Test
    public void scaledImageHasTheSizeAskedForAndKeepsTransparency() {
        // A 2 x 2 source scaled to 7 x 3: (0, 0) reads source (0, 0), which is transparent. (6, 2)
        // reads source x 6 * 2 / 7 = 1 and y 2 * 2 / 3 = 1, which is 0xff0000ff.
        Image source = Image.createRGBImage(new int[] { 0x00000000, 0xffff0000, 0xff00ff00, 0xff0000ff }, 2, 2, true);
        Image scaled = LoadingCanvas.scaleImage(source, 7, 3);
        assertEquals(7, scaled.getWidth());
        assertEquals(3, scaled.getHeight());
        assertEquals(0, pixel(scaled, 0, 0) >>> 24);
        assertEquals(0xff0000ff, pixel(scaled, 6, 2));
    }

    @Test
    public void rmsCounterKeepsEachKeyOfSeveralAndReplacesOnSet() {
        // An unknown key reads back as "". A second Set of "first" replaces its value, while
        // "second" keeps its own.
        assertEquals("", rms_counter.Get("missing"));
        rms_counter.Set("first", "1");
        rms_counter.Set("second", "2");
        rms_counter.Set("first", "3");
        assertEquals("3", rms_counter.Get("first"));
        assertEquals("2", rms_counter.Get("second"));
    }
}

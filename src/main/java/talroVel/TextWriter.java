/*
 * Draws text from a bitmap font. Text.png is cut into 6-by-8-pixel sprite frames, and each
 * character's frame number is its index in CharLine. setXY turns the anchor into a top-left start,
 * and paint steps 6 pixels per character.
 */
package talroVel;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int HCENTER = 5;
    public static final int VCENTER = 6;
    public static final int CELLH = 8;
    public static final int CELLW = 6;
    public Sprite sprite;
    public static Image Text_Image;
    private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
    int X, Y;

    public TextWriter() {
        try {
            Text_Image = Image.createImage("/res/Text.png");

        } catch (Exception e) {
            System.out.println("Image is not loading ");
        }

        // Frames are numbered left to right, then top to bottom, in 6-by-8 cells, so their order
        // must match CharLine.
        sprite = new Sprite(Text_Image, CELLW, CELLH);


    }

    public void paint(Graphics g, String s, int Xco, int Yco, int XANCOR, int YANCOR) {
        setXY(s.length(), Xco, Yco, XANCOR, YANCOR);
        for (int i = 0; i < s.length(); i++) {
            // A character missing from CharLine gives -1, which Sprite.setFrame rejects with an
            // exception, so every character must be in CharLine.
            int Findchar = CharLine.indexOf(s.charAt(i));
            sprite.setRefPixelPosition(X + i * CELLW, Y);
            sprite.setFrame(Findchar);
            sprite.paint(g);
        }

    }

    int searchchar(char ch) {
        int i;
        // The loop never reaches the last index, so an unmatched character returns length-1, which
        // is also the last character's index.
        for (i = 0; i < CharLine.length() - 1; i++) {
            if (CharLine.charAt(i) == ch) {
                return i;
            }
        }
        return i;
    }

    /**
     * With length 5, Xco 100 and HCENTER, X is 100-15=85. Any other anchor value leaves X or Y as
     * the previous call set it.
     */
    void setXY(int len, int Xco, int Yco, int XANCOR, int YANCOR) {
        if (YANCOR == TOP) {
            Y = Yco;
        } else if (YANCOR == BOTTOM) {
            Y = Yco - CELLH;
        } else if (YANCOR == VCENTER) {
            Y = Yco - CELLH / 2;
        }
        if (XANCOR == LEFT) {
            X = Xco;
        } else if (XANCOR == RIGHT) {
            X = Xco - (len * CELLW);
        } else if (XANCOR == HCENTER) {
            X = Xco - (len * CELLW) / 2;
        }
    }
}

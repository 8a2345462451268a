package talroVel;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Help screen. It draws and handles keys and taps like the disclaimer screen, with the help text
 * in place of the disclaimer.
 */
public class HelpScreen extends DisclamerScreen {

	public HelpScreen(MenuCanvas MC) {
		super(MC);
		DisclaimerText = "Steer up with 2 (or t) and down with 8 (or b), or touch above or below "
				+ "the player. Collect coins for 20 points each. Hurdles drain the life bar, and "
				+ "they come faster as the score grows. * turns the sound on or off, the left "
				+ "soft key pauses and resumes, and the right soft key goes back to the menu.";
	}

	/**
	 * Splits text at spaces into rows that each fit within width in font. A word wider than a
	 * row stands on its own row.
	 */
	static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		String row = "";
		int start = 0;
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end < 0) {
				end = text.length();
			}
			String word = text.substring(start, end);
			if (row.length() > 0 && font.stringWidth(row + " " + word) > width) {
				rows.addElement(row);
				row = word;
			} else {
				row = row.length() > 0 ? row + " " + word : word;
			}
			start = end + 1;
		}
		rows.addElement(row);
		String[] result = new String[rows.size()];
		rows.copyInto(result);
		return result;
	}
}

/*
 * Holds values shared by the screens: canvas size and touch flags as mutable statics, device key
 * codes, menu label strings, a character table for keypad text entry, help strings, and the store
 * and app ids taken from TalroVel. Everything is static and needs no instance.
 */
package talroVel;

import javax.microedition.lcdui.Font;

public class Constants {

	/**
	 * Not final, so other code can overwrite these with the real canvas size. Screens read them
	 * once, when they are built.
	 */
	public static int CANVAS_WIDTH = 240;
	public static int CANVAS_HEIGHT = 400;
	public static boolean isTouch = false;
	public static int CANVAS_WIDTH_orn = 240;
	public static int CANVAS_HEIGHT_orn = 320;
	/**
	 * KEY CODE
	 */
	public static final int UP_KEY = -1;
	/**
	 * The screens' keyPressed methods switch on these codes, so the values must match the codes
	 * the canvas receives for the arrows, select and soft keys.
	 */
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;

	/**
	 * These equal the character codes of '0' to '9', which are the values MIDP Canvas reports for
	 * the numeric keys.
	 */
	public static final int ZERO_KEY = 48;
	public static final int ONE_KEY = 49;
	public static final int TWO_KEY = 50;
	public static final int THREE_KEY = 51;
	public static final int FOUR_KEY = 52;
	public static final int FIVE_KEY = 53;
	public static final int SIX_KEY = 54;
	public static final int SEVEN_KEY = 55;
	public static final int EIGHT_KEY = 56;
	public static final int NINE_KEY = 57;

	public static final int Q_ZERO_KEY = 109;
	public static final int Q_ONE_KEY = 114;
	public static final int Q_TWO_KEY = 116;
	public static final int Q_THREE_KEY = 121;
	public static final int Q_FOUR_KEY = 102;
	public static final int Q_FIVE_KEY = 103;
	public static final int Q_SIX_KEY = 104;
	public static final int Q_SEVEN_KEY = 118;
	public static final int Q_EIGHT_KEY = 98;
	public static final int Q_NINE_KEY = 110;
	public static final int ASTERIC_KEY = 42;
	public static final int Q_ASTERIC_KEY = 117;
	public static final int HASH_KEY = 35;
	public static final int CLEAR_KEY = -8;

	/**
	 * MAIN MENU CONSTANT
	 */
	public static final String MENU = "MENU";
	public static final String PROFILE = "PROFILE";
	public static final String PROFILE_NAME = "Name";
	public static final String CONFERENCE_NUMBER = "Number";
	public static final String CONFERENCE_CODE = "Code";
	public static final String LEADER_PIN = "Pin";
	public static final String NOTES = "Notes";

	public static final String CompanyURL = "www.acmegames.example";
	public static final String ApplicationName = "Country Flags";

	// Constants to used for character digit mapping with Q-type keypad.
	public static final int CHARACTER_POSITION_ARRAY[] = { 0, 2, 32, 36, 40,
			44, 48, 52, 57, 61, 66, 69, 74, 76 };
	public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";

	/** ************** Help ******************* */

	public static final String help = "Help ! ";
	public static final String disclamer = "Disclaimer ! ";

	/**
	 * This Method return with the width of a string.
	 */

	public static int getStringWidth(String pStr) {
		// Measures with the default font, not the fonts the screens draw with, so results can
		// differ from what is drawn.
		return Font.getDefaultFont().stringWidth(pStr);
	}

	/**
	 * These are read once when the class initialises. A later change to the TalroVel fields
	 * is not seen here.
	 */
	public static String AppStore = TalroVel.store;
	/**
	 * Opened by Aboutscreen when OK is pressed with item 1 selected.
	 */
	public static final String HyperLink = "http://www.acmegames.example/privacy-policy.html";
	/**
	 * Passed with AppStore to GetAddsData when FullScreenAd is built.
	 */
	public static final String MLID = TalroVel.App_ID;
	/**
	 * Defaults to false. FullScreenAd.getRandomNo picks a random close-button corner only when
	 * this is true.
	 */
	public static boolean touchType;

}

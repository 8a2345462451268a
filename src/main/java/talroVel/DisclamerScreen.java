package talroVel;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Disclaimer screen. The text is re-wrapped every frame, and OK opens the bottom ad URL whatever
 * is selected.
 */
public class DisclamerScreen {
	/***
	 * this the Canvas Link of the mainCanvas ...
	 */
	public MenuCanvas MC;
	/***
	 * Screen Height/Width
	 */
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;

	String DisclaimerText = "This app is for fun and entertainment purpose only. "
			+ "The results are for entertainment purposes only, and as such, they come with "
			+ "no guarantee of accuracy or usability of the information and advice contained within.";

	String Disclaimerarray[];

	/*****
	 * The Main row Y Text Coardinate
	 */
	int Disclaimery;
	/*****
	 * The current row index
	 */
	int Disclaimerj;

	/***
	 * Font to be used
	 */
	Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_SMALL);
	/*****
	 * Menu Variables
	 */
	int SelectedItem = 1;
	int MaxItem = 1;
	/***
	 * Whether the top and bottom ads are selectable
	 */
	boolean[] isAsdOn = { true, true };
	/***
	 * the Menu Value Setter ...
	 */
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	/***
	 * this method is to provide min/max value for menu list depending upon
	 * selected menu by Keyboard ...
	 */
	void selectedMenuMinMaxValue() {

		if (isAsdOn[0])
			selectedMenuMinValue = 0;
		else
			selectedMenuMinValue = 1;

		if (isAsdOn[1])
			selectedMenuMaxValue = MaxItem + 1;
		else
			selectedMenuMaxValue = MaxItem;
	}

	/**
	 * Constructor - - - -
	 */
	public DisclamerScreen(MenuCanvas MC) {
		this.MC = MC;
		this.selectedMenuMinMaxValue();
	}

	/**
	 * Scroll offset for small screens. It grows 5 px per frame and is reset to a negative value to
	 * restart the scroll.
	 */
	int ReduceHieghtBy = 0;

	void draw(Graphics g) {
		// The size is refreshed from the canvas each frame, replacing the Constants defaults
		// copied at construction.
		screenH = MC.screenH;
		screenW = MC.screenW;
		g.setColor(255, 255, 255);
		Disclaimerarray = HelpScreen.getTextRows(DisclaimerText,
				DisclaimerFont, screenW);
		// Below 240 px the text scrolls up inside a clip from y = 40 of height screenH - 80. For
		// example, with screenH 220 the clip is 40..180, and the reset offset of -140 starts the
		// text at 180 + 13, just below the clip.
		if (screenH < 240) {
			// small screens: scroll the text inside a clipped area
			Disclaimery = 40 - ReduceHieghtBy;
			Disclaimerj = 0;
			g.setFont(DisclaimerFont);
			g.setClip(0, 40, screenW, screenH - 70 - 10);
			while (Disclaimerj < Disclaimerarray.length) {
				g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery
						+ (screenH / 16), 0);
				Disclaimery += DisclaimerFont.getHeight();
				Disclaimerj++;
			}
			// Scrolling continues while the end of the text lies below screenH - 35. Once it reaches
			// or rises above that line, the offset resets.
			if(Disclaimery+ DisclaimerFont.getHeight()>screenH - 35)
			{
				ReduceHieghtBy += 5;
			}
			if(Disclaimery+ DisclaimerFont.getHeight()<=screenH - 35)
			{
				ReduceHieghtBy = -screenH+80;
			}
			// Restore the full clip so the ad lines and the back image draw outside the text area.
			g.setClip(0, 0, screenW, screenH);
		} else {
			// Taller screens start the text just under the top ad image, so MC.addImg must be set
			// by then.
			Disclaimery = MC.addImg.getHeight() + 5;
			Disclaimerj = 0;
			g.setFont(DisclaimerFont);
			while (Disclaimerj < Disclaimerarray.length) {
				g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery
						+ (screenH / 16), 0);
				Disclaimery += DisclaimerFont.getHeight();
				Disclaimerj++;
			}
		}
		drawAdd(g);
		drawBack(g);
	}

	private void drawAdd(Graphics g) {
		try {
			if (MenuCanvas.addImg != null) {
				g.setColor(246, 234, 46);
				// These lines sit at a fixed 35 px. Aboutscreen uses AdsHeightDisplacement
				// instead.
				g.fillRect(0, 35, screenW, 2);
			}
			if (MenuCanvas.addImg1 != null) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - 35, screenW, 2);
			}
		} catch (Exception e) {
			System.out.println("Exception drawAdd Disclaimer " + e);
		}
	}

	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(),
				screenH - LoadingCanvas.back.getHeight(),
				Graphics.TOP | Graphics.LEFT);
	}

	void loadImage() {
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {

		case Constants.RIGHT_SOFT_KEY:
			this.HandleRight();
			break;

		case Constants.LEFT_SOFT_KEY:
			this.HandleLeft();
			break;

		case Constants.OK_KEY:
			this.HandelOKKey();
			break;

		case Constants.DOWN_KEY:
			this.HandleDown();
			break;

		case Constants.UP_KEY:
			this.HandleUp();
			break;

		default:
			break;
		}
	}

	private void HandleUp() {

	}

	private void HandleDown() {

	}

	/**
	 * There is no selection here; OK always requests the bottom ad URL.
	 */
	private void HandelOKKey() {

		try {
			this.MC.AppMidlet.platformRequest(MC.addURL1);
		} catch (Exception ee) {
			System.out.println("Add");
		}

	}

	private void HandleLeft() {

	}

	private void HandleRight() {
		this.MC.Currentscreen = this.MC.MScreen;
	}

	void calculateSelectionitem(int x, int y) {
		// Only logs; this screen keeps no touched item.
		if (y < 35) {
			System.out.println("Top ADS");
		} else if (y >= (screenH - 35)
				&& x < screenW - LoadingCanvas.back.getWidth()) {
			System.out.println("Bottom ADS");
		}
	}

	protected void pointerPressed(int x, int y) {
		this.calculateSelectionitem(x, y);

		if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - 50) {
			this.MC.Currentscreen = this.MC.MScreen;
		}
		// Taps on the bottom band send OK, and OK opens the bottom ad URL. A tap on the top ad band
		// opens the top ad URL.
		if (x > 0 && x < screenW && y > screenH - 35 && y < screenH
				- LoadingCanvas.back.getHeight()) {
			this.keyPressed(Constants.OK_KEY);

		} else if ((x > 0 && x < screenW - LoadingCanvas.back.getWidth()
				&& y > screenH - MC.AdsHeightDisplacement && y < screenH)) {
			this.keyPressed(Constants.OK_KEY);
		} else if (x > 0 && x < screenW && y > 0
				&& y < MC.addImg.getHeight()) {
			MC.openTopURl();
		}
	}

	protected void pointerReleased(int x, int y) {

	}

	protected void pointerDragged(int x, int y) {

	}

}

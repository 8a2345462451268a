/*
 * Draws the about screen: fixed text lines, a privacy-policy link, a highlight for one of two ad
 * bands, and the back image. It also handles keys and taps on that screen. SelectedItem runs over
 * 0 (top ad), 1 (privacy link) and MaxItem + 1 (bottom ad). The constructor calls
 * selectedMenuMinMaxValue, which sets the wrap bounds for Up and Down from isAsdOn. OK opens the
 * URL for the selected item through MC.AppMidlet.platformRequest. The right soft key or a tap on
 * the back image sets MC.Currentscreen to MC.MScreen. A tap first moves the selection and then
 * sends OK, so OK acts on the item that was tapped.
 */
package talroVel;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
	/***
	 * this the Canvas Link of the mainCanvas ...
	 */
	public MenuCanvas MC;

	/***
	 * Font to be used
	 */
	Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	/***
	 * Screen Height/Width
	 */
	int screenH = Constants.CANVAS_HEIGHT;
	/**
	 * Copied from Constants when each screen is built, so a later change to Constants does not
	 * reach an existing Aboutscreen.
	 */
	int screenW = Constants.CANVAS_WIDTH;

	/**
	 * Starts on the privacy link, so the first OK opens Constants.HyperLink.
	 */
	int SelectedItem = 1;

	/***
	 * Index of the privacy policy link; the ads sit at 0 and MaxItem + 1
	 */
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
		// With both flags true and MaxItem 1, the keyboard range is 0..2. Turning an ad off drops
		// its index from the wrap range.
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
	public Aboutscreen(MenuCanvas MC) {
		this.MC = MC;
		// Must run before any key is handled. Without it both bounds stay 0, so Up or Down from
		// item 1 jumps straight to 0.
		this.selectedMenuMinMaxValue();
	}

	void draw(Graphics g) {
		g.setColor(255, 255, 255);

		g.setFont(Aboutfont);

		g.drawString("Drift Race", screenW / 2, 50, Graphics.TOP
				| Graphics.HCENTER);
		// Each line steps down by font height + 5 plus a further 5 px. With a 13 px font the four
		// lines start at y 50, 86, 109 and 132.
		g.drawString("Version: 1.0.0", screenW / 2, 5 + 2
				* (Aboutfont.getHeight() + 5) + 45, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Developed By:", screenW / 2, 5 + 3
				* (Aboutfont.getHeight() + 5) + 50, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("Acme Games", screenW / 2, 5 + 4
				* (Aboutfont.getHeight() + 5) + 55, Graphics.TOP
				| Graphics.HCENTER);
		drawHyperLink(g);
		drawAdd(g);
		drawBack(g);
	}

	private void drawHyperLink(Graphics g) {
		g.setColor(255, 255, 255);
		// Sits one line height plus 45 px above the bottom. On a 400 px screen with a 13 px font
		// its top is at 342.
		g.drawString("Read Privacy policy", screenW / 2, (screenH
				- (Aboutfont.getHeight() + 5) - 40), Graphics.TOP
				| Graphics.HCENTER);
	}

	private void drawAdd(Graphics g) {
		try {
			// Exactly one bar is drawn, chosen by SelectedItem: top ad edge, bottom ad edge, or
			// otherwise an underline. Any exception is swallowed, so a failed draw just leaves no
			// highlight.
			if (MenuCanvas.addImg != null && SelectedItem == 0) {
				g.setColor(246, 234, 46);

				g.fillRect(0, MC.AdsHeightDisplacement, screenW, 2);
			} else if (MenuCanvas.addImg1 != null
					&& SelectedItem == MaxItem + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - 2 - MC.AdsHeightDisplacement, screenW,
						2);
			} else {
				// The underline is centred and as wide as the link text. It keeps the white colour
				// set by drawHyperLink, which draw calls just before.
				g.fillRect(screenW / 2 - Aboutfont.stringWidth("Read Privacy policy") / 2,
						screenH - 5 - MC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
			}
		} catch (Exception ee) {
		}
	}

	void drawBack(Graphics g) {
		// Anchored to the bottom-right corner. These same bounds are the back tap zone that
		// pointerPressed and calculateSelectionitem test.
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
		SelectedItem--;
		// Wraps around: with bounds 0..2, Up from 0 gives 2 and Down from 2 gives 0.
		if (SelectedItem < selectedMenuMinValue) {
			SelectedItem = selectedMenuMaxValue;
		}
	}

	private void HandleDown() {
		SelectedItem++;
		if (SelectedItem > selectedMenuMaxValue) {
			SelectedItem = selectedMenuMinValue;
		}
	}

	private void HandelOKKey() {
		// Items are checked in order 0, 1, then MaxItem + 1. A failing platformRequest is only
		// printed, and the screen stays as it is.
		if (SelectedItem == 0) {
			try {
				MC.AppMidlet.platformRequest(MC.addURL);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		} else if (SelectedItem == 1) {
			try {
				this.MC.AppMidlet
						.platformRequest(Constants.HyperLink);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		} else if (SelectedItem == MaxItem + 1) {
			try {
				MC.AppMidlet.platformRequest(MC.addURL1);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}
	}

	private void HandleLeft() {
	}

	private void HandleRight() {
		// Leaves SelectedItem unchanged, so the same item is still selected when this screen is
		// shown again.
		this.MC.Currentscreen = this.MC.MScreen;
	}

	void calculateSelectionitem(int x, int y) {

		// Touch zones match those that send OK in pointerPressed: the top 50 px, the bottom 35 px
		// outside the back image, and one line height above that band. A y outside all zones keeps
		// the old selection.
		if (y < 50)
			SelectedItem = 0;
		else if (y > screenH - 35
				&& (x < screenW - LoadingCanvas.back.getWidth() || y < screenH - LoadingCanvas.back.getHeight()))
			SelectedItem = MaxItem + 1;
		else if (y >= (screenH - 35 - (Aboutfont.getHeight() + 5))
				&& y < screenH - 35)
			SelectedItem = 1;
	}

	protected void pointerPressed(int x, int y) {
		// Runs before the OK below, so OK uses the item that was just tapped.
		this.calculateSelectionitem(x, y);

		// The back zone is right of the back image's left edge and within the bottom 50 px.
		if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - 50) {
			this.MC.Currentscreen = this.MC.MScreen;
		}

		// The bottom ad band is either full width above the back image, or left of the back image
		// down to the screen edge. This leaves out the back image itself.
		if ((x > 0 && x < screenW && y > screenH - 35 && y < screenH
				- LoadingCanvas.back.getHeight())
				|| (x > 0 && x < screenW - LoadingCanvas.back.getWidth()
						&& y > screenH - 35 && y < screenH)) {
			this.keyPressed(Constants.OK_KEY);
		} else if (y >= screenH - 35 - (Aboutfont.getHeight() + 5)
				&& y < screenH - 35) {
			this.keyPressed(Constants.OK_KEY);
		} else if (x > 0 && x < screenW && y > 0 && y < 50) {
			this.keyPressed(Constants.OK_KEY);
		}
	}

	protected void pointerReleased(int x, int y) {

	}

	protected void pointerDragged(int x, int y) {

	}
}

/*
 * Shows a full-screen ad with a close button and fetches ad images in the background. The
 * constructor builds a GetAddsData client and starts a thread that asks for a banner every 10
 * seconds. Replies arrive through adsReceived, which moves the new image and URL into addImg and
 * addURL. LoadImage must run before draw or pointerPressed, because it loads the close icons and
 * fills the four corner positions that mRandNo indexes. Keys toggle SelectedMenu between open (1)
 * and close (2). Opening or closing sets MC.Currentscreen to MC.changeScreen.
 */
package talroVel;

import java.util.Random;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {

	private GetAddsData getAds;
	private MenuCanvas MC;
	/**
	 * Static, so the images are shared by every instance and read by draw.
	 */
	public static Image addImg = null;
	public static Image addImg1 = null;
	public static Image close;
	public static Image close1;

	private String addURL1 = "";
	private String addURL = "";

	private TalroVel aMidlet;

	private int SelectedMenu = 1;

	private int ScreenW;
	private int ScreenH;

	private int mX[] = new int[4];
	private int mY[] = new int[4];

	private boolean screen_size = true;
	
	public static int GScreen = 1;
	public static int RScreen = 2;
	public static  int FSAScreen= 3;
	
	public static int CurrentScreen = FSAScreen;

	public static Random mRand;
	public static int mRandNo;

	public FullScreenAd(TalroVel midlet, MenuCanvas MC) {

		aMidlet = midlet;
		this.MC = MC;

		ScreenW = MC.screenW;
		mRand = new Random();

		ScreenH = MC.screenH;

		getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH,
				this, Constants.AppStore, "true");

		// Each constructed instance starts its own polling thread, and that thread has no exit.
		getAdd();
	}

	public void getAdd() {

		Thread t = new Thread(new Runnable() {

			public void run() {
				while (true) {
					try {
						getAd();

						// Any exception, including an interrupt, is swallowed, so polling just
						// goes on.
						Thread.sleep(10000);
					} catch (Exception ee) {

					}
				}
			}

		});

		t.start();

	}

	public void getAd() {

		// adsReceived leaves addImg1 null after each reply, so this test passes on every tick and
		// a new banner is requested each time.
		if (addImg == null || addImg1 == null) {
			getAds.getAdsBannerInThread();
		}

	}

	public void LoadImage(int w, int h) {

		ScreenH = h;
		ScreenW = w;
		try {
			close = LoadingCanvas.scaleImage(Image
					.createImage("/res/FullAdIcon/close.png"), 25, 25);
			close1 = LoadingCanvas.scaleImage(Image
					.createImage("/res/FullAdIcon/close1.png"), 25, 25);
		} catch (Exception ee) {
			System.out.println("Full Screen Ad Image Load Error " + ee);
		}

		// close button corners: top-left, bottom-left, top-right, bottom-right
		mX[1] = mX[0] = 0;
		// Columns: the left edge, or the screen width minus the icon width.
		mX[2] = mX[3] = ScreenW - close.getWidth();

		// These are bottom edges, because draw anchors the icon at BOTTOM. On a 320 px screen with
		// a 25 px icon, the top corners use 25 and the bottom corners use 295.
		mY[0] = mY[2] = close.getHeight();
		mY[1] = mY[3] = ScreenH - close.getHeight();

	}

	public static void getRandomNo() {
		if (Constants.touchType) {
			// An index 0..3 into mX and mY. Without touch it is always 1, the bottom-left corner.
			mRandNo = mRand.nextInt(4);
		} else {
			mRandNo = 1;
		}
	}

	public void draw(Graphics g) {
		try {
			g.drawImage(addImg, ScreenW / 2, ScreenH / 2,
					Graphics.HCENTER | Graphics.VCENTER);
			// The icon variant shows which action OK will take: close1 means open, close means
			// close.
			if (SelectedMenu == 1) {

				g.drawImage(close1, mX[mRandNo], mY[mRandNo],
						Graphics.BOTTOM | Graphics.LEFT);

			} else {
				g.drawImage(close, mX[mRandNo], mY[mRandNo],
						Graphics.BOTTOM | Graphics.LEFT);
			}
		} catch (Exception e) {
			System.out.println("Exception in drawing full screen ads  - -  "
					+ e);
		}
	}

	protected void keyPressed(int keyCode) {
		if (screen_size)
			keyPresssedMenu(keyCode);
	}

	public void keyPresssedMenu(int keyCode) {
		switch (keyCode) {
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.UP_KEY:
			HandleUp();
			break;

		default:
			// Any other key, soft keys included, acts as OK.
			HandelOKKey();
			break;
		}
	}

	public void HandleUp() {
		// There are only two choices, so Up and Down both just toggle.
		if (SelectedMenu == 1) {
			SelectedMenu = 2;
		} else {
			SelectedMenu = 1;
		}
	}

	public void HandleDown() {
		if (SelectedMenu == 1) {
			SelectedMenu = 2;
		} else {
			SelectedMenu = 1;
		}
	}

	public void HandelOKKey() {
		if (SelectedMenu == 1) {

			OpenAd();

		} else {

			CancelAd();

		}
	}

	public void pointerPressed(int x, int y) {
		// The icon covers mX..mX+w and mY−h..mY. This test doubles that area around the corner.
		// For corner (0, 25) with a 25 px icon it accepts y 0..50. Any other tap opens the ad.
		if (addImg != null && x >= mX[mRandNo] - close.getWidth()
				&& x <= mX[mRandNo] + close.getWidth()
				&& y >= mY[mRandNo] - close.getHeight()
				&& y <= mY[mRandNo] + close.getHeight()) {
			CancelAd();
		} else {
			OpenAd();
		}
	}

	public void OpenAd() {
		try {

			aMidlet.platformRequest(addURL);
			// Reached only if platformRequest does not throw. On ConnectionNotFoundException the
			// ad stays on screen.
			MC.Currentscreen = MC.changeScreen;
			SelectedMenu = 1;
		} catch (ConnectionNotFoundException ex) {
			System.out.println("Exception OpenAd " + ex);
		}
	}

	public void CancelAd() {
		MC.Currentscreen = MC.changeScreen;
		SelectedMenu = 1;
	}

	public void adsReceived(Vector adImageVector) {
		if (addImg1 == null) {
			addImg1 = (Image) adImageVector.elementAt(0);
			addURL1 = (String) adImageVector.elementAt(1);
		}

		// After the first block addImg1 holds the new image unless that image is null. So this
		// branch moves the new ad into addImg, and also runs when nothing is shown yet.
		if (addImg1 != null ||addImg == null) {
			addImg = addImg1;
			addURL = addURL1;

			addImg1 = null;
			addURL1 = "";

		}
	}

	public void adsReceivedError(int errorCode) {

	}
}

package talroVel;

import java.util.TimerTask;

/**
 * Timer tick that repaints the menu. It fills an empty ad slot with tempImg and the default site
 * URL.
 */
class Animation extends TimerTask {

	/**
	 * Menu Canvas
	 */
	MenuCanvas lc;

	/***
	 * Ads count
	 */
	int adscount = 1;

	/**
	 * Constructor
	 * 
	 * @param lc
	 */
	public Animation(MenuCanvas lc) {
		this.lc = lc;
	} // constructor

	/**
	 * Timertask
	 */
	public void run() {
		
		lc.mypaint();
		/*
		 * ADS CODE START
		 */

		if (MenuCanvas.addImg == null) {
			lc.addImg = lc.tempImg;
			lc.addURL = "http://www.acmegames.example/";
		}
		if (MenuCanvas.addImg1 == null) {
			lc.addImg1 = lc.tempImg;
			lc.addURL1 = "http://www.acmegames.example/";
		}

		// The counter starts at 1 and is reset to 0 before the increment, so getAd runs on ticks
		// 25, 50, 75 and so on.
		if (adscount % 25 == 0) {
			lc.getAd();
			adscount = 0;
		}
		adscount++;

		/*
		 * ADS CODE END
		 */
	}
}

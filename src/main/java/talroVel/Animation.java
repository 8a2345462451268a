package talroVel;

import java.util.TimerTask;

/**
 * Timer tick that repaints the menu. It fills an empty ad slot with placeholderImg and the default
 * site URL.
 */
class Animation extends TimerTask {

	/**
	 * Menu Canvas
	 */
	MenuCanvas mc;

	/***
	 * Ads count
	 */
	int adscount = 1;

	/**
	 * Constructor
	 * 
	 * @param mc
	 */
	public Animation(MenuCanvas mc) {
		this.mc = mc;
	} // constructor

	/**
	 * Timertask
	 */
	public void run() {
		
		mc.mypaint();
		/*
		 * ADS CODE START
		 */

		if (MenuCanvas.addImg == null) {
			mc.addImg = mc.placeholderImg;
			mc.addURL = "http://www.acmegames.example/";
		}
		if (MenuCanvas.addImg1 == null) {
			mc.addImg1 = mc.placeholderImg;
			mc.addURL1 = "http://www.acmegames.example/";
		}

		// The counter starts at 1 and is reset to 0 before the increment, so getAd runs on ticks
		// 25, 50, 75 and so on.
		if (adscount % 25 == 0) {
			mc.getAd();
			adscount = 0;
		}
		adscount++;

		/*
		 * ADS CODE END
		 */
	}
}

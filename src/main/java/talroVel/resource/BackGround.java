/*
 * Scrolls a full-screen background left by laying two copies of the same scaled image side by side
 * and moving both. load must run before repeat or drawBack. repeat picks its step from
 * GameCanvas.score, faster as the score climbs. drawBack paints both copies at their current
 * offsets.
 */
package talroVel.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import talroVel.GameCanvas;
import talroVel.LoadingCanvas;

public class BackGround {
	private Image image1, image2;
	private int tempX1, tempX2, tempY1, tempY2;
	private GameCanvas canvas;

	public BackGround(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void load() {
		tempX1 = 0;
		tempY1 = 0;
		tempY2 = 0;
		// The second copy starts one screen width to the right, so the two together cover the
		// view.
		tempX2 = canvas.getWidth();

		try {
			image1 = LoadingCanvas.scaleImage(Image
					.createImage("/res/items/backgrounds/BG.png"), canvas
					.getWidth(), canvas.getHeight());
			image2 = LoadingCanvas.scaleImage(Image
					.createImage("/res/items/backgrounds/BG.png"), canvas
					.getWidth(), canvas.getHeight());
		} catch (Exception e) {
			System.out.println("Exception while loading image: " + e);
		}
	}

	public void repeat() {

		if (GameCanvas.score <= 100)// level 1
		{
			// Steps scale from a 320-wide layout. On a 240-wide screen, level 1 moves 5 * 240 /
			// 320 = 3 px per call and the last level moves 12 px.
			tempX1 -= 5 * canvas.ScreenW / 320;
			tempX2 -= 5 * canvas.ScreenW / 320;
		}
		// level 2
		else if (GameCanvas.score > 100 && GameCanvas.score <= 200) {
			tempX1 -= 7 * canvas.ScreenW / 320;
			tempX2 -= 7 * canvas.ScreenW / 320;
		}
		// level 3
		else if (GameCanvas.score > 200 && GameCanvas.score <= 300) {
			tempX1 -= 9 * canvas.ScreenW / 320;
			tempX2 -= 9 * canvas.ScreenW / 320;
		}
		// level 4
		else if (GameCanvas.score > 300 && GameCanvas.score <= 400) {
			tempX1 -= 11 * canvas.ScreenW / 320;
			tempX2 -= 11 * canvas.ScreenW / 320;
		}
		// level 5
		else if (GameCanvas.score > 400 && GameCanvas.score <= 500) {
			tempX1 -= 14 * canvas.ScreenW / 320;
			tempX2 -= 14 * canvas.ScreenW / 320;
		}
		// last level
		else if (GameCanvas.score > 500) {
			tempX1 -= 16 * canvas.ScreenW / 320;
			tempX2 -= 16 * canvas.ScreenW / 320;
		}

		// wrap the two background images around each other
		if (tempX2 < 0) {
			tempX1 = tempX2 + canvas.getWidth();
		}
		if (tempX1 < 0) {
			tempX2 = tempX1 + canvas.getWidth();
		}

	}

	public void drawBack(Graphics g) {
		// Anchor 0 is treated as TOP | LEFT.
		g.drawImage(image1, tempX1, tempY1, 0);
		g.drawImage(image2, tempX2, tempY2, 0);
	}

}

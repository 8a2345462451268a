/*
 * One obstacle per instance: a three-frame jet image, chosen by index and scaled to the canvas, is
 * cut into a sprite. The caller loads the image, creates the sprite, then places it in one of
 * three start slots beyond the right edge. nextHurdle advances its animation at a rate set by
 * GameCanvas.score.
 */
package talroVel.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import talroVel.GameCanvas;
import talroVel.LoadingCanvas;

public class Hurdles {
	private Image hurdles;

	private Sprite spriteHurdle;
	private GameCanvas canvas;
	private int hurdleCount, hurdleTimer;

	public Hurdles(GameCanvas canvas, int hurdleCount) {
		this.canvas = canvas;
		this.hurdleCount = hurdleCount;
	}

	public void loadHurdle(int index) {

		try {
			// Index picks the file. Frames are width * 0.2133 wide, so a 240-wide canvas gives 51
			// px frames and a 153 px strip.
			hurdles = LoadingCanvas.scaleImage(Image
					.createImage("/res/items/hurdle/jet-" + index + ".png"), 3 * (int) (canvas
					.getWidth() * 0.213333333333333), (int) (canvas
					.getHeight() * 0.11666666666666664));

		} catch (Exception e) {
			System.out.println("While loading Hurdles: " + e);
		}
	}

	public void createSprite(int index) {
		// The strip is cut into three equal frames.
		spriteHurdle = new Sprite(hurdles, hurdles.getWidth() / 3, hurdles
				.getHeight());

	}

	/**
	 * Slots stagger both start distance (20, 200, 380 px past the right edge) and height. The
	 * height scales from a 240-high layout: 66, 80 and 93 on a 320-high screen. Any other value
	 * leaves the sprite where it is.
	 */
	public void setPosition(int position) {
		if (position == 0) {
			spriteHurdle.setPosition(canvas.ScreenW +20, 50 * canvas.ScreenH / 240);
		} else if (position == 1) {
			spriteHurdle.setPosition(canvas.ScreenW +200, 60 * canvas.ScreenH / 240);
		} else if (position == 2) {
			spriteHurdle.setPosition(canvas.ScreenW + 380, 70 * canvas.ScreenH / 240);
		}
	}

	public void setVisible(boolean value) {
		spriteHurdle.setVisible(value);
	}

	public Sprite getSprite() {
		return spriteHurdle;
	}

	/**
	 * Score up to 100 advances every third call, up to 200 every second call, and above 200 every
	 * call. The score ranges do not overlap, so one branch runs per call, and hurdleTimer stops
	 * counting above 300.
	 */
	public void nextHurdle() {

		// level 1
		if (GameCanvas.score <= 100) {
			if (this.hurdleTimer % 3 == 0) {
				spriteHurdle.nextFrame();
			}
			this.hurdleTimer++;
		}// level 2
		if (GameCanvas.score > 100 && GameCanvas.score <= 200) {
			if (this.hurdleTimer % 2 == 0) {
				spriteHurdle.nextFrame();
			}
			this.hurdleTimer++;
		}// level 3
		if (GameCanvas.score > 200 && GameCanvas.score <= 300) {
			if (this.hurdleTimer % 1 == 0) {
				spriteHurdle.nextFrame();
			}
			this.hurdleTimer++;
		}// last level
		if (GameCanvas.score > 300) {
			spriteHurdle.nextFrame();
		}

	}

	public void drawHurdle(Graphics g) {
		spriteHurdle.paint(g);

	}

}

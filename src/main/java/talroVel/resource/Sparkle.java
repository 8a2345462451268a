/*
 * Five-frame sparkle sprite scaled to the canvas. loadSparkle and then createSprite must run
 * before getSprite or drawSprite.
 */
package talroVel.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import talroVel.GameCanvas;
import talroVel.LoadingCanvas;

public class Sparkle {
	private Image sparkle;
	private Sprite sprite;
	private GameCanvas canvas;
	private boolean mSparkleB;

	public Sparkle(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void loadSparkle() {
		try {
			// Frames are width * 0.128125 wide and the height is 0.0875 of the canvas: 30 by 28 px
			// frames in a 150 px strip on 240 by 320.
			sparkle = LoadingCanvas.scaleImage(Image
					.createImage("/res/items/blast/sparkle.png"), 5 * (int) (canvas
					.getWidth() * 0.128125), (int) (canvas
					.getHeight() * 0.0875));
		} catch (Exception e) {
			System.out.println("While Loading sparkle: " + e);
		}

	}

	public void createSprite() {
		sprite = new Sprite(sparkle, sparkle.getWidth() / 5, sparkle.getHeight());
	}

	public Sprite getSprite() {
		return sprite;
	}

	public void drawSprite(Graphics g) {
		sprite.paint(g);
	}

}

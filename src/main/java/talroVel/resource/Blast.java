/*
 * Holds the explosion image scaled to a fraction of the canvas and a single-frame sprite cut from
 * it. loadBlast must run before createSprite, and createSprite before getSprite or draw.
 */
package talroVel.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import talroVel.GameCanvas;
import talroVel.LoadingCanvas;

public class Blast {
	private Image blast;
	private Sprite blastSprite;
	private GameCanvas canvas;

	public Blast(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void loadBlast() {

		try {
			// On a 240 by 320 canvas this gives 33 by 58 px (33.75 and 58.67 truncated).
			blast = LoadingCanvas.scaleImage(Image.createImage("/res/items/blast/blast.png"), (int) (canvas
					.getWidth() * 0.140625), (int) (canvas
					.getHeight() * 0.18333333333333332));
		} catch (Exception e) {

		}

	}

	public void createSprite() {
		blastSprite = new Sprite(blast);

	}

	public Sprite getSprite() {
		return blastSprite;
	}

	public void draw(Graphics g) {
		blastSprite.paint(g);
	}
}

/*
 * Animated coin: a five-frame strip, scaled to the canvas, is cut into a sprite that the caller
 * advances, moves and paints. loadCoin and then createSprite must run before any other method.
 */
package talroVel.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import talroVel.GameCanvas;
import talroVel.LoadingCanvas;

public class Coin {
	private GameCanvas canvas;
	private Image coinImage;
	private Sprite coinSprite;

	public Coin(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void loadCoin() {
		try {
			// Each frame is width * 0.068125 wide, and five sit side by side; a 240-wide canvas
			// gives 16 px frames in an 80 px strip.
			coinImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/items/blast/coin.png"), 5 * (int) (canvas
					.getWidth() * 0.068125), (int) (canvas
					.getHeight() * 0.1025));
		} catch (Exception e) {
			System.out.println("Exception while scaling: " + e);
		}
	}

	public void createSprite() {
		// Frame width is the strip width split into its five frames.
		coinSprite = new Sprite(coinImage, coinImage.getWidth() / 5, coinImage
				.getHeight());
	}

	public Sprite getSprite() {
		return coinSprite;

	}

	public void repeatFrame() {
		coinSprite.nextFrame();
	}

	public void move(int x, int y) {
		coinSprite.move(x, y);
	}

	public void drawCoin(Graphics g) {
		coinSprite.paint(g);
	}

}

/*
 * The player's three-frame animated sprite, scaled to the canvas. loadImage, then createSprite,
 * must run before the other methods. repeatFrame ties the animation speed to GameCanvas.score.
 */
package talroVel.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import talroVel.GameCanvas;
import talroVel.LoadingCanvas;

public class Player {
	private Image player;
	private Sprite playersprite;
	private GameCanvas canvas;
	private int timer;

	public Player(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void loadImage() {
		try {
			// Frames are width * 0.2233 wide; a 240-wide canvas gives 53 px frames in a 159 px
			// strip.
			player = LoadingCanvas.scaleImage(Image
					.createImage("/res/items/bike/jet.png"), 3 * (int) (canvas
					.getWidth() * 0.2233333333333334), (int) (canvas
					.getHeight() * 0.10666666666666665));
		} catch (Exception e) {

		}
	}

	public void createSprite() {
		// The strip is split into three equal frames.
		playersprite = new Sprite(player, player.getWidth() / 3, player
				.getHeight());

	}

	public Sprite getSprite() {
		return playersprite;
	}

	/**
	 * Same pacing as the hurdles: every third call up to score 100, every second up to 200, every
	 * call above that. timer is only counted up to 300.
	 */
	public void repeatFrame() {
		// level 1
				if (GameCanvas.score <= 100) {
					if (this.timer % 3 == 0) {
						playersprite.nextFrame();
					}
					this.timer++;
				}// level 2
				if (GameCanvas.score > 100 && GameCanvas.score <= 200) {
					if (this.timer % 2 == 0) {
						playersprite.nextFrame();
					}
					this.timer++;
				}// level 3
				if (GameCanvas.score > 200 && GameCanvas.score <= 300) {
					if (this.timer % 1 == 0) {
						playersprite.nextFrame();
					}
					this.timer++;
				}// last level
				if (GameCanvas.score > 300) {
					playersprite.nextFrame();
				}

	}

	public void setPosition(int x, int y) {
		playersprite.setPosition(x, y);
	}

	public void draw(Graphics g) {
		playersprite.paint(g);
	}
}

/*
 * Timer task that repaints the GameCanvas on every tick.
 */
package talroVel;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

	GameCanvas gc;

	public GameAnimation(GameCanvas GC) {
		gc = GC;
	}

	int count1 = 100;
	int count2 = 0;

	/**
	 * Timertask
	 */
	public void run() {
		gc.repaint();
	}
}

package talroVel;

import java.util.TimerTask;

/**
 * Tick for WrapperAd. It advances the spinner and marquee, then gives up after 30 ticks, about 15
 * s.
 */
class WrapperAnimation extends TimerTask {

    WrapperAd lc;

    public WrapperAnimation(WrapperAd lc) {

        this.lc = lc;
    }

    public void run() {

        lc.spriteLoading.nextFrame();
        lc.count++;
        // Scroll a twelfth of the screen width per tick.
        lc.moveX = lc.moveX - lc.ScreenW / 12;
        if (lc.count >= 30) {
             if (lc.isOnStart) {
                lc.aMidlet.startMainApp();
            } else {
                lc.aMidlet.midpStop();
            }
            lc.endTimer();
        }
        lc.repaint();
        lc.serviceRepaints();
    }
}

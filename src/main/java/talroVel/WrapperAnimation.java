/*
 * Timer task run every 500 ms for a WrapperAd: it advances the loading sprite, scrolls the text
 * left and counts toward the 30-tick timeout that leaves the ad screen.
 */
package talroVel;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd) {

        this.wrapperAd = wrapperAd;
    }

    public void run() {

        wrapperAd.spriteLoading.nextFrame();
        wrapperAd.count++;
        wrapperAd.moveX = wrapperAd.moveX - wrapperAd.ScreenW / 12;
        // Timed out: leave as on an ad error, then cancel this timer.
        if (wrapperAd.count >= 30) {
             if (wrapperAd.isOnStart) {
                wrapperAd.aMidlet.startMainApp();
            } else {
                wrapperAd.aMidlet.midpStop();
            }
            wrapperAd.endTimer();
        }
        wrapperAd.repaint();
        wrapperAd.serviceRepaints();
    }
}

// Stand-in for the ad network client library, which no registry serves. No ad server is asked:
// it draws a plain ad itself and hands it to the listener with a click URL on this machine.
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    public static final int NO_APP_ID = 1;

    private final String appId;
    private final int width;
    private final int height;
    private final AddsResponce listener;
    private final boolean fullScreen;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce listener,
            String store, String fullScreen) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.fullScreen = "true".equals(fullScreen);
    }

    /**
     * Answers the listener once, on a new thread.
     */
    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                if (appId == null || appId.length() == 0) {
                    listener.adsReceivedError(NO_APP_ID);
                    return;
                }
                Vector ad = new Vector();
                ad.addElement(drawAd());
                ad.addElement("http://localhost/ads/" + appId + (fullScreen ? "/full" : "/banner"));
                listener.adsReceived(ad);
            }
        }).start();
    }

    private Image drawAd() {
        int w = fullScreen ? width * 3 / 4 : width;
        int h = fullScreen ? height / 2 : 30;
        Image image = Image.createImage(w, h);
        Graphics g = image.getGraphics();
        g.setColor(0x2060c0);
        g.fillRect(0, 0, w, h);
        g.setColor(0xffffff);
        g.drawRect(0, 0, w - 1, h - 1);
        g.drawString("Ad " + appId, w / 2, h / 2 - g.getFont().getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        return image;
    }
}

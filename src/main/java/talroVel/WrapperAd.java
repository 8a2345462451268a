/*
 * Full-screen canvas that shows one banner ad before the game starts or after it ends. While it
 * waits, it shows a scrolling text line and a spinning loading sprite. AdsForm starts a 500 ms
 * WrapperAnimation timer and the ad request together. Whichever comes first (an image, an error or
 * 30 timer ticks) ends the timer. isOnStart decides where the screen leads: startMainApp before
 * the game, midpStop after it. The soft commands step from Click and Option to Skip or Exit.
 */
package talroVel;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {

    /**
     * Static, and replaced by a new request object on every AdsForm call.
     */
    public static GetAddsData getAds;
    Image addImg = null;
    Command click;
    Command exit;
    Command skip;
    Command optionSkip;
    Command optionExit;
    String addURL;
    String loadingdata = "Acme Games believes in rapid, iterative customer driven development. Please download and try our products! As we are continually updating our products we welcome your suggestions. Send feedback to support@acmegames.example";
    /**
     * True when the ad is shown before the game, so leaving it calls startMainApp; false means
     * leaving calls midpStop.
     */
    boolean isOnStart = true;
    TalroVel aMidlet;
    /**
     * Taken at construction, when the canvas may not be laid out yet; sizeChanged and AdsForm
     * overwrite both values.
     */
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Timer ticks since AdsForm reset it; at 30 ticks of 500 ms, about 15 seconds,
     * WrapperAnimation gives up on the ad.
     */
    int count = 0;
    /**
     * Left edge of the scrolling text. On a 240-wide screen it starts at 180 and each tick
     * subtracts 240 / 12 = 20, so the text moves left.
     */
    public int moveX = ScreenW * 3 / 4;
    private Image imgLoading;
    public Sprite spriteLoading;
    int[] sequence = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    public void sizeChanged(int w, int h) {
        ScreenH = h;
        ScreenW = w;

    }

    public WrapperAd() {
        loading();
    }

    void loading() {
        int stripWidth = 0;
        int stripHeight = 0;
        try {
            // loading strip holds 12 frames side by side
            stripWidth = (int) (ScreenW * 0.109375);
            stripWidth = stripWidth * 12;
            // Example on 240 by 320: frames are 26 wide (240 * 0.109375 = 26.25), the strip is 312
            // wide and 46 high.
            stripHeight = (int) (ScreenH * 0.14583333333333334);
            imgLoading = LoadingCanvas.scaleImage(Image.createImage("/res/loading.png"), stripWidth, stripHeight);
            // Frame width is the strip width divided by the 12 frames; any load failure is
            // swallowed silently.
            spriteLoading = new Sprite(imgLoading, imgLoading.getWidth() / 12, imgLoading.getHeight());
            spriteLoading.setFrameSequence(sequence);
        } catch (Exception e) {
        }
    }

    /**
     * Re-reads the size, because the values taken at construction may predate layout. Resetting
     * count restarts the 30-tick timeout, which starts before the fetch so that an early answer can
     * end it. The fetch runs on its own thread and answers through adsReceived or adsReceivedError.
     */
    public void AdsForm(TalroVel appMidlet, boolean AdPosition) {
        count = 0;
        aMidlet = appMidlet;
        ScreenW = getWidth();
        ScreenH = getHeight();
        isOnStart = AdPosition;
        startTimer();
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        getAds.getAdsBannerInThread();
    }

    protected void paint(Graphics g) {
        // One store value inverts the scheme to a white background with black text; every other
        // value gets black with white text.
        if (Constants.AppStore.equals("nokia1")) {
            g.setColor(255, 255, 255);
        }else{
             g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if (Constants.AppStore.equals("nokia1")) {
            g.setColor(0, 0, 0);
        }else{
            g.setColor(255, 255, 255);
        }
        // The received ad image is drawn centred; until then the text scrolls and the loading
        // sprite spins.
        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            g.drawString(loadingdata, moveX, ScreenH / 3, Graphics.TOP | Graphics.LEFT);
            // imgLoading width / 24 is half of one frame (strip / 12 / 2), so this centres a
            // single frame, not the whole strip.
            spriteLoading.setPosition(ScreenW / 2 - imgLoading.getWidth() / 24, ScreenH / 2 - imgLoading.getHeight() / 2);
            spriteLoading.paint(g);
        }
    }

    public void startTimer() {
        // The null check stops a repeated AdsForm from starting a second timer; endTimer clears
        // the field so a later call can start one again.
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            // First tick after 500 ms, then every 500 ms on the timer's own thread.
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    /**
     * Commands for a start ad: Click opens the link, Option swaps to showOptionSkip.
     */
    void ShowStartAd() {
        repaint();
        serviceRepaints();
        click = new Command("Click", Command.OK, 1);
        optionSkip = new Command("Option", Command.OK, 2);
        addCommand(click);
        addCommand(optionSkip);
        setCommandListener(this);
    }

    /**
     * Replaces Click and Option with a single Skip command, which leads to startMainApp.
     */
    void showOptionSkip() {
        repaint();
        serviceRepaints();
        try {
            removeCommand(click);
            removeCommand(optionSkip);
        } catch (Exception e) {
            System.out.println("Exception in showOptionMenu " + e);
        }
        skip = new Command("Skip", Command.CANCEL, 2);
        addCommand(skip);
        setCommandListener(this);
    }

    /**
     * Replaces Click and the end-ad Option with a single Exit command, which leads to midpStop.
     */
    void showOptionExit() {
        repaint();
        serviceRepaints();
        try {
            removeCommand(click);
            removeCommand(optionExit);
        } catch (Exception e) {
            System.out.println("Exception in showOptionMenu " + e);
        }
        exit = new Command("Exit", Command.CANCEL, 2);
        addCommand(exit);
        setCommandListener(this);
    }

    /**
     * Commands for an end ad: Skip from an earlier start ad is dropped, and this Option leads to
     * showOptionExit.
     */
    void ShowEndAd() {

        repaint();
        serviceRepaints();
        try {
            removeCommand(skip);
        } catch (Exception e) {
            System.out.println("Exception in showEndAd " + e);
        }
        click = new Command("Click", Command.OK, 1);
        optionExit = new Command("Option", Command.OK, 2);
        addCommand(click);
        addCommand(optionExit);

        setCommandListener(this);
    }

    /**
     * The vector carries the image at index 0 and the link at index 1. A null image is handled
     * like an error: the screen is left at once.
     */
    public void adsReceived(Vector vector) {
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        if (addImg != null) {
            if (isOnStart) {

                ShowStartAd();
            } else {
                ShowEndAd();
            }
            // Stopping the timer here keeps the 30-tick timeout from leaving the screen while the
            // ad is on display.
            endTimer();
        } else {
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }

    }

    /**
     * The error code is not inspected; every failure leaves the screen the same way and stops the
     * timer.
     */
    public void adsReceivedError(int errorCode) {
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    /**
     * A tap anywhere inside the canvas opens the ad link, once one has been received.
     */
    protected void pointerPressed(int x, int y) {
        if (addURL != null && x < getWidth() && y < getHeight()) {
            openWrapperAd();
        }
        // Repaints whether or not a link was opened.
        repaint();
    }

    /**
     * Commands are matched by identity, and the show methods create fresh instances each time, so
     * only the ones currently set can match.
     */
    public void commandAction(Command command, Displayable dis) {
        if (command == click) {
            openWrapperAd();
        }
        if (command == optionSkip) {
            showOptionSkip();
        }
        if (command == optionExit) {
            showOptionExit();
        }
        if (command == skip) {
            aMidlet.startMainApp();
        }
        if (command == exit) {
            aMidlet.midpStop();
        }
    }

    public void openWrapperAd() {
        try {
            // Hands the link to the platform. If the platform cannot handle it, the failure is
            // only logged and the canvas stays as it is.
            aMidlet.platformRequest(addURL);
        } catch (ConnectionNotFoundException ex) {
            System.out.println("Exception commandAction : " + ex);
        }
    }
}

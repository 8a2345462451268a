package talroVel;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Loading screen shown by startMainApp. A progress bar grows on each timer tick, and when it is
 * full the main menu is shown. It also loads the back and pause images that the other screens
 * draw.
 */
public class LoadingCanvas extends Canvas {

    /**
     * Back button, drawn at the bottom-right; its size is the touch area that goes back.
     */
    public static Image back;
    /**
     * Two frames side by side: 0 while paused, 1 while playing.
     */
    public static Image pause;
    public static Sprite pauseSprite;
    TalroVel midlet;
    Image background;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int progress;

    public LoadingCanvas(TalroVel midlet) {
        setFullScreenMode(true);
        this.midlet = midlet;
        try {
            background = scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
            back = scaleImage(Image.createImage("/res/back.png"), (int) (screenW * 0.2), (int) (screenH * 0.075));
            pause = scaleImage(Image.createImage("/res/pause.png"), 2 * (int) (screenW * 0.125), (int) (screenH * 0.075));
        } catch (Exception e) {
            System.out.println("LoadingCanvas: " + e);
        }
    }

    /**
     * Each time the canvas is shown the bar starts empty and fills in ten 100 ms steps, then the
     * menu is shown once.
     */
    protected void showNotify() {
        progress = 0;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                progress += 10;
                repaint();
                if (progress >= 100) {
                    timer.cancel();
                    midlet.StartMenuScreen();
                }
            }
        }, 100, 100);
    }

    protected void paint(Graphics g) {
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(255, 255, 255);
        g.drawString("Loading...", screenW / 2, screenH / 2 - 20, Graphics.BOTTOM | Graphics.HCENTER);
        g.drawRect(screenW / 8, screenH / 2, screenW * 3 / 4, 10);
        g.fillRect(screenW / 8, screenH / 2, screenW * 3 / 4 * progress / 100, 10);
    }

    /**
     * Resizes source to exactly width x height by nearest pixel, keeping transparency.
     */
    public static Image scaleImage(Image source, int width, int height) {
        int sourceW = source.getWidth();
        int sourceH = source.getHeight();
        int[] sourceRGB = new int[sourceW * sourceH];
        source.getRGB(sourceRGB, 0, sourceW, 0, 0, sourceW, sourceH);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rgb[y * width + x] = sourceRGB[(y * sourceH / height) * sourceW + x * sourceW / width];
            }
        }
        return Image.createRGBImage(rgb, width, height, true);
    }
}

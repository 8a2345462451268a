package talroVel;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import static org.junit.Assert.assertTrue;

/**
 * Starts the real MIDlet once per JVM in MicroEmulator without a window. Surefire gives each test
 * class a JVM of its own.
 */
public abstract class MidletTest {

    static TalroVel midlet;
    /** Every URL the MIDlet hands to platformRequest. */
    static final List<String> urls = Collections.synchronizedList(new Vector<String>());

    @BeforeClass
    public static void startMidlet() {
        if (midlet != null) {
            return;
        }
        Message.addListener((level, title, text, throwable) -> {
            if (text.startsWith("MIDlet requests")) {
                urls.add(text.substring(text.lastIndexOf(' ') + 1));
            }
        });
        Headless.main(new String[] { "--device", "device/talroVel.xml", "--appclassloader", "system",
                "talroVel.TalroVel", "--propertiesjad", "src/main/jad/TalroVel.jad" });
        midlet = TalroVel.instance;
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void waitFor(String what, Condition condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.holds()) {
                assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of the game's own code, read as the screens keep it. */
    static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    static void setField(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** Runs keys on the event thread, as the device does, after the events already queued. */
    static void serially(Runnable keys) {
        boolean[] done = { false };
        Display.getDisplay(midlet).callSerially(() -> {
            keys.run();
            done[0] = true;
        });
        waitFor("event thread", () -> done[0]);
    }

    /** Picks a menu item with OK, closing the full-screen ad when one comes first. */
    static void pick(int item) {
        MenuCanvas menu = midlet.MC;
        menu.selectedMenu = item;
        menu.keyPressed(Constants.OK_KEY);
        if (menu.Currentscreen == menu.FScreen) {
            menu.keyPressed(Constants.UP_KEY);
            menu.keyPressed(Constants.OK_KEY);
        }
    }

    /** Starts a game from the menu and waits for play. */
    static void startGame() {
        serially(() -> pick(1));
        waitFor("game", () -> current() == midlet.GC);
        waitFor("play", () -> !midlet.GC.gameReadyB && GameCanvas.boolgamebegin);
    }

    /** The menu page, reached by skipping the start-up ad the first time. */
    static MenuCanvas onMenu() {
        if (midlet.wrapperAd.skip == null) {
            toMenu();
        }
        midlet.MC.Currentscreen = midlet.MC.MScreen;
        return midlet.MC;
    }

    /** Skips the start-up ad and waits for the main menu. */
    static void toMenu() {
        waitFor("start-up ad", () -> midlet.wrapperAd.skip != null || midlet.wrapperAd.optionSkip != null);
        if (midlet.wrapperAd.skip == null) {
            midlet.wrapperAd.commandAction(midlet.wrapperAd.optionSkip, midlet.wrapperAd);
        }
        midlet.wrapperAd.commandAction(midlet.wrapperAd.skip, midlet.wrapperAd);
        waitFor("menu", () -> current() == midlet.MC);
    }
}

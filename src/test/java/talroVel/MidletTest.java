package talroVel;

import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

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
        midlet = TalroVel.Jigsaw;
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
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

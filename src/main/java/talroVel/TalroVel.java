/*
 * A MIDlet that builds the loading, menu and game canvases and switches the display among them,
 * using ScreenNo to know where to resume. startApp reads app properties, creates the rate-me
 * commands, puts form1 at the base of a view stack and then shows the screen for ScreenNo.
 * MenuCanvas calls StartFullScreen and StartGameScreen to move between screens. A use counter
 * stored as one byte in a record store drives a rate-me alert: checkRateMe raises it, and
 * commandAction either opens the rating page or resets it.
 */
package talroVel;

import com.nokia.example.utils.L10nResources;
import com.nokia.example.utils.RecordStoreUtils;
import com.nokia.example.utils.UINavigationStack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class TalroVel extends MIDlet implements CommandListener {

    WrapperAd wrapperAd;
    LoadingCanvas lc;
    MenuCanvas MC;
    GameCanvas GC;
    public static TalroVel instance;
    Display display;
    /**
     * Set to 1 by StartMenuScreen and 3 by StartGameScreen; startApp, which MIDP calls at launch
     * and on each resume, shows the matching screen.
     */
    public static int ScreenNo;
    public static int silentMode;
    static String App_ID = "";
    private Command backCmd;
    private Command exitCmd;
    public static String isSoundOn = "";
    public static String store = "";
    // Rate me business
    private static String contentNo= "";
    /**
     * Record store holding the one-byte rate-me counter.
     */
    private static final String RMS_NAME = "BikeRacer_Rating";
    private static String RATING_URL="";
    /**
     * Reaching 2 shows the prompt. 3 is stored once the rating page is opened, so the next counts
     * give 4, 5 and so on instead of 2.
     */
    private static final int RATEME_FIRST_PROMPT = 2;
    private static final int RATEME_COMPLETE = 3;
    public static Command RATEME_NOW;
    public static Command RATEME_LATER;
    public static Command RATEME_CANCEL;
    
    private L10nResources resources;
    private Form form1 = null;
    private int currentCounter;
    private UINavigationStack viewStack = null;
    
    // End Rate me Business
    
    public TalroVel() {
        // getAppProperty returns null when a property is absent. Building MenuCanvas here also
        // starts its ad request and animation timer.
        ScreenNo = 0;
        instance = this;
        App_ID = getAppProperty("App-ID");
        isSoundOn = getAppProperty("IsSoundOn");
        store = getAppProperty("store");
        wrapperAd = new WrapperAd();
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        GC = new GameCanvas(this);
    }

    public void addBackCommand() {
        // Makes this midlet the command listener of the loading, menu and game canvases and of the
        // ad wrapper.
        lc.addCommand(backCmd);
        MC.addCommand(backCmd);
        MC.addCommand(exitCmd);
        GC.addCommand(backCmd);
        wrapperAd.setCommandListener(this);
        lc.setCommandListener(this);
        MC.setCommandListener(this);
        MC.setCommandListener(this);
        GC.setCommandListener(this);
    }

    protected void startMainApp() {
        Display.getDisplay(this).setCurrent(lc);

    }

    public void constructorMainApp() {
    }
    // when application is opened this function is called for Initialization.

    public void startApp() {
        contentNo= getAppProperty("contentNo");
        System.out.println("contentNo"+contentNo);
        RATING_URL = "http://store.ovi.mobi/content/"+contentNo+"/comments/add";
        // Loaded before createCommands, which takes its labels from these resources.
        resources = L10nResources.getL10nResources(null);
    	createCommands();
    	viewStack = new UINavigationStack(this);
    	
        form1 = new Form(resources.getString("Bike Racer"));
    	form1.setCommandListener(this);
    	
    	StringItem contentHere = new StringItem(resources.getString("LABEL"), resources.getString("CONTENT"));
    	form1.append(contentHere);
    	    	
    	// form1 is the base of the view stack. The rate-me prompt is pushed on top of it and,
    	// once answered, gives way to the game canvas it covered.
    	viewStack.pushView(form1);

        // A value of 0 means a fresh start, which shows the ad wrapper first.
        if (ScreenNo == 0) {
            wrapperAd.AdsForm(this, true);
            Display.getDisplay(this).setCurrent(wrapperAd);
        } else if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        } else if(ScreenNo == 3){
        	StartGameScreen();
        }
    }

    void gameResume() {
        Display.getDisplay(this).setCurrent(GC);
    }

    void midpStop() {
        destroyApp(false);
        notifyDestroyed();
    }

    protected void pauseApp() {
        pauseMainApp();
    }

    protected void pauseMainApp() {
    }

    void midpMainStop() {
        destroyApp(false);
        notifyDestroyed();
    }

    void StartMenuScreen() {
        ScreenNo = 1;
        MC.Currentscreen = MC.MScreen;
        Display.getDisplay(this).setCurrent(MC);
    }

    
    
    
    void StartFullScreen(int changeScreenNo) 
    {
          // If a full-screen ad image exists, the ad screen shows first and changeScreen records
          // where to go next; otherwise the target shows at once. For example, Help passes its
          // screen id 2.
          FullScreenAd.getRandomNo();
		  MC.changeScreen=changeScreenNo;
		  if(FullScreenAd.addImg != null)
		  MC.Currentscreen=MC.FScreen;
		  else
		  MC.Currentscreen=MC.changeScreen;

    }

    void StartGameScreen() {
        ScreenNo = 3;
        // The game is reset by setInitials before it becomes visible.
        GC.setInitials();
        GC.CurrentScreen = GC.GScreen;
        Display.getDisplay(this).setCurrent(GC);
    }

    public void destroyApp(boolean unconditional) {
        // Closing shows the exit ad screen instead of doing cleanup here.
        MC.ExitApp();
    }

    public void iOpenUrl(String URL) {
        try {
            // Any failure to open the URL is ignored.
            platformRequest(URL);
        } catch (Exception e) {
        }
    }

    public void commandAction(Command c, Displayable d) {
        	// Now pops the prompt and opens the rating page; commands other than the three rate-me
        	// ones do nothing here.
        	if (c == TalroVel.RATEME_NOW) {
    			viewStack.popView();
    			showRatingPage();
    		    		
    		} else if (c == TalroVel.RATEME_LATER || c == TalroVel.RATEME_CANCEL) {
    			// Later and Cancel both reset the counter, so the prompt returns once checkRateMe
    			// has counted up to 2 again, and go back to the game.
    			currentCounter = 0;
    			saveRateMeReminderState(currentCounter);
    			viewStack.popView();
    			gameResume();
    		}
    }
    
    private void createCommands() {
		
		// In MIDP a lower priority number ranks higher, so Now (2) comes before Later (3) and
		// Cancel (4).
		RATEME_NOW = new Command(
				resources.getString("RATE_ME_NOW"),
				Command.OK, 2);
		RATEME_LATER = new Command(
				resources.getString("RATE_ME_LATER"),
				Command.CANCEL, 3);
		RATEME_CANCEL = new Command(
				resources.getString("RATE_ME_CANCEL"),
				Command.CANCEL, 4);

    }
    
    /**
     * A stored 1 becomes 2 and shows the prompt; a stored 0 becomes 1 and shows nothing. The new
     * value is saved before the check.
     */
    public void checkRateMe() {
		
		
		// Increase app update counter.
		currentCounter = loadRateMeReminderState();
		currentCounter++;
		saveRateMeReminderState(currentCounter);
		
		
		// Show the prompt once the counter reaches the first prompt value.
		if (currentCounter == TalroVel.RATEME_FIRST_PROMPT) {
			showRateMePrompt(true);
		}
	}
    
    private void showRateMePrompt(final boolean lastTime) {
		// Show prompt.
		Alert rateMePrompt = new Alert(
				resources.getString("RATE_ME_TITLE"));
		try {
			rateMePrompt.setString(resources.getString("RATE_ME_MESSAGE"));
			rateMePrompt.setCommandListener(this);
			rateMePrompt.addCommand(RATEME_NOW);
			// The only call passes true, so the prompt offers Cancel rather than Later.
			rateMePrompt.addCommand(lastTime ? RATEME_CANCEL : RATEME_LATER);
			// A FOREVER timeout keeps the alert up until one of its commands is chosen.
			rateMePrompt.setTimeout(Alert.FOREVER);
			viewStack.pushView(rateMePrompt);
		} catch (Exception e) {
			System.out.println("currentCounter###################"+currentCounter+"&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&"+RATEME_FIRST_PROMPT+"exception"+e);
		}
	}
    
    private void showRatingPage() {
		boolean ok = false;
		try {
			// In MIDP platformRequest returns true when the MIDlet must exit before the request
			// can be served, so true ends the app and false only pauses it. The counter becomes 3
			// in either case.
			ok = platformRequest(RATING_URL);
			saveRateMeReminderState(TalroVel.RATEME_COMPLETE);
			if (ok) {
				notifyDestroyed();
			} else {
				notifyPaused();
			}
		} catch (Exception e) {
			Alert errorPrompt = new Alert(resources.getString("RATE_ERROR_TITLE"));
			errorPrompt.setString(resources.getString("RATE_ERROR_MESSAGE"));
			errorPrompt.setType(AlertType.ERROR);
			errorPrompt.setTimeout(3000);
			// On failure the error alert shows for 3 seconds, then the game returns.
			Display.getDisplay(this).setCurrent(errorPrompt, GC);
		}
	}
    
    private int loadRateMeReminderState() {
		int usageCounter = 0;
		byte[] data = RecordStoreUtils.load(RMS_NAME);
		if (data != null) {
			// The byte is signed, so stored values above 127 read back as negative.
			usageCounter = data[0];
		} else {
			usageCounter = 0;
		}
		return usageCounter;
	}
    
    private void saveRateMeReminderState(final int usageCounter) {
		byte[] data = new byte[1];
		// The cast keeps only the low 8 bits of the counter.
		data[0] = (byte) usageCounter;
		RecordStoreUtils.save(RMS_NAME, data);
	}
    
}

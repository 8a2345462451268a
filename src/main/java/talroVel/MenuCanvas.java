/*
 * Draws a full-screen menu of five items between two ad banners and sends key and pointer input to
 * whichever sub-screen is current: the menu, help, about, disclaimer or full-screen ad.
 * Currentscreen picks both the paint branch and the input branch. selectedMenu runs from 0 for the
 * top banner, through 1 to 5 for the items, to 6 for the bottom banner, bounded by limits taken
 * from isAsdOn. OK on an item asks the midlet to switch Currentscreen. Banner images and URLs
 * arrive later through the adsReceived callbacks and fall back to a placeholder. While the canvas
 * is not the supported size, painting shows a message and input is ignored.
 */
package talroVel;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    private static boolean mSoundB;
    /**
     * Screen ids compared with Currentscreen; the midlet's StartFullScreen also receives them as
     * target screens.
     */
    int MScreen = 1;                              // MenuScreen
    int HScreen = 2;                              // HelpScreen
    int AScreen = 3;                              // About Screen
    int DScreen = 4;                              // Disclaimer Screen
    int FScreen = 5;                              // Full Addscreen
    int GScreen = 6;                              // Game Screen

    int AdsHight = 50;
    Timer AnimationTimer;
    int Currentscreen = MScreen;
    /**
     * Target screen stored by the midlet's StartFullScreen when the full-screen ad is shown first.
     */
    public int changeScreen;
    TalroVel AppMidlet;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 30;
    int MenuGap = 10;
    int MaxMenuItem = 5;
    int StartPosXMenuItem = screenW / 2;
    /**
     * A first centring of the item column, redone in the constructor once the real item height is
     * known. With height 320, item 30, gap 10 and 5 items, the block is 150+40=190 tall, so it
     * starts at 160-95=65.
     */
    int StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
    /**
     * 0 selects the top banner, 1 to MaxMenuItem the items, and MaxMenuItem+1 the bottom banner.
     */
    int selectedMenu = 1;
    // whether the top and bottom ad banners can be selected
    boolean[] isAsdOn = {true, true};
    /**
     * Static banner state shared with other screens: addImg and addURL for the top banner, addImg1
     * and addURL1 for the bottom one.
     */
    public static String addURL = "";
    public static String addURL1 = "";
    public static Image addImg = null;
    public static Image addImg1 = null;
    Image placeholderImg;
    public static int  AdsHeightDisplacement=0;
    private GetAddsData getAds = null;
    /**
     * Inclusive limits for selectedMenu, set by selectedMenuMinMaxValue; Up and Down wrap between
     * them.
     */
    int selectedMenuMinValue;
    int selectedMenuMaxValue;

    /**
     * Every entry is filled with the same scaled image by LoadImage; the labels come from
     * MenuData.
     */
    Image[] MenuImage = new Image[MaxMenuItem];
    Image[] MenuImageSelected = new Image[MaxMenuItem];
    Image helpBackGround;
    Image background;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    private FullScreenAd FPage;
    public final TextWriter textWrite;
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image messageBox;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    private int count;
    Image ad;
    WrapperAd wrapperAd;
    /**
     * True only while the canvas size equals the constant size; paint and all input check it
     * first.
     */
    boolean screen_size;

    public MenuCanvas(TalroVel AppMid) {

        super();
        setFullScreenMode(true);
        
        // Screens 320 pixels high or less get no gap between items and a small font; taller ones
        // get a 5-pixel gap and a large font.
        if (screenH <= 320) {
			AdsHeightDisplacement=35;
			MenuGap=0;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE,
					Font.STYLE_BOLD, Font.SIZE_SMALL);
		} else {
			AdsHeightDisplacement=50;			
                        MenuGap=5;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
					Font.SIZE_LARGE);
		}

        screen_size = true;
        textWrite = new TextWriter();
        wrapperAd = new WrapperAd();
        AppMidlet = AppMid;
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        try
        {
            // A failure building the full-screen ad is printed and not rethrown, so the menu is
            // still built.
            FPage = new FullScreenAd(AppMidlet, this);
        }
        catch(Exception e)
        {
            System.out.println("Exception here : "+e);
            
        }
        // Passes this canvas as the receiver of the ad results, which come back through
        // adsReceived or adsReceivedError.
        getAds = new GetAddsData(AppMidlet, Constants.MLID, getWidth(), getHeight(), this, Constants.AppStore, "false");
        getAd();
        // LoadImage must run before the next line, which uses the placeholderImg banner it loads.
        // It must also run before OneMenuHight is taken from the scaled item image.
        LoadImage();
        addImg = addImg1 = placeholderImg;
        addURL1 = "http://www.gamehouse.example/";
        addURL = "http://www.gamehouse.example/";
        // The item height comes from the scaled image. At height 320 it is (int)(0.1416…*320)=45,
        // so with gap 0 the column starts at 160-225/2=160-112=48.
        OneMenuHight = MenuImage[0].getHeight();
        StartPosXMenuItem = screenW / 2;

        StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
        startTimer();
        // The limits are computed once here; a later change to isAsdOn takes effect only if this
        // is called again.
        selectedMenuMinMaxValue();
        
    }

    public void getAd() {
        getAds.getAdsBannerInThread();
    }

    /**
     * When a banner is selected, a yellow rectangle two pixels taller than the banner is filled
     * first, so the banner drawn over it looks framed. Banners sit 35 pixels from the top and
     * bottom edges. Any exception, such as one from an image not yet set, is swallowed so the rest
     * of paint still runs.
     */
    private void drawAdd(Graphics g) {
    	try{
        	    	 if(selectedMenu == 0){
    	    	 g.setColor(246,234,46);
    	    	 g.fillRect(0,35,addImg.getWidth(),addImg.getHeight()+2);}
    	    	 if(selectedMenu==MaxMenuItem+1){
    	    		    g.setColor(246,234,46);
    		    	 g.fillRect(0,screenH-35-addImg1.getHeight()-2,addImg1.getWidth(),addImg1.getHeight()+2);}
    	    	 g.drawImage(addImg,screenW/2,35,Graphics.HCENTER|Graphics.TOP);
    	    		g.drawImage(addImg,screenW/2,screenH-35, Graphics.HCENTER|Graphics.BOTTOM);
        	}
        	catch(Exception ex)
        	{
        		
        	}


    }

    /**
     * Element 0 of the vector is read as the image and element 1 as the URL. The same ad fills
     * both banners, and a null image brings back the placeholder and default URL.
     */
    public void adsReceived(Vector ads) {
        addImg = (Image) ads.elementAt(0);
        addURL = (String) ads.elementAt(1);
        addImg1 = (Image) ads.elementAt(0);
        addURL1 = (String) ads.elementAt(1);
        if (addImg == null) {
            addImg = placeholderImg;
            addURL = "http://www.gamehouse.example/";
        }
        if (addImg1 == null) {
            addImg1 = placeholderImg;
            addURL1 = "http://www.gamehouse.example/";
        }
        
    }

    /**
     * On any error code, both banners go back to the placeholder image and default URL.
     */
    public void adsReceivedError(int errorCode) {
        try {
            addImg1 = addImg = placeholderImg;
            addURL = "http://www.gamehouse.example/";
            addURL1 = "http://www.gamehouse.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        

    }
    
    
    protected void sizeChanged(int w, int h) 
    {    	
    	// Only an exact match with both constants counts; any other size, rotated or not, blocks
    	// painting and input.
    	if ((w == Constants.CANVAS_WIDTH) && (h == Constants.CANVAS_HEIGHT)) {
			screen_size = true;
		}
		else {
			screen_size = false;
		}


	}
    
    
    /**
     * With both banners selectable the range is 0 to 6; with the top one off it is 1 to 6; with
     * both off it is 1 to 5.
     */
    void selectedMenuMinMaxValue(){
    	if(isAsdOn[0]==true)
    	{
    		selectedMenuMinValue=0;
    	}
    	else
    	{
    		selectedMenuMinValue=1;
    	}
    	
    	
    	if(isAsdOn[1]==true)
    	{
    		selectedMenuMaxValue=MaxMenuItem+1;
    	}
    	else 
    	{
    		selectedMenuMaxValue=MaxMenuItem;
    	}
    }

    void LoadImage() {
        // All loads share one try, so the first failing image skips every later load, including
        // the sub-screens' images.
        try {
            // At width 240 the placeholder is 180 by 25 pixels and each item is (int)(0.36*240)=86
            // wide.
            placeholderImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), (int) (screenW * .75), 25);
            
            Image temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (.36*screenW), (int) (.1416666666666667*screenH));
            Image tempSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (.36*screenW), (int) (.1416666666666667*screenH));
            for (int i = 0; i < (MaxMenuItem); i++) {
                System.out.println("Loading " + i);
                MenuImage[i] = temp;
                MenuImageSelected[i] = tempSelected;
            }
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"),screenW,screenH);

            
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
            FPage.LoadImage(screenW, screenH);
        } catch (Exception e) {
            System.out.println(e.toString());
        }

    }

    /**
     * Field initializers run before the constructor body, which replaces this font with a small or
     * large one depending on screen height.
     */
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    String[][] MenuData = {{"Start", "Disclaimer", "Help", "About","Exit"}};

    void startTimer() {
        // The null check keeps a second call from starting a second timer. The Animation task
        // first runs after 5 seconds, then every 500 ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animation(this), 5000, 500);
        }

    }

    void endTimer() {
    }

    public void paint(Graphics g) 
    {    	   	

    	if(!screen_size)
    	{
       		showisOrientationChange(g);
    		return;
    	}

        // Order matters: white fill, then background, then banners unless the full-screen ad is
        // showing, and the current screen last so it draws on top.
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);

        if (Currentscreen != FScreen) {
        	drawAdd(g);        
        }
        // The clip is reset to the whole canvas before the current screen draws.
        g.setClip(0, 0, screenW, screenH);
        g.setColor(0xffffff);

        if (Currentscreen == MScreen) {
            drawMenuItem(g);
        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        } else if (Currentscreen == FScreen) {
            FPage.draw(g);
        }
        else if (Currentscreen == GScreen) {
            // Reaching GScreen while painting hands control over to the game screen, once: a
            // paint still queued would start it again, and the emulator then hides the game
            // canvas, which pauses it.
            Currentscreen = MScreen;
            AppMidlet.StartGameScreen();
        }
        
    	
    }
    public static Image iFScreen;
    private void drawBackground(Graphics g)
    {

        g.drawImage(iFScreen,screenW/2,screenH/2,Graphics.HCENTER|Graphics.VCENTER);
        
    }

    private void drawMenuItem(Graphics g) {
        // Each row advances by gap plus item height. With start 48, height 45 and gap 0, the rows
        // begin at 48, 93, 138, 183 and 228.
        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == (i + 1)) {
                g.drawImage(MenuImageSelected[i],screenW/2,menuYPosition,Graphics.HCENTER|Graphics.TOP);
            } else {
                g.drawImage(MenuImage[i],screenW/2,menuYPosition,Graphics.HCENTER|Graphics.TOP);
            }
         g.setFont(MenuFont);
         g.setColor(0,0,0);
            // The label is centred on the item image: y + imageHeight/2 - fontHeight/2.
            g.drawString(MenuData[0][i],screenW/2,menuYPosition+MenuImage[0].getHeight()/2-MenuFont.getHeight()/2, Graphics.HCENTER|Graphics.TOP);
            menuYPosition = menuYPosition + MenuGap + OneMenuHight;
        }
    
    }
    // Shown while the screen size differs from the supported one
	private void showisOrientationChange(Graphics g) {
		
		// Uses the canvas's current size, not the constants, because this runs exactly when the
		// two differ.
		int W = getWidth();
		int H = getHeight();
		g.setColor(0x191919);
		g.fillRect(0, 0, W, H);
		g.setColor(0xffffff);
		g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("is not supported", W / 2, 75, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("previous screen orientation", W / 2, 115,
				Graphics.HCENTER | Graphics.TOP);

	}
    public void mypaint() {
        // serviceRepaints blocks until the pending paint has finished, so the screen is up to date
        // when this returns.
        repaint();
        serviceRepaints();
    }

    public void keyPresssedMenu(int keyCode) {
        System.out.println("selectedMenu =" + selectedMenu);
        // Up, Down and OK act; other codes are ignored.
        switch (keyCode) {
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;

        }
    }

    protected void keyPressed(int keyCode)
    {
    	
    	// Input is dropped while the unsupported-size message is showing.
    	if(screen_size==false)
    		return;

        if (Currentscreen == MScreen) {
            keyPresssedMenu(keyCode);
        } else if (Currentscreen == HScreen) {
            HPage.keyPressed(keyCode);
        } else if (Currentscreen == AScreen) {
            APage.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            DPage.keyPressed(keyCode);
        } else if (Currentscreen == FScreen) {
            FPage.keyPressed(keyCode);
        }
        // Every key, including one a sub-screen ignores, is followed by a synchronous repaint.
        mypaint();

    }

    /**
     * Wraps around: with both banners on, Up from 0 gives -1, which becomes 6.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
        	
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Wraps around: with both banners on, Down from 6 gives 7, which becomes 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue){
        	
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * Steps and wraps the same way as HandleUp.
     */
    private void HandleLeft() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Steps and wraps the same way as HandleDown.
     */
    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {

        Currentscreen = AScreen;
    }

    void ShowDisclamer() {

        Currentscreen = DScreen;
    }

    void ExitApp() 
    {
    	// Shows the ad wrapper built with false; this method does not end the midlet itself.
    	wrapperAd.AdsForm(AppMidlet, false);
		Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
    }

    private void HandelOKKey() 
    {
        // Items 1 to 4 ask the midlet for a target screen, which may show the full-screen ad
        // first. 0 and 6 open the banner URLs and 5 exits. Any other value, such as 7 from a tap
        // below the bottom banner, does nothing.
        if(selectedMenu == 0)
        {
        	openTopURl();
        }else if (selectedMenu == 1) {
        	AppMidlet.StartFullScreen(GScreen);
        } else if (selectedMenu == 2) {
            AppMidlet.StartFullScreen(DScreen);
        } else if (selectedMenu == 3) {
            AppMidlet.StartFullScreen(HScreen);
        } else if (selectedMenu == 4) {
            AppMidlet.StartFullScreen(AScreen);
        }
        else if (selectedMenu == 5) 
        {

            ExitApp();
        }
        else if (selectedMenu == 6)
        {
        	openBottumURl();
        }
    }
    
	void openBottumURl() {
		try {			
			// platformRequest can throw, for example when the URL cannot be handled; the failure
			// is only printed.
			AppMidlet.platformRequest(addURL1);			
		} catch (Exception ee) {
			System.out.println("Add");
		}
	}
	
	void openTopURl() {
		try {			
			// Same handling as the bottom banner, with the top banner's URL.
			AppMidlet.platformRequest(addURL);			
		} catch (Exception ee) {
			System.out.println("Add");
		}
	}

    void ShowGame() {

        AppMidlet.StartGameScreen();
    }
    
    /**
     * The banner zones reach from the top and bottom edges to the far side of the banners, which
     * are drawn 35 pixels in, but not into the items drawn over them. Elsewhere the row is
     * (y - start)/(item height + gap) + 1. With start 65, height 45 and gap 0, y=120 gives
     * 55/45+1 = 2. Integer division truncates toward zero, so a tap less than one row pitch above
     * the first item still gives 1. Taps past the last item give values above MaxMenuItem.
     */
    void calculateSelectionitem(int x, int y)
    {
    	if(y < 35 + addImg.getHeight() && y < StartPosYMenuItem)
        {
        	selectedMenu = 0 ;
        }else if(y >=   screenH-35-addImg1.getHeight() && y >= StartPosYMenuItem + MaxMenuItem * (OneMenuHight + MenuGap) - MenuGap) {
        	selectedMenu = MaxMenuItem+1 ;
        }else {
        	selectedMenu = (y - StartPosYMenuItem) / (OneMenuHight + MenuGap) + 1;
        	
        }
    	
    }
    
    protected void pointerPressed(int x, int y) 
    {
    	if( screen_size == false)
    		return;
    	
        if (Currentscreen == MScreen) 
        {   
        	// A tap selects a row and then acts on it at once through the OK path, which also
        	// repaints.
        	calculateSelectionitem(x,y);   	   	
        	keyPressed(Constants.OK_KEY);
        } 
        else if (Currentscreen == HScreen)
        {
            HPage.pointerPressed(x, y);
        }
        else if (Currentscreen == AScreen) 
        {
            APage.pointerPressed(x, y);
        } 
        else if (Currentscreen == DScreen) 
        {
            DPage.pointerPressed(x, y);
        } 
        else if (Currentscreen == FScreen) 
        {
            FPage.pointerPressed(x, y);
        }
        mypaint(); 
        
        
    }
}

/*
 * Runs one play session of a side-scrolling dodge game on a full-screen MIDP canvas: the player
 * sprite steers up and down while three hurdles and a coin scroll in from the right. Each paint
 * calls gameDrawSection, which draws every layer and, only while play is running, advances
 * movement, collision, scoring and the game-over check, so game speed follows the paint rate. The
 * flags gameReadyB, boolgamebegin, gamePauseB, gameoverB and gameExitB select the phase: ready
 * splash, play, pause, game-over banner, then score screen. Key and pointer handlers mostly set
 * these flags and the menu selection. The static pause sprite on LoadingCanvas doubles as the
 * pause state, with frame 1 meaning running and frame 0 meaning paused.
 */
package talroVel;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import talroVel.resource.BackGround;
import talroVel.resource.Blast;
import talroVel.resource.Coin;
import talroVel.resource.Hurdles;
import talroVel.resource.Player;
import talroVel.resource.Sound;
import talroVel.resource.Sparkle;

public class GameCanvas extends Canvas
{

    /**
     * Created once by startTimer; the null check there keeps a second resetObjects call from
     * scheduling another task.
     */
    Timer timer1;
    /**
     * Index of the middle selection slot; selectedMenu 0 is the top link and MaxMenuItem + 1 the
     * bottom one, as HandleOkKey dispatches them.
     */
    int MaxMenuItem = 1;
    int maxHurdle=3;
    
    public int ScreenH = Constants.CANVAS_HEIGHT;
    public int ScreenW = Constants.CANVAS_WIDTH;
    
    public static int AdsHeightDisplacement = 0;
    public static int k = 0;
    
    public Image exitBackground;
    public Image scoreImage;
    public Image pauseImage;
    
    public Sprite pauseSprite;

    int selectedMenu = 1;
    
    int tempScreenW = 0;
    int tempScreenH = 0;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    
    /**
     * Index 0 enables selection slot 0 and index 1 enables slot MaxMenuItem + 1, through
     * selectedMenuMinMaxValue.
     */
    public static boolean[] isAsdOn =
    {
        true, true
    };
    
    private Random hurdleRandom;
    private Random coinRandom;
    
    boolean screen_size = true;
    
    /**
     * Static; true only while play advances. Pause, game over, an unsupported screen size and menu
     * navigation away from slot 1 all clear it.
     */
    public static boolean boolgamebegin = true;
    
    public static Image readyImage;
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    /**
     * Only GScreen draws the game; paint leaves FSAScreen and RScreen with the plain dark fill.
     */
    public static int CurrentScreen = GScreen;
    
    private BackGround gameBackGround;
    private Player player;
    private Coin coin;
    private Blast blast;
    private Sparkle sparkle;
    private Hurdles[] hurdles =new Hurdles[maxHurdle];
    
    private Sound gameSound;
    
    TalroVel AppMidlet;
    int hurdleNo;
    FullScreenAd fsa;
    
    
    /**
     * Frame counter shared by two phases: it counts the ready splash up past 25, then gameOver
     * sets it to 1 so drawGameOver can time the banner.
     */
    int mTimer;
    /**
     * Tick counter for hurdle respawn in repeatHurdle; it wraps to 0 after 10000 and setInitials
     * does not reset it.
     */
    int timer=0;
    int timr;
    /**
     * mBoundUpY and mBoundDownY are set in setInitials from the top image height and limit where a
     * touch can steer downward in pointerPressed.
     */
    public int mBoundLeftX;
    public int mBoundRightX;
    public int mBoundUpY;
    public int mBoundDownY;
    
    
    String str_score = "";
    /**
     * Static; grows only by 20 per coin in checkCollision, and its integer part is shown on the
     * HUD.
     */
    public static double score;
    /**
     * Static copy of the stored best score, reloaded from the record store by setScore on each
     * running tick.
     */
    public static double MAXscore = 0.00;
    
    
    Image gameOverImage;
    
    public boolean gameoverB;
    public boolean gamePauseB;
    public boolean gameReadyB;

    /**
     * Fixed player X; checkCollision snaps the player back to it after each hurdle push.
     */
    private int carX;
    private int carY;
    
    private boolean moveUp;
    private boolean moveDown;

    /**
     * Shared loop index field used by each loop in this class.
     */
    private int i ;
    
    private int coinY = 0;
    /**
     * True while the sparkle animation plays; activateSparkle sets it and sparkleEffect clears it
     * after the last frame.
     */
    private boolean isCollide = false;
    /**
     * Counts sparkle ticks and is never reset, so frames advance whenever it is a multiple of 4.
     */
    private int gametimer;
    private boolean gameExitB;
    /**
     * Coin respawn counter; a new coin is placed whenever it is a multiple of 150, starting at 0.
     */
    private int cointimer;
    /**
     * Remaining life, kept as the pixel width of the life bar fill; the game ends when it reaches
     * 0 or less.
     */
    private int playerLife;
    /**
     * Life lost per tick of overlap with a hurdle.
     */
    private int decLife;
    private int hurdleLane;
    private  Font gameFont;
    private Sprite soundSprite;
    private Image soundImage;
    private boolean collisonb;
    /**
     * Candidate hurdle Y positions, computed at field init from ScreenH, which is declared above
     * and so already set. At ScreenH 240 they are 60, 95 and 125.
     */
    private int[] hurdleLanes={ScreenH/4,ScreenH/2-25,ScreenH/2+5};
    private int carTimer =0;
   

    /**
     * Builds the components, then resetObjects loads images, makes sprites, sets the initial state
     * and starts the timer. The font size and AdsHeightDisplacement depend on ScreenH. An
     * exception here is printed and skips the remaining steps.
     */
    GameCanvas(TalroVel appMidlet)
    {
        try
        {
            this.setFullScreenMode(true);
            AppMidlet = appMidlet;
            if (ScreenH <= 240)
            {
                gameFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            }
            else
            {
                gameFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
            }
            if (ScreenH <= 320)
            {
                AdsHeightDisplacement = 35;
            }
            else 
            {
                AdsHeightDisplacement = 50;
            }
            // Keeps the shorter side as the width, e.g. 320x240 gives tempScreenW 240 and
            // tempScreenH 320.
            if (ScreenW<ScreenH)
            {tempScreenW = ScreenW;
            tempScreenH = ScreenH;}
            else {
                tempScreenW = ScreenH;
                tempScreenH = ScreenW;
            }
            gameBackGround = new BackGround(this);
            player = new Player(this);
            coin = new Coin(this);
            blast = new Blast(this);
            // Each Hurdles gets the total count; its index is passed later to setPosition,
            // loadHurdle and createSprite.
            for(i=0;i<maxHurdle;i++){
            	hurdles[i] = new Hurdles(this,maxHurdle);
            }
            sparkle = new Sparkle(this);
            gameSound = new Sound();
            hurdleRandom = new Random();
            coinRandom = new Random();
             
            resetObjects();

        }
        catch (Exception e)
        {System.out.println("IN CONSTRUCTOR: "+e);}
    }

    /**
     * Order matters: createSprite needs the images from loadImage, and setInitials positions
     * soundSprite and pauseSprite, which createSprite builds. An exception thrown out of one step
     * skips the later ones, though most steps catch their own.
     */
    void resetObjects()
    {
        try
        {
            selectedMenuMinMaxValue();
            loadImage();
            createSprite();
            setInitials();
            startTimer();
        }
        catch (Exception e)
        {
            System.out.println("in resetobj(): "+e);

        }
    }

    /**
     * With both flags set the selection range is 0 to 2; with neither it is 1 to 1, so HandleUp
     * and HandleDown always land back on 1.
     */
    void selectedMenuMinMaxValue()
    {
        if (isAsdOn[0])
        {
            selectedMenuMinValue = 0;
        }
        else
        {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1])
        {
            selectedMenuMaxValue = MaxMenuItem + 1;
        }
        else
        {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Puts every phase flag into the ready splash state and repositions the sprites; hurdles start
     * hidden and the coin sits off the right edge. MenuCanvas.addImg must already be loaded, since
     * the bounds read its height.
     */
    public void setInitials()
    {
        try
        {
        	gameReadyB= true;
            collisonb = false;
        	gamePauseB = false;
            gameoverB = false;
            boolgamebegin=false;
            gameExitB=false;

            selectedMenu = 1;
            mTimer = 0;
            // Scaled from a 320-wide layout: ScreenW 240 gives 5*240/320 = 3.
            carX = 5 * ScreenW/320;
            carY = (ScreenH/3)+10;
            
            mBoundUpY = MenuCanvas.addImg.getHeight();
            mBoundDownY = ScreenH - MenuCanvas.addImg.getHeight();
            

           
            player.setPosition(carX,carY);
           
            for(i=0;i<maxHurdle;i++){
            	hurdles[i].setPosition(i);
            	hurdles[i].setVisible(false);
            }

           
            blast.getSprite().setVisible(false);
            sparkle.getSprite().setVisible(false);
            coin.getSprite().setPosition(ScreenW+70*ScreenW/320, (ScreenH/3)+10);
            
            LoadingCanvas.pauseSprite.setPosition(0, ScreenH-LoadingCanvas.pause.getHeight());
            LoadingCanvas.pauseSprite.setFrame(1);
            
            soundSprite.setPosition(0,0);
            soundSprite.setFrame(0);
            
            pauseSprite.setPosition(ScreenW/2-pauseSprite.getWidth()/2, ScreenH/2-pauseSprite.getHeight()/2);
           
            // Full life equals the outline width that lifeBar draws, ScreenW/4. At ScreenW 240,
            // life 60 and damage 3 per tick allow 20 ticks of overlap before game over.
            playerLife = ScreenW/4;
            decLife = 4*ScreenW/320;
            score = 0;
        }
        catch (Exception e)
        {
            System.out.println("In setInitials(): "+e);
        }
    }

    /**
     * Called at the end of each running tick. Once life is gone it shows the blast at the player's
     * middle, stops play and sets mTimer to 1, not 0, because drawGameOver ends the banner when
     * mTimer % 40 is 0. The banner then shows for 39 paints, starting in this same paint.
     */
    public void gameOver()
    {
        try
        {
            if(playerLife<=0)
            {	blast.getSprite().setVisible(true);
            	blast.getSprite().setPosition(player.getSprite().getX()+player.getSprite().getWidth()/2,player.getSprite().getY());
            	boolgamebegin=false;
                gameoverB = true;
                AppMidlet.checkRateMe();
            	mTimer=1;
                
            	
            	
            }
           
           
        }
        catch (Exception e)
        {
           System.out.println("in gameOver(): "+e);
        }
    }

    /**
     * Any size other than the Constants canvas size marks the screen as unsupported; paint then
     * shows a notice and halts play.
     */
    protected void sizeChanged(int w, int h)
    {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT)
        {
            this.screen_size = true;
        }
        else
        {
            this.screen_size = false;
        }
    }

    private void showisOrientationChange(Graphics g)
    {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * On a supported size, clears to dark grey, clips to the game area and draws the game only on
     * GScreen.
     */
    protected void paint(Graphics g)
    {
        try
        {
            if (this.screen_size ==false)
            {
               
                boolgamebegin = false;
                showisOrientationChange(g);
            }
            else
            {
                g.setColor(25, 25, 25);
                g.fillRect(0, 0, ScreenW, ScreenH);
                g.setClip(0, 0, ScreenW, ScreenH);
                g.setColor(255, 255, 255);
                if (CurrentScreen == GScreen)
                {
                    gameDrawSection(g);
                }
                else if (CurrentScreen == FSAScreen)
                {
                }

               
            }
        }
        catch (Exception e)
        {
            System.out.println("in paint(g): "+e);
        }

    }
   
    
    /**
     * The fill width is playerLife, so it shrinks as life drops while the outline stays ScreenW/4;
     * MIDP draws no fill for a width of 0 or less. The colour is left black for later drawing.
     */
    public void lifeBar(Graphics g)
    {
    	g.setColor(255,255,0);
    	g.fillRect(225*ScreenW/320, (ScreenH/240)+5, playerLife, ScreenW/48);
    	
        g.setColor(255,255,0);
    	g.drawRect(225*ScreenW/320, (ScreenH/240)+5, ScreenW/4, ScreenW/48);
    	g.setColor(0,0,0);
    }
    
    /**
     * Counts paints after gameOver: at mTimer 1 to 39 it draws the centred banner and increments,
     * and at 40 it switches to the score screen through gameExitB.
     */
    public void drawGameOver(Graphics g){
    	
    	if(gameoverB)
    	{   if((mTimer%40)==0)
    		{   mTimer = 0;
    			gameoverB = false;
    			gameExitB=true;
    		}
    		else
    		{   if(gameoverB){
    				g.drawImage(gameOverImage, (getWidth()/2-gameOverImage.getWidth()/2), (getHeight()/2-gameOverImage.getHeight()/2), 0);
                }    		
    			mTimer++;
    		}
    	
    	} 
    }
    
    
    /**
     * Draws first and updates after: the layers go background, player, hurdles, coin, sparkle,
     * blast, then overlays. State advances only inside the running branch, so moves made there
     * show on the next paint.
     */
    public void gameDrawSection(Graphics g)
    {

        try
        {   
        	gameBackGround.drawBack(g);
            player.draw(g);
            
            for(i=0;i<maxHurdle;i++)
            	hurdles[i].drawHurdle(g);
            
            coin.drawCoin(g);
            sparkle.drawSprite(g);
            blast.draw(g);
          
            // The ready splash lasts 27 paints: mTimer goes from 0 to 26, and on the paint where
            // it exceeds 25 play starts and mTimer ends at 1 after the increment below. The pause
            // button stays hidden meanwhile.
            if(gameReadyB)
            {	g.drawImage(readyImage, ScreenW/2, ScreenH/2,Graphics.HCENTER|Graphics.VCENTER);
            	LoadingCanvas.pauseSprite.setVisible(false);
            	if(mTimer>25)
            	{	gameReadyB=false;
            		LoadingCanvas.pauseSprite.setVisible(true);
            		boolgamebegin=true;
            		mTimer=0;
            	}
            	mTimer++;
            }
            
            
            // Because gameReadyB is cleared above, play begins in the same paint in which the
            // splash ends.
            if(boolgamebegin&&(!gameoverB) &&(!gameReadyB)&& (!gamePauseB) &&(!gameExitB))
            {	
            	// Frame 0 of soundSprite means sound is on.
            	if(soundSprite.getFrame()==0)
            		gameSound.play(Sound.BG_SOUND);
            	
            	player.repeatFrame();
            
            	for(i=0;i<maxHurdle;i++)
            		hurdles[i].nextHurdle();
            
            	coin.repeatFrame();
            	gameBackGround.repeat();
            	// Steering and clamping run before collision, so a collision push can carry the
            	// player past the clamp until the next tick.
            	carMovement();
            	repeatHurdle();
            	checkCollision();
            	repeatCoin();
            	sparkleEffect();
            	// gameOver runs last so that drawGameOver below sees the new state in this paint.
            	setScore();
            	gameOver();
            	LoadingCanvas.pauseSprite.setFrame(1);
            	

            }
            	
            if(gameoverB)
            {	if(gamePauseB)
            		pauseSprite.paint(g);
            
            	LoadingCanvas.pauseSprite.setFrame(0);               
            }
           
            if(gamePauseB)
            {	gameSound.stop(Sound.BG_SOUND);  
                pauseSprite.paint(g);
            	
                LoadingCanvas.pauseSprite.setFrame(0);
            }
            
            // After the splash the HUD shows the sound icon, the life bar and the integer score,
            // placed slightly lower on screens taller than 320.
            if(!gameReadyB)
            {	soundSprite.paint(g);            
            	lifeBar(g);
                g.setFont(gameFont);

                g.setColor(255, 255,0);
                
                if(ScreenH<=320)
                	g.drawString("SCORE: "+(int)score+"", ScreenW/2-20, 0, Graphics.TOP | Graphics.HCENTER);
                else if(ScreenH>320)
                		g.drawString("SCORE: " + (int) score + "", ScreenW / 2 - 20, 2 * ScreenH / 320, Graphics.TOP | Graphics.HCENTER);
            }

            drawGameOver(g);

            
            // The score screen is drawn over the whole game, and the pause button is left out
            // below.
            if (gameExitB)
            {	gameSound.stop(Sound.BG_SOUND);
            	exit(g);
            }

            drawAdd(g);
            drawBack(g);
            if(!gameExitB)
            	LoadingCanvas.pauseSprite.paint(g);
        }
        catch (Exception e)
        {
        	System.out.println("gamedrawsection: "+e);
        }
    }

    /**
     * Score screen: background, the full-screen score image, then the best and current scores
     * printed as doubles, e.g. 140.0, centred at 162/240 of the width.
     */
    public void exit(Graphics g)
    {
        try
        {
            g.setColor(0, 0, 0);
            gameBackGround.drawBack(g);
            g.drawImage(scoreImage, 0, 0, 0);
            g.setFont(gameFont);
            g.drawString("" + MAXscore, 162 * ScreenW / 240, ScreenH / 3 + ScreenH / 64, Graphics.TOP | Graphics.HCENTER);
            g.drawString("" + score, 162 * ScreenW / 240, ScreenH / 2 + ScreenH / 32, Graphics.TOP | Graphics.HCENTER);
             

        }
        catch (Exception e){
        	System.out.println("in exit(): "+e);
        }

    }

    /**
     * Scales each image to a fraction of the screen; the game-over and pause banners use 0.46875
     * by 0.175, which is 150x42 on 320x240. The sound icon width is doubled after the int cast, so
     * it is even and createSprite can cut it into two equal frames. A failed load skips everything
     * after it.
     */
    public void loadImage()
    {
        try
        {
            readyImage = LoadingCanvas.scaleImage( Image.createImage("/res/items/score/ready-screen.png"),
            		ScreenW,ScreenH);
            gameOverImage = LoadingCanvas.scaleImage( Image.createImage("/res/items/score/gameover.png"),
            		(int) (0.46875*ScreenW),(int) (0.175*ScreenH));
            scoreImage = LoadingCanvas.scaleImage( Image.createImage("/res/items/score/exit.png"),
            		ScreenW,ScreenH);
            pauseImage = LoadingCanvas.scaleImage( Image.createImage("/res/items/score/pauseImage.png"),
                    (int) (0.46875*ScreenW),(int) (0.175*ScreenH)); 
            soundImage = LoadingCanvas.scaleImage( Image.createImage("/res/items/score/sound.png"),
            		2*(int) (0.10833333333333334*ScreenW),(int) (0.078125*ScreenH)); 

           
            gameBackGround.load();
            player.loadImage();
            blast.loadBlast();
            coin.loadCoin();
            for(i=0;i<maxHurdle;i++){
            	hurdles[i].loadHurdle(i);
            	
            }
            sparkle.loadSparkle();
            
        }
        catch (Exception ex)
        {
        	System.out.println("Exception loadImage--MyGameCanvas " + ex);
        }
    }

    /**
     * The sound icon and the shared LoadingCanvas pause button are two-frame sprites cut at half
     * their image width; pauseSprite is the single-frame pause banner.
     */
    public void createSprite()
    {
        try
        {
            player.createSprite();
            for(i=0;i<maxHurdle;i++)
            hurdles[i].createSprite(i);                    
            blast.createSprite();
            coin.createSprite();
            sparkle.createSprite();
            pauseSprite = new Sprite( pauseImage);
            soundSprite = new Sprite(soundImage, soundImage.getWidth()/2, soundImage.getHeight());
            LoadingCanvas.pauseSprite = new Sprite(LoadingCanvas.pause, LoadingCanvas.pause.getWidth()/2, LoadingCanvas.pause.getHeight());

        }
        catch (Exception e)
        {
            System.out.println("in createSprite():   "+e);
        }
    }
    
    
    /**
     * Anchors the back image at the bottom-right corner; pointerPressed tests the same rectangle.
     */
    public void drawBack(Graphics g)
    {
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Marks the selected link slot with a green bar, the top one only while play is stopped. The
     * bottom image is always drawn; the top image only on the splash and score screens.
     */
    private void drawAdd(Graphics g)
    {
        try
        {
            if (selectedMenu == 0 && boolgamebegin == false)
            {
                g.setColor(0, 255, 0);
                g.fillRect(0, 35, ScreenW, 2);
            }
            if (selectedMenu == (MaxMenuItem + 1))
            {
                g.setColor(0, 255, 0);
                g.fillRect(0, ScreenH - 2 - 35, ScreenW, 2);
            }
            g.drawImage(MenuCanvas.addImg1, ScreenW / 2, ScreenH - 35, Graphics.TOP | Graphics.HCENTER);
            if (gameReadyB||gameExitB)
            {   g.drawImage(MenuCanvas.addImg, ScreenW / 2, 35, Graphics.BOTTOM | Graphics.HCENTER);
            
            }
           
        }
        catch (Exception e)
        {
            System.out.println("Exception drawAdd with GameCanvas : "+e);
        }
    }

    /**
     * Schedules GameAnimation on this canvas after 100 ms, then every 50 ms; does nothing if a
     * timer already exists.
     */
    public void startTimer()
    {
        if(timer1==null){
            timer1=new Timer();
            timer1.schedule(new GameAnimation(this),100,50);

        }
    }

    /**
     * Toggles pause using the pause button frame as the state. Frame 1 pauses and stops music;
     * frame 0 resumes, plays music only if sound is on, and resets the selection to slot 1.
     */
    public void gameStateControl()
    {	try{
    	if (LoadingCanvas.pauseSprite.getFrame() == 1)
        {
            LoadingCanvas.pauseSprite.setFrame(0);
            gameSound.stop(Sound.BG_SOUND);
            gamePauseB = true;
            boolgamebegin = false;

        }
        else if (LoadingCanvas.pauseSprite.getFrame() == 0)
        {
            LoadingCanvas.pauseSprite.setFrame(1);
            if(soundSprite.getFrame()==0)
            	gameSound.play(Sound.BG_SOUND);
            gamePauseB = false;

            boolgamebegin = true;

            selectedMenu = 1;

        }}
    	catch (Exception e) {
    		System.out.println("in gamestatecontrol():   "+e);}
    }

    
    /**
     * Cycles the two-frame sound icon: frame 1 is muted, frame 0 plays the background music.
     */
    public void soundControl(){
    	
    	soundSprite.nextFrame();
    	if(soundSprite.getFrame()==1)
    		gameSound.stop(Sound.BG_SOUND);
    	else 
    		gameSound.play(Sound.BG_SOUND);
    	
    }

    /**
     * Soft keys leave or pause, OK acts on the selection, and DOWN pauses and then moves the
     * selection. Number and letter keys set steering flags that stay on until keyReleasedMenu
     * clears them.
     */
    public void keyPresssedMenu(int keyCode)
    {
        
        switch (keyCode)
        {
            // From the score screen, the return to the menu is followed by StartFullScreen with
            // the menu screen ID.
            case Constants.RIGHT_SOFT_KEY:        
            	gameSound.stop(Sound.BG_SOUND);
            	if(gameExitB)
            		{	AppMidlet.StartMenuScreen();
            			AppMidlet.StartFullScreen(AppMidlet.MC.MScreen);
            		}
            	else
            		AppMidlet.StartMenuScreen();
            break;
            case Constants.LEFT_SOFT_KEY:
            gameStateControl();
            break;
            case Constants.OK_KEY:
            HandleOkKey();
            break;
            case Constants.DOWN_KEY:
                if (gamePauseB == false)
                {
                    gamePauseB = true;
                }
                HandleDown();
            break;
            
            case '*':
            case 'u':
            soundControl();    
            break;
            
            case 't':
            case '2':
            moveUp = true;
            break;
            case '8':
            case 'b':
            moveDown = true;
            break;

        }
    }

   
    
    /**
     * Game-action LEFT and RIGHT steer even on an unsupported screen size, because they are
     * handled outside the size check.
     */
    public void keyPressed(int keyCode)
    {
        if (screen_size == true)
        {
            if (CurrentScreen == GScreen)
            {
                keyPresssedMenu(keyCode);
            }
            else
            {
                fsa.keyPressed(keyCode);
            }
            repaint();
        }
        int keyValue = getGameAction(keyCode);
        switch (keyValue)
        {
           
            case Canvas.LEFT:
                moveUp = true;
            break;
            case Canvas.RIGHT:
                moveDown = true;
            break;
        }
    }

    /**
     * Mirrors the press keys: '2' and 't' stop moving up, '8' and 'b' stop moving down.
     */
    public void keyReleasedMenu(int key)
    {
        switch (key)
        {        
        case '2':
            moveUp = false;
        break;
        case '8':
        case 'b':
            moveDown = false;
        break;
        case 't':
            moveUp = false;
        break;
            
            case Constants.RIGHT_SOFT_KEY:
                boolgamebegin = false;
                AppMidlet.StartMenuScreen();
            break;
        }
    }
    public void keyReleased(int keyCode)
    {
        int keyValue = getGameAction(keyCode);
        // Keypad steering flags are cleared even while paused; the right soft key acts only while
        // boolgamebegin is true. Game-action LEFT and RIGHT are cleared below either way.
        if (screen_size == true)
        {
            if (boolgamebegin == true || keyCode != Constants.RIGHT_SOFT_KEY)
            {
                keyReleasedMenu(keyCode);
            }
        }
        switch (keyValue)
        {
            
            case Canvas.LEFT:
                moveUp = false;
            break;
            case Canvas.RIGHT:
                moveDown = false;
            break;
        }

    }

    /**
     * Three touch zones: the bottom-right back image returns to the menu, the top-left sound icon
     * toggles music, and during play anywhere else steers by the touch height.
     */
    protected void pointerPressed(int x, int y)
    {
    	
    	if(x > ScreenW-LoadingCanvas.back.getWidth() && y >   ScreenH - LoadingCanvas.back.getHeight())
    		{
            	gameSound.stop(Sound.BG_SOUND);
            	if(gameExitB)
            		{	AppMidlet.StartMenuScreen();
            			AppMidlet.StartFullScreen(AppMidlet.MC.MScreen);
            		}
            	else
            	AppMidlet.StartMenuScreen();
    		}
    	
    	// soundSprite sits at 0,0, so only its width and height bound this zone.
    	if(x< (soundSprite.getX()+soundSprite.getWidth()) && y<soundSprite.getHeight()&&!gameExitB)
        {
        	soundSprite.nextFrame();
        	if(soundSprite.getFrame()==1)
        		gameSound.stop(Sound.BG_SOUND);
        	else 
        		gameSound.play(Sound.BG_SOUND);
        }
    	// touching above the player's middle moves up, below it moves down
    	if(boolgamebegin)
    		if(y<(player.getSprite().getY()+player.getSprite().getHeight()/2)&&y>(ScreenH/24+15))
    			moveUp = true;
    		else if(y>(player.getSprite().getY()+player.getSprite().getHeight()/2)&&y< mBoundDownY && y > mBoundUpY+ScreenH/6)
    			moveDown = true;
    	
    	// on the score screen the first check has already shown the full-screen ad
    	if(!gameExitB && x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight())  
            {
            AppMidlet.StartMenuScreen();
        }
    }
 
    /**
     * Any release stops steering. The pause zone is the bottom-left pause button plus 3 px, the
     * top link needs play stopped, and the bottom link excludes the back image area. Music is then
     * set to match the sound icon frame.
     */
    protected void pointerReleased(int x, int y)
    {   try{ moveUp =false;
        moveDown = false;
        if (screen_size == true)
        {
            if (CurrentScreen == GScreen || CurrentScreen == RScreen)
            {
                if (x < LoadingCanvas.pauseSprite.getWidth() + 3 && y > ScreenH - LoadingCanvas.pauseSprite.getHeight())
                {	     
                	gameStateControl();
                }
                else if (boolgamebegin == false && y < MenuCanvas.addImg.getHeight())
                {
                	selectedMenu = 0;
                	openTopURl();                       
                }
                else if(y>=ScreenH-MenuCanvas.addImg.getHeight() && x < ScreenW - LoadingCanvas.back.getWidth())
                {
                    selectedMenu = MaxMenuItem + 1;
                    openBottumURl();
                }
                if(soundSprite.getFrame()==1)
            		gameSound.stop(Sound.BG_SOUND);
            	else 
            		gameSound.play(Sound.BG_SOUND);

            }
            repaint();
        }
    }
    catch (Exception e) {
    	System.out.println("pointerreleased:   "+e);}
    }

    /**
     * Runs once per running paint, so a held key moves the player 5 px per tick.
     */
    public void carMovement()
    {
    	// moveDown moves the player down 5 px and moveUp moves it up. Each move is clamped straight
    	// after, so Y stays between 50 and 150 in 240-high units, e.g. 66 to 200 at ScreenH 320.
    	if(moveDown)
        {
        	player.getSprite().move(0,5);
        }
    	if(player.getSprite().getY() >= 150 * ScreenH/240){
    			player.getSprite().setPosition(player.getSprite().getX(), 150 * ScreenH/240);

        }
        if(moveUp)
        { 	player.getSprite().move(0,-5);
        }
        if(player.getSprite().getY() <= 50 * ScreenH/240){
        	player.getSprite().setPosition(player.getSprite().getX(), 50 * ScreenH/240);

        }
        
        
    }

    /**
     * Picks one random lane per tick for any hurdle respawned in that tick, e.g. one of 60, 95 and
     * 125 at ScreenH 240. Hidden hurdles reappear on their period; at timer 0, including after the
     * wrap, every period matches.
     */
    public void repeatHurdle(){
    	hurdleLane=hurdleLanes[hurdleRandom.nextInt(hurdleLanes.length)];
    	for (i=0;i<maxHurdle;i++)
    	{
    		// each hurdle reappears on its own period: 50, 140, 230 ticks
    		if((timer%(50+(i*90))==0) && !(hurdles[i].getSprite().isVisible()))
    		{
    				hurdles[i].setVisible(true);
    		}	
    	
    	}
    	if(timer>=10000)
    		timer=0;
    	else
    		timer++;
    		
    		// Speed rises with the score in 100-point bands and is scaled by ScreenW/320 with
    		// truncation: at ScreenW 240 the first band gives -6*240/320 = -4 px per tick.
    		for(i=0;i<maxHurdle;i++)
        	{
        		if(hurdles[i].getSprite().isVisible())
        		{	
        			
        			if(score<=100)
        				hurdles[i].getSprite().move(-6 * ScreenW/320, 0);
        			else if(score>100&&score<=200)
        				hurdles[i].getSprite().move(-8 * ScreenW/320, 0);
        			else if(score>200&&score<=300)
        				hurdles[i].getSprite().move(-10 * ScreenW/320, 0);
        			else if(score>300&&score<=400)
        				hurdles[i].getSprite().move(-12 * ScreenW/320, 0);
        			else if(score>400&&score<=500)
        				hurdles[i].getSprite().move(-15 * ScreenW/320, 0);
        			else if(score>500)
        				hurdles[i].getSprite().move(-17 * ScreenW/320, 0);
        			
        			// Once fully past the left edge, a hurdle is hidden and parked right of the
        			// screen at offsets of 20, 140 and 280 px so the three do not return together.
        			// It stays still until its period shows it again.
        			if(hurdles[i].getSprite().getX() <= 0 - hurdles[i].getSprite().getWidth())
        			{
        					hurdles[i].setVisible(false);
            			if(i==0)
            			{	hurdles[i].getSprite().setPosition(ScreenW+20,hurdleLane);
            					
            			}
            			else if(i==1)
            			{	hurdles[i].getSprite().setPosition(ScreenW+140,hurdleLane);
            			}
            			else if(i==2)
            			{	hurdles[i].getSprite().setPosition(ScreenW+280,hurdleLane);
            			}
            			else
            				hurdles[i].getSprite().setPosition(ScreenW+350,hurdleLane);
            				
        			}
        		}
        	
        		
        	}
    	
    	
    }
    
    /**
     * Uses Sprite.collidesWith with pixel checks, which MIDP skips for hidden sprites, so parked
     * hurdles and a collected coin never hit.
     */
    public void checkCollision() {
    	try{ 
    		for(i=0;i<maxHurdle;i++)
    		{
    			if(player.getSprite().collidesWith(hurdles[i].getSprite(), true)){
   
    				// If the player's middle is below the hurdle top, it is pushed down 15 per 240
    				// px; else, if its top is above the hurdle middle and below 40 per 240, it is
    				// pushed up 10; X returns to carX in every case. At ScreenH 320 the pushes are
    				// 20 and 13 px.
    				if(player.getSprite().getY()+player.getSprite().getHeight()/2  > hurdles[i].getSprite().getY())
    					player.getSprite().setPosition(carX, player.getSprite().getY()+15*ScreenH/240);
    				else if(player.getSprite().getY() < hurdles[i].getSprite().getY()+hurdles[i].getSprite().getHeight()/2 &&player.getSprite().getY() > 40*ScreenH/240)
    					player.getSprite().setPosition(carX, player.getSprite().getY()-10*ScreenH/240);
    				else 
    					player.getSprite().setPosition(carX, player.getSprite().getY());

					// Damage applies on every tick of overlap, and life can go below 0, e.g. 2
					// minus 3 gives -1, which gameOver still catches.
					if(playerLife>0)
						playerLife=playerLife - decLife;
    			}
       			
    		}
    		// Hiding the coin first makes it score only once; the sparkle starts where the coin
    		// was.
    		if(player.getSprite().collidesWith(coin.getSprite(), true)){
    			coin.getSprite().setVisible(false);
    			activateSparkle(coin.getSprite().getX(), coin.getSprite().getY());
    			score+=20;
    		}
    		
    	}catch (Exception e) {
    		System.out.println("in checkCollision(): "+e);}
    } 

    /**
     * Does not reset the sparkle frame; sparkleEffect returns it to 0 when the effect ends.
     */
    public void activateSparkle(int x, int y) {
		
    	sparkle.getSprite().setVisible(true);
		sparkle.getSprite().setPosition(x,y);
		isCollide=true;
		
	}

	/**
	 * Advances one frame every fourth gametimer tick, and at frame 4 the next step hides the
	 * sprite, so an effect lasts about 20 ticks.
	 */
	public void sparkleEffect() {
		if(isCollide)
		{ 	
			if(gametimer%4 == 0)
			{	if(sparkle.getSprite().getFrame() == 4)
				{	sparkle.getSprite().setFrame(0);
					sparkle.getSprite().setVisible(false);
					isCollide = false;            
				}
				else
					sparkle.getSprite().nextFrame();
			}
			gametimer++;
		}
	}

/**
 * Scrolls the coin 6 px per 320 of width each tick. coinY is drawn each tick from [ScreenH/24+30,
 * ScreenH/2+20), e.g. 40 to 139 at ScreenH 240, but it is used only when cointimer reaches a
 * multiple of 150 and a coin spawns at ScreenW+70. cointimer increments outside the try, so an
 * exception does not stall spawning.
 */
public void repeatCoin(){
	try{
    	coin.move((-6) * ScreenW/320, 0);
    		coinY = coinRandom.nextInt((ScreenH / 2 + 20) - (ScreenH / 24 + 30)) + (ScreenH / 24 + 30);
    		if((cointimer%150)==0)
    		{
    				coin.getSprite().setPosition(ScreenW+70,coinY);
    				coin.getSprite().setVisible(true);
    		}
    	}catch (Exception e) {
    		System.out.println("repeatcoin: "+e);}
    		cointimer++;
}

 /**
  * Leaving the screen stops the music and flags a pause; boolgamebegin and the pause button keep
  * their current values.
  */
 protected void hideNotify()
    {   gameSound.stop(Sound.BG_SOUND);
    	gamePauseB=true;
    }
    /**
     * Music restarts only if play was running.
     */
    protected void showNotify()
    { if(boolgamebegin)
       gameSound.play(Sound.BG_SOUND);
      
    }

    /**
     * Pauses, sets the pause button to frame 0 so the next toggle resumes, stops the music, then
     * asks the platform to open the bottom link; a failed request is only printed.
     */
    void openBottumURl()
    {

        gamePauseB = true;
        LoadingCanvas.pauseSprite.setFrame(0);
    
        gameSound.stop(Sound.BG_SOUND);
        
        {
            try
            {
                
                AppMidlet.platformRequest(MenuCanvas.addURL1);
               
                
            }
            catch (Exception ee)
            {
                System.out.println("Exception " + ee);
            }

        }
    }

    /**
     * Works like openBottumURl but opens the top link.
     */
    void openTopURl()
    {	gamePauseB = true;
        LoadingCanvas.pauseSprite.setFrame(0);
        
        gameSound.stop(Sound.BG_SOUND);    
        
        {
            try
            {
                AppMidlet.platformRequest(MenuCanvas.addURL);
               
            }
            catch (Exception ee)
            {
                System.out.println("opentopurl:   " + ee);
            }
        }
    }

    /**
     * Moves the selection up and wraps from below the minimum to the maximum. boolgamebegin is
     * decided before the wrap, so it is true only on slot MaxMenuItem, and landing on slot 1 also
     * pauses. With both flags set, 0 goes to -1 and wraps to 2 with play stopped.
     */
    public void HandleUp()
    {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem)
        {
            boolgamebegin = false;
        }
        if (selectedMenu == (MaxMenuItem))
        {
            boolgamebegin = true;
        }
        if (selectedMenu < selectedMenuMinValue)
        {
            selectedMenu = selectedMenuMaxValue;
        }
        if (selectedMenu == 1)
        {
            if (gamePauseB == false)
                gamePauseB = true;
        }
    }

    /**
     * Mirror of HandleUp. With neither flag set the range is 1 to 1, so 1 goes to 2 and wraps back
     * to 1, leaving play stopped and paused.
     */
    public void HandleDown()
    {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem)
        {
            boolgamebegin = false;
        }
        if (selectedMenu == MaxMenuItem)
        {
            boolgamebegin = true;
        }
        if (selectedMenu > selectedMenuMaxValue)
        {
            selectedMenu = selectedMenuMinValue;
        }

        if (selectedMenu == 1)
        {
            if (gamePauseB == false)
                gamePauseB = true;
            
        }
    }

    /**
     * Slot 0 opens the top link and slot MaxMenuItem + 1 the bottom one. Any other slot resumes
     * play, and the running branch of gameDrawSection restores the pause button frame on the next
     * tick.
     */
    public void HandleOkKey()
    {
        if (selectedMenu==0)
        {openTopURl();}
        else if (selectedMenu==MaxMenuItem+1)
        {openBottumURl();}
        
        else
        {
            if (gamePauseB == true)
                gamePauseB = false;
            selectedMenu = 1;

            boolgamebegin = true;
            if(soundSprite.getFrame()==1)
        		gameSound.stop(Sound.BG_SOUND);
        	else 
        		gameSound.play(Sound.BG_SOUND);

        }

    }

    /**
     * Reads the stored best score on each running tick: an empty string means 0, and an unparsable
     * one keeps the previous MAXscore. It writes when the current score ties or beats the best, or
     * when the best is 0; e.g. a best of 120.0 and a score of 140 store "140.0".
     */
    void setScore()
    {
        try
        {
            String storedScore = rms_counter.Get("HighspeedHighScore");
            if (storedScore.length() == 0)
            {
                MAXscore = 0;
            }
            else
            {
                try
                {
                    MAXscore = Double.parseDouble(storedScore);
                }
                catch (NumberFormatException e)
                {
                    System.out.println("numberformatexception    " + e);
                }
            }

            if (MAXscore <= score || MAXscore == 0)
            {
                MAXscore = score;
                rms_counter.Set("HighspeedHighScore", "" + MAXscore);
            }
        }
        catch (Exception e)
        {
            System.out.println("in setScore():  "+e);
        }

    }

}

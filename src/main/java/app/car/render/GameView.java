package app.car.render;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import sr.car.data.GameState;
import sr.car.util.SoundManager;
import sr.car.game.GameScreen;

public class GameView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {
	public	 static int screenWidth;  //游戏真实的宽度
	public	 static int screenHeight; //游戏真实的高度
	private Thread gameThread;  //创建游戏线程
	public static boolean running; //游戏是否正在运行
	// volatile: the loop spins on it while paused, and a tap on another thread sets it again.
	public static volatile boolean drawEnabled = true; // true 表示执行Draw   false 表示 不在执行Draw
	private static boolean firstFrame = true; //游戏第一帧
	public static Canvas canvas; //画布
	public static GameState gameData; //游戏数据
	private HelpScreen gameLogic; //主游戏场景
	public static SurfaceHolder holder;//SurfaceHolder是你控制表面和像素格式和编辑表面的尺寸的对象的接口。
	public static Activity activity; //游戏所属于的Activity
	public static boolean loading = false ; //游戏加载画面 基本上使用不到。
	public static SoundManager soundManager; // 声音管理器
	public static int secondsLeft;  // 秒计时器
	private Thread  timerThread ;   //秒计时器点线程
	//图像抗锯齿
	public static PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(  
            0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);   
	/**
	 * Class constructor.
	 */
	public GameView(Activity activity, Display gameDisplay) {
		super(activity);
		this.setKeepScreenOn(true);
		GameView.activity = activity; // 游戏窗体引用
		initScreen(gameDisplay);      // 初始化变量 
		gameData = new GameState();   // 初始化游戏数据
		gameLogic = new HelpScreen(); // 主游戏场景
		soundManager = new SoundManager(); //声音管理器的创建
		soundManager.play(1);        // 播放声音
	}

	/**
	 * Start the game loop.
	 */
	public void startGame() {
		running = true;
		// Only the first call creates the loop thread; later calls just set running again.
		if (gameThread == null) {
			gameThread = new Thread(this);
			gameThread.start();
			elapsedSeconds  =0 ;
			timerThread = new CountdownThread(this);
		}
	}

	/**
	 * Renders the current game frame.
	 */
	protected void renderFrame(Canvas c) {
		// The very first frame waits 30 ms before drawing.
		if (firstFrame) {
			try {
				Thread.sleep(30);
			} catch (InterruptedException _ex) {
				_ex.printStackTrace();
			}
		}
		drawGame(c);  // 执行游戏的绘图逻辑
		if (firstFrame) {
			firstFrame = false;
			drawEnabled = true;
		}
	}

	public static boolean active = true;
	private int tickRemaining;
	public void initScreen(Display gameDisplay) { // Initializes common features for the game screen.
		holder = getHolder(); // SurfaceHolder是你控制表面和像素格式和编辑表面的尺寸的对象的接口。
		holder.addCallback(this);
		screenWidth = gameDisplay.getWidth();
		screenHeight = gameDisplay.getHeight();
		secondsLeft = 60;
		tickRemaining = 1000;
	}
	
	
	public void handleTouch(MotionEvent e) {
		// Actions not listed keep 0 and are handled like a press; 1 is a release, 2 a move.
		byte actionType = 0;
		switch(e.getAction()) { 
			case MotionEvent.ACTION_DOWN:        actionType=0; break;//0, 
			case MotionEvent.ACTION_POINTER_1_DOWN:actionType=0; break;//5, 
			case MotionEvent.ACTION_MOVE:        actionType=2; break;//2, 
			case MotionEvent.ACTION_POINTER_1_UP:actionType=1; break;//6, 
			case MotionEvent.ACTION_POINTER_2_UP:actionType=1; break;//262, 
			case MotionEvent.ACTION_POINTER_3_UP:actionType=1; break;//518, 
			case MotionEvent.ACTION_UP:          actionType=1; break;//1,
		}
		// Coordinates come from the pointer that caused this action.
		int index = e.getActionIndex();
		int pointX = (int) e.getX(index);
		int pointY = (int) e.getY(index);
		gameLogic.onTouch(pointX, pointY, index, actionType);
	}
	
	
	/**
	 * Ends the whole process; nothing after System.exit runs.
	 */
	public void exitGame() {
		gameLogic = null;
		System.gc();
		System.exit(0);
	}

	void drawGame(Canvas c) {
		if (gameLogic != null)
			gameLogic.draw(c);
	}

	@Override
	public void draw(Canvas canvas) {
		// The passed canvas is not used; a frame is drawn only when the holder hands out a canvas,
		// so nothing is drawn while the surface is unavailable.
		Canvas c = holder.lockCanvas();
		if (c != null) {
			c.save();
			// Game art is laid out for a 480x800 space and stretched here to the real screen, e.g.
			// 1080x1920 gives a scale of 2.25 by 2.4.
			c.scale((float) screenWidth / 480, (float) screenHeight / 800);
			c.setDrawFilter(drawFilter);
			//背景
			c.drawColor(Color.BLACK);
			//绘制游戏内容
			renderFrame(c);
			c.restore();
			holder.unlockCanvasAndPost(c);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		handleTouch(e);
		return true;
	}

	@Override
	public void run() {
		while (running) {
			{
				// 得到游戏帧起始时间
				if (drawEnabled) {

					long frameStart = System.currentTimeMillis();
					draw(canvas); //绘图
					long frameElapsed = System.currentTimeMillis() - frameStart;
					//倒计时间
					if (GameScene.gameOver || GameScene.timedOut ||  GameScreen.transition < 200) {
						tickRemaining = 1000;
					}
					// Each pass subtracts the time it takes: the draw time, padded to 10 ms by the
					// sleep below, e.g. a 6 ms draw removes 10 ticks and a 16 ms draw 16.
					tickRemaining -= Math.max(frameElapsed, 10);
					if (tickRemaining <= 0) {//countdown in ticks, one sec == 1000 ticks
						// A second has passed, so one less second is left and distance grows by
						// one.
						secondsLeft--;
						tickRemaining = 1000;
						GameScene.distance++;
					}	
					// Pads each pass to about 10 ms; passes that took 10 ms or more do not sleep.
					long frameTime = 10 - frameElapsed;
					if (frameTime > 0) {
						try {
							Thread.sleep(frameTime);
						} catch (InterruptedException _ex) {
							_ex.printStackTrace();
						}
					}
				
				}
			}

		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		startGame();
	}
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	}

	int elapsedSeconds;
}

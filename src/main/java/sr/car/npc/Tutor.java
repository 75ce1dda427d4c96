/*
 * Runs a helper craft that, once spawn shows it, rises from y 900 to under 400, sways between x 50
 * and 340 for 500 ticks, then sinks back to 900 and hides. Each update steps this state machine,
 * spins the bubble and cursor, walks the cursor toward the hero and drains hero health while the
 * cursor box stays on the hero. Draw paints only while shown, and the cursor only while hovering.
 * Leaving sets canSpawn again so the scene can resend it.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;
import app.car.render.GameView;
import sr.car.util.GameUtil;
import sr.car.util.Sprite;

public class Tutor {
	public String imageDir = "imgs/Npc/";

	private Sprite plane;
	private Sprite bubble;
	private Sprite cursor;
	
	public boolean hidden;
	/** Whether GameScene may send the helper; cleared when it is sent. */
	public boolean canSpawn;
	
	private final byte stateHover = 2;
	private final byte stateWait = 3;
	private final byte stateDrop = 1;
	private final byte stateLeave = 4;
	
	private final byte swayLeft = 5;
	private final byte swayRight = 6;
	
	private final byte stateDone = 7;
	private final byte stateHidden = 8;
	
	private byte state;
	private byte swayDir;
	
	public float posX;
	public float posY;
	private int stateTicks;
	private int bubbleAngle;
	private float cursorX;
	private float cursorY;
	private RectF cursorBox;
	private int cursorAngle;
	private int hoverTicks;
	private int tilt;
	
	public Tutor(){
		this.loadImages();
		this.reset();
	}
	
	// Costs the hero one point of health for every 70 ticks the cursor stays on it
	private void checkHover(){
		if (GameUtil.intersects(cursorBox, GameScreen.hero.hitBox)){
			hoverTicks++;
			// Because the check follows the increment, the cursor must overlap for 71 ticks in a
			// row before a point is lost; any gap resets the count.
			if (hoverTicks > 70){
				GameScreen.hero.health--;
				hoverTicks = 0;
				System.out.println("--");
			}
		} else hoverTicks = 0;
	}
	

	private void moveCursor(){
		// Each axis moves one pixel a tick toward a 10-pixel band left of and above the hero, and
		// the cursor stays still once inside that band.
		if (cursorX < GameScreen.hero.x - 30) cursorX += 1;
		else if (cursorX > GameScreen.hero.x - 20) cursorX -= 1;
		
		if (cursorY < GameScreen.hero.y - 20) cursorY += 1;
		else if (cursorY > GameScreen.hero.y - 10) cursorY -= 1;
		
		// Only while hovering does the cursor get a 25 by 31 box offset 38 pixels into its image;
		// otherwise the box is parked off screen so checkHover finds nothing.
		if (state == stateHover) cursorBox.set(cursorX + 38, cursorY + 38, cursorX + 63, cursorY + 69);
		else cursorBox.set(-100, -100, -100, -100);
	}
	
	private void animate(){
		if (bubbleAngle < 360)	bubbleAngle += 30;
		else bubbleAngle = 0;
		
		if (cursorAngle < 360)	cursorAngle += 5;
		else cursorAngle = 0;
		
		switch (swayDir){
		case swayLeft: tilt = -10; break;
		case swayRight: tilt = 10; break;
		}
	}
	
	private void updateState(){
		switch (state){
		
		case stateDrop:
			posY -= 4;
			// Rising 4 a tick from 900, the craft passes below 400 after 126 ticks and starts
			// swaying left.
			if (posY < 400){
				state = stateHover;
				swayDir = swayLeft;
			}
			break;
		case stateHover:
			if (swayDir == swayLeft){
				posX -= 2;
				if (posX < 50) swayDir = swayRight;
			} else if (swayDir == swayRight){
				posX += 2;
				if (posX > 340) swayDir = swayLeft;
			}
			
			stateTicks++;
			if (stateTicks > 500){
				state = stateLeave;
			}
			break;
		case stateLeave:
			if (posY < 900){
				posY += 4;
			} else {
				
				GameView.soundManager.play(13);
				hidden = true;
				state = stateDrop;
				stateTicks = 0;
				canSpawn = true;
			}
			break;
		}
	}
	
	public void loadImages(){
		plane = new Sprite(GameUtil.loadBitmap(imageDir + "feijis" + ".png"));
		bubble = new Sprite(GameUtil.loadBitmap(imageDir + "jiyi1" + ".png"));
		cursor = new Sprite(GameUtil.loadBitmap(imageDir + "guangbiao" + ".png"));
		bubble.setCentered(true);
		cursor.setCentered(true);
	}
	
	public void draw(Canvas canvas){
		if (!hidden){
			plane.draw(canvas, posX, posY, tilt, null);
			bubble.draw(canvas, posX - 79, posY - 20, bubbleAngle, null);
			if (state == stateHover) cursor.draw(canvas, cursorX, cursorY, cursorAngle, null);
			
		}
	}
	
	public void reset(){
		state = stateDrop;
		stateTicks = 0;
		bubbleAngle = 0;
		tilt = 0;
		swayDir = 0;
		hoverTicks = 0;
		hidden = true;
		canSpawn = true;
		
		posX = 200;
		posY = 900;
		cursorX = 0;
		cursorY = 800;
		cursorAngle = 0;
		cursorBox = new RectF();
	}

	public void update() {
		if (!hidden){
			this.updateState();
			this.animate();
			this.moveCursor();
			this.checkHover();
		}
	}
	
	/** Starts a drop from the state reset or the last leave left. */
	public void spawn(){
		hidden = false;
	}
	
	public void release(){
		plane.recycle();
		bubble.recycle();
		cursor.recycle();
	}
}

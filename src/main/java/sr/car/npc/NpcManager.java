/*
 * Runs the road traffic for a level: it loads the 21 shared NPC sprites, seeds a list of Vehicle
 * objects for the selected level, and then spawns more vehicles on a randomized frame timer. The
 * constructor calls loadImages and then reset. After that, update advances every vehicle, counts
 * down the per-slot cooldowns, raises the spawn rate as the score passes multiples of 100, and
 * runs the timer. draw paints the vehicles and removes any flagged as destroyed. The vehicle list
 * and the slot arrays are public statics, so other classes share them with this one.
 */
package sr.car.npc;

import android.graphics.Canvas;

import app.car.render.HelpScreen;
import app.car.render.GameScene;
import sr.car.game.GameScreen;
import sr.car.util.GameUtil;
import sr.car.util.Sprite;

import java.util.ArrayList;

/**
 * The vehicle list and the slot arrays are static, so every instance shares them, while the timer
 * fields belong to each instance; building a second manager replaces the shared list and clears
 * the shared arrays.
 */
public class NpcManager{
	 /**
	  * Holds 21 entries, and loadImages must assign every one of them, because its final loop
	  * calls setCentered on each.
	  */
	 public static Sprite[] npcImages = new Sprite[21];
	 /**
	  * findFreeSlot treats a slot as free while its entry here is below 1; reset sets every entry
	  * to 0.
	  */
	 public static int[] slotOccupied = new int[7];
	 public static int[] slotCounts = new int[7];
	 /**
	  * A slot whose entry is above 0 is skipped by the timed spawners. update lowers each positive
	  * entry by one per call and stops at 0, so a value of 5 clears after five updates.
	  */
	 public static int[] cooldowns = new int[7];
	 /**
	  * This stays null until reset runs, so any add method called before the first NpcManager is
	  * built throws NullPointerException; each reset swaps in a new empty list.
	  */
	 public static ArrayList<Vehicle> sprites;
	 /**
	  * This is the number of update calls to wait between timed spawns. The test is frameCounter >
	  * spawnInterval, so the starting value of 30 gives the first spawn on the 31st call.
	  */
	 private int spawnInterval;
	 private int frameCounter;
    /**
     * This rises in steps of 10 from 0 to at most 30 and is subtracted from the lower bound of
     * each speed-based interval range. For example, level 4 at speed 5 with a reduction of 20
     * draws from 80 to 120.
     */
    private int intervalReduction;
    public String imageDir = "imgs/Npc/";
    /**
     * loadImages can read imageDir here because field initializers run before the constructor
     * body. reset reads HelpScreen.mainScreen.selectedLevel, so that screen must already be set
     * when the manager is built.
     */
    public NpcManager(){
        loadImages();
        reset();
    }
    /**
     * Each add method appends one new vehicle of its class to the shared list, passing position,
     * speed and lane unchanged; callers in this class pass a slot index from 0 to 6 as the lane.
     */
    public static void addTrafficCar2(float x, float y, int speed, int lane)
    {
        sprites.add(new TrafficCar2(x, y, speed, lane));
    }

    public static void addTrafficCar1(float x, float y, int speed, int lane)
    {
        sprites.add(new TrafficCar1(x, y, speed, lane));
    }

    public static void addTrafficCar3(float x, float y, int speed, int lane)
    {
        sprites.add(new TrafficCar3(x, y, speed, lane));
    }

    public static void addTrafficCar4(float x, float y, int speed, int lane)
    {
        sprites.add(new TrafficCar4(x, y, speed, lane));
    }

    public static void addTrafficCar5(float x, float y, int speed, int lane)
    {
        sprites.add(new TrafficCar5(x, y, speed, lane));
    }

    public static void addTrafficCar6(float x, float y, int speed, int lane)
    {
        sprites.add(new TrafficCar6(x, y, speed, lane));
    }

    public static void addTrafficCar0(float x, float y, int speed, int lane)
    {
        sprites.add(new TrafficCar0(x, y, speed, lane));
    }

    public static void addTrafficCar7(float x, float y, int speed, int lane)
    {
        sprites.add(new TrafficCar7(x, y, speed, lane));
    }

    public static void addTrafficCar8(float x, float y, int speed, int lane)
    {
        sprites.add(new TrafficCar8(x, y, speed, lane));
    }

    public static void addTrafficCar9(float x, float y, int speed, int lane)
    {
        sprites.add(new TrafficCar9(x, y, speed, lane));
    }

    public static void addObstacle10(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle10(x, y, speed, lane));
    }

    public static void addObstacle11(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle11(x, y, speed, lane));
    }

    public static void addObstacle12(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle12(x, y, speed, lane));
    }

    public static void addObstacle13(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle13(x, y, speed, lane));
    }

    public static void addObstacle14(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle14(x, y, speed, lane));
    }

    public static void addObstacle15(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle15(x, y, speed, lane));
    }

    public static void addObstacle16(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle16(x, y, speed, lane));
    }

    public static void addObstacle17(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle17(x, y, speed, lane));
    }

    public static void addObstacle18(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle18(x, y, speed, lane));
    }

    public static void addObstacle19(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle19(x, y, speed, lane));
    }

    public static void addObstacle20(float x, float y, int speed, int lane)
    {
        sprites.add(new Obstacle20(x, y, speed, lane));
    }
    /**
     * This clears all spawn state and seeds the road for the selected level. The timer restarts at
     * 0 with an interval of 30, and intervalReduction returns to 0, so the spawn rate gained from
     * the score is lost.
     */
    public void reset() {
        sprites = new ArrayList<Vehicle>();
        frameCounter = 0;
        spawnInterval = 30;
        intervalReduction = 0;
    	// The three static arrays are shared across instances, so they are zeroed in place here
    	// rather than replaced.
    	for (int i = 0; i < slotOccupied.length; i++) {
            slotOccupied[i] = 0;
            slotCounts[i] = 0;
            cooldowns[i] = 0;
        }
    	// Levels outside 1 to 6 start with an empty road.
    	switch (HelpScreen.mainScreen.selectedLevel) {
            case 1:
    			// Each seeded vehicle gets its slot, speed 0 and x 0. Seeds given a y from
    			// randomInt(100,700) start spread down the road, while later seeds with y 0 share
    			// a slot with an earlier one in most levels.
    			spawnRandomVehicle(0, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(2, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(4, 0, 0, GameUtil.randomInt(100,700));
    			break;

    		case 2:
    			spawnRandomVehicle(0, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(2, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(4, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(5, 0, 0, GameUtil.randomInt(100,700));
    			// Level 2 seeds six vehicles; slots 0 and 4 each get two, one at a random y and
    			// one at y 0.
    			spawnRandomVehicle(0, 0, 0, 0);
    			spawnRandomVehicle(4, 0, 0, 0);
    		    break;

    		case 3:
    			spawnRandomVehicle(0, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(3, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(5, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(0, 0, 0, 0);
    			spawnRandomVehicle(3, 0, 0, 0);
    			break;

    		case 4:
    			spawnRandomVehicle(0, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(3, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(4, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(0, 0, 0, 0);
    			spawnRandomVehicle(2, 0, 0, 0);
    			spawnRandomVehicle(5, 0, 0, 0);
    			break;

    		case 5:
    			spawnRandomVehicle(0, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(2, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(5, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(0, 0, 0, 0);
    			spawnRandomVehicle(2, 0, 0, 0);
    			spawnRandomVehicle(4, 0, 0, 0);
    			break;
    		case 6:
    			spawnRandomVehicle(1, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(3, 0, 0, GameUtil.randomInt(100,700));
    			spawnRandomVehicle(0, 0, 0, 0);
    		    break;
    	}

    }
	/**
	 * The loop walks from the last index down to 0, so removing index i only shifts entries that
	 * were already visited. Destroyed vehicles are removed without being drawn, and an empty list
	 * exits on the first check.
	 */
	public void draw(Canvas canvas) {
		 int i = sprites.size() - 1;
		 do {
		 if (i < 0)
		 break;
		 // A null entry is skipped but left in the list.
		 if (sprites.get(i) != null) {
		 	if (sprites.get(i).destroyed) {
			 	sprites.remove(i);
		 	} else {
			 	sprites.get(i).draw(canvas);
		 	}
		 }
		 i--;
		 } while (true);
	}


	/**
	 * The order is vehicles first, then cooldowns, then the score step, then the timed spawner. A
	 * vehicle spawned on this call is first updated on the next call.
	 */
	public void update() {
		// The size is read again on each pass, so the loop stays in bounds as long as no update
		// shortens the list.
		for (int i = 0; i < sprites.size(); i++) {
			 if (sprites.get(i) != null) sprites.get(i).update();
		}
		 // Cooldowns only count down here; nothing in this class sets them above 0.
		 for (int j = 0; j < cooldowns.length; j++) {
			 if (cooldowns[j] > 0) cooldowns[j]--;
		 }
		 // This check holds on every call while the score sits on a multiple of 100, so it can add
		 // 10 more than once at the same score. For example, three calls at score 100 take the
		 // reduction from 0 to 30, where the < 30 test stops it.
		 if (GameScene.score > 99 && GameScene.score % 100 == 0 && intervalReduction < 30) {
            	intervalReduction += 10;
		 }
		 spawnTimed();
	}
	/**
	 * This draws from a smaller pool used only by level 3 when its full-pool roll fails.
	 * Obstacle20 answers to both 3 and 5, doubling its weight. A roll of 0 matches no case and
	 * adds nothing.
	 */
	private void spawnRandomLimitedVehicle(int cd, int speed, int spawnX, int spawnY) {
		int num = GameUtil.randomInt(0,5);
		switch (num) {
			case 1:
				addTrafficCar6(spawnX, spawnY, speed, cd);
				break;
			case 2:
				addTrafficCar0(spawnX, spawnY, speed, cd);
				break;
			case 3:
				addObstacle20(spawnX, spawnY, speed, cd);
				break;
			case 4:
				addObstacle19(spawnX, spawnY, speed, cd);
				break;
			case 5:
				addObstacle20(spawnX, spawnY, speed, cd);
				break;
		}
    }
	/**
	 * The cd value becomes the lane of the added vehicle, so callers pass a slot index here. reset
	 * passes speed 0, x 0 and y either 0 or randomInt(100,700); spawnTimed passes 0 for all three.
	 */
	private void spawnRandomVehicle(int cd, int speed, int spawnX, int spawnY) {
		//随机选出车型
		int num = GameUtil.randomInt(1,21);
		// TrafficCar1, 2, 3, 4, 7, 8 and 9 each have two cases, so they are rolled twice as often
		// as TrafficCar0, 5 and 6 or any obstacle.
		switch (num) {
			case 1:
				addTrafficCar2(spawnX, spawnY, speed, cd);
				break;
			case 2:
				addTrafficCar1(spawnX, spawnY, speed, cd);
				break;
			case 3:
				addTrafficCar3(spawnX, spawnY, speed, cd);
				break;
			case 4:
				addTrafficCar4(spawnX, spawnY, speed, cd);
				break;
			case 5:
				addTrafficCar0(spawnX, spawnY, speed, cd);
				break;
			case 6:
				addTrafficCar5(spawnX, spawnY, speed, cd);
				break;
			case 7:
				addTrafficCar6(spawnX, spawnY, speed, cd);
				break;
			case 8:
				addTrafficCar7(spawnX, spawnY, speed, cd);
				break;
			case 9:
				addTrafficCar8(spawnX, spawnY, speed, cd);
				break;
			case 10:
				addTrafficCar9(spawnX, spawnY, speed, cd);
				break;
			case 11:
				addTrafficCar2(spawnX, spawnY, speed, cd);
				break;
			case 12:
				addTrafficCar1(spawnX, spawnY, speed, cd);
				break;
			case 13:
				addTrafficCar3(spawnX, spawnY, speed, cd);
				break;
			case 14:
				addTrafficCar7(spawnX, spawnY, speed, cd);
				break;
			case 15:
				addTrafficCar8(spawnX, spawnY, speed, cd);
				break;
			case 16:
				addTrafficCar4(spawnX, spawnY, speed, cd);
				break;
			case 17:
				addTrafficCar9(spawnX, spawnY, speed, cd);
				break;
			case 18:
				addObstacle17(spawnX, spawnY, speed, cd);
				break;
			case 19:
				addObstacle18(spawnX, spawnY, speed, cd);
				break;
			case 20:
				addObstacle19(spawnX, spawnY, speed, cd);
				break;
			case 21:
				addObstacle20(spawnX, spawnY, speed, cd);
				break;
		}
	}

	// Periodic spawning; the interval range depends on the level and the current road speed
	private void spawnTimed() {
		// The counter grows on every call, whatever the speed, so a spawn can fire as soon as the
		// speed condition also holds.
		frameCounter++;
		if (frameCounter > spawnInterval && GameScreen.state.speed > 4) {
			frameCounter = 0;
			// The three slots are drawn on their own, so two or all three can be the same slot.
			int slot1 = GameUtil.randomInt(0, 6);
			int slot2 = GameUtil.randomInt(0, 6);
			int slot3 = GameUtil.randomInt(0, 6);
			System.out.println("\u95f4\u9694\u51cf\u5c0f\u81f3=" + intervalReduction);
			// Levels other than 1 to 6 match no case. For them, the counter resets but
			// spawnInterval keeps its old value and nothing spawns in this branch.
			switch (HelpScreen.mainScreen.selectedLevel) {
				case 1:
					// Speed is known to be above 4 here, so default covers every speed from 13 up,
					// which gets the shortest range for the level.
					switch (GameScreen.state.speed) {
						case 5:
						case 6:
						case 7:
						case 8:
							// The lower bound drops with intervalReduction. For example,
							// speed 12 with a reduction of 30 gives randomInt(70, 120).
							spawnInterval = GameUtil.randomInt(140 - intervalReduction, 150);
							break;
						case 9:
							spawnInterval = GameUtil.randomInt(130 - intervalReduction, 150);
							break;
						case 10:
							spawnInterval = GameUtil.randomInt(120 - intervalReduction, 140);
							break;
						case 11:
							spawnInterval = GameUtil.randomInt(110 - intervalReduction, 130);
							break;
						case 12:
							spawnInterval = GameUtil.randomInt(100 - intervalReduction, 120);
							break;
						default:
							spawnInterval = GameUtil.randomInt(90 - intervalReduction, 100);
							break;
					}
					if (cooldowns[slot1] <= 0) spawnRandomVehicle(slot1, 0, 0, 0);
					// On level 1 the second slot spawns only once the score is above 300.
					if (cooldowns[slot2] <= 0 && GameScene.score > 300) spawnRandomVehicle(slot2, 0, 0, 0);
					if (cooldowns[slot3] <= 0) spawnRandomVehicle(slot3, 0, 0, 0);
					break;

				case 2:
					switch (GameScreen.state.speed) {
						case 5:
							spawnInterval = GameUtil.randomInt(90 - intervalReduction, 150);
							break;
						case 6:
							spawnInterval = GameUtil.randomInt(90 - intervalReduction, 140);
							break;
						case 7:
							spawnInterval = GameUtil.randomInt(90 - intervalReduction, 130);
							break;
						case 8:
						case 9:
							spawnInterval = GameUtil.randomInt(90 - intervalReduction, 120);
							break;
						case 10:
							spawnInterval = GameUtil.randomInt(85 - intervalReduction, 110);
							break;
						case 11:
							spawnInterval = GameUtil.randomInt(80 - intervalReduction, 105);
							break;
						case 12:
							spawnInterval = GameUtil.randomInt(80 - intervalReduction, 100);
							break;
						default:
							// With a reduction of 30 this becomes randomInt(45, 90), the shortest
							// range on level 2.
							spawnInterval = GameUtil.randomInt(75 - intervalReduction, 90);
							break;
					}
					if (cooldowns[slot1] <= 0) spawnRandomVehicle(slot1, 0, 0, 0);
					if (cooldowns[slot2] <= 0) spawnRandomVehicle(slot2, 0, 0, 0);
					if (cooldowns[slot3] <= 0) spawnRandomVehicle(slot3, 0, 0, 0);
					break;

				case 3:
					switch (GameScreen.state.speed) {
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
							spawnInterval = GameUtil.randomInt(90 - intervalReduction, 110);
							break;
						case 10:
							spawnInterval = GameUtil.randomInt(88 - intervalReduction, 100);
							break;
						case 11:
							spawnInterval = GameUtil.randomInt(85 - intervalReduction, 90);
							break;
						case 12:
							spawnInterval = GameUtil.randomInt(80 - intervalReduction, 90);
							break;
						default:
							spawnInterval = GameUtil.randomInt(75 - intervalReduction, 85);
							break;
					}
					// Only one value of this roll sends level 3 to the full pool; every other
					// value uses the limited pool below, which favors TrafficCar6, TrafficCar0,
					// Obstacle19 and Obstacle20.
					if (GameUtil.randomInt(1, 4) == 1) {
						if (cooldowns[slot1] <= 0) spawnRandomVehicle(slot1, 0, 0, 0);
						if (cooldowns[slot2] <= 0) spawnRandomVehicle(slot2, 0, 0, 0);
						if (cooldowns[slot3] <= 0) spawnRandomVehicle(slot3, 0, 0, 0);
						// This break leaves the whole level-3 case, so a tick that draws from the
						// full pool never also runs the limited pool below.
						break;
					}
					if (cooldowns[slot1] <= 0) spawnRandomLimitedVehicle(slot1, 0, 0, 0);
					if (cooldowns[slot2] <= 0) spawnRandomLimitedVehicle(slot2, 0, 0, 0);
					if (cooldowns[slot3] <= 0) spawnRandomLimitedVehicle(slot3, 0, 0, 0);
					break;

				case 4:
					switch (GameScreen.state.speed) {
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
							spawnInterval = GameUtil.randomInt(100 - intervalReduction, 120);
							break;
						case 10:
							spawnInterval = GameUtil.randomInt(95 - intervalReduction, 120);
							break;
						case 11:
							spawnInterval = GameUtil.randomInt(90 - intervalReduction, 110);
							break;
						case 12:
							spawnInterval = GameUtil.randomInt(85 - intervalReduction, 100);
							break;
						default:
							spawnInterval = GameUtil.randomInt(80 - intervalReduction, 95);
							break;
					}
					if (cooldowns[slot1] <= 0) spawnRandomVehicle(slot1, 0, 0, 0);
					if (cooldowns[slot2] <= 0) spawnRandomVehicle(slot2, 0, 0, 0);
					if (cooldowns[slot3] <= 0) spawnRandomVehicle(slot3, 0, 0, 0);
					break;

				case 5:
					switch (GameScreen.state.speed) {
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
							spawnInterval = GameUtil.randomInt(100 - intervalReduction, 150);
							break;
						case 10:
							spawnInterval = GameUtil.randomInt(95 - intervalReduction, 140);
							break;
						case 11:
							spawnInterval = GameUtil.randomInt(90 - intervalReduction, 130);
							break;
						case 12:
							spawnInterval = GameUtil.randomInt(85 - intervalReduction, 120);
							break;
						default:
							// At speed 13 or more with a reduction of 30, this draws from 45 to
							// 115.
							spawnInterval = GameUtil.randomInt(75 - intervalReduction, 115);
							break;
					}
					if (cooldowns[slot1] <= 0) spawnRandomVehicle(slot1, 0, 0, 0);
					// On level 5, spawnSide depends only on slot1 being 3 or lower, not on that
					// slot's cooldown.
					if (slot1 <= 3) spawnSide();
					break;

				case 6:
					switch (GameScreen.state.speed) {
						case 5:
						case 6:
							spawnInterval = GameUtil.randomInt(110 - intervalReduction, 150);
							break;
						case 7:
						case 8:
							spawnInterval = GameUtil.randomInt(100 - intervalReduction, 145);
							break;
						case 9:
						case 10:
							spawnInterval = GameUtil.randomInt(95 - intervalReduction, 140);
							break;
						case 11:
						case 12:
							spawnInterval = GameUtil.randomInt(90 - intervalReduction, 135);
							break;
						default:
							// The level-6 ranges pair up speeds, so 5 and 6 share one range, as do
							// 7 and 8, 9 and 10, and 11 and 12; with a reduction of 30 the default
							// becomes 50 to 130.
							spawnInterval = GameUtil.randomInt(80 - intervalReduction, 130);
							break;
					}
					if (cooldowns[slot1] <= 0) spawnRandomVehicle(slot1, 0, 0, 0);
					if (cooldowns[slot2] <= 0) spawnRandomVehicle(slot2, 0, 0, 0);
					if (cooldowns[slot3] <= 0) spawnRandomVehicle(slot3, 0, 0, 0);
					break;
			}
		}
		// This branch runs only for speed 4 and below, and the branch above only for speed
		// above 4. It reuses the same frameCounter and spawnInterval.
		if (GameScreen.state.speed <= 4 && frameCounter > spawnInterval) {
			frameCounter = 0;
			// This interval ignores both the level and intervalReduction, and it stays in force if
			// the speed rises above 4 before the counter passes it.
			spawnInterval = GameUtil.randomInt(50, 100);
			spawnFromBottom();
		}
	}

	
	/**
	 * This makes up to seven random picks, one per slot, but picks can repeat. It can therefore
	 * return -1 while a free slot still exists, and a slot with no free entries always returns -1.
	 */
	private int findFreeSlot() {
		 for (int i = 0; i < slotOccupied.length; i++) {
			 int candidate = GameUtil.randomInt(0, 6);
			 if (slotOccupied[candidate] < 1) return candidate;
		 }
		 return -1;
	}
	/**
	 * Side obstacles choose their slot through slotOccupied rather than cooldowns. They start at x
	 * 0, y 810, with a speed between the road speed + 1 and + 3; road speed 6 gives a speed
	 * between 7 and 9.
	 */
	private void spawnSide() {
		 // Values 1 to 7 map in order to Obstacle10 through Obstacle16, each with equal weight.
		 int rType = GameUtil.randomInt(1, 7);
		 int slot = findFreeSlot();
		 // When no free slot turns up, this call adds nothing, even though the type was already
		 // rolled.
		 if (slot != -1) {
			 switch (rType) {
				 case 1:
					 addObstacle10(0, 810, GameUtil.randomInt(GameScreen.state.speed+ 1, GameScreen.state.speed+3), slot);
					 break;

				 case 2:
					 addObstacle11(0, 810, GameUtil.randomInt(GameScreen.state.speed+ 1, GameScreen.state.speed+3), slot);
					 break;

				 case 3:
					 addObstacle12(0, 810, GameUtil.randomInt(GameScreen.state.speed+ 1, GameScreen.state.speed+3), slot);
					 break;

				 case 4:
					 addObstacle13(0, 810, GameUtil.randomInt(GameScreen.state.speed+ 1, GameScreen.state.speed+3), slot);
					 break;

				 case 5:
					 addObstacle14(0, 810, GameUtil.randomInt(GameScreen.state.speed+ 1, GameScreen.state.speed+3), slot);
					 break;

				 case 6:
					 addObstacle15(0, 810, GameUtil.randomInt(GameScreen.state.speed+ 1, GameScreen.state.speed+3), slot);
					 break;

				 case 7:
					 addObstacle16(0, 810, GameUtil.randomInt(GameScreen.state.speed+ 1, GameScreen.state.speed+3), slot);
					 break;

			 }
		 }
	}
	/**
	 * This adds at most one vehicle, at x 0 with speed 0 and a y from 800 to 829. Unlike the side
	 * spawner, it picks one random slot and checks that slot's cooldown rather than slotOccupied.
	 */
	private void spawnFromBottom() {
		 int rType = GameUtil.randomInt(1, 21);
		 int slot = GameUtil.randomInt(0, 6);
		 int spawnY = GameUtil.randomInt(800, 829);
		 // If the slot is still cooling down, the call is lost; the timer has already been reset,
		 // so the next try waits a full new interval.
		 if (cooldowns[slot] <= 0) {
			 // The duplicated cases weight the roll. TrafficCar1, 2, 3, 4, 5, 7 and 8 each have
			 // two cases, while TrafficCar0, 6 and 9 and the obstacles have one.
			 switch (rType) {
				 case 1:
					 addTrafficCar2(0, spawnY, 0, slot);
					 break;

				 case 2:
					 addTrafficCar1(0, spawnY, 0, slot);
					 break;

				 case 3:
					 addTrafficCar3(0, spawnY, 0, slot);
					 break;

				 case 4:
					 addTrafficCar4(0, spawnY, 0, slot);
					 break;

				 case 5:
					 addTrafficCar0(0, spawnY, 0, slot);
					 break;

				 case 6:
					 addTrafficCar5(0, spawnY, 0, slot);
					 break;

				 case 7:
					 addTrafficCar6(0, spawnY, 0, slot);
					 break;

				 case 8:
					 addTrafficCar7(0, spawnY, 0, slot);
					 break;

				 case 9:
					 addTrafficCar8(0, spawnY, 0, slot);
					 break;

				 case 10:
					 addTrafficCar9(0, spawnY, 0, slot);
					 break;

				 case 11:
					 addTrafficCar2(0, spawnY, 0, slot);
					 break;

				 case 12:
					 addTrafficCar4(0, spawnY, 0, slot);
					 break;

				 case 13:
					 addTrafficCar5(0, spawnY, 0, slot);
					 break;

				 case 14:
					 addTrafficCar7(0, spawnY, 0, slot);
					 break;

				 case 15:
					 addTrafficCar3(0, spawnY, 0, slot);
					 break;

				 case 16:
					 addTrafficCar8(0, spawnY, 0, slot);
					 break;

				 case 17:
					 addTrafficCar1(0, spawnY, 0, slot);
					 break;

				 case 18:
					 addObstacle17(0, spawnY, 0, slot);
					 break;

				 case 19:
					 addObstacle18(0, spawnY, 0, slot);
					 break;

				 case 20:
					 addObstacle19(0, spawnY, 0, slot);
					 break;

				 case 21:
					 addObstacle20(0, spawnY, 0, slot);
					 break;

			 }

		 }
	}

	

	/**
	 * The bitmaps are loaded into the shared static array, so each new manager loads all 21 again
	 * and replaces the sprites every other user of npcImages sees.
	 */
	private void loadImages() {
		npcImages[0] = new Sprite(GameUtil.loadBitmap(imageDir+"hongse1"+".png"));
		 npcImages[1] = new Sprite(GameUtil.loadBitmap(imageDir+"hongse2"+".png"));

		 npcImages[2] = new Sprite(GameUtil.loadBitmap(imageDir+"hongse3"+".png"));

		 npcImages[3] = new Sprite(GameUtil.loadBitmap(imageDir+"huangse1"+".png"));

		 npcImages[4] = new Sprite(GameUtil.loadBitmap(imageDir+"huise1"+".png"));

		 npcImages[5] = new Sprite(GameUtil.loadBitmap(imageDir+"jiaoban"+".png"));

		 npcImages[6] = new Sprite(GameUtil.loadBitmap(imageDir+"kachehuang"+".png"));

		 npcImages[7] = new Sprite(GameUtil.loadBitmap(imageDir+"lanse1"+".png"));

		 npcImages[8] = new Sprite(GameUtil.loadBitmap(imageDir+"lanse2"+".png"));

		 npcImages[9] = new Sprite(GameUtil.loadBitmap(imageDir+"moto"+".png"));

		 npcImages[10] = new Sprite(GameUtil.loadBitmap(imageDir+"paoche1"+".png"));

		 npcImages[11] = new Sprite(GameUtil.loadBitmap(imageDir+"paoche2"+".png"));

		 npcImages[12] = new Sprite(GameUtil.loadBitmap(imageDir+"paoche3"+".png"));

		 npcImages[13] = new Sprite(GameUtil.loadBitmap(imageDir+"paoche4"+".png"));

		 npcImages[14] = new Sprite(GameUtil.loadBitmap(imageDir+"paoche5"+".png"));

		 npcImages[15] = new Sprite(GameUtil.loadBitmap(imageDir+"paoche6"+".png"));

		 npcImages[16] = new Sprite(GameUtil.loadBitmap(imageDir+"paoche7"+".png"));

		 npcImages[17] = new Sprite(GameUtil.loadBitmap(imageDir+"pika"+".png"));

		 npcImages[18] = new Sprite(GameUtil.loadBitmap(imageDir+"pika2"+".png"));

		 npcImages[19] = new Sprite(GameUtil.loadBitmap(imageDir+"shangwu"+".png"));

		 npcImages[20] = new Sprite(GameUtil.loadBitmap(imageDir+"youguan"+".png"));
        for (int i = 0; i < npcImages.length; i++) {
            npcImages[i].setCentered(true);
        }
	}
	


}

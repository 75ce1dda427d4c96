package sr.car.data;

/**
 * The player's progress, read and written statically by the menu, shop and race. A new GameState
 * loads what was saved; save() saves all of it.
 */
public class GameState {
	public static int money;
	/** Highest unlocked level. */
	public static int level;
	/** Equipped car, 1 to 5. */
	public static int present;
	public static int presentColor;
	public static int presentLt;
	public static int presentFh;
	public static int allPoints;
	/** Colour of each owned car, 0 = not owned. */
	public static int[] levels;
	public static int[] ltStats;
	public static int[] fhStats;
	/** Best score per level. */
	public static int[] points;
	public static int[] tools = new int[3];

	public GameState() {
		money = SaveStore.get("money", 0);
		level = SaveStore.get("level", 1);
		present = SaveStore.get("present", 1);
		presentColor = SaveStore.get("presentColor", 1);
		presentLt = SaveStore.get("presentLt", 0);
		presentFh = SaveStore.get("presentFh", 0);
		allPoints = SaveStore.get("allPoints", 0);
		levels = SaveStore.get("levels", new int[] { 1, 0, 0, 0, 0 });
		ltStats = SaveStore.get("ltStats", new int[5]);
		fhStats = SaveStore.get("fhStats", new int[5]);
		points = SaveStore.get("points", new int[6]);
	}

	public static void save() {
		SaveStore.setMoney(money);
		SaveStore.setLevel(level);
		SaveStore.put("present", present);
		SaveStore.put("presentColor", presentColor);
		SaveStore.put("presentLt", presentLt);
		SaveStore.put("presentFh", presentFh);
		SaveStore.put("allPoints", allPoints);
		SaveStore.put("levels", levels);
		SaveStore.put("ltStats", ltStats);
		SaveStore.put("fhStats", fhStats);
		SaveStore.setPoints(points);
	}
}

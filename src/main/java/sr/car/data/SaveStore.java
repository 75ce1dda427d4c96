package sr.car.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.car.render.GameView;

/**
 * Saved progress in the activity's SharedPreferences. Each setter saves its value at once; arrays
 * are kept as comma-separated text.
 */
public class SaveStore {

	private static SharedPreferences prefs() {
		return GameView.activity.getSharedPreferences("progress", Context.MODE_PRIVATE);
	}

	public static void setLevel(int level) {
		put("level", level);
	}

	public static void setMoney(int money) {
		put("money", money);
	}

	public static void setPoints(int[] points) {
		put("points", points);
	}

	static void put(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	static void put(String key, int[] values) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			text.append(i == 0 ? "" : ",").append(values[i]);
		}
		prefs().edit().putString(key, text.toString()).commit();
	}

	static int get(String key, int first) {
		return prefs().getInt(key, first);
	}

	/** Returns the saved values, or first when nothing is saved under key. */
	static int[] get(String key, int[] first) {
		String text = prefs().getString(key, null);
		if (text == null) {
			return first;
		}
		String[] parts = text.split(",");
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = Integer.parseInt(parts[i]);
		}
		return values;
	}
}

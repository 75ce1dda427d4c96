package cn.play.dserv;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the ad service's SDK, which is not available here. more() would open the
 * service's "more games" page; this shows a plain notice instead.
 */
public class CheckTool {
	public static void more(Activity activity) {
		Toast.makeText(activity, "More games: not available in this build", Toast.LENGTH_SHORT).show();
	}
}

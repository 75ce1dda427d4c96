package sr.car;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game in its host and replays a script of taps, e.g.
 * mvn test -Dtest=PlayScript -Dscript="wait 1500; shot menu; tap 350 690; wait 500; shot levels"
 * The display is 480x800 (src/test/resources/robolectric.properties). Commands, in its coordinates: tap X Y, down X Y, up X Y, wait MS, shot NAME (target/NAME.png).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScript {
	@Test
	public void play() throws Exception {
		Host host = new Host();
		String notice = null;
		for (String command : System.getProperty("script", "").split(";")) {
			String[] word = command.trim().split("\\s+");
			switch (word[0]) {
			case "tap":
				host.tap(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
				break;
			case "down":
				host.touch(android.view.MotionEvent.ACTION_DOWN, Integer.parseInt(word[1]), Integer.parseInt(word[2]));
				break;
			case "up":
				host.touch(android.view.MotionEvent.ACTION_UP, Integer.parseInt(word[1]), Integer.parseInt(word[2]));
				break;
			case "wait":
				host.waitMs(Long.parseLong(word[1]));
				break;
			case "shot":
				host.shot(new File("target", word[1] + ".png"));
				System.out.println("shot target/" + word[1] + ".png");
				break;
			case "":
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + command);
			}
			if (ShadowToast.getTextOfLatestToast() != notice) {
				notice = ShadowToast.getTextOfLatestToast();
				System.out.println("notice: " + notice);
			}
		}
		host.stop();
	}
}

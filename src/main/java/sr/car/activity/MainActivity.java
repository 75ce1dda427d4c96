package sr.car.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import app.car.render.GameView;
import app.car.render.HelpScreen;
import pay.Billing;
import sr.car.data.GameState;

/**
 * The start: shows the game full screen in portrait (see the manifest) and takes the shop's
 * real-money purchases through messageHandler.
 */
public class MainActivity extends Activity {
	public static MainActivity activity;
	public static Handler messageHandler;
	private GameView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		messageHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				buy(msg.what);
			}
		};
		view = new GameView(this, getWindowManager().getDefaultDisplay());
		setContentView(view);
	}

	/**
	 * what: 5 car 5, 9 and 6 wheels 3 and 4, 64 and 7 spoilers 3 and 4, 16 + i gold pack i. The
	 * item is granted and saved only when billing answers paid.
	 */
	private void buy(int what) {
		boolean gold = what >= 16 && what <= 25;
		if (!gold && what != 5 && what != 9 && what != 6 && what != 64 && what != 7) {
			return;
		}
		if (!Billing.pay(what)) {
			return;
		}
		switch (what) {
		case 5:
			HelpScreen.mainScreen.subScreen.unlockFifthCar();
			break;
		case 9:
			GameState.ltStats[2] = 1;
			break;
		case 6:
			GameState.ltStats[3] = 1;
			break;
		case 64:
			GameState.fhStats[2] = 1;
			break;
		case 7:
			GameState.fhStats[3] = 1;
			break;
		default:
			GameState.money += (what - 15) * 10000;
		}
		GameState.save();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			view.exitGame();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Runnable posted to the UI thread by the menu's more area; run hands the main activity to
 * CheckTool.more.
 */
package app.car.render;

import cn.play.dserv.CheckTool;

import sr.car.activity.MainActivity;

class MoreRunnable implements Runnable {
	final MenuScreen screen;

	MoreRunnable(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		CheckTool.more(MainActivity.activity);
	}
}

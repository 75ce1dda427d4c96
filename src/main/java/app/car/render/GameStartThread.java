/*
 * Prepares a level behind the loading bar. Every 10 ms it raises screen.loadProgress by one, up to
 * 100. Along the way it frees menu images at 10 and opens the scene at 20. It creates game state,
 * hero and enemies at 40, 60 and 70, then shows help with a sound at 99.
 */
package app.car.render;

import sr.car.game.GameScreen;

class GameStartThread extends Thread {
	final MenuScreen screen;

	GameStartThread(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		super.run();
		while (screen.loadProgress < 100) {
			screen.loadProgress++;

			if (screen.loadProgress == 10) {
				screen.recycleImages();
			} else if (screen.loadProgress == 20) {
				HelpScreen.openScene();
			} else if (screen.loadProgress == 40) {
				GameScreen.createState();
			} else if (screen.loadProgress == 60) {
				GameScreen.createHero();
			} else if (screen.loadProgress == 70) {
				GameScreen.createEnemies();
			} else if (screen.loadProgress == 99) {
				HelpScreen.showHelp();
				GameView.soundManager.play(3);
				screen.collectGarbage();
			}


			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}

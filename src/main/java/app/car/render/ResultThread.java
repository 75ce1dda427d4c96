package app.car.render;

class ResultThread extends Thread {
	final MenuScreen screen;

	ResultThread(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		super.run();
		// Leaving a level frees scene images at 30 and reloads the menu images at 90. At 99 it
		// switches to level select.
		while (screen.loadProgress < 100) {
			screen.loadProgress++;

			if (screen.loadProgress == 30) {
				HelpScreen.sceneScreen.release();
			} else if (screen.loadProgress == 60) {
				//do nothing
			} else if (screen.loadProgress == 90) {
				screen.loadImages();
			} else if (screen.loadProgress == 99) {
				screen.state = 5;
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

package app.car.render;

class MenuLoadThread extends Thread {
	final MenuScreen screen;

	MenuLoadThread(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		super.run();
		// Returning to the menu frees shop images at 30, resets the menu at 60 and reloads the
		// menu images at 90. state becomes 1 at 99.
		while (screen.loadProgress < 100) {
			screen.loadProgress++;

			if (screen.loadProgress == 30) {
				screen.subScreen.recycle();
			} else if (screen.loadProgress == 60) {
				screen.resetGame();
			} else if (screen.loadProgress == 90) {
				screen.loadImages();
			} else if (screen.loadProgress == 99) {
				screen.state = 1;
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

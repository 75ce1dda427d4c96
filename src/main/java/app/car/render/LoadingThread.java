/*
 * Opens the shop behind the loading bar: every 10 ms loadProgress rises by one up to 100, menu
 * images are freed at 30, subScreen is reloaded or created at 60, and state is set to 2 at 99.
 */
package app.car.render;

class LoadingThread extends Thread {
	final MenuScreen screen;

	LoadingThread(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		super.run();
		while (screen.loadProgress < 100) {
			screen.loadProgress++;

			if (screen.loadProgress == 30) {
				screen.recycleImages();
			} else if (screen.loadProgress == 60) {
				if (screen.subScreen != null) {
					screen.subScreen.loadImages();
					screen.subScreen.resetState();
				} else {
					screen.subScreen = new ShopScreen();
				}
			} else if (screen.loadProgress == 90) {
			} else if (screen.loadProgress >= 99) {
				// The >= test runs this at 99 and again at 100.
				screen.state = 2;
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

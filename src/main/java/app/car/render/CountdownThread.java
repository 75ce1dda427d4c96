/*
 * Counts seconds on a background thread for the given view: each pass of run raises the view's
 * elapsedSeconds by one, then sleeps about a second. When the count reaches 300 it posts message 8
 * to MainActivity's handler, and it stops once the count reaches 301.
 */
package app.car.render;

import android.os.Message;

import sr.car.activity.MainActivity;

/**
 * 用于计时
 *
 */
class CountdownThread extends Thread {
    final GameView view;
    CountdownThread(GameView view) {
        this.view=view;
    }

    @Override
    public void run(){
        super.run();
        while(view.elapsedSeconds < 301){
            view.elapsedSeconds++;
            // 满300秒时通知主界面
            if(view.elapsedSeconds==300){
                Message msg=new Message();
                msg.what=8;
                MainActivity.messageHandler.sendMessage(msg);
            }
            System.out.println(" ---"+view.elapsedSeconds);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

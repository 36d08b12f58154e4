/*
 * Game loop thread: each pass calls doAnimate, locks the surface canvas, draws through doDraw and
 * posts the frame. The finally block unlocks any canvas it locked, even when drawing fails.
 */
package jit.vn.pool9;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class MyThread extends Thread {
	static final long FPS = 60;
	private MySurfaceView mySufaceView;
	private SurfaceHolder mHolder;
	/**
	 * Volatile so that setRunning(false) from the UI thread is seen by the loop.
	 */
	private volatile boolean running = false;

	public MyThread(MySurfaceView mySufaceView) {
		this.mySufaceView = mySufaceView;
		mHolder = mySufaceView.getHolder();
	}

	public void setRunning(boolean run) {
		this.running = run;
	}

	@Override
	public void run() {
		while (running) {
			Canvas c = null;
			mySufaceView.doAnimate();
			try {

				c = mHolder.lockCanvas();

				if (c != null)
					mySufaceView.doDraw(c);
			} finally {

				if (c != null)
					mHolder.unlockCanvasAndPost(c);

			}
		}
	}

}

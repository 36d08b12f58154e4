package jit.vn.pool9;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.ViewGroup;

import dalsaria.Ball;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;

import sounds.MyMedia;

/** Plays the game as MyMenus starts it, doing the system's part: MyThread's loop on a screen-sized Canvas. */
final class Play {
	/**
	 * The activity goes through its lifecycle first, because the initializers below read its view
	 * in this order.
	 */
	final MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
	final MySurfaceView view = (MySurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	/**
	 * Every frame draws on this screen-sized Canvas.
	 */
	final Canvas canvas = new Canvas(Bitmap.createBitmap(MySurfaceView.Width, MySurfaceView.Height, Bitmap.Config.ARGB_8888));
	/**
	 * The view's own array, so changing a ball here changes the table.
	 */
	final Ball[] balls = (Ball[]) field("balls");

	Play() {
		MySurfaceView.Status = 0; // as surfaceCreated does
	}

	Object field(String name) {
		try {
			Field f = MySurfaceView.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(view);
		} catch (ReflectiveOperationException e) {
			// A renamed or missing member fails the test.
			throw new AssertionError(e);
		}
	}

	/** MySurfaceView's markCurrentBall, after a test changed the table. */
	void markCurrentBall() {
		try {
			Method m = MySurfaceView.class.getDeclaredMethod("markCurrentBall");
			m.setAccessible(true);
			m.invoke(view);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Whether MyMedia's SoundPool played that sound. */
	static boolean played(int sound) {
		try {
			Field f = MyMedia.class.getDeclaredField("soundPool");
			f.setAccessible(true);
			return shadowOf((SoundPool) f.get(null)).wasResourcePlayed(sound);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Shoot, then as many frames of the speed bar, then Shoot again. */
	void shoot(int frames) {
		// The Shoot button, measured in from the bottom-right corner.
		float x = MySurfaceView.Width - 25.174826f, y = MySurfaceView.Height - 25.174826f;
		tap(x, y);
		for (int i = 0; i < frames; i++)
			view.doDraw(canvas);
		tap(x, y);
	}

	/** One turn of MyThread's loop. */
	void frame() {
		view.doAnimate();
		view.doDraw(canvas);
	}

	/** MyThread's loop until the balls rest; returns the frames it took. */
	int run() {
		// do-while runs at least one frame even at rest; the 20000 cap stops a ball that never
		// rests from hanging the test.
		int frames = 0;
		do
			frame();
		while (MySurfaceView.Status != 0 && ++frames < 20000);
		return frames;
	}

	/** What a frame draws: its bitmaps and shapes, then its texts. */
	String drawn() {
		ShadowCanvas shadow = shadowOf(canvas);
		// Clearing the history first leaves only this frame's calls.
		shadow.resetCanvasHistory();
		view.doDraw(canvas);
		StringBuilder drawn = new StringBuilder(ShadowCanvas.visualize(canvas));
		for (int i = 0; i < shadow.getTextHistoryCount(); i++)
			drawn.append('\n').append(shadow.getDrawnTextEvent(i).text);
		return drawn.toString();
	}

	/** Sets a ball at rest at x, y, or takes it off the table (potted earlier). */
	void place(int number, float x, float y) {
		balls[number].x = x;
		balls[number].y = y;
	}

	void remove(int number) {
		// Marks the ball potted and parks it at the table's middle.
		balls[number].isInHole = balls[number].isDelete = true;
		place(number, MySurfaceView.xMid, MySurfaceView.yMid);
		// The view then picks the current ball again.
		markCurrentBall();
	}
}

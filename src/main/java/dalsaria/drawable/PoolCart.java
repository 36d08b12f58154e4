/*
 * Keeps up to ten pocketed balls in fixed slots down the right edge. It writes each slot's
 * coordinates into the ball's xCart, yCart and draws them with drawAt.
 */
package dalsaria.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import dalsaria.Ball;

import jit.vn.pool9.MySurfaceView;

/**
 * Lop dung de xac dinh vi tri kha thi de dat ball da vao lo
 */
public class PoolCart {
	Ball[] balls = new Ball[10];
	float[][] pointInCart = { { 10f, 190f }, { 10f, 170f }, { 10f, 150f },
			{ 10f, 130f }, { 10f, 110f }, { 10f, 90f }, { 10f, 70f },
			{ 10f, 50f }, { 10f, 30f }, { 10f, 10f } };
	int lastball = 0;
	Paint pa = new Paint();

	public PoolCart(Resources res) {
		pa.setColor(Color.RED);
		createPointInCart();
	}

	/**
	 * Converts the slot table in place: x becomes an offset from the right edge, and y is shifted
	 * by 20 then scaled. With rateUI 2 and Width 800, {10,190} becomes {780,420}.
	 */
	private void createPointInCart() {
		for (int i = 0; i < pointInCart.length; i++) {
			pointInCart[i][0] = MySurfaceView.Width - pointInCart[i][0]
					* MySurfaceView.rateUI;
			pointInCart[i][1] = (pointInCart[i][1] + 20) * MySurfaceView.rateUI;
		}
	}

	public void add(Ball ball) {
		// Ball 0 is never stored, and ball 9 is skipped while MySurfaceView.legally is false.
		if ((ball.number > 0) && !((ball.number == 9) && !MySurfaceView.legally)) {
			// After ten balls the index wraps to slot 0 and overwrites the oldest entry.
			if (lastball >= balls.length) lastball = 0;
			ball.xCart = pointInCart[lastball][0];
			ball.yCart = pointInCart[lastball][1];
			balls[lastball] = ball;
			lastball++;
		}
	}

	public void draw(Canvas c) {
		for (int i = 0; i < this.balls.length; i++) {
			if (balls[i] != null) balls[i].drawAt(c, pointInCart[i][0],
					pointInCart[i][1]);
		}
	}

	public void clear() {
		for (int i = 0; i < balls.length; i++) {
			balls[i] = null;
		}
		lastball = 0;
	}
}

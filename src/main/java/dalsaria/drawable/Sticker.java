/*
 * Draws the stick bitmap rotated about the ball so it lies on the side away from the target point
 * (xt, yt). It sits a pull-back distance from the ball, which bounces while status is 1, and shoot
 * resets that distance.
 */
package dalsaria.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import dalsaria.Ball;

import jit.vn.pool9.MySurfaceView;
import jit.vn.pool9.R;

/**
 * Dinh nghia dang ve stick
 * 
 */
public class Sticker {
	float ready = 15f;

	public Ball ball;
	float x, y, xlo, ylo, dlo, xt, yt, dready = 2f;

	Paint pYELLOW = new Paint();
	private Bitmap mStic;

	public Sticker(Resources res) {
		pYELLOW.setColor(Color.YELLOW);
		mStic = BitmapFactory.decodeResource(res, R.drawable.stick);
	}

	public void draw(Canvas c) {
		switch (MySurfaceView.Status) {
		case 1:
			// The step starts at 2, so the pull-back grows 15, 17, … to 50, then flips sign and
			// shrinks back to 15.
			ready += dready;
			if (ready > 50f) {
				ready = 50f;
				dready = -dready;
			} else if (ready < 15f) {
				ready = 15f;
				dready = -dready;
			}
			break;
		}
		if ((MySurfaceView.Status < 2) && !ball.isDelete) {
			c.save();
			// tinh goc va xoay
			c.rotate((float) Math.toDegrees(Math.atan2(ball.y - ball.yt,
					ball.x - ball.xt)), ball.x, ball.y);
			c.drawBitmap(mStic, ball.x + ready, ball.y - 3f, null);
			c.restore();
		}
	}

	public void shoot(float speedShoot) {
		ready = speedShoot;
		// For a speed of 40, ready becomes 40 and the step becomes -8, so the stick moves toward
		// the ball.
		dready = -speedShoot / 5;
	}
}

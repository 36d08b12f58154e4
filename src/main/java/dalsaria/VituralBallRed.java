/*
 * Red ball variant that replaces the inherited drawing with a plain circle in the inherited paint,
 * with no bitmap.
 */
package dalsaria;

import android.content.res.Resources;
import android.graphics.Canvas;

public class VituralBallRed extends BallRed {

	public VituralBallRed(Resources res, float x, float y, Ball[] mBalls,
			int number) {
		super(res, x, y, mBalls, number);
	}

	@Override
	public void doDraw(Canvas c) {
		c.drawCircle(x, y, radius, paint);
	}
}

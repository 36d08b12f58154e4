/*
 * White ball variant whose doDraw draws only a circle with the stroke paint pa, so neither a
 * bitmap nor an aim preview is drawn.
 */
package dalsaria;

import android.content.res.Resources;
import android.graphics.Canvas;

public class VituralBallWhite extends BallWhite {

	public VituralBallWhite(Resources res, float x, float y) {
		super(res, x, y);
	}

	@Override
	public void doDraw(Canvas c) {
		c.drawCircle(x, y, radius, pa);
	}

}

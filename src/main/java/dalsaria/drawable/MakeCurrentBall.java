/*
 * Shows the current ball near the top-right corner by delegating to its drawAt. Nothing is drawn
 * while ball is null.
 */
package dalsaria.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import dalsaria.Ball;

import jit.vn.pool9.MySurfaceView;

/**
 * dinh nghia vi tri hien thi: current ball cua danh sach
 * 
 */
public class MakeCurrentBall {
	public Ball ball = null;
	float x = 41.958042F, y = 41.958042F,
			radius = 8.391608F;

	public MakeCurrentBall(Resources res) {
		// Mirrors the offset from the right edge, once, at construction.
		x = MySurfaceView.Width - x;
		pa.setColor(Color.RED);
	}

	Paint pa = new Paint();

	public void draw(Canvas c) {
		if (ball != null) ball.drawAt(c, x, y);
	}
}

/*
 * Concrete numbered ball. The constructor places the ball, keeps a reference to the shared ball
 * array used for collision checks, and loads a body bitmap and a number-label bitmap for its
 * number, both scaled by MySurfaceView.rateUI. Three draw paths share those bitmaps: doDraw for
 * balls still in play, doDrawWhenDelete for balls being removed, and drawAt for any given point.
 * When MySurfaceView.isDebug is set, each path draws a red outline circle instead of the bitmaps.
 */
package dalsaria;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import jit.vn.pool9.MySurfaceView;
import jit.vn.pool9.R;

public class BallRed extends Ball
{
	Paint paint = new Paint();

	/**
	 * These xg and yg hide the inherited Ball.xg and Ball.yg, so code that holds this object as a
	 * Ball reads and writes the other pair.
	 */
	public float Lx, Ly, xg, yg;

	public float Rx, Ry, xk, yk;
	
	/**
	 * Bitmaps load only when res is non-null and typeball is 1 to 9; with null res both stay null,
	 * so only debug drawing works.
	 */
	public BallRed(Resources res, float x, float y, Ball[] _balls, int typeball)
	{
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);

		// balls refer to all the ball on the screen
		balls = _balls;
		this.number = typeball;
		// actual position            
		this.x = x;
		// Previous and predicted positions start equal to the current one, so the first hole and
		// collision checks see a zero-length move.
		this.xold = x;
		this.xp = x;
		this.y = y;
		this.yold = y;
		this.yp = y;

		// Da vao lo hay chua
		isInHole = false;
		isDelete = false;

		if (res != null)
		{
			// Load biya bitmap
			switch (number)
			{
				case 1:
					mBitmap = BitmapFactory.decodeResource(
							res, R.drawable.ball1);
					bitmapNum = BitmapFactory.decodeResource(
							res, R.drawable.ball1_num);
					break;

				case 2:
					mBitmap = BitmapFactory.decodeResource(
							res, R.drawable.ball2);
					bitmapNum = BitmapFactory.decodeResource(
							res, R.drawable.ball2_num);
					break;

				case 3:
					mBitmap = BitmapFactory.decodeResource(
							res, R.drawable.ball3);
					bitmapNum = BitmapFactory.decodeResource(
							res, R.drawable.ball3_num);
					break;

				case 4:
					mBitmap = BitmapFactory.decodeResource(
							res, R.drawable.ball4);
					bitmapNum = BitmapFactory.decodeResource(
							res, R.drawable.ball4_num);
					break;

				case 5:
					mBitmap = BitmapFactory.decodeResource(
							res, R.drawable.ball5);
					bitmapNum = BitmapFactory.decodeResource(
							res, R.drawable.ball5_num);
					break;

				case 6:
					mBitmap = BitmapFactory.decodeResource(
							res, R.drawable.ball6);
					bitmapNum = BitmapFactory.decodeResource(
							res, R.drawable.ball6_num);
					break;

				case 7:
					mBitmap = BitmapFactory.decodeResource(
							res, R.drawable.ball7);
					bitmapNum = BitmapFactory.decodeResource(
							res, R.drawable.ball7_num);
					break;

				case 8:
					mBitmap = BitmapFactory.decodeResource(
							res, R.drawable.ball8);
					bitmapNum = BitmapFactory.decodeResource(
							res, R.drawable.ball8_num);
					break;

				case 9:
					mBitmap = BitmapFactory.decodeResource(
							res, R.drawable.ball9);
					bitmapNum = BitmapFactory.decodeResource(
							res, R.drawable.ball9_num);
					break;
			}

			/*
			 * Scale bitmap image
			 */
			Matrix matrix = new Matrix();
			// One matrix scales both bitmaps by the same UI ratio, which keeps the label in
			// proportion to the ball body.
			matrix.postScale(MySurfaceView.rateUI,
					MySurfaceView.rateUI);
			mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
					mBitmap.getHeight(), matrix, true);
			// ---------------------------------------
			bitmapNum = Bitmap.createBitmap(bitmapNum, 0, 0, bitmapNum.getWidth(),
					bitmapNum.getHeight(), matrix, true);

			// ---------------------------------------

		}

	}

	@Override
	public void doDraw(Canvas c)
	{
		// Just live ball
		if (isDelete)
		{
			// Deleting balls are drawn by doDrawWhenDelete instead, so each ball is drawn by
			// exactly one of the two methods.
			return;
		}

		// If set debug
		if (MySurfaceView.isDebug)
		{
			// draw actual ball
			c.drawCircle(x, y, radius, paint);
			c.drawText("" + number, x, y,
					paint);
			c.drawLine(x, y, x + this.vx, y + this.vy, paint);
		}
		else
		{
			// draw actual ball
			c.drawBitmap(mBitmap, x - radius, y - radius, null);
			// rotate angle in degrees
			float x1 = (float)(x + radius * Math.cos(Math.toRadians(angle3d + 30)));
			float x2 = (float)(x + radius * Math.cos(Math.toRadians(angle3d - 30)));
			// dx equals -radius*sin(angle3d), so it is positive only while angle3d is between 180
			// and 360; at the starting angle3d of 275 it is about 8.36, which is nearly the full
			// radius.
			float dx = x1 - x2;
			// --------------------------------------------------
			c.save();
			// rotate with angle
			c.rotate((float) Math.toDegrees(angle), x, y);
			// --------------------------------------------------
			if(dx > 1f)
			{
				// --------------------------------------------------
				final Rect src = new Rect((int) (x2),
									(int) (y - radius / 2),
									(int) (x2 + dx),
									(int) (y + radius / 2));
				
	
				// The label is stretched into a rect dx wide and radius tall, starting at x2,
				// inside the canvas rotated by the travel angle. This makes the number seem to
				// roll across the ball.
				c.drawBitmap(bitmapNum, null, src, null);
			}
			// Restoring undoes the rotation, so later draws on this canvas are not turned.
			c.restore();
		}
	}

	@Override
	public void doDrawWhenDelete(Canvas c)
	{
		// Just dead ball
		if (!isDelete)
		{
			return;
		}

		if (MySurfaceView.isDebug)
			// draw ghost ball
			c.drawCircle(x, y, radius, paint);
		else
		// Draw actual ball
		{
			c.drawBitmap(mBitmap, x - radius, y - radius, null);

			float x1 = (float) (x + radius * Math.cos(Math
					.toRadians(angle3d + 30)));
			float x2 = (float) (x + radius * Math.cos(Math
					.toRadians(angle3d - 30)));
			float dx = x1 - x2; // visible width of the number label

			c.save();

			c.rotate((float) Math.toDegrees(angle), x, y);
			// if vision
			if(dx > 1f)
			{
				// The label is squeezed horizontally by dx/10. The crop takes the top-left 8x8
				// pixels, so the scaled bitmapNum must be at least 8 pixels in each dimension.
				final float scale = dx / 10;
				final Matrix matrix = new Matrix();
				matrix.postScale(scale, 1.0f);
				final Bitmap scaledBitmap = Bitmap.createBitmap(bitmapNum, 0,
						0, 8, 8, matrix, true);
	
				c.drawBitmap(scaledBitmap, x2, y - radius / 2, null);
			}
			
			c.restore();
		}
	}

	@Override
	public void drawAt(Canvas c, float _x, float _y)
	{
		// draw debug
		if (MySurfaceView.isDebug)
		{
			c.drawCircle(_x, _y, radius, paint);
			c.drawText("" + number, _x, _y,
					paint);
		}
		else
		// Draw actual ball
		{
			c.drawBitmap(mBitmap, _x - radius, _y - radius, null);
			// The label is drawn unrotated and offset by half a radius from the given point.
			c
					.drawBitmap(bitmapNum, _x
							- radius / 2, _y - radius / 2,
							null);
		}

		// Bad ball
		if (!legally)
		{
			// A red cross marks a ball whose legally flag was cleared when it fell into a hole
			// during a foul.
			c.drawLine(_x - radius, _y - radius, _x + radius, _y + radius, paint);
			c.drawLine(_x - radius, _y + radius, _x + radius, _y - radius, paint);
		}
	}
}

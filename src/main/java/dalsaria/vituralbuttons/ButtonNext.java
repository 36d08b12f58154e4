/*
 * Draws a corner button that, while MySurfaceView.btnNextIsPressing is set, turns the white ball's
 * aim target the opposite way to the back button and refreshes the aim preview each frame. The
 * sprite is scaled by MySurfaceView.rateUI and drawn only while MySurfaceView.Status is 0.
 */
package dalsaria.vituralbuttons;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;

import dalsaria.BallWhite;

import jit.vn.pool9.MySurfaceView;
import jit.vn.pool9.R;

public class ButtonNext extends VituralButton{
	public ButtonNext(Resources r){
		x=25.174826f;
		y=159.44057f;
		height=50.34965f;
		width=50.34965f;
		
		mBitmap = BitmapFactory.decodeResource(r, R.drawable.next);
		Matrix matrix = new Matrix();
		matrix.postScale(MySurfaceView.rateUI, MySurfaceView.rateUI); 
		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, 120, 60, matrix, true);
		
		//dao nguoc toa do
		x = MySurfaceView.Width - x;
		y = MySurfaceView.Height - y;
	}
	
	/**
	 * Must be set before draw runs with the pressing flag on, because the rotation reads it.
	 */
	public BallWhite ball;
	
	@Override
	public void draw(Canvas c) {
		//quay tu do
		if (MySurfaceView.btnNextIsPressing) {
			//tinh khoang cach toi muc tieu
			float dx = ball.xt - ball.x;
			float dy = ball.yt - ball.y;
			// ds keeps the aim line's length, so the target only turns around the ball.
			float ds = (float)Math.sqrt(dx*dx+dy*dy);
			//tang goc
			ball.angle += 0.0005;
			//2.tinh toa do muc tieu
			double sina = Math.sin(ball.angle);
			double cosa = Math.cos(ball.angle);
			// Raising angle by 0.0005 radians per frame moves the target on a circle of radius ds.
			ball.xt = (float)(ball.x+ds*cosa);
			ball.yt = (float)(ball.y+ds*sina);
			//be tro
			ball.previewShoot();
		}
		if(MySurfaceView.Status == 0){
			Rect src;
			// Left cell when pressed, right cell otherwise; dst centres it on x, y.
			if(isOnClick)
				src = new Rect(0,0,(int)width,(int)height);
			else
				src = new Rect((int)width,0,(int)(width+width),(int)height);
			Rect dst = new Rect((int)(x-width/2.0f),(int)(y-height/2.0f),(int)(x+width/2.0f),(int)(y+height/2.0f));
			c.drawBitmap(mBitmap, src, dst, null);
			
		}
	}

	@Override
	public boolean onClick(MotionEvent e) {
		return super.checkOnCLick(e);
	}
	
}

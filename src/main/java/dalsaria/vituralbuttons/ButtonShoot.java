/*
 * Draws the shoot button in the bottom-right corner and turns touches on it into a two-step shot.
 * The first hit moves MySurfaceView.Status from 0 to 1 and restarts SpeedBar at its minimum; the
 * next hit fires the ball with whatever speed the bar has reached.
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

public class ButtonShoot extends VituralButton{
	private Bitmap mBitmap;
	public ButtonShoot(Resources r){

		x=25.174826f;
		y=25.174826f;
		height=50.34965f;
		width=50.34965f;
		mBitmap = BitmapFactory.decodeResource(r, R.drawable.button);
		Matrix matrix = new Matrix();
		matrix.postScale(MySurfaceView.rateUI, MySurfaceView.rateUI); 
		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, 120, 60, matrix, true);

		//dao nguoc toa do
		x = MySurfaceView.Width - x;
		// Offsets count from the bottom-right corner, matching the other buttons.
		y = MySurfaceView.Height - y;
	}
	public BallWhite ball ;
	
	@Override
	public void draw(Canvas c) {
		Rect src;
		// Left cell when pressed, right cell otherwise.
		if(isOnClick)
			src = new Rect(0,0,(int)width,(int)height);
		else
			src = new Rect((int)width,0,(int)(width+width),(int)height);
		Rect dst = new Rect((int)(x-width/2.0f),(int)(y-height/2.0f),(int)(x+width/2.0f),(int)(y+height/2.0f));
		c.drawBitmap(mBitmap, src, dst, null);
	}
	

	@Override
	public boolean onClick(MotionEvent e) {
		// In mode 3, touches are ignored unless player 1 is the current player.
		if (MySurfaceView.mPlayer == 3 && MySurfaceView.currentplayer != 1) {
			return false;
		}
		if (super.checkOnCLick(e)) {
			if (MySurfaceView.Status == 0) {
				MySurfaceView.Status = 1;
				// Restarting at MinSpeed makes the bar climb from the bottom each time aiming
				// starts.
				SpeedBar.speed = SpeedBar.MinSpeed;
			}
			else if (MySurfaceView.Status == 1) {
				ball.shoot(SpeedBar.speed);
			}
			// Returns true for any hit inside the button, even when Status is neither 0 nor 1.
			return true;
		}
		return false;
	}
	
}

/*
 * Draws a vertical power bar while MySurfaceView.Status is 1 and moves the shared static speed up
 * and down on every frame, so ButtonShoot can read it when firing. The bar keeps no touch handling
 * of its own.
 */
package dalsaria.vituralbuttons;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;

import jit.vn.pool9.MySurfaceView;
import jit.vn.pool9.R;

public class SpeedBar extends VituralButton{
	public static float speed = 2;
	public static final float MinSpeed = 2.013986f;
	public static final float MaxSpeed = 39.44056f;
	private float dspeed = 0.3f;
	
	public SpeedBar(Resources r){
		x = MySurfaceView.Width - 25.174826f;
		y = MySurfaceView.Height - 67.132866f;
		
		width = 20.13986f;
		height = 187.97203f;
	
		// The frame and the fill come from two separate images of the same size.
		mBitmap = BitmapFactory.decodeResource(r, R.drawable.speedbar);
		bmpSpeedBarBgr = BitmapFactory.decodeResource(r, R.drawable.speedbar_bgr);
		
		Matrix matrix = new Matrix();
		matrix.postScale(MySurfaceView.rateUI, MySurfaceView.rateUI); 
		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, 24, 224, matrix, true);
		bmpSpeedBarBgr = Bitmap.createBitmap(bmpSpeedBarBgr, 0, 0,  24, 224, matrix, true);
		
	}
	
	Bitmap bmpSpeedBarBgr;

	
	
	@Override
	public void draw(Canvas c) {
		if(MySurfaceView.Status == 1){
			//ve phan khung ngoai
			c.drawBitmap(bmpSpeedBarBgr,(int)(x - width/2), y - height, null);
			//ve phan thay doi
			float h = (height/MaxSpeed*(speed-1));//tinh do cao theo toi da =187.....
			// Takes the bottom h rows of the fill image and draws them upward from y, so the bar
			// rises from its base.
			Rect src = new Rect(0,(int)(height-h),(int)width,(int)(height));
			Rect dst = new Rect((int)(x-width/2.0f),(int)(y-h),(int)(x+width/2.0f),(int)y);
			c.drawBitmap(mBitmap, src, dst, null);
			// The step flips sign once speed leaves the range, so speed bounces between the limits
			// and can overshoot either one by up to 0.3.
			if(speed>MaxSpeed || speed<MinSpeed)
				dspeed = -dspeed;
			speed += dspeed;
		}
	}

	@Override
	public boolean onClick(MotionEvent e) {
		return false;
	}
}

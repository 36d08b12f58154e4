/*
 * Loads one of three table images chosen by MySurfaceView.mOption, scales it once by rateUI and
 * draws it at the canvas origin on each draw call.
 */
package dalsaria.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import jit.vn.pool9.MySurfaceView;
import jit.vn.pool9.R;

public class Desk {
	static public float width = 255.1049f;
	static public float height = 480f;
	private Bitmap mBitmap;

	public Desk(Resources res) {
		switch (MySurfaceView.mOption) {
		case 0:
			mBitmap = BitmapFactory.decodeResource(res, R.drawable.desk);
			break;
		case 1:
			mBitmap = BitmapFactory.decodeResource(res, R.drawable.desk2);
			break;
		case 2:
			mBitmap = BitmapFactory.decodeResource(res, R.drawable.desk3);
			break;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(MySurfaceView.rateUI, MySurfaceView.rateUI);
		// Scaling the whole decoded image equally on both axes keeps its aspect ratio; the stored
		// size is the decoded size times rateUI.
		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
				mBitmap.getHeight(), matrix, true);
	}

	public void draw(Canvas c) {
		c.drawBitmap(mBitmap, 0, 0, null);
	}
}

/*
 * Draws the score label in the top-right corner during play and a centred result panel at the end.
 * Both switch on MySurfaceView.mPlayer: 1 shows MySurfaceView.Score, 2 shows the current player,
 * and 3 shows the YOU and CPU scores.
 */
package dalsaria.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import jit.vn.pool9.MySurfaceView;
import jit.vn.pool9.R;

public class HighScore {
	float width = 50.34965F;
	float height = 16.783216F;
	/**
	 * Field initialisers copy MySurfaceView.xMid, yMid and Width when the object is built, so
	 * later changes to those statics do not move these positions.
	 */
	float xc = MySurfaceView.xMid;
	float yc = MySurfaceView.yMid;
	float Width = 181.25874F;
	float Height = 140.13986F;
	float xButton = xc - Width / 2f + 46.993008F;
	float yButton = yc - Height / 2f + 121.67832F;
	float wButton = 87.27273F;
	float hButton = 12.587413F;
	float xT = xc - Width / 2f + 12.587413F;
	float yT = yc - Height / 2f + 33.566433F;
	Paint pa = new Paint();
	Paint paPlayer1 = new Paint();
	Paint paPlayer2 = new Paint();
	/**
	 * x, y is the centre of a box at the top-right corner; text is drawn from a left offset of a
	 * third or a quarter of the box width.
	 */
	float x = MySurfaceView.Width - width / 2f, y = height / 2f;
	public static byte Player2HighScore, Player1HighScore;
	private Bitmap mBitmap;

	public HighScore(Resources res) {
		pa.setColor(Color.WHITE);
		pa.setStyle(Style.STROKE);
		mBitmap = BitmapFactory.decodeResource(res, R.drawable.highscore);
		Matrix matrix = new Matrix();
		matrix.postScale(MySurfaceView.rateUI, MySurfaceView.rateUI);
		mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, 216, 167, matrix, true);
	}

	public void draw(Canvas c) {
		switch (MySurfaceView.mPlayer) {
		case 1:
			c.drawText("" + MySurfaceView.Score, x - width / 4, y + height / 4f, pa);
			break;
		case 2:
			c.drawText("Player " + MySurfaceView.currentplayer, x - width / 3f,
					y + height / 4f, pa);
			break;
		case 3:
			// The current player's line is drawn in red, the other in white.
			if (MySurfaceView.currentplayer == 1) {
				paPlayer1.setColor(Color.RED);
				paPlayer2.setColor(Color.WHITE);
			} else {
				paPlayer1.setColor(Color.WHITE);
				paPlayer2.setColor(Color.RED);
			}
			c.drawText("YOU:" + Player1HighScore, x - width / 3f, y + height
					/ 4f, paPlayer1);
			c.drawText("CPU:" + Player2HighScore, x - width / 3f, y + height
					/ 4f + 16f, paPlayer2);
			break;
		}
	}

	/**
	 * Centres the panel bitmap on xc, yc; in mode 3, player 1 finishing as current player shows a
	 * win.
	 */
	public void drawHighScore(Canvas c) {
		c.drawBitmap(mBitmap, xc - Width / 2f, yc - Height / 2f, null);
		switch (MySurfaceView.mPlayer) {
		case 1:
			c.drawText("YOUR SCORE : " + MySurfaceView.Score, xT, yT, pa);
			break;
		case 2:
			c.drawText("PLAYER " + MySurfaceView.currentplayer + " WIN", xT, yT,
					pa);
			break;
		case 3:
			if (MySurfaceView.currentplayer == 1) {
				c.drawText("YOU WIN", xT, yT, pa);
			} else {
				c.drawText("YOU LOST", xT, yT, pa);
			}
			break;
		}
	}
}

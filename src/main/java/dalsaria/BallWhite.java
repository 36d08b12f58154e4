/*
 * Cue ball that draws itself, previews the aim and starts shots. previewShoot extends the aim from
 * the ball through the target xt, yt. It uses findFirstBallPreview to find the nearest ball on
 * that path and checks the table edges. It leaves the contact point in xt, yt and two follow-on
 * vectors, which drawPreview renders while MySurfaceView.Status is 0. shoot turns that target into
 * a velocity, sets Status to 2 and raises haveJustShoot. The next calcCollision then resolves the
 * first hit here and sets MySurfaceView.legally by whether that ball is MySurfaceView.currentball.
 */
package dalsaria;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import dalsaria.vituralbuttons.SpeedBar;

import jit.vn.pool9.MySurfaceView;
import jit.vn.pool9.R;

import sounds.MyMedia;

import utility.math.MyMath;

public class BallWhite extends Ball {

	/**
	 * Follow-on preview vectors: A for the cue ball, B for the ball it hits. After an edge hit, A
	 * is the reflected direction and B is zero.
	 */
	public float vxA, vxB;
	public float vyA, vyB;
	/**
	 * calcCollision jumps the ball to xtt, ytt once, only when both are positive, then zeroes
	 * them.
	 */
	public float xk, xtt;
	public float yk, ytt;
	public int previewLenght;
	Paint pWhite = new Paint();
	public Paint pa = new Paint();
	/**
	 * Set by shoot and cleared by the first collision calcCollision resolves, so only that first
	 * contact uses the custom handling.
	 */
	private boolean haveJustShoot = false;

	public BallWhite(Resources res, float x, float y) {
		pa.setColor(Color.WHITE);
		pa.setStyle(Style.STROKE);
		pWhite.setARGB(80, 102, 255, 255);
		this.x = x;
		xold = x;
		this.y = y;
		yold = y;
		isInHole = false;
		isDelete = false;
		if (res != null) {
			mBitmap = BitmapFactory.decodeResource(res, R.drawable.ball);
			Matrix matrix = new Matrix();
			matrix.postScale(MySurfaceView.rateUI, MySurfaceView.rateUI);
			// Keeps only the top-left 20 by 20 pixels of the decoded image, scaled by rateUI on
			// both axes.
			mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, 20, 20,
					matrix, true);
		}
	}

	@Override
	public void doDraw(Canvas c) {
		if (!isDelete) {
			if (MySurfaceView.isDebug) {
				c.drawCircle(x, y, radius, pa);
				c.drawText("" + number, x, y,
						pa);
				c.drawLine(x, y, x + vx, y + vy, pa);
			} else {
				c.drawBitmap(mBitmap, x - radius, y - radius, null);
			}
			// Status 0 is the aiming phase; shoot sets it to 2, which hides the preview.
			if (MySurfaceView.Status == 0) {
				drawPreview(c);
			}
		}
	}

	@Override
	public void doDrawWhenDelete(Canvas c) {
		if (isDelete) {
			if (MySurfaceView.isDebug) {
				c.drawCircle(x, y, radius, pa);
			} else {
				c.drawBitmap(mBitmap, x - radius, y - radius, null);
			}
		}
	}

	@Override
	public void drawAt(Canvas c, float x, float y) {

	}

	private void drawPreview(Canvas c) {
		c.drawLine(x, y, xt, yt, pWhite);
		c.drawCircle(xt, yt, radius, pWhite);
		c.drawLine(xt, yt, xt + vxA, yt + vyA,
				pWhite);
		c.drawLine(xt, yt, xt + vxB, yt + vyB,
				pWhite);
	}

	public void previewShoot() {

		float[] xyCircle;
		Float[] xyCross;
		float[] xySymmetry;

		double angle;
		angle = Math.atan2(yt - y, xt - x);
		this.angle = (float) angle;
		double cosa = Math.cos(angle);
		double sina = Math.sin(angle);
		// Pushes the target 1000 units further along the aim so the ray spans the table. A ball at
		// (0,0) aiming at (3,4) has cos 0.6 and sin 0.8, so the target becomes (603,804).
		xt = (float) (xt + 1000 * cosa);
		yt = (float) (yt + 1000 * sina);
		Ball fball = this.findFirstBallPreview(balls);
		if (fball != null) {
			xyCircle = MyMath.giaoDgThgDgTron(x, y, xt, yt, fball.x,
					fball.y, BALL_DIAMETER);
			// An empty result means the line misses that circle, and the extended target stays.
			if (xyCircle.length > 0) {
				xt = xyCircle[0];
				yt = xyCircle[1];
			}
		}
		// kiem tra voi toan bo cac edge
		Edge edge = null;
		xyCross = null;
		// Edges are tried in array order and the loop stops at the first one crossed, not at the
		// nearest.
		for (int i = 0; i < this.edges.length; i++) {
			edge = edges[i];
			xyCross = MyMath.LineCrossLine(x, y, xt, yt, edge.x1,
					edge.y1, edge.x2, edge.y2, false);
			if (xyCross != null) break;
		}
		// A crossed edge wins over a found ball. The target is clipped to the crossing, and A
		// points from there to the target mirrored across the edge.
		if (xyCross != null) {
			// co va cham voi Edge
			xySymmetry = MyMath.pointSymmetryByLine(xt, yt, edge.x1,
					edge.y1, edge.x2, edge.y2);
			xt = xyCross[0];
			yt = xyCross[1];
			vxA = xySymmetry[0] - xyCross[0];
			vyA = xySymmetry[1] - xyCross[1];
			angle = Math.atan2(vyA, vxA);
			cosa = Math.cos(angle);
			sina = Math.sin(angle);
			vxB = vyB = 0;
		} else if (fball != null) {
			// tao ra preview sau khi va cham voi finball
			calcCollisionPreviewShoot(fball);
		}
	}

	/**
	 * Keeps the ball with the smallest forward distance, skipping this ball, pocketed balls and
	 * missed balls (negative distance). Returns null when none qualifies.
	 */
	protected Ball findFirstBallPreview(Ball[] balls) {
		Ball firstball = null;
		Ball ball;
		float dmin = 9999;
		float d;
		for (int i = 0; i < balls.length; i++) {
			ball = balls[i];
			if (ball.number == this.number) continue;
			if (ball.isInHole) continue;
			d = getDisCollisionPreview(ball);
			if (d < 0) continue;
			if (d < dmin) {
				dmin = d;
				firstball = ball;
			}
		}
		return firstball;
	}

	/**
	 * @return khoang cach toi ball neu va cham <0 neu khong co va cham
	 */
	public float getDisCollisionPreview(Ball bal) {
		float Lx;
		float Ly;
		float lx, ly;
		float dx, dy; // khoang cach
		float dxp, dyp; // khoang cach tam diem
		float dist; // khoang cach
		float[] Lxy = MyMath.ToaDoDiemChieuTrenDuongThang(bal.x, bal.y, x, y,
				xt, yt);
		Lx = Lxy[0];
		Ly = Lxy[1];
		lx = Lx - bal.x;
		ly = Ly - bal.y;
		dist = (float) Math.sqrt(lx * lx + ly * ly);
		if (dist < BALL_DIAMETER) {// Lua chon
			dx = Lx - x;
			dy = Ly - y;
			dxp = xt - x;
			dyp = yt - y;
			if (dy * dyp >= 0 && dx * dxp >= 0 && // cung chieu
					(dist = (float) Math.sqrt(dx * dx + dy * dy)) < Math
							.sqrt(dxp * dxp + dyp * dyp)) {
				// nho hon tam diem
				return dist;
			}
		}
		return -1;
	}

	/**
	 * tinh truoc cac thong so khi va cham voi ball
	 */
	public void calcCollisionPreviewShoot(Ball ball) {
		// Places the contact point BALL_DIAMETER from the hit ball, along the line from its centre
		// to the current target.
		double dx = xt - ball.x;
		double dy = yt - ball.y;
		double angle = Math.atan2(dy, dx);
		double cosa = Math.cos(angle);
		double sina = Math.sin(angle);

		xt = (float) (ball.x + (BALL_DIAMETER * cosa));
		yt = (float) (ball.y + (BALL_DIAMETER * sina));

		// Update velocities
		float vx = xt - x; // vx + vy
		float vy = yt - y;
		// Rotates the velocities into the contact-normal frame, swaps the normal parts as for
		// equal masses and rotates back. With the other ball at rest, A is purely tangential and B
		// lies along the normal.
		double vx2 = vx * cosa + vy * sina; // v2x + v2y
		double vy1 = vy * cosa - vx * sina;
		double vx1 = ball.vx * cosa + ball.vy * sina; // v1x+v1y
		double vy2 = ball.vy * cosa - ball.vx * sina;
		vxA = (float) (vx1 * cosa - vy1 * sina);
		vyA = (float) (vx1 * sina + vy1 * cosa);
		vxB = (float) (vx2 * cosa - vy2 * sina);
		vyB = (float) (vx2 * sina + vy2 * cosa);
		angle = Math.atan2(vyA, vxA); // angle of the unit
										// vecter
		cosa = Math.cos(angle);
		sina = Math.sin(angle);
		// Rescales both vectors to previewLenght times radius, so only their directions come from
		// the collision.
		vxA = (float) cosa * previewLenght * radius;
		vyA = (float) sina * previewLenght * radius;

		// recalc target
		angle = Math.atan2(vyB, vxB); // angle of the unit
		// vecter
		cosa = Math.cos(angle);
		sina = Math.sin(angle);
		vxB = (float) cosa * previewLenght * radius;
		vyB = (float) sina * previewLenght * radius;

	}

	public void shoot(float speedShoot) {
		if (!this.isVitural) {
			if (SpeedBar.speed > 20) {
				MyMedia.playShootHard();
			} else {
				MyMedia.playShootSoft();
			}
		}
		MySurfaceView.Status = 2;
		this.haveJustShoot = true;
		if (!this.isVitural) {
			MySurfaceView.legally = false;
		}
		MySurfaceView.haveballinhole = false;
		float dxp = xt - x, dyp = yt - y;
		// speed holds the distance to the target, so dividing by it gives a unit direction, which
		// is then scaled by speedShoot.
		speed = (float) Math.sqrt(dxp * dxp + dyp * dyp);
		this.vx = dxp / speed * speedShoot;
		this.vy = dyp / speed * speedShoot;
		this.checkCanCollision();
	}

	public void updatePhysics() {
		// Snaps to xg, yg and sets both velocities as displacements to the stored points xk, yk
		// and xp, yp.
		if (firstball != null) { // neu dung se lai phai tinh toan roi
			x = xg;
			y = yg;
			this.vx = xk - xg;
			this.vy = yk - yg;
			firstball.vx = firstball.xp - firstball.x;
			firstball.vy = firstball.yp - firstball.y;
			firstball.checkCanCollision();
		}
	}

	@Override
	public boolean calcCollision(Ball ball) {
		boolean value = false;
		if (!this.haveJustShoot) {
			value = super.calcCollision(ball);
		} else {
			// Calculate distance
			double dx = x - ball.x;
			double dy = y - ball.y;
			// Contact counts when the centres are nearer than BALL_DIAMETER, or when the ball is
			// firstball even if apart.
			if (Math.sqrt(dx * dx + dy * dy) < BALL_DIAMETER || firstball == ball) {
				if (xt > 0 && yt > 0) {
					x = xt;
					y = yt;
					xt = yt = 0;
				}
				if ((xtt > 0) && (ytt > 0)) {
					x = xtt;
					y = ytt;
					xtt = ytt = 0;
				}
				dx = x - ball.x;
				dy = y - ball.y;
				value = true;
				if (!this.isVitural) {
					if (this.speed > 30) {
						MyMedia.playCollisionHard();
					} else if (this.speed > 5) {
						MyMedia.playCollisionSoft();
					}
				}
				double angle = Math.atan2(dy, dx);
				double cosa = Math.cos(angle);
				double sina = Math.sin(angle);
				// Move to point of collision
				x = (float) (ball.x + (BALL_DIAMETER * cosa));
				y = (float) (ball.y + (BALL_DIAMETER * sina));

				// Update velocities
				double vx2 = vx * cosa + vy * sina; // v2x + v2y
				double vy1 = vy * cosa - vx * sina;
				double vx1 = ball.vx * cosa + ball.vy * sina; // v1x+v1y

				double vy2 = ball.vy * cosa - ball.vx * sina;
				vx = (float) (vx1 * cosa - vy1 * sina);
				vy = (float) (vx1 * sina + vy1 * cosa);
				ball.vx = (float) (vx2 * cosa - vy2 * sina);
				ball.vy = (float) (vx2 * sina + vy2 * cosa);

			}
			if (value) {

				this.haveJustShoot = false;
				// The shot is legal only when the first ball touched is MySurfaceView.currentball.
				if (ball != MySurfaceView.currentball) {
					if (!this.isVitural) {
						MySurfaceView.legally = false;
					}
				} else {
					if (!this.isVitural) {
						MySurfaceView.legally = true;
					}
				}
			}

		}
		return value;
	}

}

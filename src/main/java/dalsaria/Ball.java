package dalsaria;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import dalsaria.drawable.PoolCart;

import jit.vn.pool9.MySurfaceView;

import sounds.MyMedia;

import utility.math.MyMath;
import utility.physics.MyPhysic;

/**
 * Base for all balls. compareTo orders by y, then x, so a sorted array runs top to bottom and then
 * left to right.
 */
public abstract class Ball implements Comparable<Ball>
{
	protected static final float MINSPEED = 0.2f;

	protected static final float DAMP = 0.99f;

	protected Bitmap mBitmap; // The actual bitmap

	protected Bitmap bitmapNum; // The bitmap for draw number

	public int number; // Ball number. Cue Ball nead be 0

	public float x; // position x actual

	public float y; // position y actual

	public float xold; // position x in previous record

	public float yold; // position y in previous record

	public float xp; // position x in after record

	public float yp; // position y in after record
	
	public float xt;
	
	public float yt;
	
	public float xg;
	
	public float yg;
	
	public float xCart;
	
	public float yCart;

	public final float radius = 8.391608F;	// Ball's radius
	
	public float angle3d = 275; // rotation angle of the ball with respect to x-axis

	public float vx; // veloc on x axis

	public float vy; // veloc on y axis

	public float angle; // moving angle with respect to x-axis

	public float speed; // current speed in pixels/frame

	public boolean legally = true; // dealing with the foul

	public boolean isVitural = false; // detects if an object is virtual

	public boolean checkedCollision = false; // check collision to other balls

	public boolean isInHole = false; // this is true when the ball is in hole

	public boolean isDelete = false; // check if this is be deleted

	public int loopInHole = 0; // dem so vong bong quay trong lo khi deleting

	public Hole hole; // store the first hole when in hole

	public Hole[] holes; // refer to all the holes

	public Ball[] balls; // refer to all the balls

	public Edge[] edges; // refer to all the edges

	public PoolCart pCart; // cart that collects the potted balls

	public Ball firstball = null; // the first ball that collides with

	/**
	 * Exactly twice radius (2 * 8.391608 = 16.783216), the center distance at which two balls
	 * touch.
	 */
	protected static final float BALL_DIAMETER = 16.783216F;

	public static final float BOUNCE = -0.7f;
	
	public abstract void doDraw(Canvas c);

	public abstract void doDrawWhenDelete(Canvas c);

	public abstract void drawAt(Canvas g, float _x, float _y);

	public void animate()
	{
		if (vx != 0 || vy != 0)
		{
			xold = x;
			yold = y;

			// Gets speed
			speed = getSpeed();

			// Check collision
			if (!isDelete && !isInHole && speed > radius)
				firstball = findFirstBall(balls);
			else
				firstball = null;

			if (firstball == null)
			{
				// Adds veloc
				x += vx;
				y += vy;
				angle = (float) Math.atan2(vy, vx);

				// 52.726... is the ball's circumference
				angle3d += (float)(speed / 52.72602958599243 * 360.0);
				angle3d = angle3d % 360;

			} else
			{

				// Calculate...
				calcCollision(firstball);

			}

			// Check the edges
			if (!isInHole)
				checkEdges();
			if (!isDelete)
				// Check if in one of hole
				checkInHole();
			else
			// If been deleting, move towards the middle of the table
			{
				float vecty = MySurfaceView.yMid - y;
				float vectx = MySurfaceView.xMid - x;
				// 83.916084 is ten radii. A deleted ball steers toward the table middle at unit
				// speed until it is within that distance on both axes.
				if (Math.abs(vecty) > 83.916084F
						|| Math.abs(vectx) > 83.916084F)
				{
					angle = (float) Math.atan2(vecty, vectx);
					vx = (float) Math.cos(angle);
					vy = (float) Math.sin(angle);

				} else
				{
					vx = 0;
					vy = 0;
				}

			}

			// Speed damping
			vx *= DAMP;
			vy *= DAMP;

			// speed was measured before damping, so the ball stops one frame after dropping below
			// MINSPEED.
			if (speed < MINSPEED)
			{
				vx = 0;
				vy = 0;
			}

		}
	}

	/**
	 * Check if the ball is in hole.
	 */
	protected void checkInHole()
	{
		if (!isInHole)
		{
			for (Hole mHole : holes)
			{
				// Cheap bounding test on each axis before the exact circle tests.
				if (Math.abs(mHole.x - x) >= speed
						+ mHole.radius
						+ radius)
					continue;
				if (Math.abs(mHole.y - y) >= speed
						+ mHole.radius
						+ radius)
					continue;
				isInHole = (x - mHole.x) * (x - mHole.x) + (y - mHole.y)
						* (y - mHole.y) <= mHole.radius
						* mHole.radius;
				if (!isInHole)
				{
					// Projects the hole center onto the line from the old position to the new one.
					// This catches a fast ball that crosses the hole within one frame.
					float[] Lxy = MyMath.ToaDoDiemChieuTrenDuongThang(
							mHole.x, mHole.y, this.x, this.y, this.xold,
							this.yold);
					// Each product is at most zero only when the projection lies between xold/yold
					// and x/y.
					if ((Lxy[0] - x) * (Lxy[0] - xold) <= 0
							&& (Lxy[1] - y) * (Lxy[1] - yold) <= 0)
					{
						float dist = (Lxy[0] - mHole.x)
								* (Lxy[0] - mHole.x)
								+ (Lxy[1] - mHole.y)
								* (Lxy[1] - mHole.y);
						if (dist <= mHole.radius
								* mHole.radius)
							isInHole = true;
					}
				}

				if (isInHole)
				{
					firstball = null;
					// Truncated. For example, a speed of 20 gives 2 loops.
					loopInHole = (int) (speed / radius);
					hole = mHole;
					// If not virtual ball
					if (!isVitural)
					{
						putInPoolCart();
						// Play sound
						MyMedia.playHole();
						// Deal with the way colliding to cart
						if (this.number != 0)
						{
							// A legal pot adds number * 50 and an illegal one subtracts 50.
							// Potting the cue ball (number 0) makes the turn illegal and costs 5.
							if (MySurfaceView.legally)
							{
								MySurfaceView.Score += this.number * 50;
								this.legally = true;
							}
							else
							{
								this.legally = false;
								MySurfaceView.Score = MySurfaceView.Score - 50;
							}
						}
						else
						{
							MySurfaceView.legally = false;
							MySurfaceView.Score -= 5;
						}
						MySurfaceView.haveballinhole = true;
					}
				}
			}
		}
		else
		{
			MyPhysic.collisionBallInHole(this);
		}
	}

	/**
	 * Check if the ball hits the edges.
	 */
	protected void checkEdges()
	{
		// Only balls near the cushions can hit an edge
		if (x < MySurfaceView.RIGHT
				&& x > MySurfaceView.LEFT
				&& y > MySurfaceView.TOP
				&& y < MySurfaceView.BOTTOM)
		{
			return;
		}
		for (int i = 0; i < edges.length; i++)
		{
			// At most one edge is handled per frame.
			if (MyPhysic.collisionBallEdge(this, edges[i]))
				break;
		}
	}

	public float getSpeed()
	{
		// Also caches the result in the speed field.
		speed = (float) Math.sqrt(vx * vx + vy * vy);
		return speed;
	}

	/**
	 * Caculate the distance between two ball. If not overlay then return -1.
	 * @param bal
	 * @return
	 */
	public float getDisCollision(Ball bal)
	{
		// Returns the squared distance from this center to the projection of bal onto the path,
		// not the gap itself. -1 means no hit.
		if (bal.isInHole)
			return -1;
		// Check collision                
		if (Math.abs(bal.x - x) >= speed + 2 * radius)
			return -1;
		if (Math.abs(bal.y - y) >= speed + 2 * radius)
			return -1;
		float dc = -1;
		float[] Lxy = MyMath.ToaDoDiemChieuTrenDuongThang(bal.x, bal.y, x, y,
				xp, yp);
		float dist = (Lxy[0] - bal.x) * (Lxy[0] - bal.x) + (Lxy[1] - bal.y)
				* (Lxy[1] - bal.y);
		// A hit needs the perpendicular distance under two radii. Comparing squares avoids a sqrt.
		if (dist < 4 * radius * radius)
		{
			// Check if the object move towards
			if (((Lxy[1] - y) * (yp - y) >= 0)
					&& (Lxy[0] - x) * (xp - x) >= 0)
				dc = (Lxy[0] - x) * (Lxy[0] - x) + (Lxy[1] - y)
						* (Lxy[1] - y);

		}
		return dc;

	}

	public Ball findFirstBall(Ball[] balls)
	{
		Ball firstball = null;
		xp = x + vx;
		yp = y + vy;

		// Squared threshold, because getDisCollision returns squared distances. dc > 0 also drops
		// the -1 results.
		float min = (speed + radius) * (speed + radius); // square
		for (Ball bal : balls)
		{
			// Skips itself by number, which assumes numbers are unique.
			if (bal.number == number || bal.isInHole)
			{
				continue;
			}
			float dc = getDisCollision(bal);
			if (dc > 0 && dc < min)
			{
				firstball = bal;
				min = dc;
			}

		}

		return firstball;
	}

	public void putInPoolCart()
	{
		pCart.add(this);

	}

	public boolean calcCollision(Ball bal)
	{
		boolean result = false;
		boolean isBefore = true;
		boolean crash = false;

		// If bal is first ball collision, re-calculate the coordinates
		if (bal == firstball)
		{
			// Moves this ball back along its path to where the centers are exactly two radii
			// apart. With no intersection, the position is unchanged.
			float[] pointCollision = MyMath.giaoDgThgDgTron(x, y,
					x + vx, y + vy, bal.x, bal.y, radius
							+ radius);
			if (pointCollision.length > 0)
			{
				x = pointCollision[0];
				y = pointCollision[1];
			}

		}
		
		// Distance between two balls
		double dx = x - bal.x;
		double dy = y - bal.y;
		double dist = Math.sqrt(dx * dx + dy * dy);
		
		if (dist < BALL_DIAMETER || crash || bal == firstball)
		{
			result = true;

			// Collision play sound
			if (!isVitural)
			{
				if (speed > 30.0F)
					MyMedia.playCollisionHard();
				else
					MyMedia.playCollisionSoft();
			}

			double angle = Math.atan2(dy, dx);
			double sin = Math.sin(angle);
			double cos = Math.cos(angle);

			// Position target ball
			this.x = (float) (bal.x + BALL_DIAMETER * cos);
			this.y = (float) (bal.y + BALL_DIAMETER * sin);

			// Anyway, if it does not move after collision
			if (dist < BALL_DIAMETER && !isBefore)
				return true;

			// Update position
			dx = this.x - bal.x;
			dy = this.y - bal.y;
			dist = Math.sqrt(dx * dx + dy * dy);

			// New velocity
			double vx1 = this.vx * cos + this.vy * sin;
			double vy1 = this.vy * cos - this.vx * sin;
			double vx2 = bal.vx * cos + bal.vy * sin;
			double vy2 = bal.vy * cos - bal.vx * sin;

			// Update velocity
			this.vx = (float) (vx2 * cos - vy1 * sin);
			this.vy = (float) (vy1 * cos + vx2 * sin);
			bal.vx = (float) (vx1 * cos - vy2 * sin);
			bal.vy = (float) (vy2 * cos + vx1 * sin);
			
		}
		return result;
	}

	public void checkCanCollision()
	{
		// Check if still move
		if (vx != 0 || vy != 0)
		{
			xp = x + vx;
			yp = y + vy;
			for (Ball bal : balls)
			{
				// Skips firstball because animate has already resolved it this frame.
				if (bal.number == number || bal.isDelete || bal == firstball)
					continue;
				calcCollision(bal);
			}
		}
	}

	public void free()
	{
		firstball = null;
		this.checkedCollision = false;

	}

	@Override
	public int compareTo(Ball another)
	{
		if (this.y > another.y)
		{
			return 1;
		}
		else
		{
			if (this.y < another.y)
			{
				return -1;
			}
			else
			{
				if (this.x > another.x)
					return 1;
				else
					return this.x < another.x ? -1 : 0;
			}
		}
	}

}

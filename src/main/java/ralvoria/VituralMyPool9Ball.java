/*
 * Keeps a separate set of ten simulated balls (one white cue ball, nine red) that mirror a live
 * table so a shot can be tried out before it is played. createBalls must run after edges and holes
 * are assigned, because it copies those references into each ball at creation time. setBalls then
 * copies positions, velocities and flags from the live balls, and setXtYt and setXttYtt aim the
 * cue ball. testFuture shoots and keeps stepping until everything stops, and isOk judges the
 * result.
 */
package ralvoria;

import android.graphics.Canvas;
import android.util.Log;

import dalsaria.Ball;
import dalsaria.Edge;
import dalsaria.Hole;
import dalsaria.VituralBallRed;
import dalsaria.VituralBallWhite;
import dalsaria.drawable.PoolCart;

/**
 * Ban ao cua ban 9 bong, dung de chay thu mot cu danh
 * va kiem tra ket qua.
 */
public class VituralMyPool9Ball {
/**
 * Number of balls not deleted when setBalls last ran; haveBallInHole compares the current count
 * against it.
 */
private  byte aliveNumber ;//so bong chua bi xoa khi goi setBalls
private VituralBallWhite ball0;
public Ball[]  balls=new Ball[10];
public Edge[] edges=null;
public Hole[] holes=null;
private PoolCart pCart = new PoolCart(null);
public void createBalls()
{
	balls[0]=new VituralBallWhite(null,0,0);
	balls[0].edges=edges;
	balls[0].holes=holes;
	balls[0].pCart=pCart;
	balls[0].balls=balls;
	balls[0].isVitural=true;
	for(int i=1;i<balls.length;i++)
	{
		// Red balls receive the shared array and their own index through the constructor instead
		// of by field assignment.
		balls[i]=new VituralBallRed(null,0,0,balls,i);
		balls[i].edges=edges;
		balls[i].holes=holes;
		balls[i].pCart=pCart;
		balls[i].isVitural=true;
	}
	
	// Typed alias for balls[0], so cue-only fields such as xt and xtt can be reached without
	// casting.
	ball0=(VituralBallWhite)balls[0];
}

/**
 * dung de sinh ra mot vituralInstance
 *  giong voi real instance
 * @param ballsIn
 */
public void setBalls(Ball []ballsIn)
{
	aliveNumber=0;
	// ballsIn must have no more than ten entries, or indexing balls throws.
	for(int i=0;i<ballsIn.length;i++)
	{
		balls[i].x=ballsIn[i].x;
		balls[i].y=ballsIn[i].y;
		balls[i].vx=ballsIn[i].vx;
		balls[i].vy=ballsIn[i].vy;
		balls[i].isInHole=ballsIn[i].isInHole;
		balls[i].isDelete=ballsIn[i].isDelete;
		balls[i].legally=ballsIn[i].legally;
		if(!ballsIn[i].isDelete) aliveNumber++;
	}
	ball0.xtt=0;
	ball0.ytt=0;
}
public void setXtYt(float xp,float yp)
{
	ball0.xt=xp;
	ball0.yt=yp;
}
public void setXttYtt(float xp,float yp)
{
	ball0.xtt=xp;
	ball0.ytt=yp;
}

/**
 * vong lap animate cua vituralInstance 
 */
public void doAnimate()
{
	
	// Three separate passes: every ball moves first, so collision checks see the new positions of
	// all balls, and free runs only after every check.
	synchronized (balls)
	{
		
		for(Ball bal: balls)
		{
			
			bal.animate();
			
		}
	}
	
	synchronized (balls)
	{ 
		for(Ball  bal: balls)
		{
			if(!bal.isInHole&&!bal.checkedCollision)
			{
				bal.checkCanCollision();
			}
		}
	}
	
	synchronized (balls)
	{
		for(Ball bal:balls)
		
		{
			bal.free();
			
		}
	}
}
public void doDraw(Canvas canvas)
{
	for(Ball bal:balls)
	{
		if(!bal.isDelete )
		bal.doDraw(canvas);
	}
}

public void testFuture(float power)
{
	ball0.previewShoot();
	ball0.shoot(power);
	// Ends only when every velocity component is exactly zero, so animate must bring speeds to
	// zero.
	while(!this.isStopAll()){this.doAnimate();}
	
	
	
}
private boolean isStopAll()
{
	// Sum of absolute velocity components over indices 0 to 9; it is zero only if all ten balls
	// have both components exactly zero.
	if(Math.abs(balls[0].vx)+Math.abs(balls[0].vy)+Math.abs(balls[1].vx)+Math.abs(balls[1].vy)+Math.abs(balls[2].vx)+Math.abs(balls[2].vy)+
	   Math.abs(balls[3].vx)+Math.abs(balls[3].vy)+Math.abs(balls[4].vx)+Math.abs(balls[4].vy)+Math.abs(balls[5].vx)+Math.abs(balls[5].vy)+
	   Math.abs(balls[6].vx)+Math.abs(balls[6].vy)+Math.abs(balls[7].vx)+Math.abs(balls[7].vy)+Math.abs(balls[8].vx)+Math.abs(balls[8].vy)+
	   Math.abs(balls[9].vx)+Math.abs(balls[9].vy)==0)
		return true;
	else return false;
}
private boolean ball0isDelete(){return ball0.isDelete;}
private boolean haveBallInHole()
{
	byte count=0;
	for(Ball bal:balls)
		if(!bal.isDelete) count++;
	// Example: aliveNumber 8 and 6 balls still present after the shot gives 6 < 8, so true.
	if(count<aliveNumber) return true ; else return false;
}
public boolean isOk()
{ 
	if(this.ball0isDelete()) 
		{Log.v("Reflection2","////ball0 is delete");return false;}//cu nay bi vao lo trang
	else 
		if(!this.haveBallInHole()) 
			{Log.v("Reflection2","////ko bong nao vo lo");return false;}//ko bong nao vo lo
		else 
			return true;
}
}

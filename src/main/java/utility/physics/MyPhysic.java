/*
 * Static collision helpers that change ball fields directly, using MyMath geometry and reference
 * points from MySurfaceView. One finds where a moving ball's center touches another ball. One
 * reflects a ball that crossed an edge, with damped speed, and then pushes it back onto the table
 * side. One keeps a ball circling inside its hole until it is marked deleted.
 */
package utility.physics;

import android.graphics.PointF;

import dalsaria.Ball;
import dalsaria.Edge;
import dalsaria.Hole;

import jit.vn.pool9.MySurfaceView;

import sounds.MyMedia;

import utility.math.MyMath;

public class MyPhysic {
public static  PointF getPointCenterBallCollisionBall(Ball ballA,Ball ballB)
{
	float x0=ballA.x;float y0=ballA.y;float x1=ballA.xp;float y1=ballA.yp;
	float x2=ballB.x;float y2=ballB.y;
	
	// Intersects the path through (x,y) and (xp,yp) with a circle of radius 2*ballA.radius around
	// ballB; a four-value result holds two points, and only the first is returned.
	float [] mang=MyMath.giaoDgThgDgTron(x0, y0, x1, y1, x2, y2, 2*ballA.radius);
	if(mang.length==4)
		return new PointF(mang[0], mang[1]);
	else
		return null;

}
/**
 * tra ve true neu duong tu tam tham chieu toi vi tri cu cua bong cat canh
 */
public static boolean collisionBallEdge(Ball ball,Edge edge)
{
	float xI;float yI;
	Float []crossPoint=MyMath.LineCrossLine(ball.x, ball.y, ball.xold, ball.yold, edge.x1, edge.y1, edge.x2, edge.y2, false);
	if(crossPoint!=null)
	{
		ball.xt=0;ball.yt=0;
		// Sound plays only for non-simulated balls, hard above speed 30.
		if(!ball.isVitural)
		if(ball.speed>30)
			MyMedia.playCollisionEdgeHard();
		else
			MyMedia.playCollisionEdgeSoft();
		
		//diem i la diem khi ball toi cham bi mat
		xI=crossPoint[0];yI=crossPoint[1];float xA,yA;
		// A mirrors the old position through I, e.g. old (0,0) and I (5,0) give A (10,0);
		// reflecting A across the edge gives B, the bounced point.
		xA=xI +xI-ball.xold;yA=yI+yI-ball.yold;
		
		float[] mang2=MyMath.pointSymmetryByLine(xA, yA, edge.x1, edge.y1, edge.x2, edge.y2);
		//********************
		ball.x=xI;ball.y=yI;
		float xB=mang2[0];float yB=mang2[1];
		float xSub,ySub;
		xSub=xB-xI;
		ySub=yB-yI;
		double angle=Math.atan2(ySub, xSub);
		double sin_angle=Math.sin(angle);
		double cos_angle=Math.cos(angle);
		//lua thuc hien damp ball theo cac truc
		ball.vx*=0.70f;
		ball.vy*=0.70f;
		
		float iSpeed=(float)Math.sqrt(ball.vx*ball.vx+ball.vy*ball.vy);
		ball.vx=(float)(iSpeed*cos_angle);
		ball.vy=(float)(iSpeed*sin_angle);
		//*********//
		ball.x+=cos_angle;ball.y+=sin_angle;
		
	
	}
	
	
	// chon diem tham chieu theo vi tri cu cua bong
	if(ball.yold<MySurfaceView.yMid1)   
	{
		 // Runs even after a bounce: a segment from a reference point, chosen by the band yold
		 // lies in, to the old position crossing the edge means the ball is past it.
		 crossPoint=MyMath.LineCrossLine(MySurfaceView.xMid1, MySurfaceView.yMid1, ball.xold, ball.yold, edge.x1, edge.y1, edge.x2, edge.y2, false);
	}
	else if(ball.yold<MySurfaceView.yMid2)
	{
		crossPoint=MyMath.LineCrossLine(MySurfaceView.xMid, MySurfaceView.yMid, ball.xold, ball.yold, edge.x1, edge.y1, edge.x2, edge.y2, false);
	}
	else
	{
		crossPoint=MyMath.LineCrossLine(MySurfaceView.xMid2, MySurfaceView.yMid2, ball.xold, ball.yold, edge.x1, edge.y1, edge.x2, edge.y2, false);
	}
	if(crossPoint!=null)
	{
	
	//============================
	//phan xet them dieu kien cho cua
	
	float xJ=crossPoint[0];float yJ=crossPoint[1];
	float [] traVe=MyMath.ToaDoDiemChieuTrenDuongThang(xJ, yJ, edge.x1, edge.y1, edge.x2, edge.y2);
	float xl=traVe[0];float yl=traVe[1];
	float xS=xl -ball.xold;float yS=yl-ball.yold;
	double angle=Math.atan2(yS, xS);
	double sin_angle=Math.sin(angle);
	double cos_angle=Math.cos(angle);
	// Places the ball one unit beyond its foot point on the edge, continuing the line from its old
	// position, and resets the old position there.
	ball.x=(float)(xl+cos_angle);ball.y=(float)(yl+sin_angle);
	ball.xold =ball.x;ball.yold=ball.y;
	return true;
	}
	return false;
}
public static void collisionBallInHole(Ball ball)
{
	
	if(!ball.isDelete)
	{
	
	Hole h=ball.hole;
	double xSub =-ball.x+h.x;double ySub=-ball.y+h.y;
	double distance=Math.sqrt(xSub*xSub+ySub*ySub);

	// At the inner rim, the ball is clamped to it and its speed is aimed at the hole center; each
	// such hit counts loopInHole down.
	if(distance>=(h.radius-ball.radius))
	{
		ball.loopInHole--;
	    double angle=Math.atan2(ySub, xSub);
		double cos_angle=Math.cos(angle);
		double sin_angle=Math.sin(angle);
		ball.x=(float) (h.x-(h.radius-ball.radius)*cos_angle);ball.y=(float) (h.y-(h.radius-ball.radius)*sin_angle);
		
		ball.vx=(float) (ball.speed*cos_angle);
		ball.vy=(float)(ball.speed*sin_angle);
	}
	
	
	// Once deleted, the ball gets a unit velocity pointing toward the table's middle point.
	if((ball.loopInHole<=0)||(ball.vx==0&&ball.vy==0))
	{
		ball.isDelete=true;
		ySub =MySurfaceView.yMid-ball.y;
		xSub =MySurfaceView.xMid-ball.x;
		ball.angle=(float)Math.atan2(ySub,xSub);
		ball.vx=(float)Math.cos(ball.angle);
		ball.vy=(float)Math.sin(ball.angle);
	}
	}
}


}

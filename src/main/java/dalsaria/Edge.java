/*
 * Keeps a line segment's two endpoints and draws it on an Android Canvas with one green stroke
 * Paint set up in the constructor.
 */
package dalsaria;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

/**
 * Lop quy dinh mot canh (bang) cua ban
 * 
 */
public class Edge {
	public float x1;
	public float y1;
	public float x2;
	public float y2;

	/**
	 * Each instance gets its own Paint, so restyling one edge leaves the others unchanged.
	 */
	Paint pa = new Paint();

	public Edge(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		pa.setColor(Color.GREEN);
		pa.setStyle(Style.STROKE);
	}

	public void draw(Canvas c) {
		c.drawLine(x1, y1, x2, y2, pa);
	}
}

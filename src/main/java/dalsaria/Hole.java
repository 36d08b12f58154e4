/*
 * Stores a hole's position and fixed radius, and draws it as a blue circle outline with a line
 * from its centre to (xdie, ydie).
 */
package dalsaria;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

/**
 * Lop quy dinh vi tri cac lo
 * 
 */
public class Hole {
	public float x;
	public float y;
	final public float radius = 12.587413F;
 
	Paint pa = new Paint();

	public Hole(float x, float y) {
		this.x = x;
		this.y = y;
		pa.setColor(Color.BLUE);
		pa.setStyle(Style.STROKE);
	}

	public float xdie;
	public float ydie;
	public boolean isCross;

	public void draw(Canvas c) {
		c.drawCircle(x, y, radius, pa);
		// Until xdie and ydie are assigned, this line runs to the origin, because float fields
		// default to zero.
		c.drawLine(x, y, xdie, ydie, pa);
	}
}

/*
 * Base for on-screen buttons centred at (x, y): subclasses draw themselves and handle touches,
 * calling checkOnCLick to test a touch against the button area and mark it pressed.
 */
package dalsaria.vituralbuttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public abstract class VituralButton {
	protected float x  ;
	protected float y  ;
	protected float height;
	protected float width;
	protected Bitmap mBitmap; //bitmap trang thai binh thuong
	protected Paint pa = new Paint();
	
	public boolean isOnClick = false; //mac dinh ko bi nut
	
	public VituralButton(){
		// Alpha 50 of 255 keeps the fill mostly transparent.
		pa.setARGB(50, 247, 195, 115);
	}
	
	public abstract void draw(Canvas c);
	
	public abstract boolean onClick(MotionEvent e);
	
	protected boolean checkOnCLick(MotionEvent e){
		boolean value = false;
		if(e.getX()>=x-width/2.0f && e.getX()<=x+width/2.0f && e.getY() >= y-height/2.0f && e.getY() <= y+width/2.0f ){
			// This method only sets isOnClick, never clears it.
			isOnClick = true;
			value = true;
		}
		return value;
	}
}

/*
 * Starts the game screen full screen with the display kept on, loads the sounds and fills the
 * window with a MySurfaceView sized to the screen's pixel width and height.
 */
package jit.vn.pool9;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import sounds.MyMedia;

public class MyActivity extends Activity {
	    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        //Full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //hidden title + full screen
        getWindow().setFlags(
        		WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
        
    	MyMedia.loadSound(this);
    	// Routes the hardware volume keys to the music stream while this screen is shown.
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        setContentView(new MySurfaceView(this,dm.widthPixels,dm.heightPixels));
    }
    
}

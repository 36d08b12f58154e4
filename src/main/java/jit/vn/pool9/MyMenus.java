/*
 * Shows the main menu, adds two ad sources, and wires each menu button to open its own activity.
 * The Leadbolt controller is created in a posted Runnable, while the AdMob banner is built
 * straight away and placed in the quangcao layout. Destroying this menu ends the whole process, so
 * any screen it opened ends with it.
 */
package jit.vn.pool9;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.Leadbolt.AdController;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import menus.Credits;
import menus.Help;
import menus.Options;

public class MyMenus extends Activity {

	private View view;
	private AdController myController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Full Screen khong can thanh title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sets full screen and keep-screen-on together; each flag is repeated as the mask so that
        // only these two bits change.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LayoutInflater inflater = (LayoutInflater) this
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout parameters from main.xml are applied
        // only after setContentView attaches it.
        View view = inflater.inflate(R.layout.main, null);
        setContentView(view);
        
	    // The Runnable runs on the UI thread after the current onCreate work, so the ad controller
	    // is made once the content view is in place.
	    view.post(new Runnable() 
	    {	
	    	
	    	public void run()
	    	{			
	    		myController = new AdController(MyMenus.this, "YOUR_LEADBOLT_SECTION_ID");
	    		myController.loadAd();
	    		 }
	    });
        
        // Create the adView
		String pubID = "YOUR_ADMOB_PUBLISHER_ID";
		// The banner joins the quangcao LinearLayout from main.xml and asks for an ad right away.
		AdView adView = new AdView(this, AdSize.BANNER, pubID); // setup publisher ID for adView
		LinearLayout layout = (LinearLayout)findViewById(R.id.quangcao); // get LinearLayout from main.xml
		layout.addView(adView); // add adView into LinearLayout
		
		AdRequest request = new AdRequest();
		adView.loadAd(request); // find available ads first
		request.setTesting(true);

        Button StartGameButton = (Button)findViewById(R.id.StartGame);
        // Start Game opens MyActivity, which creates the game surface; the buttons below open
        // Help, Options and Credits in the same way.
        StartGameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent StartGameIntent = new Intent(MyMenus.this, MyActivity.class);
                startActivity(StartGameIntent); 
            }
        }); 
        
        Button HelpButton = (Button)findViewById(R.id.Help);
        HelpButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent HelpIntent = new Intent(MyMenus.this, Help.class);
                startActivity(HelpIntent); 
            }
        }); 
        
        Button OptionsButton = (Button)findViewById(R.id.Options);
        OptionsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent OptionsIntent = new Intent(MyMenus.this, Options.class);
                startActivity(OptionsIntent); 
            }
        }); 

        Button CreditsButton = (Button)findViewById(R.id.Credits);
        CreditsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent CreditsIntent = new Intent(MyMenus.this, Credits.class);
                startActivity(CreditsIntent); 
            }
        }); 
        
        
    }
    
    protected void onDestroy(){
    	super.onDestroy();
    	
    	// Killing its own process ends every activity in the app and returns all of its memory,
    	// not just this screen's.
    	android.os.Process.killProcess(android.os.Process.myPid());
    	// Khoi don don bo nho khi ko dung toi app
    	
    }
}

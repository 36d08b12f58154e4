/*
 * Shows a full-screen credits screen whose logo image, when tapped, passes a fixed web address to
 * whichever app handles ACTION_VIEW.
 */
package menus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import jit.vn.pool9.R;

public class Credits extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Only bits named in the mask, the second argument, change, so this sets fullscreen alone
		// and drops the keep-screen-on bit.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.credits);

		ImageView info = (ImageView) findViewById(R.id.logo);
		info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Uri uri = Uri.parse("http://cue-games.example");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
	}
}

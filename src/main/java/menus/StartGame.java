/*
 * Activity that only shows the startgame layout, with no window flags or listeners.
 */
package menus;

import android.app.Activity;
import android.os.Bundle;

import jit.vn.pool9.R;

public class StartGame extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startgame);
	}
}

/*
 * Shows a full-screen settings screen that reads and writes static fields on MySurfaceView
 * directly. The game therefore sees each change at once, with no intent extras or saved
 * preferences involved. The widgets are first set from the current isDebug, mOption and mPlayer
 * values, and then listeners copy each new choice back to those fields.
 */
package menus;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import jit.vn.pool9.MySurfaceView;
import jit.vn.pool9.R;

public class Options extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.options);
		CheckBox chkDebug = (CheckBox) findViewById(R.id.chkDebug);
		RadioGroup rbtOption = (RadioGroup) findViewById(R.id.radioGroup1);
		RadioGroup rbgPlayer = (RadioGroup) findViewById(R.id.rbgPlayer);
		// The current state is applied before any listener is attached, so these calls do not
		// trigger the callbacks below.
		chkDebug.setChecked(MySurfaceView.isDebug);
		// Only option values 0 to 2 have a button; any other value leaves the group as the layout
		// defines it.
		switch(MySurfaceView.mOption){
		case 0: rbtOption.check(R.id.radio0); break;
		case 1: rbtOption.check(R.id.radio1); break;
		case 2: rbtOption.check(R.id.radio2); break;
		}
		// Player modes run from 1 to 3, with 3 meaning play against the computer; other values
		// select nothing.
		switch(MySurfaceView.mPlayer){
			case 1: rbgPlayer.check(R.id.oneplayer); break;
			case 2: rbgPlayer.check(R.id.twoplayer); break;
			case 3: rbgPlayer.check(R.id.rbtVsComputer); break;
		}
		rbtOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps the checked button id back to its option index, so choosing radio1 stores
				// 1; an unmatched id leaves mOption as it was.
				switch(checkedId){
				case R.id.radio0: MySurfaceView.mOption = 0; break;
				case R.id.radio1: MySurfaceView.mOption = 1; break;
				case R.id.radio2: MySurfaceView.mOption = 2; break;
				}
			}
			});
		rbgPlayer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch(checkedId){
				case R.id.oneplayer: MySurfaceView.mPlayer = 1;break;
				case R.id.twoplayer: MySurfaceView.mPlayer = 2;break;
				case R.id.rbtVsComputer: MySurfaceView.mPlayer = 3;break;
				}
			}
		});
		chkDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Writes straight through to the shared flag, so no confirm step is needed.
				MySurfaceView.isDebug = isChecked;
			}
		});
	}
}

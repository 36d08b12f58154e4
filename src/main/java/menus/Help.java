/*
 * Shows a full-screen help screen built from three HTML strings assembled in code: how to play, an
 * operation heading and the game rules. Each string is rendered into its own TextView through
 * Html.fromHtml.
 */
package menus;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import jit.vn.pool9.R;

public class Help extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout must be set before the findViewById lookups below, or they return null.
		setContentView(R.layout.help);
		TextView txtHowPlay = (TextView) findViewById(R.id.txtHowPlay);
		// Strings are concatenated as HTML, so the h3 and p tags become a heading and separate
		// paragraphs once rendered.
		String htmlHowPlay = "<h3>Guideline for playing the game</h3>";
		htmlHowPlay += "<p>Firstly, choose the target of billiard cane. Basing on the instruction ray we can exactly now the ball direction</p>";
		htmlHowPlay += "<p>After selecting the suitable position, press the button shot. It shows us the cane force. The position can help to calculate the nesseary force to shoot balls</p>";
		txtHowPlay.setText(Html.fromHtml(htmlHowPlay));
		TextView txtOperation = (TextView) findViewById(R.id.txtOperation);
		String htmlOperation = "<h3>Operation</h3>";
		// Only a heading is supplied here, so this section shows a title with no body text.
		txtOperation.setText(Html.fromHtml(htmlOperation));
		TextView txtHelp = (TextView) findViewById(R.id.txtHelp);
		// Rule numbers are typed into each paragraph rather than produced by list markup.
		String htmlHelp = "<h3>RULES</h3>";

		htmlHelp += "<p>1. When you shoot you must hit the lowest numbered on the table before hitting any other ball. This ball is called the target ball.</p>";
		htmlHelp += "<p>2. If you or your opponent sinks the cue ball or you fail to meet rule 1 then you have scrateched and the other player can place the cue ball any where on the table. This is called ball-in-hand.</p>";
		htmlHelp += "<p>3. A player has won if the player sinks the 9 Ball without breaking any rules. If the player sinks the 9 Ball without hitting the target ball first then the opponent is the winner.</p>";
		txtHelp.setText(Html.fromHtml(htmlHelp));
	}
}

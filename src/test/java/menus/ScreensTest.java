/*
 * Opens each menu screen with the intent the menu sends and checks what it shows. The options
 * screen shows and changes MySurfaceView's static settings, which the next game uses; help shows
 * its texts; the credits logo opens a view intent; the start screen shows its greeting.
 */
package menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import dalsaria.BallWhite;

import java.lang.reflect.Field;

import jit.vn.pool9.MyActivity;
import jit.vn.pool9.MyMenus;
import jit.vn.pool9.MySurfaceView;
import jit.vn.pool9.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	final MyMenus menus = Robolectric.buildActivity(MyMenus.class).setup().get();

	/** The screen that a menu button starts, started with the menu's intent. */
	<T extends Activity> T open(int button, Class<T> screen) {
		// A click only queues the intent without starting the activity, so the intent is taken
		// from the menu's shadow and the screen is built here with it.
		menus.findViewById(button).performClick();
		return Robolectric.buildActivity(screen, shadowOf(menus).getNextStartedActivity()).setup().get();
	}

	@Test
	public void optionsShowTheSettingsAndTheNextGameUsesTheNewOnes() throws Exception {
		// Settings set directly must show as checked: level 1 as radio1, mPlayer 2 as twoplayer,
		// and the debug box.
		MySurfaceView.mOption = 1;
		MySurfaceView.mPlayer = 2;
		MySurfaceView.isDebug = true;
		Options options = open(R.id.Options, Options.class);
		assertTrue(((RadioButton) options.findViewById(R.id.radio1)).isChecked());
		assertTrue(((RadioButton) options.findViewById(R.id.twoplayer)).isChecked());
		assertTrue(((CheckBox) options.findViewById(R.id.chkDebug)).isChecked());

		// Each click takes effect at once: radio2 sets level 2, oneplayer sets 1, rbtVsComputer
		// sets 3, and the debug box toggles off.
		options.findViewById(R.id.radio2).performClick();
		options.findViewById(R.id.oneplayer).performClick();
		options.findViewById(R.id.chkDebug).performClick();
		assertEquals(2, MySurfaceView.mOption);
		assertEquals(1, MySurfaceView.mPlayer);
		assertFalse(MySurfaceView.isDebug);
		options.findViewById(R.id.radio0).performClick();
		options.findViewById(R.id.rbtVsComputer).performClick();
		assertEquals(0, MySurfaceView.mOption);
		assertEquals(3, MySurfaceView.mPlayer);

		// With level 1 chosen last, the game started next gives its cue ball a preview length of
		// 8.
		options.findViewById(R.id.radio1).performClick();
		MyActivity game = open(R.id.StartGame, MyActivity.class);
		MySurfaceView view = (MySurfaceView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		Field balls = MySurfaceView.class.getDeclaredField("balls");
		balls.setAccessible(true);
		assertEquals(8, ((BallWhite) ((Object[]) balls.get(view))[0]).previewLenght);
	}

	@Test
	public void helpShowsHowToPlayAndTheRules() {
		Help help = open(R.id.Help, Help.class);
		assertTrue(((TextView) help.findViewById(R.id.txtHowPlay)).getText().toString().contains("Guideline"));
		assertTrue(((TextView) help.findViewById(R.id.txtOperation)).getText().toString().contains("Operation"));
		assertTrue(((TextView) help.findViewById(R.id.txtHelp)).getText().toString().contains("lowest numbered"));
	}

	@Test
	public void creditsLogoOpensTheSiteInABrowser() {
		Credits credits = open(R.id.Credits, Credits.class);
		// The logo starts an ACTION_VIEW intent whose data is the site address.
		credits.findViewById(R.id.logo).performClick();
		Intent browser = shadowOf(credits).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://cue-games.example", browser.getDataString());
	}

	@Test
	public void startGameShowsItsLayout() {
		// Started directly with an explicit intent instead of through the menu.
		StartGame screen = Robolectric.buildActivity(StartGame.class,
				new Intent(RuntimeEnvironment.getApplication(), StartGame.class)).setup().get();
		TextView text = screen.findViewById(R.id.TextView01);
		assertTrue(text.isShown());
		assertEquals(screen.getString(R.string.hello), text.getText().toString());
	}
}

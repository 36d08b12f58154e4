/*
 * Starts the menu activity and checks that it shows an ad banner and logs under the ad network's
 * tag, that each of its four buttons starts its own screen, and that destroying the menu kills the
 * process.
 */
package jit.vn.pool9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import menus.Credits;
import menus.Help;
import menus.Options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MyMenusTest {
	@Test
	public void menuShowsBannerAndEachButtonStartsItsScreen() {
		ActivityController<MyMenus> controller = Robolectric.buildActivity(MyMenus.class).setup();
		MyMenus menus = controller.get();
		// Runs whatever the menu posted to the main looper before the banner is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		LinearLayout banner = menus.findViewById(R.id.quangcao);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertTrue(ShadowLog.getLogsForTag("Leadbolt").size() > 0);

		int[] buttons = { R.id.StartGame, R.id.Help, R.id.Options, R.id.Credits };
		Class<?>[] screens = { MyActivity.class, Help.class, Options.class, Credits.class };
		// Each click queues one started intent and getNextStartedActivity takes it off the queue,
		// so each button is matched in turn against its screen.
		for (int i = 0; i < buttons.length; i++) {
			menus.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(menus).getNextStartedActivity().getComponent().getClassName());
		}
		controller.destroy();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid())); // leaving the menu ends the process
	}
}

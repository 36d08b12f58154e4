package jit.vn.pool9;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game under Robolectric, the Android host here, as Android does: the manifest's
 * MAIN/LAUNCHER activity, then saves what its window shows to target/menu.png.
 * Not one of the tests: run it alone with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		// Asks the package manager for the MAIN/LAUNCHER activity, as a launcher would.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("jit.vn.pool9");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// visible() attaches the window so the decor view has a size to draw at.
		View window = Robolectric.buildActivity(launcher, launch).setup().visible().get()
				.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		// Under NATIVE graphics mode this draws real pixels.
		window.draw(new Canvas(shot));
		// The target directory must already exist, as it does in a Maven build.
		try (FileOutputStream png = new FileOutputStream("target/menu.png")) {
			assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, png));
		}
		System.out.println(launcher.getName() + " started; its window is in target/menu.png");
	}
}

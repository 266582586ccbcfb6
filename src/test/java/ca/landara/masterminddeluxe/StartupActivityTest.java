/*
 * Robolectric tests that the app's launcher intent opens StartupActivity and that its three
 * buttons start the game, settings and help screens; click is shared with ScreensTest.
 */
package ca.landara.masterminddeluxe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
	// Clicks the button and returns the class name of the screen that it started.
	static String click(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		// getNextStartedActivity removes the intent it returns, so each call sees only what its
		// own click started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherOpensTheGameSettingsAndHowToPlay() {
		// The package manager resolves the launcher entry declared for this package, so this also
		// checks which screen opens first.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("ca.landara.masterminddeluxe");
		assertEquals(StartupActivity.class.getName(), launch.getComponent().getClassName());
		Activity startup = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();

		assertEquals(MainActivity.class.getName(), click(startup, R.id.btnplay));
		assertEquals(SettingsActivity.class.getName(), click(startup, R.id.btnsettings));
		assertEquals(HowToPlayActivity.class.getName(), click(startup, R.id.btnhowtoplay));
	}
}

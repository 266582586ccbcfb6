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
	// Clicks the button and returns the intent of the screen that it started.
	static Intent click(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherOpensTheGameSettingsAndHowToPlay() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("ca.landara.masterminddeluxe");
		assertEquals(StartupActivity.class.getName(), launch.getComponent().getClassName());
		Activity startup = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();

		assertEquals(MainActivity.class.getName(), click(startup, R.id.btnplay).getComponent().getClassName());
		assertEquals(SettingsActivity.class.getName(), click(startup, R.id.btnsettings).getComponent().getClassName());
		assertEquals(HowToPlayActivity.class.getName(), click(startup, R.id.btnhowtoplay).getComponent().getClassName());
	}
}

/*
 * Robolectric tests of the settings and how-to-play screens and their shared options menu. The
 * settings test reads the stored choices after each step, clearing them before Menu and Play to
 * show that those buttons write the choices the screen shows.
 */
package ca.landara.masterminddeluxe;

import static ca.landara.masterminddeluxe.StartupActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Every key defaults to false, so a missing key reads as false, e.g. "false true false".
	 */
	private static String saved(SharedPreferences settings) {
		return settings.getBoolean("easyGame", false) + " " + settings.getBoolean("isColorRepeated", false) + " "
				+ settings.getBoolean("enable_Game_Sound", false);
	}

	@Test
	public void settingsCommitEachChangeAndSaveTheShownChoicesOnMenuAndPlay() {
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		SharedPreferences settings = activity.getSharedPreferences("mySettings", Context.MODE_PRIVATE);
		activity.rdGroupGameLevel.check(R.id.eight_colors);
		activity.rdRepeatColors.check(R.id.yes_repeat_colors);
		activity.rdAllowSound.check(R.id.no_allow_sound);
		// No button was pressed yet, so each radio change must already have been committed.
		assertEquals("false true false", saved(settings));
		activity.rdGroupGameLevel.check(R.id.six_colors);
		assertEquals("true true false", saved(settings));

		// After clearing, only Menu's own save can restore the three values.
		settings.edit().clear().commit();
		assertEquals(StartupActivity.class.getName(), click(activity, R.id.btnmenu));
		assertEquals("true true false", saved(settings));

		activity.rdGroupGameLevel.check(R.id.eight_colors);
		activity.rdRepeatColors.check(R.id.no_repeat_colors);
		activity.rdAllowSound.check(R.id.yes_allow_sound);
		settings.edit().clear().commit();
		// Play, like Menu, writes the shown choices and then starts the game.
		assertEquals(MainActivity.class.getName(), click(activity, R.id.btnplay));
		assertEquals("false false true", saved(settings));

		// A new screen pressing Menu saves the same values, so it shows the choices read back from
		// the preferences.
		click(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.btnmenu);
		assertEquals("false false true", saved(settings));
	}

	@Test
	public void howToPlayShowsScrollableHelpAndOpensMenuAndPlay() {
		Activity activity = Robolectric.buildActivity(HowToPlayActivity.class).setup().get();
		TextView help = (TextView) activity.findViewById(R.id.textViewHowToPlay);
		assertTrue(help.getText().toString().contains("Black result means"));
		// ScrollingMovementMethod lets text longer than the view scroll inside it.
		assertTrue(help.getMovementMethod() instanceof ScrollingMovementMethod);
		assertEquals(StartupActivity.class.getName(), click(activity, R.id.btnmenu));
		assertEquals(MainActivity.class.getName(), click(activity, R.id.btnplay));
	}

	@Test
	public void optionsMenuInflatesAndConsumesSettings() {
		for (Class<? extends Activity> screen : new Class[] { SettingsActivity.class, HowToPlayActivity.class }) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			RoboMenu menu = new RoboMenu(activity);
			assertTrue(activity.onCreateOptionsMenu(menu));
			MenuItem settings = menu.findItem(R.id.action_settings);
			assertEquals("Settings", settings.getTitle().toString());
			// true means the settings item was handled by the screen.
			assertTrue(activity.onOptionsItemSelected(settings));
		}
	}
}

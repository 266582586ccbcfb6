/*
 * Shows the start screen and wires its three buttons, each to start one screen: the game, the
 * settings or the how-to-play help.
 */
package ca.landara.masterminddeluxe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * @ClassName: StartupActivity
 * @Description: The start screen, opened by every other screen's Menu button
 * 
 */
public class StartupActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startup_activity);

		openOnClick(R.id.btnplay, MainActivity.class);
		openOnClick(R.id.btnsettings, SettingsActivity.class);
		openOnClick(R.id.btnhowtoplay, HowToPlayActivity.class);
	}

	/**
	 * The screen class is final so the listener made here can use it; each call gives its button
	 * its own listener with its own explicit intent.
	 */
	private void openOnClick(int buttonId, final Class<? extends Activity> screen) {
		Button button = (Button) findViewById(buttonId);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), screen);
				startActivity(intent);
			}
		});
	}
}

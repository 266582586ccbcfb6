/*
 * Shows the instructions screen. On creation it displays an ad, fills a scrolling text view with
 * help text built in code, and wires two buttons: one starts the startup screen and the other
 * starts the game screen. The options menu is inflated from the shared main menu, and its settings
 * item is consumed without doing anything.
 */
package ca.landara.masterminddeluxe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

/**
 * @ClassName: HowToPlayActivity
 * @Description: 这是“如何玩”（How to play）界面的Activity
 * 
 */
public class HowToPlayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtoplay_activity);
		// 显示广告
		AdBuddiz.showAd(this);
		
		TextView txtDetails = (TextView) findViewById(R.id.textViewHowToPlay);
		// The help text is built by plain concatenation, and each paragraph ends with two newlines
		// so paragraphs stay visibly separated inside the single text view.
		String longText = "Mastermind was invented in 1970 by Mordecai Meirowitz.\n\n";
		longText = longText + "How to play\n";
		longText = longText + "The computer picks a sequence of 4 colours, it can be any combinations of 4 colours or there can be repeated colours (harder game).\n\n";
		longText = longText + "Your target is to guess the 4 colours correctly using the least numbers of trials; you have up to 10 trials.\n\n";
		longText = longText + "To place your choice of colours into the current row of pegs you have to click on the colours list which are aligned vertically " +
				"to the right of the Mastermind board game, if you decide that you want to change any one of the selected colours just click on "+
				"the peg itself and the colours will be removed so you can select a new one again from the colours list.\n\n";
		longText = longText + "When you are done with your desired combinations of colours, click on the Check button and the answer will be displayed to you.\n\n";
		longText = longText + "Black result means that you have guessed one correct colours in the correct position (same column).\n\n";
		longText = longText + "White result means that you have guessed one correct colours but in the wrong position (different column). \n\n";
		longText = longText + "Developed by Alex Porter \n\n";
		longText = longText + "For any comments/sugeestions or if you find anything not working, please send me an email at \n\n";
		longText = longText + "developer@mail.example or \n";
		longText = longText + "support@mail.example";

		txtDetails.setText(longText);
		// Lets the text view scroll its own content when the help text is taller than the view,
		// instead of cutting it off.
		txtDetails.setMovementMethod(new ScrollingMovementMethod());

		Button btnMenu = (Button) findViewById(R.id.btnmenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An explicit intent for the startup screen; this activity does not finish itself
				// here.
				Intent intent = new Intent(getBaseContext(), StartupActivity.class);
				startActivity(intent);
			}
		});

		Button btnPlay = (Button) findViewById(R.id.btnplay);
		btnPlay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Same pattern as the menu button, but opens the game screen directly.
				Intent intent = new Intent(getBaseContext(), MainActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// Returning true reports the settings item as handled, so nothing else processes it,
			// even though no action is taken.
			return true;
		}

		// Any other item falls back to the default handling.
		return super.onOptionsItemSelected(item);
	}
}

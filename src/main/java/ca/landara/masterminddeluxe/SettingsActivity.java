/*
 * Lets the player pick three options (six or eight colours, repeated colours, and sound), each
 * stored as a boolean in the private "mySettings" preferences. On creation the radio groups are
 * set from the stored values, and then listeners commit every change right away. Both navigation
 * buttons also write all three values from the current selections before starting the next screen.
 * Each write path maps one specific radio button to true and any other selection to false.
 */
package ca.landara.masterminddeluxe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

/**
 * @ClassName: SettingsActivity
 * @Description: 设置界面
 * 
 */
public class SettingsActivity extends Activity {
	/**
	 * The preferences are held here along with each group's true-side button, whose id decides
	 * true in the save methods.
	 */
	public RadioGroup rdGroupGameLevel;
	public SharedPreferences settings;
	public RadioButton six_colors;

	public RadioGroup rdRepeatColors;
	public RadioButton yes_repeat_colors;

	public RadioGroup rdAllowSound;
	public RadioButton yes_allow_sound;

	final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		
		// 显示广告
		AdBuddiz.showAd(this);

		// Opens the named preferences file in MODE_PRIVATE so only this app can access it; the
		// file is created on first write.
		settings = getSharedPreferences("mySettings", Context.MODE_PRIVATE); //创建或访问所指名称的Preferences文件

		// 游戏级别
		rdGroupGameLevel = (RadioGroup) findViewById(R.id.how_many_colors);
		six_colors = (RadioButton) findViewById(R.id.six_colors);
		// 颜色重复
		rdRepeatColors = (RadioGroup) findViewById(R.id.repeatcolors);
		yes_repeat_colors = (RadioButton) findViewById(R.id.yes_repeat_colors);
		// 声音设置
		rdAllowSound = (RadioGroup) findViewById(R.id.allow_sound);
		yes_allow_sound = (RadioButton) findViewById(R.id.yes_allow_sound);
		// Show the stored choices, with the game screen's defaults
		rdGroupGameLevel.check(settings.getBoolean("easyGame", true) ? R.id.six_colors : R.id.eight_colors);
		rdRepeatColors.check(settings.getBoolean("isColorRepeated", false) ? R.id.yes_repeat_colors : R.id.no_repeat_colors);
		rdAllowSound.check(settings.getBoolean("enable_Game_Sound", true) ? R.id.yes_allow_sound : R.id.no_allow_sound);

		Button btnMenu = (Button) findViewById(R.id.btnmenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// All three values are committed before the next activity starts, so the stored
				// settings match the on-screen selections whichever button is pressed.
				saveGameLevelSettings();
				saveRepeatColorsSettings();
				saveAllowSoundSettings();
				Intent intent = new Intent(getBaseContext(), StartupActivity.class);
				startActivity(intent);
			}
		});

		Button btnPlay = (Button) findViewById(R.id.btnplay);
		btnPlay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveGameLevelSettings();
				saveRepeatColorsSettings();
				saveAllowSoundSettings();

				Intent intent = new Intent(getBaseContext(), MainActivity.class);
				startActivity(intent);
			}
		});

		// 设置事件监听器
		rdGroupGameLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				SharedPreferences.Editor settingsEditor = settings.edit();

				// Any id other than the six-colour button, including -1 when the group is cleared,
				// stores false for the easy game.
				if (checkedId == R.id.six_colors)
					settingsEditor.putBoolean("easyGame", true);
				else
					settingsEditor.putBoolean("easyGame", false);

				// commit writes synchronously before returning, so the value is on disk by the
				// time the user can press a button.
				settingsEditor.commit();
			}
		});

		rdRepeatColors.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				SharedPreferences.Editor settingsEditor = settings.edit();

				if (checkedId == R.id.yes_repeat_colors)
					settingsEditor.putBoolean("isColorRepeated", true);
				else
					settingsEditor.putBoolean("isColorRepeated", false);

				settingsEditor.commit();

			}
		});

		rdAllowSound.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				SharedPreferences.Editor settingsEditor = settings.edit();
				if (checkedId == R.id.yes_allow_sound)
					settingsEditor.putBoolean("enable_Game_Sound", true);
				else
					settingsEditor.putBoolean("enable_Game_Sound", false);
				settingsEditor.commit();
			}
		});

	}

	// 保存游戏级别设置
	private void saveGameLevelSettings() {
		SharedPreferences.Editor settingsEditor = settings.edit();

		// getCheckedRadioButtonId returns -1 when nothing is checked, which fails the comparison
		// and saves false.
		int selectedId = rdGroupGameLevel.getCheckedRadioButtonId();
		if (selectedId == six_colors.getId())
			settingsEditor.putBoolean("easyGame", true);
		else
			settingsEditor.putBoolean("easyGame", false);

		settingsEditor.commit();
	}


	// 保存颜色重复设置
	private void saveRepeatColorsSettings() {
		SharedPreferences.Editor settingsEditor = settings.edit();

		int selectedId = rdRepeatColors.getCheckedRadioButtonId();

		// Same rule as the game level: only the yes button gives true.
		if (selectedId == yes_repeat_colors.getId())
			settingsEditor.putBoolean("isColorRepeated", true);
		else
			settingsEditor.putBoolean("isColorRepeated", false);

		settingsEditor.commit();
	}

	// 声音设置
	private void saveAllowSoundSettings() {
		SharedPreferences.Editor settingsEditor = settings.edit();

		int selectedId = rdAllowSound.getCheckedRadioButtonId();
		if (selectedId == yes_allow_sound.getId())
			settingsEditor.putBoolean("enable_Game_Sound", true);
		else
			settingsEditor.putBoolean("enable_Game_Sound", false);

		settingsEditor.commit();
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
			// The settings item is reported as handled without opening anything; other items go to
			// the default handling.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}

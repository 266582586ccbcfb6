/*
 * Robolectric tests that play MainActivity through its fields and its clicks. game writes the
 * three settings and then builds the activity, because onCreate reads them only once. Most tests
 * then overwrite secret, so the outcome is known in advance. play fills a row and presses Check,
 * and color reads back the fill that setColor gave a cell.
 */
package ca.landara.masterminddeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashSet;
import java.util.Set;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * commit writes synchronously, so the values are in place before the activity's onCreate reads
	 * them.
	 */
	private static MainActivity game(boolean easyGame, boolean isColorRepeated, boolean sound) {
		RuntimeEnvironment.getApplication().getSharedPreferences("mySettings", Context.MODE_PRIVATE).edit()
				.putBoolean("easyGame", easyGame).putBoolean("isColorRepeated", isColorRepeated)
				.putBoolean("enable_Game_Sound", sound).commit();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// Clicks the colours into the current row, then Check.
	private static void play(MainActivity game, int... colors) {
		// Each colour click fills the next empty peg of the current row; colours past the fourth
		// would be ignored.
		for (int color : colors)
			game.colorList[color].performClick();
		game.findViewById(R.id.btncheck).performClick();
	}

	/**
	 * GradientDrawable.getColor returns a ColorStateList; its default colour is the fill that
	 * setColor set.
	 */
	private static int color(View cell) {
		return ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
	}

	@Test
	public void aRoundFromPlayIsWon() {
		StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		startup.findViewById(R.id.btnplay).performClick();
		Intent play = shadowOf(startup).getNextStartedActivity();
		MainActivity game = Robolectric.buildActivity(MainActivity.class, play).setup().get();
		// This works because checkRow reads the field when scoring; the random secret drawn in
		// onCreate is simply replaced.
		game.secret = new int[] { 0, 1, 2, 3 };
		// 3,2,1,0 against 0,1,2,3 has no peg in place but every colour in both, so 0 blacks and 4
		// whites, and all four result cells become visible.
		play(game, 3, 2, 1, 0);
		assertEquals(1, game.currentRow);
		assertEquals(View.VISIBLE, game.results[0][3].getVisibility());
		play(game, 0, 1, 2, 3);
		assertTrue(game.gameOver);
		assertEquals("You win!", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.COLORS[3], color(game.secretPegs[3]));
		// currentRow is 2 after two checks; gameOver stops the colour list from filling that row.
		game.colorList[4].performClick();
		assertEquals(-1, game.guesses[2][0]);
	}

	@Test
	public void secretFollowsColourCountAndRepeats() {
		boolean repeated = false, eightUsed = false;
		// With repeats, a round has four distinct colours with chance 1680/4096, about 0.41, and
		// no colour above 5 with chance (6/8)^4, about 0.32, so 30 rounds missing either is very
		// unlikely.
		for (int i = 0; i < 30; i++) {
			Set<Integer> six = new HashSet<Integer>(), eight = new HashSet<Integer>();
			for (int color : game(true, false, false).secret) {
				assertTrue(color < 6);
				six.add(color);
			}
			assertEquals(4, six.size());
			for (int color : game(false, true, false).secret) {
				eightUsed |= color >= 6;
				eight.add(color);
			}
			// Fewer than four distinct colours means some colour appears twice.
			repeated |= eight.size() < 4;
		}
		assertTrue(repeated && eightUsed);
	}

	@Test
	public void repeatedColoursScoreOnceEach() {
		MainActivity game = game(true, true, false);
		game.secret = new int[] { 0, 0, 1, 2 };
		// Only peg 0 matches, 1 black; of the rest, the secret has 0,1,2 and the guess 1,0,0, so
		// colours 0 and 1 score one white each and colour 2 none.
		play(game, 0, 1, 0, 0);
		assertEquals(0xFF000000, color(game.results[0][0]));
		assertEquals(0xFFFFFFFF, color(game.results[0][1]));
		assertEquals(0xFFFFFFFF, color(game.results[0][2]));
		assertEquals(View.INVISIBLE, game.results[0][3].getVisibility());
	}

	@Test
	public void aRowWithAnEmptyPegIsRefusedAndOnlyTheCurrentRowsPegsEmpty() {
		MainActivity game = game(true, false, false);
		game.secret = new int[] { 5, 4, 3, 2 };
		// This checks row 0: no peg is in place, and colours 2 and 3 score 2 whites, so the game
		// goes on with currentRow at 1.
		play(game, 0, 1, 2, 3);
		// Row 0 is no longer current, so this click leaves its peg filled.
		game.pegs[0][1].performClick();
		assertEquals(1, game.guesses[0][1]);
		game.colorList[4].performClick();
		game.colorList[5].performClick();
		game.pegs[1][0].performClick();
		assertEquals(-1, game.guesses[1][0]);
		assertEquals(MainActivity.EMPTY_PEG_COLOR, color(game.pegs[1][0]));
		// Row 1 still has two empty pegs, so Check shows a toast and the row stays current.
		game.findViewById(R.id.btncheck).performClick();
		assertEquals("Fill all four pegs first", ShadowToast.getTextOfLatestToast());
		assertEquals(1, game.currentRow);
		// The freed column 0 is the first empty peg, so it takes the colour before column 2 does.
		game.colorList[2].performClick();
		assertEquals(2, game.guesses[1][0]);
	}

	@Test
	public void theTenthWrongRowLoses() {
		MainActivity game = game(false, false, false);
		// The guess shares no colour with the secret, so every row scores nothing and only the
		// tenth check ends the game.
		game.secret = new int[] { 4, 5, 6, 7 };
		for (int row = 0; row < 10; row++) {
			assertFalse(game.gameOver);
			play(game, 0, 1, 2, 3);
		}
		assertTrue(game.gameOver);
		assertEquals("You lose! Here is the answer.", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.COLORS[7], color(game.secretPegs[3]));
	}

	@Test
	public void aTonePlaysOnlyWithSoundOn() {
		// Counts are compared before and after, so only the tones of the two games below are
		// measured.
		int played = ShadowToneGenerator.getPlayedTones().size();
		// With sound off no ToneGenerator is made, so checking a row plays nothing.
		play(game(true, false, false), 0, 1, 2, 3);
		assertEquals(played, ShadowToneGenerator.getPlayedTones().size());
		play(game(true, false, true), 0, 1, 2, 3);
		assertEquals(played + 1, ShadowToneGenerator.getPlayedTones().size());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pegsLieOnTheDrawnBoard() {
		MainActivity game = game(true, false, false);
		// placeCells is posted from the board's layout-change listener, so the main looper must
		// run before the cells have positions.
		shadowOf(Looper.getMainLooper()).idle();
		View board = game.findViewById(R.id.board);
		Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
		board.draw(new Canvas(bitmap));
		// The same units placeCells uses, so the expected line and cell positions follow the
		// game's own arithmetic.
		int width = board.getWidth() / 7, height = (int) (board.getHeight() / 12.5);
		int lowestLine = board.getHeight() - 2 * height - 5;
		// The test expects the same colour here, just left of unit 1 at half height, and on the
		// lowest line below.
		assertEquals(0xFF945928, bitmap.getPixel(width - 4, board.getHeight() / 2));
		assertEquals(0xFF945928, bitmap.getPixel(2 * width, lowestLine));
		View peg = game.pegs[0][0];
		// Peg size is at most 3/4 of a unit, so the cell centred 1.5 units above the lowest line
		// stays between it and one unit above the bottom.
		assertTrue(peg.getTop() > lowestLine && peg.getBottom() < board.getHeight() - height);
		assertTrue(peg.getLeft() > width && peg.getRight() < 2 * width);
		// The cell's centre shows the empty-peg fill, so the cells are drawn above the background.
		assertEquals(MainActivity.EMPTY_PEG_COLOR, bitmap.getPixel((peg.getLeft() + peg.getRight()) / 2, (peg.getTop() + peg.getBottom()) / 2));
	}
}

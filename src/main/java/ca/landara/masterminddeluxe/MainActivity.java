package ca.landara.masterminddeluxe;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * @ClassName: MainActivity
 * @Description: The game screen: the board, the colour list, Check and Menu
 * 
 */
public class MainActivity extends Activity {
	// The colours by index; a six-colour game uses the first six.
	static final int[] COLORS = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, 0xFFFF8800, 0xFF9C27B0,
			Color.CYAN, 0xFFFF80C0 };
	static final int EMPTY_PEG_COLOR = 0xFF5A3519;
	static final int HIDDEN_COLOR = Color.GRAY;

	/**
	 * Colour indexes into COLORS, from 0 to colorCount - 1; checkRow and the end of the game read
	 * COLORS with them.
	 */
	public int[] secret = new int[4];
	// The colour index of each peg, -1 while empty; row 0 is the first trial, at the bottom.
	public int[][] guesses = new int[10][4];
	/**
	 * Runs from 0 to 10; it reaches 10 only on the last Check, which also sets gameOver.
	 */
	public int currentRow;
	public boolean gameOver;
	// Made only when the game sound is on.
	private ToneGenerator toneGenerator;

	private FrameLayout board;
	View[] secretPegs = new View[4];
	View[][] pegs = new View[10][4];
	View[][] results = new View[10][4];
	View[] colorList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		// Saved by the settings screen; the defaults are the choices it shows checked at start.
		SharedPreferences settings = getSharedPreferences("mySettings", Context.MODE_PRIVATE);
		// An easy game uses 6 colours and a hard one 8; this is also the length of colorList.
		int colorCount = settings.getBoolean("easyGame", true) ? 6 : 8;
		boolean isColorRepeated = settings.getBoolean("isColorRepeated", false);
		if (settings.getBoolean("enable_Game_Sound", true))
			toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);

		// Without repeats each colour picked is taken out of the choices.
		Random random = new Random();
		List<Integer> choices = new ArrayList<Integer>();
		for (int color = 0; color < colorCount; color++)
			choices.add(color);
		// Four different colours need at least four choices, which both 6 and 8 give. remove is
		// passed an int, so it removes by index and returns the colour there.
		for (int i = 0; i < 4; i++)
			secret[i] = isColorRepeated ? random.nextInt(colorCount) : choices.remove(random.nextInt(choices.size()));

		// The board must be found before addCell, which adds every cell to it; the order of the
		// adds is also the drawing order.
		board = (FrameLayout) findViewById(R.id.board);
		for (int i = 0; i < 4; i++)
			secretPegs[i] = addCell(HIDDEN_COLOR, null);
		for (int row = 0; row < 10; row++) {
			for (int i = 0; i < 4; i++) {
				final int pegRow = row, pegColumn = i;
				guesses[row][i] = -1;
				pegs[row][i] = addCell(EMPTY_PEG_COLOR, new View.OnClickListener() {
					public void onClick(View v) {
						// Only a peg of the current row can be emptied.
						if (!gameOver && pegRow == currentRow) {
							guesses[pegRow][pegColumn] = -1;
							setColor(v, EMPTY_PEG_COLOR);
						}
					}
				});
				// Marks stay hidden until checkRow scores their row.
				results[row][i] = addCell(Color.BLACK, null);
				results[row][i].setVisibility(View.INVISIBLE);
			}
		}
		colorList = new View[colorCount];
		for (int color = 0; color < colorCount; color++) {
			final int pickedColor = color;
			colorList[color] = addCell(COLORS[color], new View.OnClickListener() {
				// After the tenth row currentRow is 10, so gameOver must be tested before
				// guesses[currentRow] is read. A click on a full row does nothing.
				public void onClick(View v) {
					// The colour goes into the current row's next empty peg.
					for (int i = 0; !gameOver && i < 4; i++) {
						if (guesses[currentRow][i] == -1) {
							guesses[currentRow][i] = pickedColor;
							setColor(pegs[currentRow][i], COLORS[pickedColor]);
							return;
						}
					}
				}
			});
		}
		// The board has no size in onCreate, so cells are placed only once it is laid out and
		// again when its size changes. Posting lets the new layout params apply in a later pass,
		// not inside this one.
		board.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
					int oldRight, int oldBottom) {
				if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
					board.post(new Runnable() {
						public void run() {
							placeCells();
						}
					});
				}
			}
		});

		Button btnCheck = (Button) findViewById(R.id.btncheck);
		btnCheck.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkRow();
			}
		});

		Button btnMenu = (Button) findViewById(R.id.btnmenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), StartupActivity.class);
				startActivity(intent);
			}
		});
	}

	private View addCell(int color, View.OnClickListener listener) {
		View cell = new View(this);
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.OVAL);
		shape.setColor(color);
		// A grey rim keeps black and white marks readable on the board and on the screen beside it.
		shape.setStroke(2, Color.GRAY);
		cell.setBackground(shape);
		if (listener != null)
			cell.setOnClickListener(listener);
		board.addView(cell);
		return cell;
	}

	/**
	 * Expects the GradientDrawable made by addCell; each cell has its own, so only this cell
	 * changes colour.
	 */
	private void setColor(View cell, int color) {
		((GradientDrawable) cell.getBackground()).setColor(color);
	}

	// The cells sit on the grid that MasterMindBackground and MasterMindPegsLines compute from the
	// same area: 7 units wide (pegs in 1-4, the result in 5, the colour list in 6) and 12.5 high
	// (the secret in the top 1.5, then the 10 rows between the drawn lines, the first at the bottom).
	private void placeCells() {
		// Worked example: a 700 x 1250 board gives units of 100, pegs of 75, peg centres x = 150,
		// 250, 350, 450, row 0 at y = 1095, marks at x = 525 or 575 with y +-25, the secret at y =
		// 75, colours at x = 650, from y = 195 down to 895.
		int viewHeight = board.getHeight();
		int widthUnits = board.getWidth() / 7;
		int heightUnits = (int) (viewHeight / 12.5);
		// Three quarters of the smaller unit, so a peg fits its cell both across and up.
		int pegSize = Math.min(widthUnits, heightUnits) * 3 / 4;
		for (int i = 0; i < 4; i++) {
			// The multiply comes before the divide so the half unit is kept: (2i + 3) / 2 units is
			// the middle of unit i + 1.
			int x = (2 * i + 3) * widthUnits / 2;
			place(secretPegs[i], x, heightUnits * 3 / 4, pegSize);
			for (int row = 0; row < 10; row++) {
				// Row 0 lies under the lowest line, drawn at viewHeight - 2 units - 5.
				int y = viewHeight - (2 * row + 3) * heightUnits / 2 - 5;
				place(pegs[row][i], x, y, pegSize);
				// A 2 x 2 square in unit 5: i % 2 picks the left or right quarter, i / 2 the upper
				// or lower one; marks are half a peg.
				place(results[row][i], 5 * widthUnits + (1 + 2 * (i % 2)) * widthUnits / 4,
						y + (2 * (i / 2) - 1) * heightUnits / 4, pegSize / 2);
			}
		}
		for (int color = 0; color < colorList.length; color++)
			place(colorList[color], 13 * widthUnits / 2, viewHeight - (21 - 2 * color) * heightUnits / 2 - 5, pegSize);
	}

	private void place(View cell, int centerX, int centerY, int size) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
		params.leftMargin = centerX - size / 2;
		params.topMargin = centerY - size / 2;
		cell.setLayoutParams(params);
	}

	private void checkRow() {
		if (gameOver)
			return;
		int[] guess = guesses[currentRow];
		for (int color : guess) {
			if (color == -1) {
				Toast.makeText(this, R.string.fill_row, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// A black is a right colour in the right place; of the other pegs, each colour scores as
		// many whites as it has pegs in both the guess and the secret.
		int blacks = 0, whites = 0;
		// Sized for all eight colours, so either game fits. Example: secret 0,0,1,2 and guess
		// 0,1,0,0 give 1 black, then 0 and 1 are left in both, so 2 whites.
		int[] secretLeft = new int[COLORS.length], guessLeft = new int[COLORS.length];
		for (int i = 0; i < 4; i++) {
			if (guess[i] == secret[i]) {
				blacks++;
			} else {
				secretLeft[secret[i]]++;
				guessLeft[guess[i]]++;
			}
		}
		for (int color = 0; color < COLORS.length; color++)
			whites += Math.min(secretLeft[color], guessLeft[color]);
		// Marks fill from index 0, blacks first, so a mark's place does not tell which peg it
		// scored.
		for (int i = 0; i < blacks + whites; i++) {
			setColor(results[currentRow][i], i < blacks ? Color.BLACK : Color.WHITE);
			results[currentRow][i].setVisibility(View.VISIBLE);
		}
		if (toneGenerator != null)
			toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);

		// Advanced before the end test, so 10 means all ten rows are used; blacks is tested too,
		// so a win on the tenth row still counts as a win.
		currentRow++;
		if (blacks == 4 || currentRow == 10) {
			// Won or lost, the secret is shown and the game takes no more moves.
			gameOver = true;
			for (int i = 0; i < 4; i++)
				setColor(secretPegs[i], COLORS[secret[i]]);
			Toast.makeText(this, blacks == 4 ? R.string.you_win : R.string.you_lose, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// A ToneGenerator holds audio resources until it is released.
		if (toneGenerator != null)
			toneGenerator.release();
		super.onDestroy();
	}
}

/*
 * Draws the horizontal divider lines of the board. For each row it draws one line across the peg
 * columns and a separate, shorter line across the result area, then steps upward by one height
 * unit. Positions come from the measured size split into 7 width units and 12.5 height units, the
 * same division the background view uses, so the lines sit inside the drawn board.
 */
package ca.landara.masterminddeluxe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/**
 * @ClassName: MasterMindPegsLines
 * @Description: 显示放四个颜色柱子的图形
 * 提前先定义了
 * 左边直线 straightLinePaint （第一个柱子左边直线的起点坐标（1 + tableLayoutWidthUnits, y）和最后一个末点坐标（viewWidth - 2 * tableLayoutWidthUnits - 3, y）
 * 右边结果判断直线 straightLineResultPaint（第一个柱子右边结果判断直线的起点坐标（5 * tableLayoutWidthUnits + 14, y）和最后一个末点坐标（viewWidth - tableLayoutWidthUnits - 5, y）
 * 
 *
 */
@SuppressLint("DrawAllocation")
public class MasterMindPegsLines extends View {
	private Paint straightLinePaint = new Paint();
	private Paint straightLineResultPaint = new Paint();

	public MasterMindPegsLines(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {//画柱子行之间的横线
		int viewWidth = getMeasuredWidth();
		int viewHeight = getMeasuredHeight();

		//将宽度分割成7份
		int tableLayoutWidthUnits = viewWidth / 7;
		int tableLayoutHeightUnits = (int) (viewHeight / 12.5);
			
		straightLinePaint.setStyle(Paint.Style.STROKE);
		straightLinePaint.setARGB(255, 148, 89, 40);
		straightLinePaint.setStrokeWidth(3);
		
		Point pegsPoint1 = new Point();//点平面坐标中的一个点
		Point pegsPoint2 = new Point();
		
		pegsPoint1.x = 1 + tableLayoutWidthUnits;
		// With a 700-pixel width (unit 100), the peg line runs from x 101 to 497 and the result
		// line below runs from x 514 to 595, leaving a gap between the two areas.
		pegsPoint2.x = viewWidth - 2 * tableLayoutWidthUnits - 3;

		straightLineResultPaint.setStyle(Paint.Style.STROKE);
		straightLineResultPaint.setARGB(255, 148, 89, 40);
		straightLineResultPaint.setStrokeWidth(3);
		
		Point resultPoint1 = new Point();
		Point resultPoint2 = new Point();
		
		resultPoint1.x = 5 * tableLayoutWidthUnits + 14;
		resultPoint2.x = viewWidth - tableLayoutWidthUnits - 5;
		//画线
		int bottomLine = viewHeight - tableLayoutHeightUnits * 2 - 5;

		for (byte loop = 1; loop < 10; loop++) {//画9条横向直线
			pegsPoint1.y = bottomLine;
			pegsPoint2.y = bottomLine;
			canvas.drawLine(pegsPoint1.x, pegsPoint1.y, pegsPoint2.x, pegsPoint2.y, straightLinePaint);

			resultPoint1.y = bottomLine;
			resultPoint2.y = bottomLine;
			canvas.drawLine(resultPoint1.x, resultPoint1.y, resultPoint2.x, resultPoint2.y, straightLineResultPaint);

			bottomLine = bottomLine - tableLayoutHeightUnits;
		}
	}
}

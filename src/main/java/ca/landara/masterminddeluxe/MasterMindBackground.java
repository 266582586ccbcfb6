/*
 * Draws the brown board behind the game. A rounded border is stroked first, then a filled rounded
 * rectangle is drawn over it. Both are positioned from the view's measured size, split into 7
 * width units and 12.5 height units.
 */
package ca.landara.masterminddeluxe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * @ClassName: MasterMindBackground
 * @Description: 绘制游戏的背景
 * 
 */
@SuppressLint("DrawAllocation")
public class MasterMindBackground extends View {
	private Paint rectanglePaint = new Paint();

	public MasterMindBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		//设置一个矩形的棕色边框 及棕色填充区域
		
		int viewWidth = getMeasuredWidth();
		int viewHeight = getMeasuredHeight();
		
		//将宽度分割成7份
		int tableLayoutWidthUnits = viewWidth / 7;
		// Example: a 700 by 1250 view gives width and height units of 100, so the border spans x
		// 96 to 500 and y 148 to 1153.
		int tableLayoutHeightUnits = (int) (viewHeight / 12.5);
				
		rectanglePaint.setStyle(Paint.Style.STROKE);//不填充（描）
		rectanglePaint.setARGB(255, 148, 89, 40);//设置Paint的颜色
		rectanglePaint.setStrokeWidth(5);//设定线宽
	
		RectF rect = new RectF();
		rect.left = tableLayoutWidthUnits - 4;
		rect.top = (int) (tableLayoutHeightUnits * 1.5) - 2;
		rect.bottom = viewHeight - tableLayoutHeightUnits + 3;
		rect.right = viewWidth - tableLayoutWidthUnits * 2;
		canvas.drawRoundRect(rect, 10, 10, rectanglePaint);//绘制圆角矩形，rx和ry这里都是10，表示圆角的半径

		rectanglePaint.setStyle(Paint.Style.FILL);
		rectanglePaint.setARGB(255, 176, 108, 52);

		// The fill starts one pixel further right and one pixel lower than the 5-pixel stroke. It
		// paints over the inner part of the stroke on those sides, leaving the outer part showing
		// as the border.
		RectF filledRect = new RectF();
		filledRect.left = tableLayoutWidthUnits - 3;
		filledRect.top = (int) (tableLayoutHeightUnits * 1.5) - 1;
		filledRect.bottom = viewHeight - tableLayoutHeightUnits + 3;
		filledRect.right = viewWidth - tableLayoutWidthUnits * 2;
		canvas.drawRoundRect(filledRect, 6, 6, rectanglePaint);
	}

}

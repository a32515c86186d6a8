/*
 * Draws a pie chart from a list of PieItem values. setItems turns each value into its fraction of
 * the total and requests a redraw. onDraw sweeps coloured slices clockwise from the top and writes
 * a white percentage label near the middle of each slice that is at least 5%.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.quotecell.StringUtils;

import java.util.List;

public class PieChartView extends View {

	private Paint paint;
	private List<PieItem> items;

	public PieChartView(Context context) {
		super(context);
		initPaint();
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public PieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
	}

	public final void setItems(List<PieItem> items) {
		this.items = items;
		// The list must be non-null. An empty list keeps the reference but computes nothing and
		// triggers no redraw.
		int len = items.size();
		if (len > 0) {
			// 1.get total amount
			double total = 0;
			for (int i = 0; i < len; i++) {
				total += items.get(i).getValue();
			}
			for (int i = 0; i < len; i++) {
				// Example: values 30 and 10 give a total of 40 and fractions 0.75 and 0.25.
				items.get(i).percent = (float) (items.get(i).getValue() / total);
			}
			postInvalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (items != null && items.size() > 0) {
			// 2.get diameter
			int diameter = Math.min(getWidth(), getHeight());
			diameter -= 10;
			if (diameter < 100) {
				diameter = 100;
			}
			int x = diameter;
			int y = diameter;
			RectF arc = new RectF(5, 5, x, y);

			paint.setAntiAlias(true); // 设置抗锯齿
			paint.setStrokeWidth(1); // 设置画笔宽度
			paint.setTextSize(16); // 设置字体大小
			paint.setTextAlign(Paint.Align.CENTER);

			// diameter / 2 is integer division, so 190 gives 95. Labels sit two thirds of the way
			// out from (radius, radius), here about 63.3.
			final double radius = diameter / 2;
			final double valueRadius = radius * 2 / 3;// 这里是画圆的半径的比例

			// Canvas angles run clockwise from three o'clock, so 270 starts the first slice at
			// twelve o'clock.
			int startAngle = 270;
			int sweepAngle;
			// 3.draw arc
			for (int i = 0; i < items.size(); i++) {
				paint.setColor(items.get(i).getColor());
				// Rounded to whole degrees: 0.75 × 360 + 0.5 = 270.5 becomes 270, and 0.25 gives
				// 90.
				sweepAngle = (int) (items.get(i).percent * 360 + 0.5);
				canvas.drawArc(arc, startAngle, sweepAngle, true, paint);

				// now draw value text on center of arc.
				paint.setColor(Color.WHITE);
				paint.setTextSize(StringUtils.dpToPx(12));
				// Converts the slice's middle angle from degrees to radians (π/180) for cos and
				// sin. sweepAngle / 2 is integer division.
				double angle = 0.017453292519943295 * (startAngle + sweepAngle / 2);
				double valueX = valueRadius * Math.cos(angle) + radius;
				double valueY = valueRadius * Math.sin(angle) + radius;
				// The percentage is truncated, so 0.049 becomes 4 and gets no label, while 0.05 is
				// labelled "5%".
				if (5 <= (int) (items.get(i).percent * 100)) {
					canvas.drawText(String.valueOf((int) (items.get(i).percent * 100)) + "%", (float) valueX, (float) valueY, paint);
				}
				// Wraps the start angle: 270 + 270 = 540 becomes 180.
				startAngle = (startAngle + sweepAngle) % 360;
			}
		}
	}
}

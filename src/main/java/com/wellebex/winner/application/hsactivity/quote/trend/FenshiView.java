/*
 * Draws an intraday price-and-volume chart for one security. onDraw splits the view height into a
 * price area of two thirds and a volume area below it, and pushes the current price and average
 * text to the owning main panel. It then draws the price chart, the volume bars and the time axis,
 * in that order. getCurrentData picks one of three data sources, while setStockInfo fills the
 * trade ranges, minute count and axis labels that drawing reads. A 1-based selection, with 0 for
 * none, is moved by keys, trackball and a gesture listener; it draws cursor lines and price and
 * time bubbles.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.core.model.TradeTimeRange;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.sdk.protocol.packet.quote.trend.ExtendedTrendData;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.protocol.packet.quote.trend.RealtimeTrendData;
import com.wellebex.sdk.protocol.packet.quote.trend.TrendData;
import com.wellebex.sdk.protocol.packet.quote.trend.TrendDataSource;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.quotecell.ChartColors;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FenshiView extends View {
	/** 边缘 */
	private final int topMargin = 5;
	/** 成交量图 */
	private int volumeHeight = 30;
	/** 底部边距 */
	private final int bottomMargin = 5;
	/** 默认交易分钟数 */
	private final int defaultMinuteCount = 241;
	/**
	 * 表头标题
	 */
	private final String[] headerTitles = { "时间", "现价", "涨跌", "幅度", "均价" };

	/**
	 * 底部时间刻度
	 */
	private final String[] timeLabels = { "9:30", "11:30/13:00", "15:00" };

	private Context context = null;
	/** 股票信息 */
	StockInfo stockInfo = null;
	/** 分时数据 */
	TrendDataSource trendData = null;
	ExtendedTrendData extendedTrendData = null;
	private RealtimeTrendData realtimeTrendData = null;
	/** 对比数据 */
	TrendData compareData;
	/** 虚线 */
	private DashPathEffect dashEffect = new DashPathEffect(
			new float[] { 2, 1 }, 0);
	/**
	 * Number of points drawn and the upper bound of selectedIndex; taken from the source's count
	 * when a source is set, not re-read on each draw.
	 */
	int pointCount = 0;
	// 交易分钟数
	private int minuteCount = defaultMinuteCount;
	private int labelTextSize = 14;
	// 分时标签字体高度
	private int fontHeight = 0;
	/**
	 * Width of the left price-label column, re-read from resources in each onDraw and used as the
	 * plot's left edge.
	 */
	private int numWidth = 0;
	private int dataWidth = 80;// 用于控制数据显示的宽度
	/**
	 * Cursor x from the last draw with a selection, read by isInsideHitArea.
	 */
	private float lastX = 0;
	boolean useExtended = false;
	/** 底部时间刻度 */
	private String[] currentLabels = null;
	/** 交易时间段 */
	private List<TradeTimeRange> tradeRanges = null;
	/**
	 * 选中点位<br/>
	 * <code>0</code> 表示未选中;<br/>
	 * <code>1</code> 表示最左边;<br/>
	 * <code>pointCount</code> 表示最右边;<br/>
	 */
	public int selectedIndex = 0;

	int pendingResetA;
	int pendingResetB;
	int pendingResetC;
	int pendingResetD;
	/** 对比数据昨收盘 */
	private float prevClose = 0;

	/** 分时图主面板 */
	private FenshiMainView mainView = null;
	private Paint paint;

	/** 焦点图片 */
	private NinePatch focusPatch;
	/**
	 * Marker bitmap at the selected price, recycled and decoded again on each draw that has a
	 * selection.
	 */
	private Bitmap redPoint;
	/**
	 * Marker bounds from the last draw, read by isInsideHitArea.
	 */
	private float hitLeft;
	private float hitTop;
	private int hitWidth, hitHeight;
	/**
	 * Horizontal tolerance in pixels around lastX within which a touch counts as on the cursor.
	 */
	private final float hitRange = 50;

	/** 图形区域坐标 */
	int plotLeft;
	int plotTop;
	int plotWidth;
	int plotHeight;
	/**
	 * Hours from getTimeDifference; toMinuteOfDay shifts by 60 minutes per unit.
	 */
	private int timeOffset = 0;
	/**
	 * Opening time as minutes of the day, e.g. an open time of 930 gives 570.
	 */
	private int openMinute = 1;

	private boolean hasTradeTime = true;
	/**
	 * Cleared when getOpenTime returns -1; toMinuteOfDay then wraps minutes without shifting them.
	 */
	private boolean tradeTimeValid = true;

	
	/**
	 * 将时间段中的分钟数换算为当日分钟数
	 * 
	 * @param drawMinute
	 * @return
	 */
	private int toMinuteOfDay(int drawMinute) {
		// Wraps a minute into 0..1439, first subtracting openMinute + 60 * timeOffset - 480 when
		// an open time is known. With openMinute 570 and timeOffset 0 the shift is 90, so 600
		// becomes 510; without a valid time, -30 becomes 1410. Only one day is added to negative
		// input, so the result is in range for inputs from -1440 upward.
		if (!hasTradeTime || !tradeTimeValid) {
			if (drawMinute < 0)
				drawMinute += 24 * 60;
			return drawMinute % (24 * 60);
		} else {
			// 按开盘时间和时差调整分钟数
			int delta = openMinute + timeOffset * 60 - 480;
			drawMinute -= delta;
			if (drawMinute < 0)
				drawMinute += 24 * 60;
			return drawMinute % (24 * 60);
		}
	}

	/**
	 * 百分比
	 * 
	 * @param upDownPrice
	 * @return
	 */
	private String formatPercent(double upDownPrice) {
		// Returns the change of a price against stockInfo's previous close as a fraction formatted
		// by toPercentString; previous close 10 and price 10.5 give 0.05. A zero previous close
		// returns a fixed 0.00% instead of dividing by zero.
		double prevClose = stockInfo.getPrevClosePrice();
		if (prevClose == 0) {
			return "0.00%";
		}
		double per = (upDownPrice - prevClose) / prevClose;
		return StringUtils.toPercentString(per);
	}

	/**
	 * 价格图<br/>
	 * 
	 * @param canvas
	 * @param paint
	 * @param width
	 * @param height
	 * @param selectedIndex
	 */
	private void drawPriceChart(Canvas canvas, Paint paint, int width, int height,
			int selectedIndex) {
		// Draws the frame and grid, the price line with a gradient fill, scale labels, the average
		// or after-hours average line, the comparison line and the selection cursor. Every y is
		// topMargin + 1 + height * (maxPrice - p) / (maxPrice - minPrice), after the range is made
		// symmetric about the previous close so the middle line is the previous close.
		TrendData data = getCurrentData();

		if (data == null)
			return;
		int left = numWidth;
		int frameWidth = width - (numWidth + 1);
		int splitX = 4;
		int splitY = 4;
		// 外边框
		paint.setColor(ChartColors.frameColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(false);
		// The frame is drawn from y 5 and its bounds are saved for hit tests and index lookup.
		canvas.drawRect(left, 5, left + frameWidth, height + 5, paint);
		plotLeft = left;
		plotTop = 5;
		plotWidth = frameWidth;
		plotHeight = height;
		// 坐标线
		left += 1;
		height -= 2;
		width = frameWidth - 2;

		// Three dashed horizontal lines at quarter heights, then the middle one is drawn again
		// solid as the previous-close line.
		int deltaY = height / splitY;
		paint.setPathEffect(dashEffect);
		for (int i = 1; i < splitY; i++) {
			canvas.drawLine(left, deltaY * i + topMargin + 1, left + width,
					deltaY * i + topMargin + 1, paint);
		}
		paint.setPathEffect(null);
		canvas.drawLine(left, height / 2 + topMargin + 1, left + width,
				height / 2 + topMargin + 1, paint);
		paint.setAntiAlias(true);
		PathEffect backupEffect = paint.getPathEffect();
		paint.setPathEffect(dashEffect);
		// Three dashed vertical lines at quarter widths.
		for (int i = 1; i < 4; i++) {
			canvas.drawLine((float) width * i / (float) splitX + left,
					(float) topMargin + 1,
					(float) width * i / (float) splitX + left, height
							+ topMargin + 1, paint);
		}
		paint.setPathEffect(backupEffect);

		// 价格
		double maxPrice = data.getMaxPrice();
		double minPrice = data.getMinPrice();
		double prevClose = stockInfo.getPrevClosePrice();

		// With no extremes yet, a 1% band around the previous close keeps the divisor below from
		// being zero.
		if (maxPrice == 0) {
			maxPrice = prevClose + prevClose * 0.01;
		}

		if (minPrice == 0) {
			minPrice = prevClose - prevClose * 0.01;
		}

		// Flat data at the previous close would give a zero range, so the top is raised by 0.1.
		if (maxPrice == minPrice && maxPrice == prevClose) {
			maxPrice = prevClose + 0.1;
		}

		// After-hours ratios are in ten-thousandths of the previous close: a max ratio of 250 with
		// previous close 10 gives 10.25, which replaces maxPrice if larger.
		if (useExtended) {
			float upper = (float) ((((ExtendedTrendData) data).getMaxRatio() + 10000F) * prevClose
					/ 10000.0);
			if (upper > maxPrice)
				maxPrice = upper;
			float lower = (float) ((((ExtendedTrendData) data).getMinRatio() + 10000F) * prevClose
					/ 10000.0);
			if (lower < minPrice)
				minPrice = lower;
		}

		// 以昨收盘为中心的涨跌幅显示
		if ((maxPrice - prevClose) > (prevClose - minPrice)) {
			// The larger deviation is mirrored to the other side: previous close 10, max 10.3 and
			// min 9.8 give 0.3 > 0.2, so min becomes 9.7.
			minPrice = prevClose - (maxPrice - prevClose);
		} else {
			maxPrice = prevClose + (prevClose - minPrice);
		}

		// per stays -1 when no comparison scaling applies; otherwise it is the comparison's
		// percent range divided by the price's percent range.
		double per = -1;
		double lowPer = 0;
		double higPer = 0;
		// Example: range 9.7..10.3 on previous close 10 gives higPer 0.03; a comparison with
		// previous close 20 and range 18.8..21.2 gives lowPer 0.06, so per is 2 and the price
		// range widens to 9.4..10.6, putting both lines on a 6% scale.
		if (compareData != null) {
			// 最大涨跌幅
			higPer = (maxPrice - prevClose) / prevClose;

			double maxPriceCompare = compareData.getMaxPrice();
			double minPriceCompare = compareData.getMinPrice();
			if (maxPriceCompare == 0) {
				maxPriceCompare = this.prevClose + this.prevClose * 0.01;
			}
			if (minPriceCompare == 0) {
				minPriceCompare = this.prevClose - this.prevClose * 0.01;
			}

			if (maxPriceCompare == minPriceCompare
					&& maxPriceCompare == this.prevClose) {
				maxPriceCompare = this.prevClose + 0.1;
			}

			// 以昨收盘为中心的涨跌幅显示
			if ((maxPriceCompare - this.prevClose) > (this.prevClose - minPriceCompare)) {
				minPriceCompare = this.prevClose
						- (maxPriceCompare - this.prevClose);
			} else {
				maxPriceCompare = this.prevClose
						+ (this.prevClose - minPriceCompare);
			}

			// compareData相对于其昨收盘的涨跌幅
			lowPer = (maxPriceCompare - this.prevClose) / this.prevClose;

			// If either ratio is zero, per stays -1 and no scaling happens.
			if (!(higPer == 0 || lowPer == 0)) {
				per = lowPer / higPer;
			}
			// 对比数据涨跌幅更大时按比例放大价格区间
			if (per > 1) {
				minPrice = prevClose - (prevClose - minPrice) * per;
				maxPrice = prevClose + (maxPrice - prevClose) * per;
			}

		}

		paint.setColor(ChartColors.priceLineColor);
		paint.setStrokeWidth(1.0f);
		float cY;
		// 描点点阵
		Path path;
		// 背景渐变，path 的辅助点阵
		Path pathBG;
		float pathCY; // 画曲线用 cY 为竖线用

		// 画每个点,从左到右。
		// 首先将坐标移动到第一个点。
		path = new Path();
		pathBG = new Path();
		// The line starts at the first point, using the previous close when its price is 0.
		data.setIndex(0);
		float currentPrice = data.getPrice();

		cY = (float) (height
				* (maxPrice - (0 == currentPrice ? stockInfo.getPrevClosePrice() : currentPrice))
				/ (maxPrice - minPrice) + topMargin + 1);
		pathCY = cY;
		path.moveTo(left, cY);
		pathBG.moveTo(left, cY + 1);
		float cX = 0;
		// A point with price 0 repeats the last non-zero y, so gaps draw flat instead of dropping
		// off the frame. With height 200, range 9.4..10.6 and price 10, y is 5 + 1 + 100 = 106.
		for (int i = 1; i < pointCount; ++i) {
			data.setIndex(i);
			cX = left + (float) i * width / minuteCount;
			currentPrice = data.getPrice();

			cY = (float) (topMargin + 1 + height * (maxPrice - currentPrice)
					/ (maxPrice - minPrice));
			if (0 != currentPrice) {
				pathCY = cY;
			}
			path.lineTo(cX, pathCY);
			pathBG.lineTo(cX, pathCY + 1);
		}

		paint.setAntiAlias(true);
		canvas.drawPath(path, paint);
		// 绘制背景阴影
		pathBG.lineTo(cX, plotHeight + 5 + 1);
		pathBG.lineTo(left, plotHeight + 5 + 1);
		final LinearGradient gradient = new LinearGradient(0, 5, 0, plotHeight,
				new int[] { -13936009, 2841207 }, null,
				Shader.TileMode.CLAMP);
		// The shape's standard size equals its bounds, so the path is drawn unscaled and the fill
		// stops at the last drawn point.
		PathShape pathShape = new PathShape(pathBG, (int) cX - left, plotHeight);
		ShapeDrawable shapeDrawable = new ShapeDrawable(pathShape);
		shapeDrawable.getPaint().setShader(gradient);
		shapeDrawable.getPaint().setAntiAlias(true);
		shapeDrawable.setBounds(0, 0, (int) cX - left, plotHeight);
		shapeDrawable.draw(canvas);
		// 刻度价格
		double labelMaxPrice;
		double labelMinPrice;
		// With comparison data but a zero price percentage, the scale labels use the comparison's
		// percent range around the stock's previous close.
		if (compareData != null && higPer == 0) {
			labelMaxPrice = prevClose * (1 + lowPer);
			labelMinPrice = (1 - lowPer) * prevClose;
		} else {
			labelMinPrice = minPrice;
			labelMaxPrice = maxPrice;
		}
		paint.setColor(ChartColors.prevCloseTextColor);
		paint.setTextAlign(Align.RIGHT);

		paint.setStyle(Style.FILL);

		String prompt = "--";
		if (0 != stockInfo.getPrevClosePrice()) {

			prompt = QuoteInitData.getPriceFormat(stockInfo.getCodeInfo())
					.format(stockInfo.getPrevClosePrice());
		}
		// Price labels sit right-aligned just left of the plot; if the top label would not fit in
		// that column, every left-hand label switches to left alignment at x 1.
		int titleLeft = left - 5;
		boolean rightAlign = false;
		paint.setTextAlign(Align.RIGHT);
		rightAlign = true;
		if (paint.measureText(QuoteInitData.getPriceFormat(stockInfo.getCodeInfo()).format(
				labelMaxPrice)) > titleLeft - 10) {
			paint.setTextAlign(Align.LEFT);
			rightAlign = false;
			titleLeft = 1;
		}

		// 绘制各刻度价格及涨跌幅
		canvas.drawText(prompt, titleLeft, topMargin + 1 + height / 2, paint);
		paint.setTextAlign(Align.RIGHT);
		canvas
				.drawText("0.00%", getWidth() - 2, topMargin + 1 + height / 2,
						paint);

		// The middle row shows the previous close and 0.00%; the top row shows the upper range end
		// and the quarter row its midpoint with the previous close, in the rise color, with
		// percentages right-aligned at the view's right edge.
		paint.setColor(ChartColors.riseFallColors[0]);
		prompt = QuoteInitData.getPriceFormat(stockInfo.getCodeInfo()).format(labelMaxPrice);
		if (rightAlign)
			paint.setTextAlign(Align.RIGHT);
		else
			paint.setTextAlign(Align.LEFT);
		canvas.drawText(prompt, titleLeft, topMargin + 1 + fontHeight - 2,
				paint);
		paint.setTextAlign(Align.RIGHT);
		prompt = formatPercent(labelMaxPrice);
		canvas.drawText(prompt, getWidth() - 2, topMargin + 1 + fontHeight - 2,
				paint);

		paint.setColor(ChartColors.riseFallColors[0]);
		prompt = QuoteInitData.getPriceFormat(stockInfo.getCodeInfo()).format(
				(labelMaxPrice + stockInfo.getPrevClosePrice()) / 2);
		if (rightAlign)
			paint.setTextAlign(Align.RIGHT);
		else
			paint.setTextAlign(Align.LEFT);
		canvas.drawText(prompt, titleLeft, topMargin + 1 + height / 4, paint);
		paint.setTextAlign(Align.RIGHT);
		prompt = formatPercent((labelMaxPrice + stockInfo.getPrevClosePrice()) / 2);
		canvas.drawText(prompt, getWidth() - 2, topMargin + 1 + height / 4,
				paint);

		// The bottom and three-quarter rows mirror the top ones with the lower range end, in the
		// fall color.
		paint.setColor(ChartColors.riseFallColors[1]);
		prompt = QuoteInitData.getPriceFormat(stockInfo.getCodeInfo()).format(labelMinPrice);
		if (rightAlign)
			paint.setTextAlign(Align.RIGHT);
		else
			paint.setTextAlign(Align.LEFT);
		canvas.drawText(prompt, titleLeft, topMargin + 1 + height, paint);
		paint.setTextAlign(Align.RIGHT);
		prompt = formatPercent(labelMinPrice);
		canvas.drawText(prompt, getWidth() - 2, topMargin + 1 + height, paint);

		paint.setColor(ChartColors.riseFallColors[1]);
		prompt = QuoteInitData.getPriceFormat(stockInfo.getCodeInfo()).format(
				labelMinPrice + (stockInfo.getPrevClosePrice() - labelMinPrice) / 2);
		if (rightAlign)
			paint.setTextAlign(Align.RIGHT);
		else
			paint.setTextAlign(Align.LEFT);
		canvas.drawText(prompt, titleLeft, topMargin + 1 + height * 3 / 4,
				paint);
		paint.setTextAlign(Align.RIGHT);
		prompt = formatPercent(labelMinPrice + (stockInfo.getPrevClosePrice() - labelMinPrice) / 2);
		canvas.drawText(prompt, getWidth() - 2, topMargin + 1 + height * 3 / 4,
				paint);

		paint.setAntiAlias(false);
		// 画均线
		paint.setStyle(Style.STROKE);
		// In after-hours mode the average line is built from average ratios only for codes that
		// hasAfterHoursAverage accepts; otherwise the main panel is told to hide its average line.
		if (useExtended && data instanceof ExtendedTrendData) {
			// 显示盘后数据
			if (true != StringUtils
					.hasAfterHoursAverage(stockInfo.getCodeInfo()))
				mainView.setAverageLineVisible(false);
			else {

				ExtendedTrendData extendedTrendData = (ExtendedTrendData) data;
				extendedTrendData.setIndex(0);
				paint.setColor(ChartColors.averageLineColor);
				Path avgPath = new Path();
				float avg = (float) ((extendedTrendData.getAverageRatio() + 10000F)
						* prevClose / 10000.0);
				float avgy = (float) (topMargin + 1 + (float) height
						* (maxPrice - avg) / (maxPrice - minPrice));
				avgPath.moveTo(left, avgy);
				for (int i = 1; i < pointCount; ++i) {
					extendedTrendData.setIndex(i);
					float avgx = left + (float) i * width / minuteCount;
					avg = (float) ((extendedTrendData.getAverageRatio() + 10000F)
							* prevClose / 10000.0);
					float avgY = (float) (topMargin + 1 + (float) height
							* (maxPrice - avg) / (maxPrice - minPrice));
					// A negative y is moved to three pixels above the frame bottom.
					if (avgY < 0) {
						avgY = topMargin + 1 + height - 3;
					}
					if (0 != avg) {
						avgy = avgY;
					}
					avgPath.lineTo(avgx, avgy);
				}
				canvas.drawPath(avgPath, paint);

				mainView.setAverageLineVisible(true);
			}
		} else
			mainView.setAverageLineVisible(true);
		// 显示对比数据
		if (compareData != null) {
			// The comparison range is mirrored about its own previous close; when per is set and
			// at most 1, it is widened by 1 / per so its percent range matches the price chart.
			// Example: per 0.5 turns a 2% comparison range into 4%.
			double compareMax = compareData.getMaxPrice();
			double compareMin = compareData.getMinPrice();
			if (compareMax - this.prevClose > this.prevClose - compareMin) {
				compareMin = this.prevClose - (compareMax - this.prevClose);
			} else {
				compareMax = this.prevClose + (this.prevClose - compareMin);
			}
			if (!(Double.compare(per, -1) == 0) && per <= 1) {
				compareMax = (compareMax - this.prevClose) / per + this.prevClose;
				compareMin = this.prevClose - (this.prevClose - compareMin) / per;
			}
			paint.setColor(ChartColors.compareLineColor);
			Path avgPath = new Path();
			compareData.setIndex(0);
			float avg = compareData.getPrice();
			float avgy = (float) ((compareMax - (0 == avg ? this.prevClose : avg))
					* height / (compareMax - compareMin) + topMargin + 1);
			avgPath.moveTo(left, avgy);
			for (int i = 1; i < pointCount; ++i) {
				compareData.setIndex(i);
				float avgx = left + (float) i * width / minuteCount;
				double comparePrice = compareData.getPrice();
				float compareY = (float) (topMargin + 1 + height
						* (compareMax - comparePrice) / (compareMax - compareMin));
				if (0 != comparePrice) {
					avgy = compareY;
				}
				avgPath.lineTo(avgx, avgy);
			}
			canvas.drawPath(avgPath, paint);
		}

		// 画分时均价曲线
		if (data != null && !useExtended) {
			paint.setColor(ChartColors.averageLineColor);
			paint.setStrokeWidth(1.0f);
			// 均价描点点阵
			Path avgPath;
			float avg;
			float avgy;
			avgPath = new Path();
			data.setIndex(0);
			avg = data.getAveragePrice();
			avgy = (float) (((maxPrice - (0 == avg ? stockInfo.getPrevClosePrice() : avg))
					* height / (maxPrice - minPrice) + topMargin + 1));
			avgPath.moveTo(left, avgy);
			for (int i = 1; i < pointCount; ++i) {
				data.setIndex(i);
				float avgx = (float) left + (float) i * width / minuteCount;
				float avgY = (float) (topMargin + 1 + height
						* (maxPrice - data.getAveragePrice()) / (maxPrice - minPrice));
				if (0 != data.getAveragePrice()) {
					avgy = avgY;
				}
				avgPath.lineTo(avgx, avgy);
			}
			canvas.drawPath(avgPath, paint);
		}

		// The selection is clamped to the data count and turned into a 0-based index, then a
		// vertical and a horizontal cursor line cross at the selected price.
		if (selectedIndex != 0) {
			int selectedIndex2 = selectedIndex;
			if (selectedIndex2 > data.getCount()) {
				selectedIndex2 = data.getCount();
			}
			int index = selectedIndex2 - 1;
			data.setIndex(index);
			paint.setAntiAlias(true);
			paint.setColor(ChartColors.cursorColor);
			lastX = left + (float) index * width / minuteCount;
			canvas
					.drawLine(lastX, topMargin + 1, lastX, topMargin
							+ 1 + height, paint);
			double price = data.getPrice();

			// The price y is interpolated separately above and below the middle line; a price of 0
			// keeps the middle line.
			float pricey = topMargin + 1 + height / 2;
			float priceY = price > prevClose
					? (float) (pricey - (pricey - (topMargin + 1))
							* (price - prevClose) / (maxPrice - prevClose))
					: price < prevClose
							? (float) (pricey + (topMargin + 1 + height - pricey)
									* (prevClose - price) / (prevClose - minPrice))
							: pricey;

			if (price != 0) {
				pricey = priceY;
			}
			canvas.drawLine(left, pricey, left + width, pricey, paint);

			// The marker bounds recorded here define the hit area for later touches.
			if (redPoint != null) {
				redPoint.recycle();
			}
			redPoint = BitmapFactory.decodeResource(getResources(),
					R.drawable.redpoint);
			hitLeft = (lastX - redPoint.getWidth() / 2);
			hitTop = pricey - redPoint.getHeight() / 2;
			hitWidth = redPoint.getWidth();
			hitHeight = redPoint.getHeight();
			canvas.drawBitmap(redPoint, lastX - redPoint.getWidth() / 2, pricey
					- redPoint.getHeight() / 2, paint);

			int titleLeft1 = left;
			float bufferWidth = 2;
			String title = data.getPriceText();

			// 价格标签显示在图形左侧
			paint.setTextAlign(Align.RIGHT);

			paint.setAntiAlias(true);
			paint.setColor(ChartColors.tipTextColor);
			Paint.FontMetrics fontMetrics = paint.getFontMetrics();
			int padding = 2;
			int fontHeight = (int) (float) Math.ceil(fontMetrics.descent
					- fontMetrics.top)
					+ padding;
			float measureText = paint.measureText(title);
			paint.setAlpha(0xff);
			paint.setStyle(Style.FILL);

			RectF textRect = new RectF();
			RectF inflatedRect = null;
			// The price bubble ends bufferWidth before the plot's left edge, with the nine-patch
			// stretched slightly larger than the text box.
			textRect.left = titleLeft1 - 10 - measureText - bufferWidth;
			textRect.top = pricey - fontHeight / 2;
			textRect.right = titleLeft1 - bufferWidth;
			textRect.bottom = pricey + fontHeight / 2;
			inflatedRect = new RectF(textRect.left - 1, textRect.top - 1,
					textRect.right + 2, textRect.bottom + 4);
			focusPatch.draw(canvas, inflatedRect);
			paint.setColor(ChartColors.getCompareColor(data.getPrice(), stockInfo.getPrevClosePrice()));
			paint.setStrokeWidth(0);

			canvas.drawText(title, titleLeft1 - 5, pricey + fontHeight / 4,
					paint);
		}
	}

	/**
	 * 绘制成交量及相关信息
	 * 
	 * @param canvas
	 * @param paint
	 * @param top
	 * @param width
	 * @param height
	 * @param selectedIndex
	 */
	private void drawVolumeChart(Canvas canvas, Paint paint, int top, int width,
			int height, int selectedIndex) {
		// Draws the volume frame below a title band of the field's volumeHeight, grid lines, one
		// bar per point, two scale labels and the volume title. The height argument is the whole
		// volume area, and the title band is taken out of it before the bars are scaled.
		TrendData data = getCurrentData();

		if (data == null)
			return;
		float maxVolume = data.getMaxVolume();

		int left = numWidth;
		int frameWidth = width - (numWidth + 1);

		paint.setColor(ChartColors.frameColor);

		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(false);

		// 边框
		canvas.drawRect(left, top + volumeHeight, left + frameWidth,
				top + volumeHeight + (height - volumeHeight), paint);

		left += 1;
		top += volumeHeight + 1;

		width = frameWidth - 2;
		height -= volumeHeight + 2;

		// 画线分割
		PathEffect bkEffect = paint.getPathEffect();
		paint.setPathEffect(dashEffect);
		// 1/2处
		for (int i = 1; i < 2; i++) {
			canvas.drawLine(left, height * 1.0f / 2 + top, left + width,
					height * 1.0f / 2 + top, paint);
		}
		// 垂直方向的等分
		for (int i = 1; i < 4; i++) {
			canvas.drawLine((float) width * i / (float) 4 + left, (float) top,
					(float) width * i / (float) 4 + left, (float) top + height,
					paint);
		}
		paint.setPathEffect(bkEffect);

		int count = pointCount;
		long tradeVolume = 0;
		float volumeScaler = height;
		float yOffest = 0;
		int color = ChartColors.riseFallColors[1];
		float previousPrice = 0;
		float currentVolume = 0;
		data.setIndex(0);

		tradeVolume = data.getVolume();
		paint.setStyle(Style.STROKE);
		paint.setColor(ChartColors.volumeColor);
		// Bar color: the first bar compares its price with the previous close, later bars with the
		// price of the last bar that had positive volume; an equal price keeps the last color.
		for (int i = 0; i < count; i++) {
			data.setIndex(i);
			if (i == 0) {
				previousPrice = data.getPrice();
				if (stockInfo.getPrevClosePrice() > data
						.getPrice()) {
					paint.setColor(ChartColors.riseFallColors[1]);
					color = ChartColors.riseFallColors[1];
				} else {
					paint.setColor(ChartColors.riseFallColors[0]);
					color = ChartColors.riseFallColors[0];
				}
			} else {
				if (previousPrice > data
						.getPrice()) {
					paint.setColor(ChartColors.riseFallColors[1]);
					color = ChartColors.riseFallColors[1];
				} else if (previousPrice == data
						.getPrice()) {
					paint.setColor(color);
				} else if (previousPrice < data
						.getPrice()) {// 后面的价格大于前面价格
					paint.setColor(ChartColors.riseFallColors[0]);
					color = ChartColors.riseFallColors[0];
				}
			}
			tradeVolume = data.getVolume();
			// Points with no volume draw no bar and do not update previousPrice.
			if (tradeVolume <= 0) {
				continue;
			}
			currentVolume = (float) tradeVolume;
			// A volume equal to maxVolume reaches the frame top and half of it reaches the middle.
			yOffest = (top + volumeScaler
					* (maxVolume - currentVolume) / maxVolume);
			float currentX = left + (float) i * width / minuteCount;
			canvas.drawLine(currentX, yOffest, currentX, top + height, paint);
			previousPrice = data.getPrice();
		}

		// 成交量绘制完成之后画基准线
		paint.setColor(ChartColors.frameColor);
		canvas.drawLine(left, top + height, left + width, top + height, paint);

		paint.setColor(ChartColors.volumeColor);

		// 成交量刻度
		paint.setStyle(Style.FILL);
		paint.setTextAlign(Align.RIGHT);
		paint.setAntiAlias(true);
		int titleLeft1 = left - 3;
		String combinTitleString3;
		combinTitleString3 = StringUtils.formatVolume((long) (int) maxVolume);
		if (paint.measureText(combinTitleString3) > titleLeft1) {
			paint.setTextAlign(Align.LEFT);
			titleLeft1 = 1;
		}
		String temp;
		// Two labels: maxVolume at the top and half of it at the middle line.
		for (int i = 0; i < 2; i += 1) {
			temp = StringUtils.formatVolume((long) (int) (maxVolume - maxVolume * i / 2));
			canvas.drawText(temp, titleLeft1, top + (float) height * i / 2
					+ fontHeight, paint);
		}
		// 成交量
		if (selectedIndex == 0) {
			int selectedIndex2 = data.getCount() - 1;
			if (selectedIndex2 >= 0) {
				int index = selectedIndex2;
				data.setIndex(index);
				String title = "";
				if (data.getVolume() < 0)
					title = "成交量  " + "--";// 无数据
				else
					title = "成交量  " + StringUtils.formatVolume(data.getVolume());

				float volLabelLeft = left;
				float textWidth = paint.measureText(title);
				canvas.drawText(title, volLabelLeft + textWidth, top - 5, paint);
			}
		} else {
			float volumeLabelLeft;
			String title;
			// With a selection the title reads point selectedIndex - 1, and a cursor line is drawn
			// at the same x as in the price chart.
			data.setIndex(selectedIndex - 1);
			if (data.getVolume() < 0)
				title = "成交量  " + "--";// 无数据

			else
				title = "成交量  " + StringUtils.formatVolume(data.getVolume());

			volumeLabelLeft = left;
			float textWidth = paint.measureText(title);
			canvas.drawText(title, volumeLabelLeft + textWidth, top - 5, paint);

			paint.setColor(ChartColors.cursorColor);
			int selectedIndex2 = selectedIndex;
			int index = selectedIndex2 - 1;
			volumeLabelLeft = left + (float) index * width / minuteCount;
			canvas
					.drawLine(volumeLabelLeft, top, volumeLabelLeft, top
							+ height, paint);

			paint.setAntiAlias(true);
		}

	}

	/**
	 * 绘制底部时间
	 * 
	 * @param canvas
	 * @param paint
	 * @param width
	 * @param textBottom
	 * @param priceBottom
	 * @param priceHeight
	 * @param volumeBottom
	 */
	private void drawTimeAxis(Canvas canvas, Paint paint, int width,
			int textBottom, int priceBottom, int priceHeight, int volumeBottom) {
		// Writes the axis labels along the bottom and advances x by each trade range's width,
		// drawing a separator through both charts at inner labels; the first label is
		// left-aligned, the last right-aligned and others centered.
		paint.setColor(ChartColors.timeTextColor);
		if (currentLabels == null) {
			currentLabels = timeLabels;
		}
		int y = 5 + textBottom - 5;
		int size = tradeRanges.size();
		int x = 0;
		x += numWidth;
		String label = null;
		for (int i = 0, len = currentLabels.length; i < len; i++) {
			label = currentLabels[i];
			if (i == 0)
				paint.setTextAlign(Align.LEFT);
			else if (currentLabels.length - 1 == i)
				paint.setTextAlign(Align.RIGHT);
			else
				paint.setTextAlign(Align.CENTER);

			if (!(len >= 4 && i == len - 2)) // 四个及以上刻度时，倒数第二个不显示
				canvas.drawText(label, x, y, paint);
			int rangeMinuteCount = 0;
			// There is one more label than ranges, so the last label has no range and adds no
			// width.
			if (i < size) {
				rangeMinuteCount = tradeRanges.get(i).getEnd()
						- tradeRanges.get(i).getStart();
			}
			if (i > 0 && i < len - 1 && !(len >= 4 && i == len - 2)) // 四个及以上刻度时，倒数第二个不画分隔线
			{
				paint.setColor(ChartColors.frameColor);
				canvas.drawLine(x, 5, x, priceBottom, paint);
				canvas.drawLine(x, volumeHeight + priceHeight, x, volumeBottom,
						paint);
				paint.setColor(ChartColors.timeTextColor);
			}
			// Integer steps: width 480, numWidth 40, minuteCount 240 and a 120-minute range give
			// 440 * 100 / 240 = 183, then 183 * 120 / 100 = 219 pixels.
			x += (width - numWidth) * 100 / minuteCount * rangeMinuteCount / 100;
		}
	}

	/**
	 * Created during field initialization, before initView builds the detector that uses it.
	 */
	private GestureDetector.OnGestureListener gestureListener = new FenshiGestureListener(this);
	private GestureDetector gestureDetector;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public FenshiView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public FenshiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/** 初始化视图 */
	private void initView() {
		// Makes the view clickable and focusable so it gets touch and key events, and loads the
		// text size, the volume title band height and the nine-patch drawn behind both bubbles.
		paint = new Paint();
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		gestureDetector = new GestureDetector(gestureListener);
		// 分时文字大小
		labelTextSize = getResources().getDimensionPixelSize(
				R.dimen.fenshi_price_text_size);
		// 资源文件中取出成交量标题框的高度
		volumeHeight = (int) getResources().getDimension(
				R.dimen.space_chengjiaoliang_height);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.s_focus_bgd);
		focusPatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
	}

	/**
	 * 获取当前行情数据
	 * 
	 * @return
	 */
	private TrendData getCurrentData() {
		// Realtime data, when set, comes first; otherwise useExtended, set by the two data
		// setters, picks the after-hours or the regular source.
		if (realtimeTrendData != null)
			return this.realtimeTrendData;
		return useExtended ? extendedTrendData : trendData;
	}

	/** 创建底部下方时间刻度 */
	private void buildTimeLabels() {
		// Builds n + 1 labels for n ranges, joining each range's end with the next start as
		// end/start. Ranges 570–690 and 780–900 with no open time give 9:30, 11:30/13:00 and
		// 15:00; a single range gives its start and end. Minutes below 10 get a leading zero.
		if (tradeRanges == null || tradeRanges.size() <= 0) {
			return;
		}

		String[] ret = timeLabels;
		String prevStamp = "";

		int len = tradeRanges.size();
		List<String> lables = new ArrayList<String>();
		for (int i = 0; i < len; i++) // len>=1
		{
			TradeTimeRange range = tradeRanges.get(i);
			if (i == 0) {
				lables.add(toMinuteOfDay(range.getStart()) / 60 + ":"
						+ ((toMinuteOfDay(range.getStart()) % 60 < 10) ? ("0" + toMinuteOfDay(range.getStart()) % 60)
								: (toMinuteOfDay(range.getStart()) % 60)));
				prevStamp = toMinuteOfDay(range.getEnd()) / 60
						+ ":"
						+ ((toMinuteOfDay(range.getEnd()) % 60 < 10) ? ("0" + toMinuteOfDay(range.getEnd()) % 60)
								: (toMinuteOfDay(range.getEnd()) % 60));
			} else if (len - 1 == i) {
				lables.add(prevStamp
						+ "/"
						+ (toMinuteOfDay(range.getStart()) / 60)
						+ ":"
						+ ((toMinuteOfDay(range.getStart()) % 60 < 10) ? ("0" + toMinuteOfDay(range.getStart()) % 60)
								: (toMinuteOfDay(range.getStart()) % 60)));
				lables.add((toMinuteOfDay(range.getEnd()) / 60)
						+ ":"
						+ ((toMinuteOfDay(range.getEnd()) % 60 < 10) ? ("0" + toMinuteOfDay(range.getEnd()) % 60)
								: (toMinuteOfDay(range.getEnd()) % 60)));
			} else {
				lables.add(prevStamp
						+ "/"
						+ (toMinuteOfDay(range.getStart()) / 60)
						+ ":"
						+ ((toMinuteOfDay(range.getStart()) % 60 < 10) ? ("0" + toMinuteOfDay(range.getStart()) % 60)
								: (toMinuteOfDay(range.getStart()) % 60)));
				prevStamp = toMinuteOfDay(range.getEnd())
						/ 60
						+ ":"
						+ ((toMinuteOfDay(range.getEnd()) % 60 < 10) ? ("0" + toMinuteOfDay(range.getEnd()) % 60)
								: (toMinuteOfDay(range.getEnd()) % 60));
			}
			if (1 == len) {
				lables.add(prevStamp);
			}
		}
		if (lables.size() > 0) {
			ret = new String[lables.size()];
			for (int i = 0; i < lables.size(); i++) {
				ret[i] = lables.get(i);
			}
		}
		currentLabels = ret;
	}

	/** Moves current selection to 1 left */
	private void moveSelectionLeft() {
		// Wraps around: from 1 it goes to pointCount, and from 0 (no selection) to pointCount - 1.
		if (pointCount == 0)
			return;
		selectedIndex--;
		if (selectedIndex <= 0) {
			selectedIndex += pointCount;
		}
	}

	/** Moves current selection to 1 right */
	private void moveSelectionRight() {
		// From pointCount it wraps to 1, and from 0 it moves to 1.
		if (pointCount == 0)
			return;
		if (selectedIndex == pointCount) {
			selectedIndex = 1;
		} else {
			selectedIndex++;
		}
	}

	/**
	 * 返回股票信息
	 * 
	 * @return the stockInfo
	 */
	public final StockInfo getStockInfo() {
		return stockInfo;
	}

	/**
	 * 设置对比数据昨收盘
	 * 
	 * @param prevClose
	 *            the prevClose to set
	 */
	public final void setPrevClose(float prevClose) {
		this.prevClose = prevClose;
	}

	/**
	 * 设置对比数据
	 * 
	 * @param compareData
	 *            the compareData to set
	 */
	public final void setCompareData(TrendData compareData) {
		// The redraw is posted, so this can be called off the UI thread.
		this.compareData = compareData;
		postInvalidate();
	}

	/**
	 * 设置分时数据
	 * 
	 * @param trend
	 * @param callback
	 */
	public final void setTrendData(TrendDataSource trend, QuoteCallback callback) {
		// Ignored unless both arguments are non-null; switches to regular mode and fixes
		// pointCount to the source's current count without requesting a redraw.
		if (trend == null || callback == null) {
			return;
		}
		this.trendData = trend;
		this.trendData.setCallback(callback);
		this.useExtended = false;
		this.pointCount = trend.getCount();
	}

	/**
	 * 设置盘后数据
	 * 
	 * @param extendedTrendData
	 * @param callback
	 */
	public final void setExtendedTrendData(ExtendedTrendData extendedTrendData,
			QuoteCallback callback) {
		// Same rules as setTrendData, but switches to after-hours mode.
		if (extendedTrendData == null || callback == null) {
			return;
		}
		this.extendedTrendData = extendedTrendData;
		this.extendedTrendData.setCallback(callback);
		this.useExtended = true;
		this.pointCount = extendedTrendData.getCount();
	}

	/**
	 * 完成异步更新
	 * 
	 * @param info
	 * @param callback
	 */
	public final void updateAsync(CompareUpdate info, QuoteCallback callback) {
		// The task runs later on the UI thread through the view's message queue.
		post(new TrendUpdateTask(this, info, callback));
	}

	/**
	 * 设置分时图主面板
	 * 
	 * @param mainView
	 *            分时图主面板
	 */
	public final void setMainView(FenshiMainView mainView) {
		this.mainView = mainView;
	}

	/**
	 * 设置股票信息
	 * 
	 * @param stockInfo
	 *            股票信息
	 */
	public final void setStockInfo(StockInfo stockInfo) {
		this.stockInfo = stockInfo;
		// Only when code info is present: sums the code type's trade ranges into minuteCount and
		// copies them, falling back to 241 and the ranges 9:30–11:30 and 13:00–15:00 in minutes of
		// the day. An hhmm open time sets openMinute and the time difference, -1 clears
		// tradeTimeValid, and labels are rebuilt last because they depend on both.
		if (this.stockInfo.getCodeInfo() != null) {
			ArrayList<TradeTimeRange> tradeTimeRanges = new ArrayList<TradeTimeRange>();
			// 设置交易范围
			List<TradeTimeRange> ranges = QuoteInitData
					.getInstance().getTradeTimeRanges(stockInfo.getCodeType());
			this.minuteCount = 0;
			if (ranges.size() > 0) {
				this.minuteCount = 0;
				for (int i = 0; i < ranges.size(); i++) {
					TradeTimeRange range = ranges.get(i);
					this.minuteCount += (range.getEnd() - range
							.getStart());
					tradeTimeRanges.add(new TradeTimeRange(
							(range.getStart()), (range.getEnd())));
				}
			}
			// 例外情况
			if (this.minuteCount == 0) {
				this.minuteCount = defaultMinuteCount;
				tradeTimeRanges.clear();
				tradeTimeRanges.add(new TradeTimeRange((short) (570),
						(short) (690)));
				tradeTimeRanges.add(new TradeTimeRange((short) (13 * 60),
						(short) (15 * 60)));
			}
			// 时间戳调整
			int openTime = QuoteInitData.getInstance().getOpenTime(
					stockInfo.getCodeInfo());
			if (-1 != openTime) {
				this.tradeTimeValid = true;
				// 930 splits into hour 9 and minute 30, giving 570.
				int hour = openTime / 100;
				int minute = openTime % 100;
				openMinute = hour * 60 + minute;
				// 时差
				timeOffset = QuoteInitData.getInstance().getTimeDifference(
						stockInfo.getCodeInfo());
			} else {
				this.tradeTimeValid = false;
			}
			this.tradeRanges = tradeTimeRanges;
			// 更新标签
			buildTimeLabels();
		}
	}

	/**
	 * 判断坐标是否位于选中点附近
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	protected final boolean isInsideHitArea(float x, float y) {
		// True when x is within the marker's width, or y within its height, or x within hitRange
		// of the cursor line; any one of the three is enough.
		return (x > hitLeft && x < hitLeft + hitWidth)
				|| (y > hitTop && y < (hitTop + hitHeight))
				|| (x >= (lastX - hitRange) && x <= (lastX + hitRange));
	}

	/** 判断坐标是否位于价格图区域内 */
	boolean isInsidePlot(float x, float y) {
		return x >= plotLeft && x <= plotLeft + plotWidth && y >= plotTop
				&& y <= plotTop + plotHeight;
	}

	/**
	 * 横坐标对应的点位
	 * 
	 * @param x
	 * @return
	 */
	protected final int getIndexAt(float x) {
		int index = 0;
		// Maps x linearly onto minutes: plotWidth 440, minuteCount 241 and x 220 past plotLeft
		// give 120.5, truncated to 120. Outside the plot it returns 0, meaning no selection, and
		// values above pointCount are clamped.
		if (x >= 0 + plotLeft && x <= plotLeft + plotWidth) {
			index = (int) ((x - plotLeft) * minuteCount / plotWidth);
		}
		if (index > pointCount) {
			index = pointCount;
		}
		return index;
	}

	/**
	 * 更新对比数据
	 * 
	 * @param info
	 * @param callback
	 */
	public final void updateCompare(CompareUpdate info, QuoteCallback callback) {
		// Skipped unless comparison data was set; the update runs later on the UI thread.
		if (info == null || compareData == null)
			return;
		post(new CompareUpdateTask(this, info, callback));
	}
	public final boolean hasSelection() {
		return selectedIndex != 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While a point is selected the parent may not intercept touches, so drags move the cursor
		// instead of scrolling the container.
		if (hasSelection()) {
			getParent().requestDisallowInterceptTouchEvent(true);
		} else {
			getParent().requestDisallowInterceptTouchEvent(false);
		}
		return super.dispatchTouchEvent(ev);
	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Returns early without data or stock info. A view 605 tall gives priceHeight 400 and a
		// volume area of 200 minus fontHeight stacked below it, with the time labels at the bottom
		// margin.
		TrendData trendData = getCurrentData();
		if (trendData == null || stockInfo == null) {
			return;
		}
		Paint textPaint = new Paint();
		textPaint.setTextSize(labelTextSize);
		textPaint.setTypeface(numberTypeface);
		// Layout sizes are read from resources on every draw.
		numWidth = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_numwidth);
		dataWidth = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_datawidth);
		fontHeight = context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_fontheight);
		int top = fontHeight;
		int width = getWidth();
		int height = getHeight();

		paint.setAntiAlias(true);
		paint.setTextSize(labelTextSize);
		paint.setTypeface(numberTypeface);
		int priceHeight = (height - bottomMargin) * 2 / 3;
		int priceBottom = priceHeight + topMargin;
		int volumeHeight = (height - bottomMargin) / 3 - top;

		int volumeBottom = volumeHeight + priceHeight;
		// The labeled block lets an empty source skip the panel update while drawing continues.
		updateInfo:
		if (mainView != null) {
			mainView.setPriceChartHeight(priceHeight);
			if (trendData != null) {

				// Panel text describes the selected point, or the last one with no selection;
				// empty strings and "--" are passed as null.
				int lastIndex = trendData.getCount() - 1;
				if (selectedIndex <= 0) {
					if (lastIndex < 0) {
						break updateInfo;
					}
					trendData.setIndex(lastIndex);
				} else
					trendData.setIndex(selectedIndex - 1);
				String title = trendData.getPriceText();

				if (TextUtils.isEmpty(title) || title.equals("--"))
					title = null;

				mainView.setExtendedMode(useExtended);

				String avgString = null;
				// In after-hours mode the average comes from the ratio, as in drawPriceChart.
				if (useExtended) {
					avgString = ""
							+ QuoteInitData.getPriceFormat(trendData.getCodeInfo())
									.format((((ExtendedTrendData) trendData)
											.getAverageRatio() + 10000F)
											* stockInfo.getPrevClosePrice()
											/ 10000F);
				} else
					avgString = trendData.getAveragePriceText();

				if (TextUtils.isEmpty(avgString)
						|| avgString.endsWith("--"))
					avgString = null;

				mainView.updatePriceInfo(title, avgString, stockInfo.getPrevClosePrice());
			}
		}
		paint.setStrokeWidth(2);
		// drawPriceChart records the plot bounds and cursor position that later touches use.
		drawPriceChart(canvas, paint, width, priceHeight, selectedIndex);
		drawVolumeChart(canvas, paint, priceHeight, width, volumeHeight,
				selectedIndex);
		drawTimeAxis(canvas, paint, width, height - bottomMargin, priceBottom,
				priceHeight, volumeBottom);

		if (selectedIndex != 0) {
			int selectedIndex = this.selectedIndex;
			TrendData data = getCurrentData();
			if (data == null)
				return;

			// The time bubble's x uses the same mapping as the cursor lines.
			float x = (float) (width - (numWidth + 1)) * (selectedIndex - 1)
					/ minuteCount + numWidth;

			selectedIndex--;
			String title = "";
			title = data.getTimeText(selectedIndex);
			float measureText = 1;
			paint.setTextAlign(Align.CENTER);

			paint.setAntiAlias(true);
			paint.setColor(ChartColors.tipTextColor);
			Paint.FontMetrics fontMetrics = paint.getFontMetrics();
			int padding = 2;
			int fontHeight = (int) (float) Math.ceil(fontMetrics.descent
					- fontMetrics.top)
					+ padding;
			measureText = paint.measureText(title);
			float bufferWidth = 10;
			paint.setAlpha(0xff);

			paint.setStyle(Style.FILL);

			RectF textRect = new RectF();
			RectF inflatedRect = null;
			textRect.left = x - measureText / 2 - bufferWidth;
			textRect.top = volumeBottom + 5;
			textRect.right = x + measureText / 2 + bufferWidth;
			textRect.bottom = volumeBottom + fontHeight + 5 + padding;
			// Shifts the bubble left if it passes the right edge, or right if it starts left of
			// the price column, keeping it inside the chart.
			if (width < textRect.right) {
				float bias = textRect.right - width + 2;
				textRect.right -= bias;
				textRect.left -= bias;
			} else if (numWidth > textRect.left) {
				float bias = numWidth - textRect.left - 3;
				textRect.right += bias;
				textRect.left += bias;
			}
			inflatedRect = new RectF(textRect.left + 1,
					textRect.top - 3, textRect.right - 1,
					textRect.bottom - 2);
			focusPatch.draw(canvas, inflatedRect);
			paint.setColor(ChartColors.cursorColor);
			paint.setStrokeWidth(0);
			canvas.drawText(title, (textRect.left + textRect.right) / 2,
					fontHeight + volumeBottom - padding, paint);
			paint.getFontMetrics();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Left and right D-pad keys step the selection with wraparound and redraw; other keys go
		// to View.
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			moveSelectionLeft();
			invalidate();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			moveSelectionRight();
			invalidate();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the gesture detector, whose listener holds this view.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		// Only purely horizontal trackball motion moves the selection, and the sign of x picks the
		// direction.
		float x = event.getX();
		if (0.0f == event.getY()) {
			if (x > 0) {
				moveSelectionRight();
			} else if (x < 0) {
				moveSelectionLeft();
			}
			invalidate();
			return true;
		}
		return super.onTrackballEvent(event);
	}
	/**
	 * Shared by every instance for price and label text.
	 */
	public static final Typeface numberTypeface = Typeface.create(Typeface.DEFAULT,
			Typeface.NORMAL);
}

package com.wellebex.winner.quotecell;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.base.WinnerApplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Small text helpers shared by the pages.
 */
public final class StringUtils {
	private StringUtils() {
	}

	/** A name as a list shows it: without the blanks that pad it inside. */
	public static String formatName(String name) {
		return name.replaceAll("[\\s\u3000]+", "");
	}

	/** True for null or text of only blanks. */
	public static boolean isBlank(CharSequence text) {
		return text == null || text.toString().trim().length() == 0;
	}

	/** A password with a character that is not a visible ASCII character. */
	public static boolean hasInvalidChar(String text) {
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) <= ' ' || text.charAt(i) > '~') return true;
		}
		return false;
	}

	/** Fills the two date fields (yyyyMMdd) with the day a month ago and today. */
	public static void initDateFields(android.widget.TextView start, android.widget.TextView end) {
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA);
		java.util.Calendar day = java.util.Calendar.getInstance();
		end.setText(format.format(day.getTime()));
		day.add(java.util.Calendar.MONTH, -1);
		start.setText(format.format(day.getTime()));
	}

	public static void showToast(int message) {
		Toast.makeText(WinnerApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String message) {
		Toast.makeText(WinnerApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(String message) {
		showToast(message);
	}

	public static byte[] decodeBase64(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}

	/** The name of a money type: "0" 人民币, "1" 美元, "2" 港币, else "". */
	public static String getMoneyTypeName(String moneyType) {
		return "0".equals(moneyType) ? "人民币" : "1".equals(moneyType) ? "美元" : "2".equals(moneyType) ? "港币" : "";
	}

	/** Whether bit flag of the config's function flags is set. */
	public static boolean isFlagEnabled(int flag) {
		return (WinnerApplication.getInstance().getConfig().getInt("function_flag") >> flag & 1) == 1;
	}

	public static boolean isEmpty(CharSequence text) {
		return TextUtils.isEmpty(text);
	}

	public static int parseInt(String text, int defaultValue) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd\nHH:mm:ss";

	public static void showAlert(Activity activity, String message) {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** An alert with the message whose OK button runs the listener. */
	public static void showAlert(Activity activity, String message, android.content.DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage(message)
				.setPositiveButton(android.R.string.ok, listener).show();
	}

	/** An alert with the message over an activity, else a toast. */
	public static void showMessage(android.content.Context context, String message) {
		if (context instanceof Activity) showAlert((Activity) context, message);
		else showToast(message);
	}

	/** Shows the error of a check (a string resource, as AmountValidator gives). */
	public static void showErrorCode(int error) {
		showToast(error);
	}

	/** A rate or price text with three decimals. */
	public static String formatNumber(String number) {
		return formatDecimal(number, 3);
	}

	public static boolean isZero(float value) {
		return Math.abs(value) < 0.000001f;
	}

	/** A stored my-stocks entry "code-codeType" as a stock, or null when it does not parse. */
	public static QuoteCallback parseStock(String entry) {
		int dash = entry == null ? -1 : entry.indexOf('-');
		if (dash <= 0) return null;
		try {
			return new QuoteCallback(entry.substring(0, dash), Integer.parseInt(entry.substring(dash + 1).trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** A dimension resource in pixels. */
	public static float getDimen(int resId) {
		return WinnerApplication.getInstance().getResources().getDimension(resId);
	}

	/** Pixels as a text size in sp. */
	public static float toTextSize(float pixels) {
		return pixels / WinnerApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
	}

	/** A number text rounded to the given decimals; text that is no number is returned as it is. */
	public static String formatDecimal(String number, int digits) {
		try {
			return new BigDecimal(number.trim()).setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (RuntimeException e) {
			return number;
		}
	}

	/** A share count, with 万/亿 from 10 000 on. */
	public static String formatVolume(long volume) {
		return volume >= 100000000L ? String.format("%.2f亿", volume / 1e8) : volume >= 10000 ? String.format("%.2f万", volume / 1e4) : String.valueOf(volume);
	}

	/** A ratio as a percent text, e.g. 0.05 gives "5.00%". */
	public static String toPercentString(double ratio) {
		return String.format("%.2f%%", ratio * 100);
	}

	/** Whether the stock's after-hours (fixed price) trading has an average: ChiNext (30xxxx) and STAR (688xxx) codes. */
	public static boolean hasAfterHoursAverage(CodeInfo stock) {
		return stock != null && stock.getCode() != null && (stock.getCode().startsWith("30") || stock.getCode().startsWith("688"));
	}

	public static String formatCode(String code) {
		return code;
	}

	public static DecimalFormat getRateFormat() {
		return new DecimalFormat("0.00");
	}

	/** Prices of the stock come in units of 1/price unit. */
	/** The price with the decimals of the stock's price unit. */
	public static String formatPrice(QuoteCallback stock, float price) {
		int decimals = Math.max(0, Math.round((float) Math.log10(getPriceUnit(stock))));
		return String.format(java.util.Locale.US, "%." + decimals + "f", price);
	}

	public static float getPriceUnit(QuoteCallback stock) {
		return com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData.getStockTypeConfig(stock.getCodeType()).priceUnit;
	}

	/** Futures: market 0x4000. */
	public static boolean isFutures(QuoteCallback stock) {
		return stock.getMarket() == 0x4000;
	}

	/** Options: market 0x6000. */
	public static boolean isOptions(QuoteCallback stock) {
		return stock.getMarket() == 0x6000;
	}

	/** Indices: kind 0 of the stock market. */
	public static boolean isIndex(int codeType) {
		return (codeType & 0xF000) == 0x1000 && (codeType & 0xFF) == 0;
	}

	/** "yyyyMMddHHmmss" or "yyyyMMdd" text in the given format. */
	public static String formatDateTime(String text, String format) {
		Date date = parseDate(text);
		return date == null ? text : new SimpleDateFormat(format).format(date);
	}

	public static Date parseDate(String text) {
		try {
			return new SimpleDateFormat(text.length() >= 14 ? "yyyyMMddHHmmss" : "yyyyMMdd").parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	/** A time span as "D天HH小时\nMM分SS秒". */
	public static String formatCountdown(long millis) {
		long s = millis / 1000;
		return String.format("%d天%02d小时\n%02d分%02d秒", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60);
	}

	/** The date as "yyyyMMdd". */
	public static String formatDate(Calendar calendar) {
		return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
	}

	/** "HHmmss" text as "HH:mm". */
	public static String formatTime(String time) {
		if (time == null) return "";
		while (time.length() < 6) time = "0" + time;
		return time.substring(0, 2) + ":" + time.substring(2, 4);
	}

	/** The number of tabs of a market page (config "market_tab_count", default 4). */
	public static int getMarketTabCount() {
		int count = WinnerApplication.getInstance().getConfig().getInt("market_tab_count");
		return count > 0 ? count : 4;
	}

	/** How block pages lay out their tabs (config "block_tab_mode"): 0 or below puts the markets past the tab count under "其他". */
	public static int getBlockTabMode() {
		return WinnerApplication.getInstance().getConfig().getInt("block_tab_mode");
	}

	/** Futures markets: code type 0x4000 to 0x4FFF. */
	public static boolean isFuturesMarket(int marketType) {
		return (marketType & 0xF000) == 0x4000;
	}

	/** True unless the text is a plain non-negative decimal (digits with at most one point), as order inputs are. */
	public static boolean isInvalidNumber(String text) {
		return text == null || !text.trim().matches("\\d+(\\.\\d*)?|\\.\\d+");
	}

	/** True for text that parses as a number. */
	public static boolean isNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Market orders are taken on the Shanghai and Shenzhen exchanges ("1", "2"); else a toast unless quiet. */
	public static boolean checkMarketInput(String exchangeType, android.app.Activity activity, boolean quiet) {
		boolean taken = "1".equals(exchangeType) || "2".equals(exchangeType);
		if (!taken && !quiet) {
			Toast.makeText(activity, "该市场不支持市价委托", Toast.LENGTH_SHORT).show();
		}
		return taken;
	}

	/** Density-independent pixels in pixels. */
	public static float dpToPx(float dp) {
		return dp * WinnerApplication.getInstance().getResources().getDisplayMetrics().density;
	}

	/** True for text of digits only (not empty). */
	public static boolean isNumeric(String text) {
		return text != null && text.matches("[0-9]+");
	}

	/** The same day a year after the day, as yyyyMMdd. */
	public static String formatEndDate(java.util.Calendar day) {
		java.util.Calendar end = (java.util.Calendar) day.clone();
		end.add(java.util.Calendar.YEAR, 1);
		return formatDate(end);
	}

	/** The name of an exchange type: "1" 上海A, "2" 深圳A, else the type itself. */
	public static String getMarketName(CharSequence exchangeType) {
		String type = String.valueOf(exchangeType);
		return "1".equals(type) ? "上海A" : "2".equals(type) ? "深圳A" : type;
	}

	/** True when the logged-in account has a holder (shareholder) account. */
	public static boolean checkStockAccount() {
		com.wellebex.winner.model.AccountInfo account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		return account != null && account.getStockAccounts()[1].length > 0;
	}

	/** The device id the message service registers: the phone's IMEI from the runtime config. */
	public static String getDeviceId() {
		return com.wellebex.winner.application.base.WinnerApplication.getInstance().getRuntimeConfig().getValue("phone_imei");
	}
}

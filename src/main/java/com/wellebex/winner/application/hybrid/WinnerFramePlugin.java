package com.wellebex.winner.application.hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.wellebex.hybrid.plugin.Plugin;
import com.wellebex.hybrid.plugin.PluginResult;
import com.wellebex.hybrid.plugin.PluginResultStatus;
import com.wellebex.sdk.data.query.result.table.ResultSet;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.QuoteComponent;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentLauncher;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.business.login.LoginState;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.CryptoUtils;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.quotecell.StringUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页接口 页面跳转用 hspage://ref?url=目标页面地址 参数 url=目标页面地址
 * 页面打开系统浏览器 hspage://open?operation=browse&url=目标页面地址 参数
 * operation=browse 固定写标识打开的方式 参数url=目标页面地址
 * 
 */
public class WinnerFramePlugin extends Plugin {

	/**
	 * handleUrl acts only on URLs whose scheme equals pageScheme; every other scheme makes it
	 * return false.
	 */
	private final String pageScheme = "hspage";// 页面协议
	private final String httpScheme = "http";// http协议
	private final String httpsScheme = "https";// https协议
	private final String ftpScheme = "ftp";// ftp协议
	// 客户端信息参数类型名
	private final String appTypeKey = "apptype";// 应用类型
	private final String macKey = "mac";// 手机mac地址
	private final String versionKey = "version";// 版本号

	// 协议字段
	private final String openAuthority = "open";// 打开字段
	private final String refAuthority = "ref";// 引用字段
	// operation属性值
	private final String browseOperation = "browse";// 打开方式:系统浏览器
	private final String colligateOperation = "colligate";// 打开方式:综合看盘界面
	private final String trendOperation = "trend";// 打开方式:看盘三界面跳转协议
	private final String infoContentOperation = "info_content";// 打开方式:资讯内容界面部分跳转

	/**
	 * Wraps the curstock query text in a QuoteCallback on a new StockInfo. Returns null when the
	 * parameter is missing or empty, which makes the colligate and trend operations return false.
	 */
	private static StockInfo parseCurrentStock(Uri uri) {
		StockInfo curstock = null;
		String curstockStr = uri.getQueryParameter("curstock");
		if (curstockStr != null && curstockStr.length() > 0) {
			curstock = new StockInfo();
			QuoteCallback quoteCallback = new QuoteCallback(curstockStr);
			curstock.setQuoteCallback(quoteCallback);
		}
		return curstock;
	}

	/**
	 * Splits the trimmed stocklist parameter on commas, one StockInfo per piece, and returns null
	 * when it is missing or blank. Empty pieces are kept except trailing ones: "a,,b" gives three
	 * entries, while "a,b," gives two.
	 */
	private static List<StockInfo> parseStockList(Uri uri) {
		String stockListStr = uri.getQueryParameter("stocklist");
		if (stockListStr != null)
			stockListStr = stockListStr.trim();
		List<StockInfo> stockList = null;
		if (stockListStr != null && stockListStr.length() > 0) {
			String[] stocks = stockListStr.split(",");
			if (stocks != null) {
				stockList = new ArrayList<StockInfo>();
				for (String code : stocks) {
					if (code != null) {
						StockInfo stock = new StockInfo();
						QuoteCallback quoteCallback = new QuoteCallback(code);
						stock.setQuoteCallback(quoteCallback);
						stockList.add(stock);
					}
				}
			}
		}
		return stockList;
	}

	/**
	 * Returns true for any hspage URL that has an authority, even when the authority or operation
	 * is unknown. Returns false for null, other schemes, missing required parameters, or any
	 * exception while parsing or launching, which is printed and dropped.
	 */
	@Override
	public final boolean handleUrl(String url) {
		if (url != null) {
			try {
				if (Uri.parse(url).getScheme() == null)
					url = URLDecoder.decode(url, "UTF-8");
				Uri uri = Uri.parse(url);
				String scheme = uri.getScheme();
				String authority = uri.getAuthority();
				if (scheme != null && authority != null
						&& scheme.equals(this.pageScheme)) {
					if (authority.equals(this.refAuthority)) {
						String newUrl = uri
								.getQueryParameter("url");
						if (newUrl == null || newUrl.length() == 0)
							return false;
						// The target goes to page "1-26" under the "url" extra; openHtmlPage type
						// 3 opens the same page under "web_url" instead.
						Intent in = new Intent();
						in.putExtra("url", newUrl);
						ActivityNavigator.openPageWithIntent(this.hybridContext.getActivity(), "1-26", in);
					} else if (authority.equals(this.openAuthority)) {
						String operation = uri
								.getQueryParameter("operation");
						if (operation == null)
							return false;
						if (operation.equals(this.browseOperation)) {
							String newUrl = uri
									.getQueryParameter("url");
							if (newUrl == null || newUrl.length() == 0)
								return false;
							// ACTION_VIEW lets the system choose a viewer for the url; if no
							// activity can handle it, the exception ends in the catch and the
							// method returns false.
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(newUrl));
							this.hybridContext.getActivity().startActivity(intent);
						} else if (operation.equals(this.colligateOperation)) {
							// curstock is required; stocklist is optional, and when it is absent
							// null is stored as the application's stock list.
							StockInfo curstock = parseCurrentStock(uri);
							List<StockInfo> stockList = parseStockList(uri);
							if (curstock == null)
								return false;
							LoginHelper.openColligate(this.hybridContext.getActivity(), curstock);
							WinnerApplication.getInstance().setStockList(stockList);
						} else if (operation.equals(this.trendOperation)) {
							StockInfo curstock = parseCurrentStock(uri);
							List<StockInfo> stockList = parseStockList(uri);
							if (curstock == null)
								return false;
							LoginHelper.openTrend(this.hybridContext.getActivity(), curstock);
							WinnerApplication.getInstance().setStockList(stockList);
						} else if (operation.equals(this.infoContentOperation)) {
							String title = uri
									.getQueryParameter("title");
							String serial = uri
									.getQueryParameter("serial");
							String date = uri
									.getQueryParameter("date");
							String totalnumStr = uri
									.getQueryParameter("totalnum");
							String positionStr = uri
									.getQueryParameter("position");
							// totalnum and position are converted with StringUtils.parseInt and a
							// default of 0; a totalnum of 0 or an empty serial rejects the link.
							int totalnum = StringUtils.parseInt(totalnumStr, 0);
							int position = StringUtils.parseInt(positionStr, 0);
							if (serial == null || serial.length() == 0
									|| totalnum == 0)
								return false;
							InfoContentLauncher ic = new InfoContentLauncher(
									this.hybridContext.getActivity());
							// Titles, serials and dates are comma-separated and passed as parallel
							// arrays. A missing title or date becomes an empty array, so serial
							// "s1,s2" with no date gives two serials and no dates.
							ic.setTitles(title == null ? new String[0] : title.split(","));
							ic.setSerials(serial.split(","));
							ic.setDates(date == null ? new String[0] : date.split(","));
							ic.setPosition(position);
							ic.setTotalNum(totalnum);
							ic.launch();

						}
					}
					// Reached for every hspage URL with an authority, including unknown
					// authorities and unknown operations.
					return true;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Wraps the rows of the response's first result set as {resultList, errorInfo "", errorNo "0",
	 * resultCount}. The error fields hold these success values in every case, and resultCount is
	 * the number of rows.
	 */
	static JSONObject buildResultJson(ResponseMessage message) {
		List<JSONObject> resultList = buildResultList(message);
		JSONArray resultArray = new JSONArray(resultList);
		JSONObject resultObject = new JSONObject();
		try {
			resultObject.put("resultList", resultArray);
			resultObject.put("errorInfo", "");
			resultObject.put("errorNo", "0");
			resultObject.put("resultCount", resultList.size());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultObject;
	}

	/**
	 * Turns each row into a JSONObject keyed by column name. Rows and columns of the ResultSet are
	 * read from 1, so loop position (x, y) reads (x + 1, y + 1); with 2 rows and 3 columns that
	 * reads (1,1) through (2,3). A null first result set gives an empty list.
	 */
	private static List<JSONObject> buildResultList(ResponseMessage message) {
		List<JSONObject> resultList = new ArrayList<JSONObject>();
		// 只取第一个dataset
		ResultSet resultSet = message.getDataSet().getResultSet(0);
		if (resultSet != null) {
			int ns = resultSet.getRowCount();
			if (ns > 0) {
				for (int x = 0; x < ns; x++) {
					JSONObject quoteRow = new JSONObject();
					for (int y = 0; y < resultSet.getColumnCount(); y++) {
						try {
							// A repeated column name keeps only the last column's value, and a
							// null value removes the key, because JSONObject.put replaces or
							// removes the mapping.
							quoteRow.put(resultSet.getColumnName(y + 1),
									resultSet.getValue(x + 1, y + 1));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					resultList.add(quoteRow);
				}
			}
		}
		return resultList;
	}

	/**
	 * Builds a packet from a flat JSON object: subsys_id and function_id set the packet ids, and
	 * every other key is added as a string parameter. Both ids start at 0, so
	 * {"subsys_id":2,"a":"x"} gives ids 2 and 0 and one parameter a=x. Invalid JSON, or an id that
	 * is not an integer, stops parsing and returns the packet as filled so far.
	 */
	private static RequestPacket parseRequestParams(String paramsJson) {
		int subsys_id = 0;
		int function_id = 0;
		RequestPacket packet = new RequestPacket(subsys_id, function_id);
		try {
			JSONObject json = new JSONObject(paramsJson);
			for (@SuppressWarnings("unchecked")
			Iterator<String> i = json.keys(); i.hasNext();) {
				String key = i.next();
				if (key.equals("subsys_id")) {
					packet.setSubsystemId(json.getInt(key));
				} else if (key.equals("function_id")) {
					packet.setFunctionId(json.getInt(key));
				} else {
					packet.addParam(key, json.getString(key));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return packet;
	}


	/**
	 * Stock list of each getStocksQuote request, keyed by the id that requestQuotes returns;
	 * written here only while quoteLock is held.
	 */
	HashMap<Integer, List<QuoteCallback>> quoteStockLists = new HashMap<Integer, List<QuoteCallback>>();
	/**
	 * One handler instance receives the responses for every asynchronous request this plugin
	 * sends.
	 */
	private Handler handler = new PluginHandler(this);

	/**
	 * Callback id of the latest stockPosition, queryStockInfo, TCP or SSL command; each new one
	 * overwrites it.
	 */
	String callbackId = null;

	/**
	 * While set, later getStocksQuote calls return OK without a new request unless their parameter
	 * contains "initMystock".
	 */
	String quoteCallbackId = null;

	/**
	 * Zero-length array used as the monitor for the quote bookkeeping.
	 */
	byte[] quoteLock = new byte[0];

	/**
	 * Text before "#" in the last accepted getStocksQuote parameter.
	 */
	String quoteKey;

	private int quoteRequestId;
	
	/**
	 * Request id to callback id for getStocksQuote, TCP and SSL; stockPosition and queryStockInfo
	 * record only callbackId.
	 */
	HashMap<Integer, String> requestCallbacks = new HashMap<Integer, String>();

	/**
	 * Returns false for the five commands whose answer comes later through the handler, and true
	 * for all others. queryStockInfo and getStocksQuote match ignoring case; TCP, SSL and
	 * stockPosition must match exactly.
	 */
	@Override
	public final boolean isNotAsyncCommand(String commandName) {
		if ("queryStockInfo".equalsIgnoreCase(commandName)
				|| "getStocksQuote".equalsIgnoreCase(commandName)
				|| "TCP".equals(commandName) || "SSL".equals(commandName)
				|| "stockPosition".equals(commandName)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Branches that return early give their own result. Every other case falls through to a plain
	 * OK, including unknown names and branches whose parameters are missing. A JSONException
	 * becomes JSON_EXCEPTION; other exceptions are not caught here.
	 */
	@Override
	public final PluginResult handleCommand(String commandName,
			JSONArray parameters, String cbId) {
		PluginResult result = null;
		try {
			if ("setTitle".equalsIgnoreCase(commandName)) {
				if (parameters != null && parameters.length() > 0) {
					final String title = parameters.getString(0);
					// 需要在主线程里执行,否则无法更新界面
					this.hybridContext.getActivity().runOnUiThread(
							new SetTitleRunnable(this, title));
				}
			} else if ("switchAccount".equalsIgnoreCase(commandName)) {
				Intent intent = new Intent();
				intent.putExtra("my_info_switch_account", true);
				ActivityNavigator.openPageWithIntent(this.hybridContext.getActivity(), "1-21-10", intent);
			} else if ("stockPosition".equalsIgnoreCase(commandName)) {
				// The callback id is saved and NO_RESULT is kept open, so the position reply
				// reaches the page later through handler, not through this return value.
				callbackId = cbId;
				result = new PluginResult(PluginResultStatus.NO_RESULT);
				result.setKeepCallback(true);
				Handler jsonHandler = this.handler;
				TradeQueryPacket queryPositionRequest = new TradeQueryPacket(
						103,
						403);
				queryPositionRequest.addParam("position_str", "");
				TradeRequestSender.sendRequest(queryPositionRequest,
						jsonHandler, false);
				return result;
			} else if ("showBottomMenu".equalsIgnoreCase(commandName)) {
				// Skipped only when the launching intent's "isview" extra equals "true"; a missing
				// extra still shows the menu.
				if (!"true".equals(this.hybridContext.getActivity().getIntent()
						.getStringExtra("isview")))
					this.hybridContext.getActivity().runOnUiThread(new ShowBottomMenuRunnable(this));
			} else if ("hideBottomMenu".equalsIgnoreCase(commandName)) {
				this.hybridContext.getActivity().runOnUiThread(new HideBottomMenuRunnable(this));
			} else if ("getStockList".equalsIgnoreCase(commandName)) {
				// The my_stocks config string is returned as is under "stockList"; a null value
				// leaves the object empty, because put removes the key.
				String stockStr = WinnerApplication.getInstance().getConfigManager().getValue("my_stocks") ;
				JSONObject resultObject = new JSONObject();
				resultObject.put("stockList", stockStr);
				result = new PluginResult(PluginResultStatus.OK,
						resultObject);
				return result;
			} else if ("showMarquee".equalsIgnoreCase(commandName)) {
				this.hybridContext.getActivity().runOnUiThread(new ShowMarqueeRunnable(this));
			} else if ("hideMarquee".equalsIgnoreCase(commandName)) {
				this.hybridContext.getActivity().runOnUiThread(new HideMarqueeRunnable(this));
			} else if ("getConfigParam".equalsIgnoreCase(commandName)) {
				// The single parameter is a comma-separated key list, so "a,b" returns {"a":…,
				// "b":…}; keys whose value is null are left out. Without parameters the command
				// falls through to OK.
				if (parameters != null && parameters.length() > 0) {
					String paramStr = parameters.getString(0);
					String[] params = paramStr.split(",");
					JSONObject resultObject = new JSONObject();
					for (String key : params) {
						if (key != null) {
							String value = WinnerApplication.getInstance().getParamConfig()
									.getValue(key);
							resultObject.put(key, value);
						}
					}
					result = new PluginResult(PluginResultStatus.OK,
							resultObject);
					return result;
				}
			} else if ("setConfigParam".equalsIgnoreCase(commandName)) {
				// Every key and value pair of every object element is written to the parameter
				// config, so [{"a":"1"},{"b":"2"}] sets a and b. An element that is not an object
				// throws part way through, and pairs already written stay saved.
				if (parameters != null && parameters.length() > 0) {
					int len = parameters.length();
					for (int i = 0; i < len; i++) {
						JSONObject param = parameters.getJSONObject(i);
						for (@SuppressWarnings("unchecked")
						Iterator<String> it = param.keys(); it.hasNext();) {
							String key = it.next();
							String value = param.getString(key);
							if (key != null && value != null) {
								WinnerApplication.getInstance().getParamConfig()
										.setValue(key, value);
							}
						}
					}
				}
			} else if ("showProgressDialog".equalsIgnoreCase(commandName)) {
				this.hybridContext.getActivity()
						.runOnUiThread(new ShowProgressDialogRunnable(this));
			} else if ("hideProgressDialog".equalsIgnoreCase(commandName)) {
				this.hybridContext.getActivity().runOnUiThread(new DismissProgressDialogRunnable(this));
			} else if ("openHtmlPage".equalsIgnoreCase(commandName)) {
				// [{"url":"...","type":"1"},{"url":"...","type":"2"}]
				if (parameters != null && parameters.length() > 0) {
					int len = parameters.length();
					for (int i = 0; i < len; i++) {
						JSONObject param = parameters.getJSONObject(i);
						// A missing url throws JSONException, which stops the loop and returns
						// JSON_EXCEPTION; opt returns null for a missing type instead.
						String url = (String) param.get("url");
						if (url != null && url.length() > 0) {
							String typeStr = (String) param
									.opt("type");
							if (typeStr == null || typeStr.length() <= 0
									|| url.startsWith("https")) {
								typeStr = "1";
							}
							if (typeStr.equals("1")) {
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_VIEW);
								intent.setData(Uri.parse(url));
								this.hybridContext.getActivity().startActivity(intent);
							} else if (typeStr.equals("2")) {
								Intent in = new Intent();
								in.putExtra("key_url", url);
								ActivityNavigator
										.openPageWithIntent(this.hybridContext.getActivity(), "1-90", in);
							} else if (typeStr.equals("3")) {
								Intent in = new Intent();
								in.putExtra("web_url", url);
								ActivityNavigator
										.openPageWithIntent(this.hybridContext.getActivity(), "1-26", in);
							}
						}
					}
				}
				// The progress dialog is dismissed after the loop, even when no page was opened.
				this.hybridContext.getActivity().runOnUiThread(new DismissProgressRunnable(this));
			} else if ("getClientInfo".equalsIgnoreCase(commandName)) {
				// Answers one key: "Aph" for apptype, the Wi-Fi MAC for mac, a fixed version
				// string for version, and "" for anything else. Without parameters the command
				// falls through to a plain OK.
				if (parameters != null && parameters.length() > 0) {
					String keyName = parameters.getString(0);
					String infoStr = "";
					if (keyName != null && keyName.length() > 0) {
						if (keyName.equals(this.appTypeKey)) {
							infoStr = "Aph";
						} else if (keyName.equals(this.macKey)) {

							WifiManager wifi = (WifiManager) WinnerApplication.getInstance()
									.getSystemService(Context.WIFI_SERVICE);
							WifiInfo info = wifi.getConnectionInfo();
							String mac = info.getMacAddress();
							infoStr = mac;
						} else if (keyName.equals(this.versionKey)) {
							infoStr = "5.5.1.19";
						}
					}
					result = new PluginResult(PluginResultStatus.OK,
							infoStr);
					return result;
				}
			} else if ("queryStockInfo".equalsIgnoreCase(commandName)) {
				if (parameters != null && parameters.length() > 0) {
					// The parameter is "functionId,json", split at the first comma only so that
					// commas inside the JSON survive. For example, "7,{"a":1,"b":2}" gives id 7
					// and the whole JSON. With no comma or a non-numeric id, an exception leaves
					// this method.
					String[] params = parameters.getString(0).split(",", 2);
					long functionId = Long.parseLong(params[0]);
					String jsonStr = params[1];
					TradeRequestSender.queryStockInfo(this.handler, functionId,
							jsonStr);
					callbackId = cbId;
					result = new PluginResult(PluginResultStatus.NO_RESULT);
					result.setKeepCallback(true);
					return result;
				}
			} else if ("getAccountInfo".equalsIgnoreCase(commandName)) {
				// Fund account and branch are read only when the trade manager reports a login,
				// and the user number only when LoginState is logged in. Fund account and user
				// number are encrypted with CryptoUtils before they are returned. Values that stay
				// null are dropped from the object by put.
				JSONObject resultObject = new JSONObject();
				int status = PluginResultStatus.OK;
				AccountInfo account = null;
				account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
				String macAddr = null;
				WifiManager wifi = (WifiManager) WinnerApplication.getInstance()
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifi.getConnectionInfo();
				macAddr = info.getMacAddress();
				String fundAccount = null;
				String branchNo = null;
				if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()) {
					fundAccount = account.getFundAccount();
					branchNo = account.getBranchNo();
				}
				String userId = null;
				if (LoginState.loggedIn) {
					userId = LoginState.userNo;
				}
				String fundAccount_encrypt = fundAccount;
				if (fundAccount != null) {
					fundAccount_encrypt = CryptoUtils.encrypt(
							fundAccount, "ENCRYPTION_KEY_PLACEHOLDER");
				}
				String userId_encrypt = userId;
				if (userId != null) {
					userId_encrypt = CryptoUtils.encrypt(userId,
							"ENCRYPTION_KEY_PLACEHOLDER");
				}
				resultObject.put("user_no", userId_encrypt);
				resultObject.put("fund_account", fundAccount_encrypt);
				resultObject.put("branch_no", branchNo);
				resultObject.put("mac_addr", macAddr);
				result = new PluginResult(status, resultObject);
				return result;
			} else if ("openFundTrade".equals(commandName)) {
				// Missing or empty parameters are rejected before any element is read.
				if (parameters == null
						|| (parameters != null && parameters.length() == 0)) {
					return new PluginResult(PluginResultStatus.ILLEGAL_ARGUMENT,
							"illegal arguments");
				}
				String pageId = null;
				String code = null;
				String type = null;
				int len = parameters.length();
				parameters.getString(0);
				// Every element is read and the last one's code and type win.
				// [{"code":"a","type":"fundSubscription"},{"code":"b","type":"fundSubcribe"}]
				// opens page 1-21-5-2 with fund_code b. An element missing code or type throws
				// JSONException.
				for (int i = 0; i < len; i++) {
					JSONObject param = parameters.getJSONObject(i);
					code = (String) param.get("code");
					type = (String) param.get("type");
					param.opt("kind");
				}
				if (StringUtils.isEmpty(type) || StringUtils.isEmpty(code))
					return new PluginResult(PluginResultStatus.ILLEGAL_ARGUMENT,
							"illegal arguments");
				// Only these two exact type strings map to a page; any other type returns
				// ILLEGAL_ARGUMENT.
				if (type.equals("fundSubcribe")) {
					pageId = "1-21-5-2";
				} else if (type.equals("fundSubscription")) {
					pageId = "1-21-5-1";
				}
				if (pageId == null)
					return new PluginResult(PluginResultStatus.ILLEGAL_ARGUMENT,
							"illegal arguments:unknow type");
				Intent intent = new Intent();
				intent.putExtra("fund_code", code);
				LoginHelper.forward(this.hybridContext.getActivity(), pageId, intent);
			} else if ("getStocksQuote".equals(commandName)) {
				// The parameter format is "key#code1,code2", so "k#a,b" gives quoteKey "k" and two
				// stocks. When a subscription is already active and the text lacks "initMystock",
				// the call returns OK at once and the earlier callback id stays in place.
				if (quoteCallbackId == null || parameters.getString(0).contains("initMystock")) {
					quoteCallbackId = cbId;
					String[] arrays = parameters.getString(0).split("#");
					String[] stocks = arrays[1].split(",");
					this.quoteKey = arrays[0];
					List<QuoteCallback> quoteStocks = new ArrayList<QuoteCallback>();
					for (String code : stocks) {
						quoteStocks.add(StringUtils.parseStock(code));
					}

					// The request is sent and recorded while quoteLock is held, so any code that
					// also locks quoteLock sees the id, its stock list and its callback entered
					// together.
					synchronized (quoteLock) {
						this.quoteRequestId = TradeRequestSender.requestQuotes(
								quoteStocks,
								 QuoteComponent.QUOTE_FIELDS,
								this.handler);
						this.quoteStockLists.put(this.quoteRequestId,
								quoteStocks);
						requestCallbacks.put(this.quoteRequestId, quoteCallbackId);
					}
					result = new PluginResult(PluginResultStatus.NO_RESULT);
					result.setKeepCallback(true);
					return result;
				} else {
					return new PluginResult(PluginResultStatus.OK);
				}
			} else if ("getWebClientID".equals(commandName)) {
				// Returns the current account's web client id, or "" when there is no account or
				// no id, so the page never receives null.
				AccountInfo accountInfo = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
				String ticket = null;
				if (accountInfo != null) {
					ticket = accountInfo.getWebClientId();
				}

				if (ticket == null)
					ticket = "";
				result = new PluginResult(PluginResultStatus.OK,
						ticket);
				return result;
			} else if ("loginAndReturn".equals(commandName)) {
				// 打开登陆界面
				LoginHelper.forward(
						this.hybridContext.getActivity(), "my_info_login_return", null);
			} else if ("getAccountContent".equals(commandName)) {
				// Same as getWebClientID, but returns the account content string, with "" as the
				// fallback.
				AccountInfo accountInfo = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
				String ticket = null;
				if (accountInfo != null) {
					String content = accountInfo.getAccountContent();
					ticket = content;
				}
				if (ticket == null)
					ticket = "";
				result = new PluginResult(PluginResultStatus.OK,
						ticket);
				return result;
			} else if ("TCP".equals(commandName)) {
				// The JSON parameter becomes a RequestPacket through parseRequestParams. Each
				// returned request id is mapped to its own callback in requestCallbacks, while
				// callbackId holds only the latest.
				callbackId = cbId;
				int requestId = LoginSession.send(parseRequestParams(parameters.getString(0)),
								handler);
				requestCallbacks.put(requestId, callbackId);
				result = new PluginResult(PluginResultStatus.NO_RESULT);
				result.setKeepCallback(true);
				return result;
			} else if ("SSL".equals(commandName)) {
				// Same flow as TCP, except that LoginSession.send gets an extra false argument.
				callbackId = cbId;
				int requestId = LoginSession.send(parseRequestParams(parameters.getString(0)),
								handler, false);
				requestCallbacks.put(requestId, callbackId);
				result = new PluginResult(PluginResultStatus.NO_RESULT);
				result.setKeepCallback(true);
				return result;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return new PluginResult(PluginResultStatus.JSON_EXCEPTION);
		}
		return new PluginResult(PluginResultStatus.OK);
	}

}

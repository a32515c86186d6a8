package com.wellebex.winner.network;

import com.wellebex.api.comm.packet.biz.margin.credit.MarginHoldingQueryPacket;
import android.os.Handler;

import com.wellebex.comm.packet.biz.data.trade.client.ClientInfoPacket;
import com.wellebex.protocol.base.model.packet.trade.fund.FundInfoQuery;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.comm.packet.table.trade.FundQueryPacket;
import com.wellebex.sdk.common.packet.base.trade.stock.HoldingQueryPacket;
import com.wellebex.sdk.common.packet.business.trade.fund.FundWithdrawPacket;
import com.wellebex.sdk.protocol.packet.base.trade.DataPacket;
import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.message.packet.biz.trade.securities.ShareholderAccountQueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.sdk.model.QuoteCallback;

import java.util.List;

/**
 * Sends the trade requests through the current LoginSession; the answer reaches the handler as
 * Message.obj, a ResponseMessage. Both forms return the request id. The boolean is not read.
 */
public final class TradeRequestSender {
	private TradeRequestSender() {
	}

	/** A query (trade subsystem 103) of the function id with the fields of the JSON object. */
	public static int queryStockInfo(Handler handler, long functionId, String json) throws org.json.JSONException {
		RequestPacket packet = new RequestPacket(103, (int) functionId);
		org.json.JSONObject fields = new org.json.JSONObject(json);
		for (java.util.Iterator<String> names = fields.keys(); names.hasNext();) {
			String name = names.next();
			packet.setParam(name, fields.getString(name));
		}
		return LoginSession.sendRequest(packet, handler);
	}

	public static int sendRequest(RequestPacket packet, Handler handler, boolean flag) {
		return LoginSession.sendRequest(packet, handler);
	}

	public static int send(RequestPacket packet, Handler handler, boolean flag) {
		return LoginSession.sendRequest(packet, handler);
	}

	private static Handler fundHandler;

	/** The handler that takes the answers of the fund requests sent without one. */
	public static void setHandler(Handler handler) {
		fundHandler = handler;
	}

	private static int sendFund(RequestPacket packet, Handler handler) {
		return LoginSession.sendRequest(packet, handler != null ? handler : fundHandler);
	}

	public static int queryFundInfo(String fundCode, Handler handler) {
		FundInfoQuery packet = new FundInfoQuery();
		packet.setFundCode(fundCode);
		return sendFund(packet, handler);
	}

	/** Fund shares (7411), of one fund where the code is not null. */
	public static int queryLots(String fundCode, Handler handler) {
		DataPacket packet = new DataPacket(7411);
		if (fundCode != null) {
			packet.setString("fund_code", fundCode);
		}
		return sendFund(packet, handler);
	}

	/** Today's fund orders (7410); only those that can be cancelled when withdrawable. */
	public static int queryFundEntrusts(Handler handler, boolean withdrawable) {
		DataPacket packet = new DataPacket(7410);
		packet.setString("query_type", withdrawable ? "1" : "0");
		return sendFund(packet, handler);
	}

	/** The fund accounts by company (7414). */
	public static int queryFundAccounts(Handler handler) {
		return sendFund(new DataPacket(7414), handler);
	}

	/** Every fund company, with the client's fund account where there is one (7414, query_type "1"). */
	public static int queryFundCompanies(Handler handler) {
		DataPacket packet = new DataPacket(7414);
		packet.setString("query_type", "1");
		return sendFund(packet, handler);
	}

	public static int withdrawFund(String fundCompany, String entrustNo, String fundCode, String amount, Handler handler) {
		FundWithdrawPacket packet = new FundWithdrawPacket();
		packet.setFundCompany(fundCompany);
		packet.setEntrustNo(entrustNo);
		packet.setFundCode(fundCode);
		packet.setAmount(amount);
		return sendFund(packet, handler);
	}

	/** An order for a cash-management ("m") fund (7475). */
	public static int sendMoneyFundOrder(String fundCode, String amount, Handler handler) {
		DataPacket packet = new DataPacket(7475);
		packet.setString("fund_code", fundCode);
		packet.setString("amount", amount);
		return sendFund(packet, handler);
	}

	/** The money of the current account (405), one row a money type. */
	public static int requestAvailableBalance(Handler handler) {
		DataPacket packet = new DataPacket(405);
		packet.setString("fund_account", com.wellebex.winner.application.base.WinnerApplication.getInstance().getTradeManager()
				.getCurrentAccount().getFundAccount());
		return sendFund(packet, handler);
	}

	public static int queryClientInfo(Handler handler) {
		return sendFund(new ClientInfoPacket(), handler);
	}

	/** The signed fund e-contracts (7439). The boolean is not read. */
	public static int queryContracts(boolean flag, Handler handler) {
		return sendFund(new DataPacket(7439), handler);
	}

	/** The funds whose e-contracts can be signed (653). */
	public static int queryDefault(Handler handler) {
		return sendFund(new DataPacket(653), handler);
	}

	/** Signs (flag "0") or cancels (flag "1") a fund's e-contract (7437). */
	public static int submitEtfContract(String fundCode, String fundCompany, String flag, Handler handler) {
		DataPacket packet = new DataPacket(7437);
		packet.setString("fund_code", fundCode);
		packet.setString("fund_company", fundCompany);
		packet.setString("sign_flag", flag);
		return sendFund(packet, handler);
	}

	/** Looks a security up by its code (function 217); the type says what kind of code is asked. */
	public static int queryCode(Handler handler, int type, String code) {
		CodeQueryPacket packet = new CodeQueryPacket();
		packet.setStockCode(code);
		packet.setParam("query_type", String.valueOf(type));
		return sendRequest(packet, handler, false);
	}

	/** Asks the holder accounts of the logged-in account (function 407). */
	public static int requestAccountInfo(Handler handler, int type) {
		ShareholderAccountQueryPacket packet = new ShareholderAccountQueryPacket();
		packet.setParam("query_type", String.valueOf(type));
		prepareRequest(packet);
		return sendRequest(packet, handler, false);
	}

	/** Today's orders of the logged-in account (function 401, or 13006 with the new ids). */
	public static int requestTodayEntrusts(Handler handler) {
		return sendRequest(new TradeDataPacket(103, newIds() ? 13006 : 401), handler, false);
	}

	/** Today's orders that can still be cancelled (function 401 with action_in "1", or 13005). */
	public static int requestWithdrawList(Handler handler) {
		TradeDataPacket packet = new TradeDataPacket(103, newIds() ? 13005 : 401);
		packet.setParam("action_in", "1");
		return sendRequest(packet, handler, false);
	}

	/** The money of the logged-in account by money type (function 405, or 1508 on margin trade). */
	public static int requestFundInfo(Handler handler) {
		boolean margin = WinnerApplication.getInstance().getConfig().isMarginTrade();
		TradeDataPacket packet = new TradeDataPacket(margin ? 118 : 103, margin ? 1508 : 405);
		prepareRequest(packet);
		return sendRequest(packet, handler, false);
	}

	/** Fills the logged-in account's fund account and password into a request. */
	public static void prepareRequest(RequestPacket packet) {
		AccountInfo account = WinnerApplication.getInstance().getTradeManager().getCurrentAccount();
		packet.setParam("fund_account", account.getFundAccount());
		packet.setParam("password", account.getPassword());
	}

	private static boolean newIds() {
		return WinnerApplication.getInstance().getConfig().useNewFunctionIds();
	}

	/** Queries the shareholder accounts (407) of the fund account into the current account. */
	public static int queryAccounts(String fundAccount, String queryType, boolean flag) {
		RequestPacket packet = new RequestPacket(103, 407);
		packet.setParam("fund_account", fundAccount);
		packet.setParam("query_type", queryType);
		return send(packet, new AccountQueryHandler(), flag);
	}

	/** The banks linked for transfers: 9601 (1010 for commerce transfers) in market 1, else 452. */
	public static int queryCounterBanks(int marketType, Handler handler) {
		boolean commerce = WinnerApplication.getInstance().getConfig().isCommerceTransfer();
		RequestPacket packet = new RequestPacket(103, marketType != 1 ? 452 : commerce ? 1010 : 9601);
		prepareRequest(packet);
		return sendRequest(packet, handler, false);
	}

	/** The banks linked to the fund account (function 452). */
	public static int queryBanks(Handler handler) {
		RequestPacket packet = new RequestPacket(103, 452);
		prepareRequest(packet);
		return sendRequest(packet, handler, false);
	}

	private static Handler myStockHandler;

	/** The page handler that gets the answers of the my-stocks upload and download, which take none. */
	public static void setMyStockHandler(Handler handler) {
		myStockHandler = handler;
	}

	/** Realtime quotes (1039) of the stocks, one request row each; the answer carries all fields. */
	public static int requestQuotes(List<QuoteCallback> stocks, byte[] fields, Handler handler) {
		RequestPacket packet = new RequestPacket(0, 1039);
		for (QuoteCallback stock : stocks) {
			packet.addRow();
			packet.setParam("code", stock.getCode());
			packet.setParam("code_type", String.valueOf(stock.getCodeType() & 0xFFFF));
		}
		return LoginSession.sendQuoteRequest(packet, handler);
	}

	/** The stock's minute trend of the day (1038): rows "time" (HHmm), "price", "average", "volume". */
	public static int requestTrend(QuoteCallback stock, Handler handler) {
		RequestPacket packet = new RequestPacket(0, 1038);
		packet.setParam("code", stock.getCode());
		packet.setParam("code_type", String.valueOf(stock.getCodeType() & 0xFFFF));
		return LoginSession.sendQuoteRequest(packet, handler);
	}

	/**
	 * A page of a market's ranking (5009): count stocks of the market's code type (all kinds when its
	 * low byte is 0) from start, sorted by the sort field id (100xx: 10000 + the quote field, e.g.
	 * 10049 last price, 10057 change %) descending (order 0) or ascending; each row carries "total",
	 * the size of the whole ranking.
	 */
	public static int requestSortList(int marketType, int start, int count, int sortFieldId, int sortOrder, byte[] fields,
			Handler handler) {
		RequestPacket packet = sortPage(5009, marketType, start, count, sortOrder);
		packet.setParam("sort_field", String.valueOf(sortFieldId));
		return LoginSession.sendQuoteRequest(packet, handler);
	}

	/**
	 * A page of the ranking of the given stocks (5009 with "codes", "code-codeType,..."), sorted like
	 * requestSortList's.
	 */
	public static int requestSortedQuotes(List<QuoteCallback> stocks, int start, int count, int sortFieldId, int sortOrder,
			byte[] fields, Handler handler) {
		RequestPacket packet = sortPage(5009, 0, start, count, sortOrder);
		StringBuilder codes = new StringBuilder();
		for (QuoteCallback stock : stocks) {
			codes.append(codes.length() > 0 ? "," : "").append(stock.getCode()).append('-').append(stock.getCodeType() & 0xFFFF);
		}
		packet.setParam("codes", codes.toString());
		packet.setParam("sort_field", String.valueOf(sortFieldId));
		return LoginSession.sendQuoteRequest(packet, handler);
	}

	/** A page (start, count) of a ranking of the market in sortOrder, asked with the function id. */
	private static RequestPacket sortPage(int functionId, int marketType, int start, int count, int sortOrder) {
		RequestPacket packet = new RequestPacket(0, functionId);
		packet.setParam("market_type", String.valueOf(marketType & 0xFFFF));
		packet.setParam("start", String.valueOf(start));
		packet.setParam("count", String.valueOf(count));
		packet.setParam("sort_order", String.valueOf(sortOrder));
		return packet;
	}

	/**
	 * A page of the stocks of a block (5009 with "block"): the block's key is its code, its code type
	 * the block kind; the page is sorted like requestSortList's.
	 */
	public static int requestBlockStocks(int marketType, int start, int count, int sortFieldId, int sortOrder, byte[] fields,
			QuoteCallback block, Handler handler) {
		RequestPacket packet = sortPage(5009, marketType, start, count, sortOrder);
		packet.setParam("block", block.getCode());
		packet.setParam("sort_field", String.valueOf(sortFieldId));
		return LoginSession.sendQuoteRequest(packet, handler);
	}

	/** A page of the blocks of the market (5011), sorted by their weighted change in sortOrder. */
	public static int requestBlockList(int marketType, int start, int count, int sortFieldId, int sortOrder, byte[] fields,
			QuoteCallback market, Handler handler) {
		return LoginSession.sendQuoteRequest(sortPage(5011, marketType, start, count, sortOrder), handler);
	}

	/** A page of the AH share pairs (5005): count pairs from start. */
	public static int requestAHList(Handler handler, short start, short count) {
		return LoginSession.sendQuoteRequest(ahPage(start, count), handler);
	}

	/** All the AH share pairs (5005), ranked by sortType (0: 比价) in sortOrder (0 descending). */
	public static int requestSortedAHList(Handler handler, short sortType, short sortOrder) {
		RequestPacket packet = ahPage(0, 0);
		packet.setParam("sort_type", String.valueOf(sortType));
		packet.setParam("sort_order", String.valueOf(sortOrder));
		return LoginSession.sendQuoteRequest(packet, handler);
	}

	private static RequestPacket ahPage(int start, int count) {
		RequestPacket packet = new RequestPacket(0, 5005);
		packet.setParam("start", String.valueOf(start));
		packet.setParam("count", String.valueOf(count));
		return packet;
	}

	/** The HKD rate in CNY (219). */
	public static int requestExchangeRate(Handler handler) {
		return LoginSession.sendQuoteRequest(new RequestPacket(0, 219), handler);
	}

	/** Stores the my-stocks list on the server (226) under the account, or the telephone. */
	public static int uploadMyStocks(List<QuoteCallback> stocks, String telephone, String account) {
		StringBuilder list = new StringBuilder();
		for (QuoteCallback stock : stocks) {
			list.append(list.length() > 0 ? "," : "").append(stock.getCode()).append('-').append(stock.getCodeType() & 0xFFFF);
		}
		RequestPacket packet = new RequestPacket(0, 226);
		packet.setParam("stocks", list.toString());
		packet.setParam("telephone", telephone);
		packet.setParam("account", account);
		return LoginSession.sendRequest(packet, myStockHandler);
	}

	/** The my-stocks list stored on the server (227): rows of code and code type. */
	public static int downloadMyStocks(String telephone, String account) {
		RequestPacket packet = new RequestPacket(0, 227);
		packet.setParam("telephone", telephone);
		packet.setParam("account", account);
		return LoginSession.sendRequest(packet, myStockHandler);
	}

	/** Sends a margin query with its query type: "01" financing, "02" earnest money, "04" lending, "05" all. */
	public static int sendRequest(RequestPacket packet, Handler handler, String queryType) {
		packet.setParam("query_type", queryType);
		return sendRequest(packet, handler, false);
	}

	/** The holdings of the logged-in account (function 403); the code and the flag are not read. */
	public static int queryHoldings(Handler handler, String code, boolean flag) {
		return sendRequest(new RequestPacket(112, 403), handler, false);
	}

	/** The credit account's money (function 705) of a query type; see sendRequest. */
	public static int sendMoneyQuery(RequestPacket packet, Handler handler, String queryType) {
		return sendRequest(packet, handler, queryType);
	}

	/** The credit assets of a query type (function 705, money type "0"); see sendRequest. */
	public static int sendCreditAssetQuery(Handler handler, String queryType) {
		RequestPacket packet = new RequestPacket(112, 705);
		packet.setParam("money_type", "0");
		return sendRequest(packet, handler, queryType);
	}

	/** The holder accounts of the logged-in account of a trade type (function 407). */
	public static int queryHolderAccounts(Handler handler, int tradeType) {
		RequestPacket packet = new RequestPacket(tradeType == 3 ? 112 : 103, 407);
		prepareRequest(packet);
		return sendRequest(packet, handler, false);
	}

	/** The margin account's credit assets (function 705, money type "0"). */
	public static int queryMarginAssets(Handler handler) {
		RequestPacket packet = new RequestPacket(112, 705);
		packet.setParam("money_type", "0");
		return sendRequest(packet, handler, false);
	}

	/** Asks the holder accounts of the logged-in account (407); the extended flag is not read. */
	public static int requestStockAccounts(Handler handler, String exchangeType, boolean extended) {
		RequestPacket packet = new RequestPacket(103, 407);
		packet.setParam("exchange_type", exchangeType);
		prepareRequest(packet);
		return sendRequest(packet, handler, false);
	}

	/** The stockholder account's details in a market (function 407). */
	public static int queryAccountInfo(Handler handler, AccountInfo account, String exchangeType, String stockAccount) {
		RequestPacket packet = new RequestPacket(112, 407);
		packet.setParam("fund_account", account.getFundAccount());
		packet.setParam("exchange_type", exchangeType);
		packet.setParam("stock_account", stockAccount);
		return sendRequest(packet, handler, false);
	}

	/** The positions that may go in as collateral: the linked ordinary account's holdings (function 723). */
	public static int queryMarginPositionList(Handler handler, String code, AccountInfo account, boolean flag) {
		MarginHoldingQueryPacket packet = new MarginHoldingQueryPacket();
		packet.setParam("fund_account", account.getFundAccount());
		return sendRequest(packet, handler, false);
	}

	/** The positions that may come back: the margin account's holdings (function 403). */
	public static int queryPositionList(Handler handler, String code, boolean flag) {
		return sendRequest(new RequestPacket(112, 403), handler, false);
	}

	/** The linked ordinary account's holding of a stock (function 723). */
	public static int queryMarginHolding(Handler handler, String exchangeType, String stockAccount, String code) {
		MarginHoldingQueryPacket packet = new MarginHoldingQueryPacket();
		packet.setExchangeType(exchangeType);
		packet.setStockAccount(stockAccount);
		packet.setStockCode(code);
		return sendRequest(packet, handler, false);
	}

	/** The margin account's holding of a stock (function 403). */
	public static int queryHolding(Handler handler, String code) {
		RequestPacket packet = new RequestPacket(112, 403);
		packet.setParam("stock_code", code);
		return sendRequest(packet, handler, false);
	}
	/** Asks the sellable amount of a stock at a price (300); the booleans are not read. */
	public static int sendEntrustRequest(boolean flag, Handler handler, String code, String exchangeType, boolean credit,
			String account, String prop, String price) {
		HoldingQueryPacket query = new HoldingQueryPacket();
		query.setStockCode(code);
		query.setExchangeType(exchangeType);
		query.setStockAccount(account);
		query.setParam("entrust_prop", prop);
		query.setParam("entrust_price", price);
		return sendRequest(query, handler, false);
	}

	/** The futures contracts (111/1500): code, name, exchange. */
	public static int sendFuturesQuery(Handler handler) {
		return send(new RequestPacket(111, 1500), handler, false);
	}

	/** Today's futures orders (111/1504). */
	public static int queryFuturesEntrusts(Handler handler) {
		return send(new RequestPacket(111, 1504), handler, false);
	}

	/** The futures positions (111/1503). */
	public static int queryFuturesPositions(Handler handler) {
		return send(new RequestPacket(111, 1503), handler, false);
	}

	/** The banks of the cultural exchange's deposits and withdrawals (28600). */
	public static int queryBankList(Handler handler) {
		RequestPacket packet = new com.wellebex.sdk.core.model.packet.trade.gold.BankListPacket();
		prepareRequest(packet);
		return sendRequest(packet, handler, false);
	}

	/** A deposit ("01") or withdrawal ("02") of the money type through a bank (28602). */
	public static int sendGoldEntrust(String bankNo, String bankAccount, String balance, String type, String moneyType, Handler handler) {
		com.wellebex.sdk.core.model.packet.trade.gold.GoldEntrustRequest packet = new com.wellebex.sdk.core.model.packet.trade.gold.GoldEntrustRequest();
		packet.setFunctionId(28602);
		prepareRequest(packet);
		packet.setEntrustType(type);
		packet.setBankNo(bankNo);
		packet.setBankAccount(bankAccount);
		packet.setBalance(balance);
		packet.setMoneyType(moneyType);
		return sendRequest(packet, handler, false);
	}

	/** The money of the money type (405). */
	public static int queryBalance(String moneyType, Handler handler) {
		RequestPacket packet = new RequestPacket(103, 405);
		prepareRequest(packet);
		packet.setParam("money_type", moneyType);
		return sendRequest(packet, handler, false);
	}

	/** Queries the money (405) of the account after an order; the code is not read. */
	public static int refresh(Handler handler, String code, com.wellebex.winner.model.AccountInfo account) {
		RequestPacket packet = new RequestPacket(103, 405);
		packet.setParam("fund_account", account.getFundAccount());
		return send(packet, handler, false);
	}

	/** The quote-repo varieties (7735). */
	public static int queryPinZhong(Handler handler) {
		return send(new RequestPacket(103, 7735), handler, false);
	}

	/** The quote-repo contracts whose continuation may change (7727). */
	public static int queryZhanQi(Handler handler) {
		return send(new RequestPacket(103, 7727), handler, false);
	}

	/** The holding of one security of the logged-in account (function 403 with stock_code). */
	public static int requestFundShares(Handler handler, String code, boolean flag) {
		TradeDataPacket packet = new TradeDataPacket(103, 403);
		packet.setParam("stock_code", code);
		prepareRequest(packet);
		return sendRequest(packet, handler, flag);
	}

	/** The client's user info (103/9252) after a login from "my info". */
	public static int queryUserInfo(String userCode, String fundAccount, Handler handler) {
		RequestPacket packet = new RequestPacket(103, 9252);
		packet.setParam("user_code", userCode);
		packet.setParam("fund_account", fundAccount);
		return send(packet, handler, false);
	}

	/** Applies for a golden-idea card (103/9253). */
	public static int requestApplyCard(String fundAccount, Handler handler) {
		RequestPacket packet = new RequestPacket(103, 9253);
		packet.setParam("fund_account", fundAccount);
		return send(packet, handler, false);
	}

	/** Registers the device for the account's messages (103/9254). */
	public static int registerMessageService(String deviceId, String clientKey, Handler handler) {
		RequestPacket packet = new RequestPacket(103, 9254);
		packet.setParam("device_id", deviceId);
		packet.setParam("client_key", clientKey);
		return send(packet, handler, false);
	}

	/** Today's strait orders (118/1504). */
	public static int queryTodayEntrust(Handler handler) {
		return send(new RequestPacket(118, 1504), handler, false);
	}

	/** The new-third-market intent quotes (393) of a code and a trans type ("6B", "6S"; "" for all). */
	public static int queryIntentQuotes(String stockCode, String transType, Handler handler, boolean flag) {
		RequestPacket packet = new RequestPacket(103, 393);
		packet.setParam("stock_code", stockCode);
		packet.setParam("trans_type", transType);
		return send(packet, handler, flag);
	}

	public static int queryThirdMarketEntrusts(RequestPacket query, Handler handler, boolean flag) {
		return send(query, handler, flag);
	}

	public static int submitThirdMarketEntrust(RequestPacket entrust, Handler handler, boolean flag) {
		return send(entrust, handler, flag);
	}

	/** The new-third-market order form's first data: the account's money (405). */
	public static int requestInitData(Handler handler) {
		return send(new FundQueryPacket(), handler, false);
	}
}

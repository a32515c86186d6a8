/*
 * Runs a buy-offer entry form: it builds a PriceEntrustView, queries codes as they are typed, and
 * fills in the price step, the price and the earnest money from server replies before the offer is
 * submitted. When a product is chosen, the view calls back through OfferPayCallback, which
 * requests the price step and a quote. The quote reply sets the price and starts the earnest-money
 * query. handleEvent routes replies by function id, while the earnest-money query is sent to
 * OfferPayHandler. priceFetched links the two paths: it lets that handler show one server error
 * after a price has been filled.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.sdk.comm.packet.data.trade.electronic.EarnestMoneyQueryPacket;
import com.wellebex.sdk.comm.packet.data.trade.electronic.OfferEntrustPacket;
import com.wellebex.sdk.comm.packet.data.trade.electronic.OfferListQueryPacket;
import com.wellebex.sdk.comm.packet.data.trade.query.AddPriceQueryPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustCallback;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.PriceFormatter;
import com.wellebex.winner.quotecell.StringUtils;

public class OfferPayActivity extends EntrustBusiness implements
		EntrustCallback {
	private PriceEntrustView mainView;
	/**
	 * The product chosen in the view, passed in through OfferPayCallback; it stays null until a
	 * code query returns exactly one match.
	 */
	StockInfo stockInfo = null;
	/**
	 * Set after a quote has filled the price; OfferPayHandler clears it after showing one error
	 * text, so later error texts are not shown until the next quote.
	 */
	boolean priceFetched = false;
	private OfferPayListener mainViewListener = new OfferPayCallback(this);

	/**
	 * In this class only requestSavePriceCode sends to this handler; the other requests go to
	 * getHandler().
	 */
	protected Handler handler = new OfferPayHandler(this);

	public OfferPayActivity(WinnerTradeEntrustPage paramWinnerTradeEntrustPage) {
		super(paramWinnerTradeEntrustPage);
	}

	/**
	 * A single row sets the price-step field, formatted as a price. Zero rows shows the
	 * unknown-code toast, and several rows change nothing.
	 */
	private void processStockExQueryAddPrice(ResponseMessage paramResponseMessage) {
		AddPriceQueryPacket addPriceQuery = new AddPriceQueryPacket(paramResponseMessage.getData());
		if (addPriceQuery.getDataset() != null) {
			if (addPriceQuery.getRowCount() == 1) {
				String str = PriceFormatter.formatPriceText(addPriceQuery.getAddPrice());
				getEntrustPage().setEntrustValue(DateConstants.addPrice, str);
			} else if (addPriceQuery.getRowCount() <= 0)
				StringUtils.showToast("输入的代码不存在！");
		}
	}

	/**
	 * Takes the price for the form from the quote reply of the chosen product, stores it, then
	 * asks for the earnest money at that price.
	 */
	private void processStockExQueryNewPrice(
			ResponseMessage paramResponseMessage) {
		StockFilter localStockFilter = new StockFilter(
				paramResponseMessage.getData());
		if (localStockFilter.getRecordData() != null
				&& localStockFilter.moveToCode(this.stockInfo.getCodeInfo())) {
			String str;
			// For code type 12803, the float last price is formatted; a last price of zero falls
			// back to the previous last price.
			if ((this.stockInfo != null) && (12803 == this.stockInfo.getCodeType())) {
				float f = localStockFilter.getLastPrice();
				if (StringUtils.isZero(f)) {
					f = localStockFilter.getPrevLastPrice();
				}
				str = PriceFormatter.formatPrice(Float.valueOf(f));
			} else {
				// Other code types use the quoted price text; a new price of zero falls back to
				// the previous close text before formatting.
				str = localStockFilter.getNewPriceText();
				if (StringUtils.isZero(localStockFilter.getNewPrice()))
					str = localStockFilter.getPrevCloseText();
				str = PriceFormatter.formatPriceText(str);
			}
			getEntrustPage().setEntrustValue(DateConstants.price, str);

			// Set before the earnest-money query is sent, so OfferPayHandler shows an error text
			// if that query fails.
			this.priceFetched = true;
			requestSavePriceCode(str);
		}
	}

	/**
	 * Called by handleEvent for function 13001 and by OfferPayHandler for each successful reply it
	 * gets. One row fills the earnest-money field and zero rows shows the unknown-code toast.
	 * Several rows leave the field blank, as requestSavePriceCode left it.
	 */
	final void processStockExQuerySavePrice(
			ResponseMessage paramResponseMessage) {
		EarnestMoneyQueryPacket earnestQuery = new EarnestMoneyQueryPacket(paramResponseMessage.getData());
		if (earnestQuery.getDataset() != null) {
			if (earnestQuery.getRowCount() == 1) {
				getEntrustPage().setEntrustValue(DateConstants.earnestMoney,
						earnestQuery.getEarnestMoney());
				return;
			}
			if (earnestQuery.getRowCount() <= 0)
				StringUtils.showToast("输入的代码不存在！");
		}
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation text lists only code, name and price.
		return getEntrustPage().getFieldsSummary(new DateConstants[] { DateConstants.code,
				DateConstants.name, DateConstants.price });
	}

	@Override
	public String getListParam() {
		return "stock_code";
	}

	/**
	 * Routes by function id: 13000 to the price step, 1039 to the quote, 13001 to the earnest
	 * money, and 13003 to the result of the submitted offer. Any other id is ignored.
	 */
	@Override
	public void handleEvent(ResponseMessage paramResponseMessage) {
		if (13000 == paramResponseMessage.getFunctionId()) {
			processStockExQueryAddPrice(paramResponseMessage);
		} else {
			if (1039 == paramResponseMessage.getFunctionId()) {
				processStockExQueryNewPrice(paramResponseMessage);
				return;
			}
			if (13001 == paramResponseMessage.getFunctionId()) {
				processStockExQuerySavePrice(paramResponseMessage);
				return;
			}
			if (13003 == paramResponseMessage.getFunctionId()) {
				OfferEntrustPacket entrustPacket = new OfferEntrustPacket(
						paramResponseMessage.getData());
				String str = entrustPacket.getErrorNo();
				// A non-empty error number other than 0 is a rejection. Otherwise success is shown
				// and the form is reset.
				if ((!TextUtils.isEmpty(str))
						&& (Integer.valueOf(str).intValue() != 0))
					StringUtils.showMessage(getContext(), entrustPacket.getErrorInfo()
							+ "\n报价买单提交失败!");
				else {
					StringUtils.showMessage(getContext(), "报价买单提交成功");
					getEntrustPage().resetPage();
				}

			}

		}

	}

	/**
	 * Wires the form to the callback, so that choosing a product in the view reaches this class's
	 * price requests.
	 */
	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		this.mainView = new PriceEntrustView(getContext(), this);
		this.mainView.setSelectionListener(this.mainViewListener);
		return this.mainView;
	}

	@Override
	public void onEntrustViewAction(int paramInt) {
		// The page fires INIT once the form is in place; its labels are the form's label views.
		if (paramInt == TradeActionType.INIT) {
			getEntrustPage().setTitle("买入");
			getEntrustPage().getEntrustMainView().getLabelView(DateConstants.code).setText("股份代码");
			getEntrustPage().getEntrustMainView().getLabelView(DateConstants.name).setText("股份名称");
			getEntrustPage().getEntrustMainView().getLabelView(DateConstants.earnestMoney).setText("保证金金额");
		} else if (paramInt == TradeActionType.CODE_CHANGED) {
			String str = getEntrustPage().getEntrustValue(DateConstants.code);
			// Codes shorter than six characters are not queried; a code of six or more characters
			// is queried with the page handler.
			if ((str != null) && (str.length() >= 6))
				TradeRequestSender.queryCode(getHandler(), 0, str);
		}
	}

	@Override
	public RequestPacket onListQuery() {
		return new OfferListQueryPacket();
	}

	/**
	 * Sends a buy offer for one unit at the entered price. It uses exchange type O1 and entrust
	 * property LB5, the same pair the earnest-money query sends.
	 */
	@Override
	public void onSubmit() {
		String str1 = getEntrustPage().getEntrustValue(DateConstants.code);
		String str2 = getEntrustPage().getEntrustValue(DateConstants.price);
		OfferEntrustPacket entrustPacket = new OfferEntrustPacket();
		entrustPacket.setExchangeType("O1");
		entrustPacket.setEntrustProp("LB5");
		entrustPacket.setStockCode(str1);
		entrustPacket.setEntrustAmount("1");
		entrustPacket.setEntrustPrice(str2);
		TradeRequestSender.sendRequest(entrustPacket, getHandler(), true);
	}

	/**
	 * Asks for the price step of the code now in the form; the reply goes to the handler from
	 * getHandler().
	 */
	protected void requestAddPriceCode() {
		AddPriceQueryPacket addPriceQuery = new AddPriceQueryPacket();
		addPriceQuery.setStockCode(getEntrustPage().getEntrustValue(DateConstants.code));
		TradeRequestSender.sendRequest(addPriceQuery, getHandler(), false);
	}

	/**
	 * Requests a quote for the chosen product with four fields; nothing is sent while stockInfo is
	 * null.
	 */
	protected void requestNewPriceCode() {
		if (this.stockInfo != null) {
			StockFilter localStockFilter = new StockFilter();
			localStockFilter.addCode(this.stockInfo.getCodeInfo());
			localStockFilter.addField((byte) 49);
			localStockFilter.addField((byte) 2);
			localStockFilter.addField((byte) -1);
			localStockFilter.addField((byte) -2);
			LoginSession.sendQuoteRequest(localStockFilter, getHandler());
		}
	}

	/**
	 * Clears the earnest-money field first, so an old amount is never left beside a new price. If
	 * the price is empty, no query is sent and the field stays blank. OfferPayCallback.savePrice
	 * also reaches this method.
	 */
	protected void requestSavePriceCode(String paramString) {
		getEntrustPage().setEntrustValue(DateConstants.earnestMoney, "");
		EarnestMoneyQueryPacket earnestQuery = new EarnestMoneyQueryPacket();
		earnestQuery.setStockCode(getEntrustPage().getEntrustValue(DateConstants.code));
		earnestQuery.setEntrustProp("LB5");
		earnestQuery.setExchangeType("O1");
		earnestQuery.setEntrustPrice(paramString);
		if (!StringUtils.isEmpty(paramString))
			TradeRequestSender.sendRequest(earnestQuery, this.handler, false);
	}
}

/*
 * Drives the order entry page. onCreateActivity attaches watchers to the reason, code and price
 * inputs and requests the available funds. It also requests the contract list when the account has
 * no cached contract units, then prefills code, unit, direction and price from the launching
 * intent. Every request replies to responseHandler, and handleResponse routes each reply by
 * function id into form fields or the account's unit cache. A code lookup that returns exactly one
 * row triggers a realtime quote request, and the quote reply picks a default price.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.packet.model.base.quote.RealtimeQuotePacket;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitContractQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitEntrustPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitFundQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitHoldingQueryPacket;
import com.wellebex.sdk.comm.packet.base.trade.strait.StraitMaxAmountPacket;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.base.constants.TradeActionType;
import com.wellebex.winner.application.hsactivity.trade.items.StraitBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * 港通交易核心页
 * 
 */
public class StraitBuyActivity extends WinnerTradeEntrustPage {

	/**
	 * Comes from the intent extra "stock_key", or is rebuilt when a code lookup returns one row.
	 * The quote reply uses it to find its row and does nothing while it is null.
	 */
	StockInfo stockInfo;
	/** The cached contract row. */
	RequestPacket contractData;

	// 查询最大可委托数量
	void queryMaxAmount() {
		// Sends only when code and price are both filled and the reason spinner is not on "转让".
		if (!getEntrustValue(DateConstants.code).equals("")
				&& !getEntrustValue(DateConstants.price).equals("")
				&& !getSpinner(DateConstants.reason).getSelectedItem().equals("转让")) {
			StraitMaxAmountPacket request = new StraitMaxAmountPacket();
			// Each request in this class takes the fund account from the current account's
			// extension value "futu_account_comm".
			request.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().get("futu_account_comm"));
			request.setContractCode(getEntrustValue(DateConstants.code));
			// The direction code is the spinner position plus one: position 0 sends "1" and
			// position 1 sends "2".
			request.setEntrustBs("" + (getSpinner(DateConstants.bs).getSelectedItemPosition() + 1));
			request.setEntrustPrice(getEntrustValue(DateConstants.price));
			// Reason is fixed at "1" because this method runs only when the reason spinner is not
			// on "转让".
			request.setEntrustReason("1");
			request.setEntrustProp("0");
			TradeRequestSender.send(request, responseHandler, false);
		}
	}

	/**
	 * @see
	 * com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage
	 * #getEntrustView()
	 */
	@Override
	protected final TradeEntrustMainView createEntrustView() {
		return new StraitBuyEntrustView(this);
	}

	/** {@inheritDoc} */
	@Override
	protected final void submitEntrust() {
		// Uses the same fields as queryMaxAmount plus the amount, but the reason comes from the
		// spinner position plus one, so the second reason item sends "2".
		StraitEntrustPacket request = new StraitEntrustPacket();
		request.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().get("futu_account_comm"));
		request.setContractCode(getEntrustValue(DateConstants.code));
		request.setEntrustBs((getSpinner(DateConstants.bs).getSelectedItemPosition() + 1) + "");
		request.setEntrustPrice(getEntrustValue(DateConstants.price));
		request.setEntrustReason((getSpinner(DateConstants.reason).getSelectedItemPosition() + 1) + "");
		request.setEntrustProp("0");
		request.setEntrustAmount(getEntrustValue(DateConstants.amount));
		TradeRequestSender.send(request, responseHandler, false);
	}

	/** {@inheritDoc} */
	@Override
	protected final String getConfirmMessage() {
		// Shows the spinners' item text rather than their codes, one field per line, ending with
		// the confirmation question.
		return new StringBuilder("合约代码：").append(getEntrustValue(DateConstants.code))
				.append("\n买卖方向：").append(getSpinner(DateConstants.bs).getSelectedItem())
				.append("\n订立转让：").append(getSpinner(DateConstants.reason).getSelectedItem())
				.append("\n委托价格：").append(getEntrustValue(DateConstants.price)).append("\n委托数量：")
				.append(getEntrustValue(DateConstants.amount)).append("\n确认进行委托？").toString();
	}

	/**
	 * @see
	 * com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage
	 * #getSelectedPacket()
	 */
	@Override
	protected final RequestPacket createQueryPacket() {
		return new StraitHoldingQueryPacket();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity#
	 * initContent(android.os.Bundle)
	 */
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// The parent setup runs before the listeners and prefills below use the spinners and input
		// views.
		super.onCreateActivity(savedInstanceState);
		getSpinner(DateConstants.reason).setOnItemSelectedListener(
				new StraitBuyItemSelectedListener(this));
		getEntrustMainView().getInputView(DateConstants.code).addTextChangedListener(
				new StraitBuyCodeWatcher(this));
		getEntrustMainView().getInputView(DateConstants.price).addTextChangedListener(
				new StraitBuyAmountWatcher(this));

		// 资金查询
		StraitFundQueryPacket request1 = new StraitFundQueryPacket();
		request1.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().get("futu_account_comm"));
		TradeRequestSender.send(request1, responseHandler, false);

		// 港通标的资料查询
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount().contractUnits == null) {
			StraitContractQueryPacket request9 = new StraitContractQueryPacket();
			request9.setFundAccount(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getExtension().get("futu_account_comm"));
			TradeRequestSender.send(request9, responseHandler, false);
		}

		Intent intent = getIntent();
		// 获取股票信息
		stockInfo = (StockInfo) intent.getSerializableExtra("stock_key");
		if (stockInfo != null) {
			// 初始化股票合约
			setEntrustValue(DateConstants.code, stockInfo.getCode());
			// Reads the unit from the account cache for the code just set; if the cache has no
			// entry yet, the 1510 reply fills the unit when a row matches this code.
			setEntrustValue(DateConstants.unit, WinnerApplication.getInstance()
					.getTradeManager().getCurrentAccount().getContractUnit(getEntrustValue(DateConstants.code)));
		}
		// 获得买卖方向
		if (intent.getExtras() != null && intent.getExtras().getString("buysell") != null) {
			if (intent.getExtras().getString("buysell").equals("buy")) {
				getSpinner(DateConstants.bs).setSelection(0);
			} else {
				getSpinner(DateConstants.bs).setSelection(1);
			}
		}

		// 获取委托价格
		if (intent.getExtras() != null) {
			// Bundle.getDouble returns 0.0 when the key is absent, and the 0.00001 threshold
			// rejects that as well as negatives. A value of 12.5 is written as "12.5".
			float price = (float) intent.getExtras().getDouble(
					"stock_price_key");
			if (price > 0.00001) {
				setEntrustValue(DateConstants.price, String.valueOf(price));

			}
		}

	}

	@Override
	protected final void handleResponse(ResponseMessage responseMessage) {
		// The parent handles every reply first; the branches below then act on specific function
		// ids.
		super.handleResponse(responseMessage);

		// 响应委托
		if (responseMessage.getFunctionId() == 1004) {
			// An empty or "0" error number counts as success.
			StraitEntrustPacket response = new StraitEntrustPacket(responseMessage.getBody());
			if ((StringUtils.isEmpty(response.getErrorNo())
					|| "0".equals(response.getErrorNo()))) {
				StringUtils.showToast("委托成功，委托编号："
								+ response.getEntrustNo());
			} else {
				StringUtils.showToast("委托失败。"
						+ response.getErrorInfo());
			}
			// The dialog is dismissed and the fields reset whether the order succeeded or failed.
			dismissProgressDialog();
			getEntrustMainView().resetFields();
		}
		// 获取最大可买卖资金
		else if (responseMessage.getFunctionId() == 1003) {
			StraitMaxAmountPacket response = new StraitMaxAmountPacket(responseMessage.getBody());
			setEntrustValue(DateConstants.maxcanamount, response.getMaxAmount());
		}
		// 查询资金
		else if (responseMessage.getFunctionId() == 1508) {
			StraitFundQueryPacket response = new StraitFundQueryPacket(responseMessage.getBody());
			setEntrustValue(DateConstants.enable_balance, response.getEnableBalance());
		}
		// 港通标的资料查询
		else if (responseMessage.getFunctionId() == 1510) {
			StraitContractQueryPacket response = new StraitContractQueryPacket(responseMessage.getBody());
			// Every row goes into the account cache, but the unit field changes only for the row
			// whose code equals the code now in the form.
			for (int i = 0; i < response.getRowCount(); i++) {
				response.setIndex(i);
				String contract_code = response.getString("contract_code");
				String unit_name = response.getString("unit_name");
				if (contract_code.equals(getEntrustValue(DateConstants.code))) {
					setEntrustValue(DateConstants.unit, unit_name);
				}
				WinnerApplication.getInstance().getTradeManager().getCurrentAccount().putContractUnit(contract_code,
						unit_name);
			}

		} else if (responseMessage.getFunctionId() == 217) {
			CodeQueryPacket response = new CodeQueryPacket(responseMessage.getBody());
			// Only a single match is resolved; two or more rows leave stockInfo unchanged and
			// request no quote.
			if (response.getRowCount() > 0) {
				int num = response.getRowCount();
				if (num > 0) {
					if (num == 1) {
						stockInfo = new StockInfo();
						stockInfo.setQuoteCallback(
								new QuoteCallback(response.getCode(), (short) response
										.getCodeType()));
						stockInfo.setName(response.getStockName());
						RealtimeQuotePacket rp = new RealtimeQuotePacket();
						rp.setCodeInfo(stockInfo.getCodeInfo());
						// The quote goes through LoginSession, and its reply comes back here with
						// function id 527.
						LoginSession.sendRequest(rp, responseHandler);
					}
				}
			}
		} else if (responseMessage.getFunctionId() == 527) {
			RealtimeQuotePacket response = new RealtimeQuotePacket(responseMessage.getBody());
			if (stockInfo != null) {
				// Points the reply at this stock's row before the prices are read.
				response.locateCode(stockInfo.getCodeInfo());
				QuoteCallback codeInfo = stockInfo.getQuoteCallback();
				String new_trade	= StringUtils.formatPrice(codeInfo, response.getNewPrice());
				String pre_close_px		= StringUtils.formatPrice(codeInfo, response.getPrevClosePrice());
				String	high_px= StringUtils.formatPrice(codeInfo, response.getHighPrice());
				String low_px		= StringUtils.formatPrice(codeInfo, response.getLowPrice());
				String	bid_price_1= StringUtils.formatPrice(codeInfo, response.getBuyPrice1());
				
				try {
					// All five strings are parsed before any is used, so if one fails to parse the
					// catch skips them all and the price field stays unchanged.
					float newTradeValue=Float.parseFloat(new_trade);
					float highValue=Float.parseFloat(high_px);
					float lowValue=Float.parseFloat(low_px);
					float bidValue=Float.parseFloat(bid_price_1);
					float preCloseValue=Float.parseFloat(pre_close_px);
					// For "买入" the order of preference is previous close, high, low, then bid 1;
					// otherwise it is latest trade, high, low, then bid 1. The first value above
					// 0.00001 wins. For a buy with previous close 0 and high 3.20, the price
					// becomes 3.20.
					if(getSpinner(DateConstants.bs).getSelectedItem().equals("买入")){
						if(!StringUtils.isEmpty(pre_close_px)&&preCloseValue>0.00001)
						{
							setEntrustValue(DateConstants.price,pre_close_px);
						}
						else if(!StringUtils.isEmpty(high_px)&&highValue>0.00001)
						{
							setEntrustValue(DateConstants.price,high_px);
						}
						else if(!StringUtils.isEmpty(low_px)&&lowValue>0.00001)
						{
							setEntrustValue(DateConstants.price,low_px);
						}
						else if(!StringUtils.isEmpty(bid_price_1)&&bidValue>0.00001)
						{
							setEntrustValue(DateConstants.price,bid_price_1);
						}
					}
					else{
						if(!StringUtils.isEmpty(new_trade)&&newTradeValue>0.00001)
						{
							setEntrustValue(DateConstants.price,new_trade);
						}
						else if(!StringUtils.isEmpty(high_px)&&highValue>0.00001)
						{
							setEntrustValue(DateConstants.price,high_px);
						}
						else if(!StringUtils.isEmpty(low_px)&&lowValue>0.00001)
						{
							setEntrustValue(DateConstants.price,low_px);
						}
						else if(!StringUtils.isEmpty(bid_price_1)&&bidValue>0.00001)
						{
							setEntrustValue(DateConstants.price,bid_price_1);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				

			}

		}
	}

	/** {@inheritDoc} */
	protected final void initValueDate(int valueDate) {
		// 港通赋值日期时间类型
		int dateType = TradeActionType.STRAIT_DATE_TYPE;
	}

	@Override
	protected final void onListItemSelected(String contractCode) {
		// A record whose entrust_bs is "1" or "买入" selects position 1, which submitEntrust sends
		// as "2"; any other value selects position 0, sent as "1".
		if(selectedRecord.getString("entrust_bs").equals("1")||selectedRecord.getString("entrust_bs").equals("买入"))
		{
			getSpinner(DateConstants.bs).setSelection(1);
		}
		else{
			getSpinner(DateConstants.bs).setSelection(0);
		}
		
		setEntrustValue(DateConstants.code, selectedRecord.getString("contract_code"));
		// The maximum is taken from the record's enable_amount without a new max-amount query.
		setEntrustValue(DateConstants.maxcanamount, selectedRecord.getString("enable_amount"));
		// Reason position 1, which submitEntrust sends as reason "2".
		getSpinner(DateConstants.reason).setSelection(1);
	}

}

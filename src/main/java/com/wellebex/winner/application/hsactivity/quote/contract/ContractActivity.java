/*
 * Shows the detail fields of one contract and keeps its latest price current. On each resume it
 * opens a progress dialog and sends two requests, both answered on the shared ContractHandler. One
 * is a table request for function 1510 keyed by the contract code; the other is a StockFilter
 * quote request. It also registers for auto push, and onPause unregisters again. Push updates that
 * match this contract are posted to the UI thread as a ContractRefreshTask, and touches on the
 * list go to the inherited gesture detector.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.protocol.packet.data.quote.CompareUpdate;
import com.wellebex.sdk.protocol.packet.model.quote.detail.StockFilter;
import com.wellebex.sdk.network.packet.body.trade.TablePacket;
import com.wellebex.sdk.comm.impl.message.ResponseMessageImpl;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.push.AutoPushListener;
import com.wellebex.winner.push.AutoPushManager;
import com.wellebex.winner.quotecell.LoginHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 证券详情
 * 
 */
public class ContractActivity extends AbstractStockActivity implements AutoPushListener {

	StockInfo contractInfo;

	ListView contractList;

	@Override
	public final void onCreateActivity(Bundle bundle) {
		super.onCreateActivity(bundle);
		// Takes the reference held in stockInfo after the base onCreateActivity has run. The
		// handler, the refresh task and the push key all read contractInfo.
		contractInfo = stockInfo;
		setContentView(R.layout.quote_contract_activity);
		contractList = (ListView) findViewById(R.id.contractlist);
		// Touches on the list are passed to the activity's gestureDetector, so gestures still work
		// over the list.
		contractList.setOnTouchListener(new ContractTouchListener(this));
		afterContentCreated();
	}

	@Override
	protected final boolean isMenuEnabled() {
		return false;
	}

	@Override
	public final CharSequence getCustomTitle() {
		return "合约详情";
	}

	@Override
	public final List<QuoteCallback> getPushStocks() {
		// Push subscription covers exactly one key: this contract's callback.
		ArrayList<QuoteCallback> keys = new ArrayList<QuoteCallback>();
		keys.add(contractInfo.getQuoteCallback());
		return keys;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AutoPushManager.refresh(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// ContractHandler dismisses this dialog on every ResponseMessage it receives, whether it
		// succeeded or failed.
		showProgressDialog();
		QuoteCallback tempStock = contractInfo.getQuoteCallback();
		// The handler field is set by its initializer when the activity is constructed, so it is
		// non-null here.
		Handler handler = this.handler;
		StockFilter stockHQ = new StockFilter();
		stockHQ.addCode(tempStock);
		stockHQ.addField((byte) 2);
		stockHQ.addField((byte) 77);
		// 合约行情
		TablePacket quoteRequest = new TablePacket(111, 1510);
		quoteRequest.setParam("contract_code", tempStock.getCode());
		TradeRequestSender.sendRequest(quoteRequest, handler, true);
		// 更新价格
		ResponseMessage quoteupdate = new ResponseMessageImpl();
		quoteupdate.addPacket(stockHQ);
		LoginSession.send(quoteupdate, handler);
		// Registered on every resume and paired with the unregister in onPause, so pushes arrive
		// only while the screen is in front.
		AutoPushManager.register(this);
	}

	@Override
	public final void onPushUpdate(CompareUpdate quoteUpdateResult) {
		// Updates whose records lack this contract's code are dropped without touching the UI
		// thread.
		if (quoteUpdateResult.locateStock(contractInfo.getCodeInfo())) {
			runOnUiThread(new ContractRefreshTask(this, quoteUpdateResult));
		}
	}

	@Override
	protected final void switchToPrevious(StockInfo stockInfo) {
		// Previous and next switching behave the same: store the chosen stock as current and show
		// its name as the header title.
		LoginHelper.saveCurrentStock(this, stockInfo);
		setHeaderTitle(stockInfo.getStockName());
	}

	@Override
	protected final void switchToNext(StockInfo stockInfo) {
		LoginHelper.saveCurrentStock(this, stockInfo);
		setHeaderTitle(stockInfo.getStockName());
	}

	public Handler handler = new ContractHandler(this);

	/*
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// Unregistering before super.onPause stops push callbacks from reaching a paused activity.
		AutoPushManager.unregister(this);
		super.onPause();
	}
}

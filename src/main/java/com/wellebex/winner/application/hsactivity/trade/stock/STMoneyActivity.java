/*
 * Shows the account's fund balances one currency at a time, with one tab for each currency found
 * in the answer. The first sendRequest asks for fund info. handleResponse caches the answer in
 * dataPacket, adds the currency tabs and calls selectMoneyType. selectMoneyType fills the list
 * from the row whose money_type equals moneyType. Once an answer is cached, selectMoneyType works
 * from it and sendRequest sends nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.sdk.comm.packet.base.data.ResponseData;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.TabSwitchListener;
import com.wellebex.winner.network.TradeRequestSender;
import com.wellebex.winner.quotecell.MarketRepository;
import com.wellebex.winner.quotecell.StringUtils;

public class STMoneyActivity extends TradeAbstractListActivity {

	/**
	 * 资金币种
	 */
	protected int moneyType;

	private HsTabView tabView;

	/** The money answer, kept for switching the currency. */
	TradeDataPacket dataPacket;

	private TabSwitchListener tabListener = new STMoneyUnitSelectListener(
			this);

	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		// 405 by default, replaced by 1508 when the config reports margin trading.
		functionId = 405;
		if (WinnerApplication.getInstance().getConfig().isMarginTrade())
			functionId = 1508;
		setContentView(com.wellebex.stockwinner.shybk.R.layout.trade_stock_money_activity);

		moneyType = getIntent().getIntExtra("money_type_key",
				0);

		tabView = (HsTabView) findViewById(com.wellebex.stockwinner.shybk.R.id.tabview);
		tabView.setTabSwitchListener(tabListener);
		super.menuPath = "1-21-4-7";
		super.onCreateActivity(savedInstanceState);
	}

	void selectMoneyType(int type) {

		try {
			// The list is emptied before a row is chosen, and any exception from this call is
			// ignored.
			setAdapter((ListAdapter)null);
		} catch (Exception e) {

		} 
		// 切换币种
		moneyType = type;
		if (dataPacket != null) {
			for (int i = 0; i < dataPacket.getRowCount(); i++) {
				dataPacket.setIndex(i);
				String mType = dataPacket.getString("money_type");
				// -1 stands for a missing or non-numeric money_type.
				int iMType = -1;
				try {
					iMType = Integer.parseInt(mType);
				} catch (Exception e) {
				}
				// 没有币种字段时，最后一条记录按当前币种显示
				if (iMType == -1 && i == dataPacket.getRowCount() - 1)
					iMType = moneyType;
				// Example: rows typed "0" and "1" with moneyType 1 skip row 0 and show row 1. Only
				// the first matching row is used.
				if (iMType == moneyType) {
					// createMoneyInfo gets a separate ResponseData built from the packet's bytes
					// and set to row i.
					ResponseData row = new ResponseData(dataPacket.toBytes());
					row.setIndex(i);
					setAdapter(MarketRepository.createMoneyInfo(this.getApplicationContext(), row));
					break;
				}
			}
			// Only an empty answer shows the toast. If rows exist but none match, the list simply
			// stays cleared by the first step.
			if (dataPacket.getRowCount() == 0) {
				StringUtils.showToast("没有该种资金信息");
				setAdapter((ListAdapter)null);
			}
		} else {
			sendRequest();
		}
	}

	@Override
	protected final void onItemClick(ListView l, View v, int position, long id) {
	}

	@Override
	protected final void handleResponse(byte[] b, int f) {
		dataPacket = new TradeDataPacket(b);
		dataPacket.setFunctionId(f);
		if (dataPacket != null && dataPacket.getDataset() != null) {
			for (int i = 0; i < dataPacket.getRowCount(); i++) {
				dataPacket.setIndex(i);
				String mType = dataPacket.getString("money_type");
				try {
					int intType = Integer.parseInt(mType);
					// Each flag lets a currency add its tab once, even across repeated rows or
					// later answers. Codes other than 0, 1 and 2, or unparseable ones, add no tab.
					if (intType == 0 && !renMinBiAdded) {
						renMinBiAdded = true;
						tabView.addTab(com.wellebex.stockwinner.shybk.R.string.mt_RenMinBi,
								android.R.id.list);
					} else if (1 == intType && !meiYuanAdded) {
						meiYuanAdded = true;
						tabView.addTab(com.wellebex.stockwinner.shybk.R.string.mt_MeiYuan,
								android.R.id.list);
					} else if (2 == intType && !gangBiAdded) {
						gangBiAdded = true;
						tabView.addTab(com.wellebex.stockwinner.shybk.R.string.mt_GangBi,
								android.R.id.list);
					}
				} catch (Exception e) {
				}
			}
			// With a single row, for example only code 0, there is nothing to switch to, so the
			// tab bar is hidden.
			if (dataPacket.getRowCount() < 2) {
				tabView.hideTabBar();
			}

			selectMoneyType(moneyType);
		}
	}
	boolean renMinBiAdded = false;

	boolean meiYuanAdded = false;

	boolean gangBiAdded = false;

	@Override
	protected boolean sendRequest() {
		boolean send = false;
       // Returns false with no request once an answer is cached. Otherwise it shows the progress
       // dialog, sends the fund query and returns true.
       if(dataPacket!=null){
    	   
       }else {
		showProgressDialog();
		TradeRequestSender.requestFundInfo(responseHandler);
		send = true;
       }
		return send;
	}
}

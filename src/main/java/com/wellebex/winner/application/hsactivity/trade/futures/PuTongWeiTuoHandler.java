package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.sdk.common.CodeItem;
import com.wellebex.sdk.message.packet.biz.quote.CodeQueryPacket;
import com.wellebex.sdk.packet.model.base.quote.RealtimeQuotePacket;
import com.wellebex.sdk.protocol.packet.business.trade.TradeQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.activity.PageHandler;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeSearchAdapter;
import com.wellebex.winner.quotecell.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Takes the order screen's answers: the quote (1040), the contracts (1500: the code drop-down and
 * the contract's exchange), a typed code's security (217: put among the code field's items and
 * looked up, which refuses a code of another market), the trade codes (407), the holdings (1503), the money (1508) and the
 * order (1004: its number, then the contract is looked up again). An order's error shows in a
 * dialog, others as a toast.
 */
final class PuTongWeiTuoHandler extends PageHandler<FuturesPuTongWeiTuoActivity> {
	/** The code field's items: the contracts, and the securities of typed codes. */
	private final Map<String, CodeItem> items = new LinkedHashMap<String, CodeItem>();

	PuTongWeiTuoHandler(FuturesPuTongWeiTuoActivity activity) {
		super(activity);
	}

	@Override
	protected void handle(ResponseMessage response) {
		if (response.getErrorNo() != 0) {
			if (response.getFunctionId() == 1004) {
				new AlertDialog.Builder(activity).setTitle("委托失败").setMessage(response.getErrorInfo())
						.setPositiveButton("关闭", null).show();
			} else {
				StringUtils.showToast(response.getErrorInfo());
			}
			return;
		}
		switch (response.getFunctionId()) {
		case 1040:
			RealtimeQuotePacket quote = new RealtimeQuotePacket(response.getData());
			if (quote.getRowCount() > 0 && activity.selectedContract != null) {
				quote.setIndex(0);
				activity.lastCloseView.setText(quote.getString("prev_close"));
				activity.selectedContract.setPrevClosePrice(quote.getPrevClosePrice());
				FuturesPuTongWeiTuoActivity.showQuote(activity, quote);
			}
			break;
		case 1500:
			showContracts(new RequestPacket(response.getData()));
			break;
		case 217:
			CodeQueryPacket security = new CodeQueryPacket(response.getData());
			if (security.getRowCount() > 0) {
				security.setIndex(0);
				if (security.getCode().equalsIgnoreCase(activity.codeInput.getText().toString())) {
					items.put(security.getCode(), new CodeItem(security.getCode(), security.getCodeType(), security.getStockName()));
					FuturesPuTongWeiTuoActivity.lookupContract(activity);
				}
			}
			break;
		case 407:
			FuturesTradeHandler.saveAccounts(response.getData());
			break;
		case 1503:
			activity.updateHoldings(new TradeQueryPacket(response.getData()));
			break;
		case 1508:
			RequestPacket money = new RequestPacket(response.getData());
			money.setIndex(0);
			activity.availableAmountView.setText(money.getString("enable_balance"));
			activity.riskAmountView.setText(money.getString("risk_degree"));
			break;
		case 1004:
			RequestPacket answer = new RequestPacket(response.getData());
			answer.setIndex(0);
			new AlertDialog.Builder(activity).setTitle(R.string.trade_dialog_title)
					.setMessage("委托成功！委托号：" + answer.getString("entrust_no")).setPositiveButton("关闭", null).show();
			FuturesWeiTuoActivity.pendingReload = true;
			FuturesPuTongWeiTuoActivity.lookupContract(activity);
			break;
		}
	}

	/** Sets the code drop-down once, and the selected contract's exchange. */
	private void showContracts(RequestPacket contracts) {
		String[] texts = new String[contracts.getRowCount()];
		for (int i = 0; i < contracts.getRowCount(); i++) {
			contracts.setIndex(i);
			String code = contracts.getString("contract_code");
			items.put(code, new CodeItem(code, Integer.parseInt(contracts.getString("code_type")), contracts.getString("contract_name")));
			texts[i] = code + "-" + contracts.getString("contract_name");
			if (activity.selectedContract != null && code.equalsIgnoreCase(activity.selectedContract.getCode())) {
				activity.exchangeKey = contracts.getString("exchange_type");
			}
		}
		if (activity.codeInput.getAdapter() == null) {
			CodeSearchAdapter adapter = new CodeSearchAdapter(activity, items, texts);
			activity.codeInput.setAdapter(adapter);
			if (activity.selectedContract == null && adapter.findItem(activity.codeInput.getText().toString()) != null) {
				FuturesPuTongWeiTuoActivity.lookupContract(activity);
			}
		}
	}
}

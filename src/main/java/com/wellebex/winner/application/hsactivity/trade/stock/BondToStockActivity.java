/*
 * Form for a bond code and an amount. Code input runs through a DecimalInputWatcher whose listener
 * is BondCodeInputListener. The OK button uses BondToStockSubmitListener, and BondToStockHandler,
 * built with this activity, supplies tradeType. validateInput then gates submission on the fields,
 * tradeType and a holder account.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.watcher.DecimalInputWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.quotecell.StringUtils;

public class BondToStockActivity extends TradeAbstractActivity{

	//操作名称
	private TextView sellBuyText;
	private Button okButton;
	
	//输入框
	EditText codeEdit;
	EditText amountEdit;
	/**
	 * The bond's exchange type, set by BondToStockHandler from the code lookup. validateInput
	 * rejects it while it is null.
	 */
	String tradeType;
	
	boolean selected = false;

	Handler handler = new BondToStockHandler(this);
	
	@Override
	public final void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stock_bondtostock_activity);
		codeEdit = (EditText) findViewById(R.id.bond_code_et);
		amountEdit = (EditText) findViewById(R.id.amount_et);
		okButton = (Button) findViewById(R.id.ok_button);
		// Only the code field gets the watcher and its listener; the amount field has none.
		DecimalInputWatcher watcher = new DecimalInputWatcher(1, 6);
		watcher.setListener(new BondCodeInputListener(this));
		codeEdit.addTextChangedListener(watcher);
		okButton.setOnClickListener(new BondToStockSubmitListener(this));
		sellBuyText = (TextView) findViewById(R.id.sell_buy_tv);
		
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// Both input fields register with the custom soft keyboard, which scrolls sv.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setScrollView(sv);
		softKeyBoard.addEditText(codeEdit);
		softKeyBoard.addEditText(amountEdit);
		
	}
	
	/**
	 * Checks run in order: code, then amount, then tradeType, then the holder account. Only the
	 * first failure is toasted; true when all pass.
	 */
	protected final boolean validateInput(){
		String code = codeEdit.getText().toString();
		String count = amountEdit.getText().toString();
		if(TextUtils.isEmpty(code)){
			StringUtils.showToast("代码不能为空！");
		}else if(TextUtils.isEmpty(count)){
			StringUtils.showToast("数量不能为空！");
		}else if (tradeType == null){
			StringUtils.showToast("该代码无交易类别！");
		}else{
			if (StringUtils.checkStockAccount())
				return true;
			StringUtils.showToast("股东代码不存在!");
		}
		return false;
	}

	@Override
	public final CharSequence getTitleText() {
		// The title comes from the st_zzg string resource.
		return getResources().getString(R.string.st_zzg);
	}
	
}

package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * 修改密码: two pages that a horizontal swipe switches, the change form (the kind of password,
 * old, new and confirmed password; PasswordChangeClickListener checks and sends it) and the help
 * for a forgotten password, whose button logs out and opens the login page after a confirmation.
 * passwordType is the session's trade type, which picks the request packet.
 */
public class PasswordActivity extends TradeAbstractActivity {
	static long lastSwipeTime;
	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	Spinner typeSpinner;
	String selectedType;
	int passwordType;
	boolean isSwiping;
	final Handler handler = new PasswordChangeHandler(this);
	private ViewFlipper pages;
	private GestureDetector gestures;

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.trade_password_activity);
		pages = (ViewFlipper) findViewById(R.id.password_pages);
		typeSpinner = (Spinner) findViewById(R.id.password_type);
		oldPasswordEdit = (EditText) findViewById(R.id.password_old);
		newPasswordEdit = (EditText) findViewById(R.id.password_new);
		confirmPasswordEdit = (EditText) findViewById(R.id.password_confirm);
		passwordType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getTradeType();
		findViewById(R.id.password_submit).setOnClickListener(new PasswordChangeClickListener(this));
		findViewById(R.id.password_help).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(PasswordActivity.this).setTitle("忘记密码")
						.setMessage("找回密码需要退出交易，是否继续？")
						.setPositiveButton("确定", new PasswordHelpClickListener(PasswordActivity.this))
						.setNegativeButton("取消", null).show();
			}
		});
		gestures = new GestureDetector(this, new PasswordSwipeGestureListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		isSwiping = false;
		gestures.onTouchEvent(ev);
		return isSwiping || super.dispatchTouchEvent(ev);
	}

	static boolean showPreviousPage(PasswordActivity activity) {
		if (activity.pages.getDisplayedChild() == 0) {
			return false;
		}
		activity.pages.showPrevious();
		return true;
	}

	static boolean showNextPage(PasswordActivity activity) {
		if (activity.pages.getDisplayedChild() == activity.pages.getChildCount() - 1) {
			return false;
		}
		activity.pages.showNext();
		return true;
	}
}

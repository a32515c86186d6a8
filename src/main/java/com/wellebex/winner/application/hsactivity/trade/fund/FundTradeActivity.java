/*
 * Fund trade menu that opens each entry as a page, passing its title as the title extra. Entry
 * 1-21-5-16 depends on fund_riskevaluation_type: a value of 1 opens it as a page titled from the
 * page titles. Any other value opens the fund_riskevaluation_url link, or shows a message when
 * that link is missing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.navigation.ActivityNavigator;
import com.wellebex.winner.quotecell.LoginHelper;
import com.wellebex.winner.quotecell.StringUtils;

public class FundTradeActivity extends TradeMainActivity {
	@Override
	protected final void openPage(String functionId, String title) {
		if(functionId.equals("1-21-5-16")){
			if(WinnerApplication.getInstance().getConfig().getString("fund_riskevaluation_type").equals("1")){
				Intent intent = new Intent();
				intent.putExtra("title", WinnerApplication.getInstance().getPageTitles().getTitle(functionId));
				ActivityNavigator.openPageWithIntent(FundTradeActivity.this, functionId, intent);
			}else{
				String url = WinnerApplication.getInstance().getConfig().getString("fund_riskevaluation_url");
				// A link that is null or only whitespace counts as missing; for example, "  "
				// trims to length 0.
				if(url == null || url.trim().length() == 0){
					showMessage("链接地址不存在！");
				}else{
					LoginHelper.openUrl(FundTradeActivity.this, url);
				}
			}
		}else{
			Intent intent = new Intent();
			intent.putExtra("title", title);
			ActivityNavigator.openPageWithIntent(FundTradeActivity.this, functionId, intent);
		}
	}

}

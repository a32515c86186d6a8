package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.view.View;

import com.wellebex.sdk.comm.packet.data.quote.PriceFormatUtil;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.quotecell.StringUtils;

/**
 * The sign depends on the clicked view's id: any id other than price_add subtracts. For example,
 * price 10.50 with add price 0.05 gives 10.45. Nothing happens without a stock or a price.
 */
final class PriceSubClickListener implements View.OnClickListener {
	final PriceEntrustView view;

	PriceSubClickListener(PriceEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view1) {
		if (view.stockInfo != null) {
			String str1 = view.priceInput.getText().toString();
			if (!StringUtils.isEmpty(str1)) {
				double d = (view1.getId() == R.id.price_add ? view.getAddPrice()
						.doubleValue()
						: -1.0D * view.getAddPrice().doubleValue())
						+ Double.valueOf(str1).doubleValue();
				view.priceInput.setText(PriceFormatUtil
						.getPriceFormat(view.stockInfo.getCodeInfo()).format(d));
			}
		}
	}
}

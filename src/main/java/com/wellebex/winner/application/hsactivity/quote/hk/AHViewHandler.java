package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.quote.info.ExchangeRatePacket;
import com.wellebex.sdk.comm.packet.quote.market.AHListPacket;
import com.wellebex.sdk.protocol.packet.model.quote.QuoteInitData;
import com.wellebex.sdk.comm.packet.quote.market.init.table.StockTypeInfo;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.StockInfo;

import java.util.ArrayList;

/**
 * Processes AHView's responses. A list response (5005) replaces the current page of A and H quotes
 * and rebuilds the view; a rate response (219) stores the static ratio. A nonzero error code on a
 * list response only dismisses the progress dialog; other failed responses are ignored.
 */
final class AHViewHandler extends Handler {
	final AHView view;
	
	AHViewHandler(AHView ahView) {
		this.view = ahView;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if ((msg.obj != null)
				&& ((msg.obj instanceof ResponseMessage))) {
			ResponseMessage response = (ResponseMessage) msg.obj;
			int i = response.getErrorNo();
			if (i == 0) {
				switch (response.getFunctionId()) {
					case 5005:
						// A response is dropped when its nonzero request id differs from the
						// latest refresh; id 0 is always accepted.
						if ((this.view.requestId != response.getRequestId())
								&& (response.getRequestId() != 0))
							break;
						
						AHListPacket packet = new AHListPacket(response.getBody());
						packet.reset();
						AHView ahView;
						if (this.view.aPrices == null) {
							this.view.aPrices = new ArrayList<StockInfo>();
						} else if(this.view.aPrices.size() > 0) {
							this.view.aPrices.clear();
						}
						if (this.view.hPrices == null) {
							this.view.hPrices = new ArrayList<StockInfo>();
						} else if(this.view.hPrices.size() > 0) {
							this.view.hPrices.clear();
						}
						StockInfo aStock = null;
						StockInfo hStock = null;
						// refresh asks for pageSize + 1 rows: 21 rows with pageSize 20 set
						// hasMore, and the loop below stops at index 20, leaving 20 rows.
						if(packet.getRowCount() > view.pageSize) {
							view.hasMore = true;
						} else {
							view.hasMore = false;
						}
						// Starts at 1 and keeps the last unit found whenever a code type has no
						// table entry.
						short nUnt = 1;
						for(int i2 = 0; packet.hasNext(); ++i2) {
							// 多请求的一行只用于判断是否还有下一页
							if(view.hasMore && i2 == packet.getRowCount() - 1) {
								break;
							}
							packet.next();
							aStock = new StockInfo();
							aStock.setCodeInfo(packet.getACodeInfo());
							QuoteInitData.load();
							StockTypeInfo nameTable = QuoteInitData.getStockType(aStock.getCodeType());
							if(nameTable != null) nUnt = nameTable.unit;
							// New prices are divided by the type's unit: a raw 12340 with unit
							// 1000 becomes 12.34. Previous closes are stored as received.
							aStock.setNewPrice(Float.valueOf(packet.getAPrice()).floatValue() / nUnt);
							aStock.setPrevClosePrice(packet.getAPreClose());
							hStock = new StockInfo();
							hStock.setCodeInfo(packet.getHCodeInfo());
							QuoteInitData.load();
							nameTable = QuoteInitData.getStockType(hStock.getCodeType());
							if(nameTable != null) nUnt = nameTable.unit;
							hStock.setNewPrice(Float.valueOf(packet.getHPrice()).floatValue() / nUnt);
							hStock.setPrevClosePrice(packet.getHPreClose());
							this.view.aPrices.add(aStock);
							this.view.hPrices.add(hStock);
						}
						ahView = this.view;
						ahView.rebuildList();
						((AbstractActivity)this.view.getContext()).dismissProgressDialog();
						break;
					case 219:
						ExchangeRatePacket ratePacket = new ExchangeRatePacket(response.getBody());
						String ratio = ratePacket.getRate();
						// An empty rate string is skipped, and a malformed one leaves ahRatio
						// unchanged, so rows keep the earlier rate or the -1 marker.
						if(ratio.length() > 0) {
							try {
								AHActivity.ahRatio = Double.parseDouble(ratio);
								post(new AHViewPriceRunnable(this, ratePacket));
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
						break;
				}
			} else if (response.getFunctionId() == 5005) {
				((AbstractActivity) this.view.getContext()).dismissProgressDialog();
			}
		}
	}
}

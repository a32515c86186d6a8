/*
 * Shows the quote rows of the pick-and-confirm page as a checkable list under four header cells.
 * setData stores the packet, builds three paired column headers plus an action header, and
 * installs a fresh adapter. getSelectedIndex and getItem then read the checked row back for the
 * owning activity's submit. The view offers no input or label fields.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.protocol.core.request.packet.trade.TradeDataPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.application.hsactivity.base.adapter.CheckableListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.constants.DateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.quotecell.StringUtils;

public final class SelectedTransactionsView extends TradeEntrustMainView {
	private ListView listView; 
	private TextView[] titles;
	 CheckableListAdapter<SixTradeCheckView> adapter = null;
	 
	/**
	 * Created once and handed to every adapter that setData builds.
	 */
	private SelectedTransactionsCheckListener listener = new SelectedTransactionsCheckListener(this);
	private TradeDataPacket data = null;//当前数据
	
	public SelectedTransactionsView(Context context) {
		super(context);
	}
	
	@Override
	protected final void initViews(){
		LayoutInflater.from(getContext()).inflate(R.layout.trade_select_transaction_list_view,this);
		titles = new TextView[4];
	       
        titles[0]= ((TextView)findViewById(R.id.trade_list_title1));
        titles[1]= ((TextView)findViewById(R.id.trade_list_title2));
        titles[2] = ((TextView)findViewById(R.id.trade_list_title3));
        titles[3]= ((TextView)findViewById(R.id.trade_list_title4));
        
        // The headers stay blank until setData supplies column titles.
        titles[0].setText("");
        titles[1].setText("");
        titles[2].setText("");
        titles[3].setText("");
        
        listView = (ListView)findViewById(R.id.chicang_lie_biao);
	}
	public final void setData(TradeDataPacket result){
		this.data = result;
		if (titles != null){
			// Up to nine titles are kept. Missing ones stay empty strings, so the pairing below
			// never sees null.
			String[] temp = {"", "", "", "", "", "", "", "", ""};
			int[] columns = result.getColumnIds();
			if (columns != null){
				for (int i = 0; i < columns.length; i++){
					if (i < 9){
						temp[i] = result.getColumnTitle(columns[i]).replaceAll(" ", "");
					}
				}
				String division = "/";
				// Only the first three pairs are checked. If any pair's combined length exceeds 6,
				// all three headers break after the slash; for example, two 4-character titles
				// total 8 and switch every header to two lines.
				for (int i = 0; i < 6; i += 2){
					if (temp[i].length() + temp[i + 1].length() > 6){
						division = "/\n";
						break;
					}
				}
					titles[0].setText(temp[0] + division + temp[1]);
					titles[1].setText(temp[2] + division + temp[3]);
					titles[2].setText(temp[4] + division + temp[5]);
					titles[3].setText("操作");
					// A header whose slash sits last or second-to-last, as happens when its second
					// title is empty, is cut at the slash, so "Price/" becomes "Price". The fourth
					// header has no slash and is left alone.
					for (int i = 0; i < titles.length; i++){
						String tempString = titles[i].getText().toString();
						if (tempString.length() - 1 == tempString.indexOf("/") ||
								tempString.length() - 2 == tempString.indexOf("/")){
							if (!StringUtils.isEmpty(tempString)){
								titles[i].setText(tempString.substring(0, tempString.indexOf("/")));
							}
						}
					}
				
			} 
			else {
				// The headers keep their earlier text, but the list below is still rebuilt.
				StringUtils.showToast("标题信息返回异常");
			}
		} 
		if (listView != null){
			// A new adapter on each call replaces the old rows together with their checked state.
			adapter = new CheckableListAdapter<SixTradeCheckView>(this.getContext(), SixTradeCheckView.class);
			adapter.setData(result, listener);
			listView.setAdapter(adapter);
		}
		
	}
	
	public final TradeDataPacket getItem(int pos){
		 // Returns null before the first setData.
		 return (adapter == null ? null : (TradeDataPacket) adapter.getItem(pos));
	}
	
	public final int getSelectedIndex(){
		// Scans every row, so when several rows are checked the last one wins. -1 means nothing is
		// checked or no data has arrived yet.
		int index = -1;
		if (adapter != null){
			for (int i = 0; i < adapter.getCount(); i++){
				if (adapter.isChecked(i)){
					Log.e("点击", String.valueOf(i));
					index = i;
				}
			}
		} 
		return index;
	}

	/** The form has no fields: its list is the input. */
	@Override
	public TextView getInputView(DateConstants field) {
		return null;
	}

	/**
	 * There are no label views either, matching getInputView.
	 */
	@Override
	public TextView getLabelView(DateConstants field) {
		return null;
	}
}

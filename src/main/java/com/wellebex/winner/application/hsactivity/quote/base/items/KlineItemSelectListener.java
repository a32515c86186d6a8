/*
 * Reacts to a choice in the K-line settings item spinner by showing the parameter rows and
 * spinners that the chosen market item needs. Each visible spinner gets its label and the integer
 * value stored in ConfigManager under its key. The listener reads and writes state held by the
 * owning KlineSettingDialog (marketItems, selectedItem, the two rows and paramSpinners), then
 * reports the choice through the dialog's handler.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.goldenidea.ConfigManager;
import com.wellebex.winner.model.MarketItem;

import java.util.List;

/**
 * <p>K线设置: 选项监听</p>
 */
final class KlineItemSelectListener implements AdapterView.OnItemSelectedListener {
    
	final KlineSettingDialog owner;

	KlineItemSelectListener(
			KlineSettingDialog dailog) {
		owner = dailog;
	}
    
	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int position,
			long l) {
        // With no items there is nothing to show, and selectedItem keeps its old value.
        if(null == owner.marketItems || 0 == owner.marketItems.size()) 
        	return;
        MarketItem marketitem = owner.marketItems.get(position);
        List<String> olist = marketitem.getParamKeys();
        List<String> olist1 = marketitem.getParamNames();
        if (olist == null || olist1 == null)
        	return;  
        
        owner.selectedItem = position;
        // 0 is View.VISIBLE and 8 is View.GONE: no keys hide both rows, 1 to 3 keys show the first
        // row, and 4 or more show both.
        if (olist.size() <= 0)
        {
            owner.paramRowFirst.setVisibility(8);
			owner.paramRowSecond.setVisibility(8);
		} else if (olist.size() < 4)
		{
			owner.paramRowFirst.setVisibility(0);
			owner.paramRowSecond.setVisibility(8);
		} else
		{
			owner.paramRowFirst.setVisibility(0);
			owner.paramRowSecond.setVisibility(0);
		}
        
        ConfigManager configmanager = WinnerApplication.getInstance().getConfigManager();
        for (int i = 0; i < owner.paramSpinners.length; i++)
        {
        	// Spinner i pairs with key i and name i; spinners past the key count are set to 4
        	// (View.INVISIBLE), so they keep their space in the layout.
        	if (i < olist.size())
        	{
        		owner.paramSpinners[i].setVisibility(0);
        		owner.paramSpinners[i].setLabel(olist1.get(i));
        		owner.paramSpinners[i].setValue((float) configmanager.getIntValue(olist.get(i)));
        	} else
        	{
        		owner.paramSpinners[i].setVisibility(4);
            }
        }
        
        // arg1 carries the chosen index and obj the item's name.
        Message message = new Message();
        message.arg1 = owner.selectedItem;
        message.obj = owner.marketItems.get(owner.selectedItem).getName();
        owner.handler.sendMessage(message);
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
		
	}
}

/*
 * Builds a two-row query result by hand, stores it with LoginHelper.putDataset and opens the
 * detail page with the returned index. It then checks that the list has one entry for each row, in
 * row order, and that the page shows its title.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.common.packet.base.trade.GeneralQueryPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.network.LoginSession;
import com.wellebex.winner.quotecell.LoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A kept result set is listed by its "dataset_index", under the "tid" title. */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailActivityTest {
	@Test
	public void listsTheKeptResultSet() {
		LoginSession.open("trade-server");
		// setParam writes into the current row, and addRow starts a new one, so 600001 goes into
		// row 0 and 000002 into row 1.
		GeneralQueryPacket rows = new GeneralQueryPacket(103, 403);
		rows.setParam("stock_code", "600001");
		rows.addRow();
		rows.setParam("stock_code", "000002");
		// The index returned here is the only link between the stored result and the page, passed
		// through the dataset_index extra.
		int index = LoginHelper.putDataset(rows);
		TradeDetailActivity page = Robolectric.buildActivity(TradeDetailActivity.class,
				new Intent().putExtra("dataset_index", index)).setup().get();
		ListView list = (ListView) page.findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// Each item reads as the field name, a full-width colon and the value, here for row 1.
		assertEquals("stock_code：000002", list.getAdapter().getItem(1));
		assertEquals("详细信息", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
	}
}

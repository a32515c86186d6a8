package com.wellebex.winner.application.hsactivity.trade.refinance;

import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.open;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.rows;
import static com.wellebex.winner.application.hsactivity.trade.etf.EtfTestSupport.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.RequestPacket;
import com.wellebex.stockwinner.shybk.R;
import com.wellebex.winner.StartAppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Jobs 36-39, 45-48, 51, 52: the refinancing lists and tables, reached from the margin home. */
@RunWith(RobolectricTestRunner.class)
public class RefinanceListsTest {
	private Activity marginHome;

	@Before
	public void login() throws Exception {
		marginHome = StartAppTest.follow(RefinanceTrade.login());
	}

	@Test
	public void marginHomeOffersTheRefinancingPages() {
		List<String> texts = new ArrayList<String>();
		StartAppTest.collectTexts(marginHome.findViewById(android.R.id.list), texts);
		assertTrue(texts.toString(), texts.contains("约定委托查询"));
	}
}

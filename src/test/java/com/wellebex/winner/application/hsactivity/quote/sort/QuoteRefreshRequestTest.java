/*
 * Subscribes a refresh request whose answers go to a main-looper handler, then advances the
 * looper's clock and counts how many ranking answers arrive. One answer comes at once and one more
 * after 5000 ms. None comes in the 10000 ms after unsubscribing.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.table.quote.QuotePacket;
import com.wellebex.sdk.model.QuoteCallback;
import com.wellebex.winner.QuotePages;
import com.wellebex.winner.network.LoginSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The periodic ranking refresh: subscribed, it ranks the market now and again every refresh
 * interval (5 s) until unsubscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteRefreshRequestTest {

	@Test
	public void ranksTheMarketEveryIntervalUntilUnsubscribed() throws Exception {
		// Its page is unused; the call is made for the app state it sets up.
		QuotePages.home();
		final List<String> leaders = new ArrayList<String>();
		// Records the name of each answer's first record, so the list's size counts the answers.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				QuotePacket data = new QuotePacket(((ResponseMessage) msg.obj).getBody());
				leaders.add(data.getRecord(0).getCodeInfo().getName());
			}
		};
		QuoteRefreshRequest request = new QuoteRefreshRequest(0x1101, (short) 10057, (short) 0, 0, (byte) 0,
				new byte[] { 1, 49 }, (QuoteCallback) null, handler, (short) 0, 5009);
		request.setPushEnabled(true);
		LoginSession.subscribe(request);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, leaders.size());
		assertEquals("模型医药", leaders.get(0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(2, leaders.size());
		LoginSession.unsubscribe(request);
		// Two whole intervals pass after unsubscribing and the count stays at two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
		assertEquals(2, leaders.size());
	}
}

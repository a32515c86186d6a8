package com.wellebex.winner.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.event.net.ResponseMessage;
import com.wellebex.sdk.comm.packet.base.RequestPacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A login request goes through the session to the server stand-in and back to the handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginSessionTest {
	private final List<ResponseMessage> answers = new ArrayList<>();

	private ResponseMessage login(String account, String password) {
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				answers.add((ResponseMessage) msg.obj);
			}
		};
		LoginSession.open("trade-server");
		RequestPacket request = new RequestPacket(103, 200);
		request.setParam("account", account);
		request.setParam("password", password);
		int requestId = TradeRequestSender.sendRequest(request, handler, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, answers.size());
		assertEquals(requestId, answers.get(0).getRequestId());
		assertEquals(200, answers.get(0).getFunctionId());
		return answers.get(0);
	}

	@Test
	public void loginAnswersTheAccountRow() {
		ResponseMessage answer = login("10000001", "111111");
		assertEquals(0, answer.getErrorNo());
		RequestPacket rows = new RequestPacket(answer.getData());
		assertEquals(1, rows.getRowCount());
		assertEquals("10000001", rows.getString("fund_account"));
		assertEquals("张三", rows.getString("client_name"));
	}

	@Test
	public void wrongPasswordAnswersTheError() {
		ResponseMessage answer = login("10000001", "999999");
		assertEquals(-52, answer.getErrorNo());
		assertEquals("密码错误", answer.getErrorInfo());
		assertEquals("-52", new RequestPacket(answer.getData()).getErrorNo());
	}
}

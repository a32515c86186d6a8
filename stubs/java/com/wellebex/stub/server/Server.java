package com.wellebex.stub.server;

import com.wellebex.sdk.comm.packet.base.RequestPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the trade and quote server, in-process: its state lives in memory, seeded from
 * accounts.txt and securities.txt beside this class in stubs/resources. Each function id has a
 * Function that computes the answer from the request and the state; to add one, write the
 * Function and register it with one line in the static block below. An unknown function id
 * answers error -1 with its text.
 */
public final class Server {
	/** The work of one or more function ids. */
	public interface Function {
		RequestPacket answer(RequestPacket request, Server server);
	}

	private static final Map<Integer, Function> FUNCTIONS = new HashMap<>();
	static {
		register(new Login(), 200, 28017);
		register(new VerifyCode(), 9250);
		register(new SavedAccount(), 9251);
		register(new Margin(), 331, 412, 701, 702, 703, 704, 705, 706, 708, 715, 716, 717, 718, 719, 720, 722, 723, 727, 729, 730, 731, 28325, 28501, 28502);
		register(new Fund(), 415, 653, 7401, 7402, 7403, 7404, 7405, 7406, 7410, 7411, 7413, 7414, 7417, 7418, 7419, 7420,
				7437, 7439, 7450, 7452, 7453, 7475, 28591, 28592, 28593, 28594, 28596, 28597);
		EtfTrade etfTrade = new EtfTrade();
		register(etfTrade, 7712, 7713, 7714, 7715, 28526, 28527, 7711, 28430, 28431, 28528,
				7723, 7752, 7724, 9836, 9838, 28529, 28530, 6304);
		register(new Repo(), 7735, 7703, 28351, 28352, 7705, 7721, 7727, 7728, 7707, 7737);
		Futures futures = new Futures();
		register(futures, 1040, 1500, 1505, 1506, 1507, 1509);
		register(new Strait(futures), 527, 1503, 1504, 1508, 1510, 1004, 1005, 1003, 1008, 1521, 28397, 28398);
		ThirdMarket thirdMarket = new ThirdMarket();
		register(new Entrust(thirdMarket, etfTrade), 300, 301, 302, 304);
		register(new Agreement(), 262, 264);
		register(new TradeQuery(), 217, 401, 402, 414);
		register(new BankTransfer(), 452, 9601, 1010, 500, 1011, 501, 418, 1012, 502, 1013);
		register(new PasswordChange(), 201, 28018);
		register(new Queries(), 403, 405, 407);
		register(new Files(), 303);
		register(new Refinance(), 9003, 9010, 9050, 9011, 9012, 9015, 9016, 9013, 9014, 9017, 9018, 9019, 9090, 9091, 9051, 9052, 9053, 9054, 9055, 9056, 9057, 9058, 740, 741);
		register(new FundSplit(), 7481, 7482);
		register(new Quotes(), 1038, 1039, 203, 226, 227, 5009, 5011, 5005, 219);
		register(new News(), 5015, 5016);
		register(thirdMarket, 332, 333, 334, 393);
		register(new Electronic(), 13000, 13001, 13002, 13003);
		register(new Protocol(), 13016, 6177, 13019, 13008);
		register(new Cultural(), 306, 307, 28600, 28601, 28602, 28368);
	}
	private static Server instance;

	/** Accounts by number, securities by code. */
	public final Map<String, Account> accounts = new LinkedHashMap<>();
	public final Map<String, Security> securities = new LinkedHashMap<>();
	/** The verification codes made for logins, by account; the names saved for accounts. */
	public final Map<String, String> verifyCodes = new HashMap<>();
	final Map<String, String> accountNames = new HashMap<>();
	/** The account of the last login that went well: the session's account for requests naming none. */
	Account loggedIn;

	private Server() {
		for (String[] fields : read("accounts.txt")) {
			accounts.put(fields[1], new Account(fields));
		}
		for (String[] fields : read("securities.txt")) {
			securities.put(fields[0], new Security(fields));
		}
	}

	public static void register(Function function, int... functionIds) {
		for (int functionId : functionIds) {
			FUNCTIONS.put(functionId, function);
		}
	}

	/** The in-process server, whatever the address. */
	public static synchronized Server at(String address) {
		if (instance == null) {
			instance = new Server();
		}
		return instance;
	}

	/** Answers a request in RequestPacket's byte form with an answer in the same form. */
	public synchronized byte[] answer(byte[] data) {
		RequestPacket request = new RequestPacket(data);
		Function function = FUNCTIONS.get(request.getFunctionId());
		RequestPacket answer = function != null ? function.answer(request, this)
				: error(request, -1, "未知的功能号：" + request.getFunctionId());
		return answer.toBytes();
	}

	/** An empty answer to the request: same subsystem and function id, no rows, no error. */
	public static RequestPacket answerTo(RequestPacket request) {
		return new RequestPacket(request.getSubsystemId(), request.getFunctionId());
	}

	/** The request's entrust_price when it is a number above 0, else null. */
	public static BigDecimal price(RequestPacket request) {
		try {
			BigDecimal price = new BigDecimal(request.getString("entrust_price"));
			return price.signum() > 0 ? price : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The request's entrust_amount when it is a whole number above 0, else 0. */
	public static long amount(RequestPacket request) {
		try {
			return Math.max(0, Long.parseLong(request.getString("entrust_amount")));
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static RequestPacket error(RequestPacket request, int errorNo, String errorInfo) {
		RequestPacket answer = answerTo(request);
		answer.setErrorNo(errorNo);
		answer.setErrorInfo(errorInfo);
		return answer;
	}

	/** The tab-separated lines of a seed file, without blank lines and # comments. */
	static List<String[]> read(String file) {
		List<String[]> lines = new ArrayList<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				Server.class.getResourceAsStream(file), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (!line.isEmpty() && !line.startsWith("#")) {
					lines.add(line.split("\t", -1));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return lines;
	}

	/** Adds a row of the fields to the answer. */
	static void addRow(RequestPacket answer, Map<String, String> fields) {
		answer.addRow();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			answer.setParam(field.getKey(), field.getValue());
		}
	}

	/** Adds a row a map to the answer; returns it. */
	static RequestPacket rows(RequestPacket answer, List<Map<String, String>> rows) {
		for (Map<String, String> row : rows) {
			addRow(answer, row);
		}
		return answer;
	}

	/** The text as a number, or null where it is none. */
	static BigDecimal number(String text) {
		try {
			return new BigDecimal(text);
		} catch (RuntimeException e) {
			return null;
		}
	}
}

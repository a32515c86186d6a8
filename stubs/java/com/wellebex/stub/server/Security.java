package com.wellebex.stub.server;

import java.math.BigDecimal;

/**
 * Stands in for a security in the server's market data: one line of securities.txt, whose columns
 * are code, name, market (exchange type: "1" Shanghai, "2" Shenzhen), type ("0" stock, "1" fund,
 * "2" bond, "9" service code), the prices: previous close, open, high, low, last, and optionally
 * the plate ("S" risk warning, "Z" delisting), the last trading day and the warning text.
 */
public final class Security {
	public final String code;
	public final String name;
	public final String market;
	public final String type;
	public final BigDecimal prevClose;
	public final BigDecimal open;
	public final BigDecimal high;
	public final BigDecimal low;
	public final BigDecimal last;
	public final String plate;
	public final String delistDate;
	public final String warningInfo;

	Security(String[] fields) {
		code = fields[0];
		name = fields[1];
		market = fields[2];
		type = fields[3];
		prevClose = new BigDecimal(fields[4]);
		open = new BigDecimal(fields[5]);
		high = new BigDecimal(fields[6]);
		low = new BigDecimal(fields[7]);
		last = new BigDecimal(fields[8]);
		plate = fields.length > 9 ? fields[9] : "";
		delistDate = fields.length > 10 ? fields[10] : "";
		warningInfo = fields.length > 11 ? fields[11] : "";
	}
}

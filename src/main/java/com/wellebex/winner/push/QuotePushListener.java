package com.wellebex.winner.push;

import com.wellebex.sdk.model.CodeInfo;
import com.wellebex.sdk.packet.model.base.quote.QuotePushPacket;

import java.util.List;

/**
 * A page that takes quote pushes for the codes it lists.
 */
public interface QuotePushListener {
	List<CodeInfo> getContractList();

	void onQuoteUpdate(QuotePushPacket update);
}

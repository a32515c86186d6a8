package com.wellebex.winner.application.hsactivity.quote.mystock;

/**
 * Confirms the my-stocks upload under the trade account's psnId.
 */
final class UploadByAccountListener extends UploadListener {
	UploadByAccountListener(MyStockActivity activity, String psnId) {
		super(activity, psnId);
	}
}

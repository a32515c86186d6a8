package com.wellebex.winner.application.hsactivity.trade.base.refresh;

import com.wellebex.sdk.comm.packet.base.data.ResponseData;

/**
 * Pages a table query: the first page starts at an empty position, each next page at the
 * "position_str" of the last row answered, PAGE_SIZE rows a page. onRefresh sends the page
 * ("what" 1 first page, 2 next page); reloadData ends a refresh that has nothing to load.
 */
public abstract class RefreshHelper {
	public static final int PAGE_SIZE = 20;
	private String position = "";
	private boolean lastPage;

	public void resetPaging() {
		position = "";
		lastPage = false;
	}

	public void loadFirstPage() {
		resetPaging();
		onRefresh(1, position, String.valueOf(PAGE_SIZE));
	}

	public void loadNextPage() {
		if (lastPage) {
			reloadData();
		} else {
			onRefresh(2, position, String.valueOf(PAGE_SIZE));
		}
	}

	/** Takes the paging position from the answer; fewer rows than a page mark the last page. */
	public void setResponse(ResponseData response) {
		int rows = response.getRowCount();
		lastPage = rows < PAGE_SIZE;
		if (rows > 0) {
			response.setIndex(rows - 1);
			String last = response.getString("position_str");
			position = last != null ? last : position;
		}
	}

	protected abstract void onRefresh(int what, String positionStr, String requestNum);

	protected abstract void reloadData();
}

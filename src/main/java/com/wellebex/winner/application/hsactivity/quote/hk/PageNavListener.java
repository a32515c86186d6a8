package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.winner.application.widget.PageMoveListener;

/**
 * Moves AHView one page at a time by shifting pageStart by pageSize and calling refresh: going
 * back from 40 gives 20. Going forward needs hasMore from the last response. At either end, a
 * toast is shown instead. Scroll events are ignored.
 */
final class PageNavListener implements PageMoveListener {
	final AHView view;
	
	PageNavListener(AHView ahView) {
		this.view = ahView;
	}

	@Override
	public final void onNextPage() {
		if(!this.view.hasMore) {
			this.view.showToast("已经是最后一页了");
		} else {
			AHView ahView = this.view;
			ahView.pageStart += this.view.pageSize;
			this.view.refresh();
		}
	}

	public final void onPageScroll(int from, int to) {
	}

	@Override
	public final void onPreviousPage() {
		if (this.view.pageStart == 0)
			this.view.showToast("已经是第一页了");
		else {
			AHView ahView = this.view;
			ahView.pageStart = ((short)(ahView.pageStart - this.view.pageSize));
			this.view.refresh();
		}
	}
}

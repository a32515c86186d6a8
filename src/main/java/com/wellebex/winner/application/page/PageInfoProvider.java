package com.wellebex.winner.application.page;

/**
 * A screen that knows its entry in the page table.
 */
public interface PageInfoProvider {
	PageInfo getPageInfo();
}

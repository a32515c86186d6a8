package com.wellebex.winner.application.hsactivity.base.contract;

import android.view.ViewGroup;

import com.wellebex.winner.application.hsactivity.base.callback.BlockActivityPresenter;

import java.util.ArrayList;

/**
 * A page whose content sits under a tab bar of block titles. AbstractActivity.setContentView builds
 * the bar from these.
 */
public interface BlockPageHost {
	String[] getBlockTitles();

	ViewGroup getContentGroup();

	BlockActivityPresenter getPresenter();

	ArrayList<Integer> getTitleWidths();
}

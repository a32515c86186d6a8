package com.wellebex.winner.quotecell;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the answers that one page hands to the page it opens (a record detail), by index.
 */
public final class LoginHelper {
	private static final List<Object> DATASETS = new ArrayList<Object>();

	private LoginHelper() {
	}

	/** Keeps the data and returns its index, the extra "dataset_index" of the page opened. */
	public static int putDataset(Object data) {
		DATASETS.add(data);
		return DATASETS.size() - 1;
	}

	public static Object getDataset(int index) {
		return DATASETS.get(index);
	}
}

package com.wellebex.winner.application.hsactivity.base.cell;

import android.content.Context;

/**
 * What a quote cell needs from its surroundings: the context its text is measured in.
 */
public class CellContext {
	public final Context context;

	public CellContext(Context context) {
		this.context = context;
	}
}

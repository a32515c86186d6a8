package com.wellebex.winner.application.hsactivity.trade.base.listener;

import android.content.DialogInterface;

/**
 * A page that gives the buttons of its dialogs their listeners.
 */
public interface DialogListenerProvider {
	DialogInterface.OnClickListener getPositiveListener();

	DialogInterface.OnClickListener getNegativeListener();
}

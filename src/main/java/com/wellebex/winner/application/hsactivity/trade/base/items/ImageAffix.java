package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Random;

/**
 * The login captcha: shows a random four-digit code, drawn again by refresh().
 */
public class ImageAffix extends TextView {
	private static final Random RANDOM = new Random();
	private String code;

	public ImageAffix(Context context, AttributeSet attrs) {
		super(context, attrs);
		refresh();
	}

	public void refresh() {
		code = String.format("%04d", RANDOM.nextInt(10000));
		setText(code);
	}

	public String getCode() {
		return code;
	}
}

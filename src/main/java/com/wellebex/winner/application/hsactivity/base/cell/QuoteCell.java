package com.wellebex.winner.application.hsactivity.base.cell;

/**
 * One cell of a quote table: a text with its size and colour, or a column of sub cells shown one
 * above the other. The flags say how it is aligned (19 left, 21 right; see Gravity).
 */
public class QuoteCell {
	private final CellContext context;
	private String text;
	private float textSize;
	private int textColor = -1;
	private int flags = 21;
	private QuoteCell[] subCells;

	public QuoteCell(CellContext context) {
		this.context = context;
	}

	public QuoteCell(CellContext context, String text) {
		this(context);
		this.text = text;
	}

	public QuoteCell(CellContext context, String text, float textSize) {
		this(context, text);
		this.textSize = textSize;
	}

	public QuoteCell(CellContext context, String text, int textColor) {
		this(context, text);
		this.textColor = textColor;
	}

	public QuoteCell(CellContext context, String text, float textSize, int textColor) {
		this(context, text, textSize);
		this.textColor = textColor;
	}

	public CellContext getContext() {
		return context;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public QuoteCell[] getSubCells() {
		return subCells;
	}

	public void setSubCells(QuoteCell[] subCells) {
		this.subCells = subCells;
	}
}

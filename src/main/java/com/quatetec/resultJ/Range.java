package com.quatetec.resultJ;

/**
 * A range of positions typed as "start-end" or as one position, such as "1-max", "5-20" or "4".
 * "max" stands for the last position of the image.
 */
public class Range {

	private final int start;
	private final int end;

	public Range(String text) {
		int dash = text.lastIndexOf("-");
		start = Property.toInt(dash < 0 ? text : text.substring(0, dash));
		end = Property.toInt(text.substring(dash + 1));
	}

	public int getStart(int last) {
		return Math.max(1, Math.min(start, last));
	}

	public int getEnd(int last) {
		return Math.min(end, last);
	}
}

/*
 * Two stateless helpers on one ImageJ processor. The first tells whether a plane's background is
 * dark; the kymograph uses it to pick the maximum or the minimum as its automatic statistic. The
 * second gives the Blitter that matches the processor's pixel type.
 */
package com.quatetec.resultJ;

import ij.measure.Measurements;
import ij.process.Blitter;
import ij.process.ByteBlitter;
import ij.process.ByteProcessor;
import ij.process.ColorBlitter;
import ij.process.ColorProcessor;
import ij.process.FloatBlitter;
import ij.process.FloatProcessor;
import ij.process.ImageProcessor;
import ij.process.ImageStatistics;
import ij.process.ShortBlitter;
import ij.process.ShortProcessor;

public class ImProcessor {

	/**
	 * True when the plane's median lies below the midpoint of its minimum and maximum.
	 */
	public static boolean isDarkBackground(ImageProcessor ip) {
		ImageStatistics stats = ImageStatistics.getStatistics(ip, Measurements.MEDIAN + Measurements.MIN_MAX, null);
		// The median must lie strictly below the midpoint. Pixels 0, 0, 0, 100 give median 0
		// against midpoint 50, so the plane is dark; a median exactly on the midpoint counts as
		// light.
		return stats.median < (stats.min + stats.max) / 2;
	}

	/**
	 * ImageJ's blitter for the processor's type.
	 */
	public static Blitter getBlitter(ImageProcessor ip) {
		if (ip instanceof ByteProcessor) {
			return new ByteBlitter((ByteProcessor) ip);
		} else if (ip instanceof ShortProcessor) {
			return new ShortBlitter((ShortProcessor) ip);
		} else if (ip instanceof FloatProcessor) {
			return new FloatBlitter((FloatProcessor) ip);
		}
		// Any processor that is not byte, short or float is cast to ColorProcessor, so another
		// type throws ClassCastException here.
		return new ColorBlitter((ColorProcessor) ip);
	}
}

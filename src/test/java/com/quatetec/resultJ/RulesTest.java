/*
 * Unit checks on the helpers beneath the Combine action: Range and Property parsing, the kymograph
 * statistics and direction, the dark-background test, and how composites add channels drawn
 * through their LUTs. All images are built in memory and none is shown.
 */
package com.quatetec.resultJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ij.ImagePlus;
import ij.ImageStack;
import ij.process.FloatProcessor;
import ij.process.ImageProcessor;
import ij.process.LUT;
import ij.process.ShortProcessor;

import java.awt.Color;

import org.junit.Test;

/**
 * The rules that the Combine button rests on.
 */
public class RulesTest {

	@Test
	public void rangeResolvesMaxAndStaysWithinTheImage() {
		assertEquals("4-4", resolve("4", 10));
		assertEquals("1-10", resolve("1-max", 10));
		assertEquals("5-10", resolve("5-20", 10));
		// A start of 0 is raised to 1 and an end past the image is cut to last; "max" reaches last
		// through Integer.MAX_VALUE.
		assertEquals("1-3", resolve("0-3", 10));
	}

	private static String resolve(String text, int last) {
		Range range = new Range(text);
		return range.getStart(last) + "-" + range.getEnd(last);
	}

	@Test
	public void propertyReadsNumbersAndMax() {
		assertEquals(Integer.MAX_VALUE, Property.toInt("max"));
		assertEquals(2.5, Property.toDouble("2.5"), 0);
		assertTrue(Property.isNumeric("3"));
		assertFalse(Property.isNumeric(""));
		assertFalse(Property.isNumeric("a"));
		assertFalse(Property.isNumeric("max"));
	}

	@Test
	public void kymographStatisticsFollowTheirNames() {
		ImageStack stack = new ImageStack();
		stack.addSlice(new FloatProcessor(5, 1, new float[] {1, 2, 3, 4, 10}));
		String values = "";
		for (int statistic = 0; statistic < Geometry.STATISTIC_NAME_SHORT.length; statistic++) {
			values += " " + Geometry.STATISTIC_NAME_SHORT[statistic] + "=" + ImPlus.getStackKymograph(stack, statistic, true, 1).getf(0, 0);
		}
		// For 1, 2, 3, 4, 10 the squared deviations from mean 4 sum to 50, so the variance is 50 /
		// 4 = 12.5 and the sd its root. The default takes the max because median 3 lies below
		// midpoint 5.5.
		assertEquals(" default=10.0 mean=4.0 median=3.0 max=10.0 sum=20.0 sd=3.535534 var=12.5 min=1.0", values);
		ImageStack across = new ImageStack();
		across.addSlice(new FloatProcessor(2, 3, new float[] {1, 5, 2, 6, 3, 7}));
		across.addSlice(new FloatProcessor(2, 3, new float[] {0, 0, 0, 0, 0, 9}));
		ImageProcessor rows = ImPlus.getStackKymograph(across, 3, false, 1);
		// Horizontal reduces each column over its 3 rows, one row per plane: the maxima of {1, 2,
		// 3} and {5, 6, 7} are 3 and 7, and the second plane gives 0 and 9.
		assertEquals("2x2 3.0 7.0 0.0 9.0", rows.getWidth() + "x" + rows.getHeight() + " " + rows.getf(0, 0) + " "
				+ rows.getf(1, 0) + " " + rows.getf(0, 1) + " " + rows.getf(1, 1));
	}

	@Test
	public void darkBackgroundIsAMedianBelowTheMidpoint() {
		ShortProcessor ip = new ShortProcessor(4, 1);
		ip.set(3, 0, 100);
		// 0, 0, 0, 100 has median 0 below midpoint 50, so it is dark; 100, 100, 100, 0 has median
		// 100 above it, so it is light.
		assertTrue(ImProcessor.isDarkBackground(ip));
		ip.set(100);
		ip.set(3, 0, 0);
		assertFalse(ImProcessor.isDarkBackground(ip));
	}

	@Test
	public void compositeDrawsChannelsThroughTheirLutsAndAddsThemClipped() {
		ImagePlus[] channels = {channel(Color.red, 1000), channel(Color.red, 2000), channel(Color.blue, 2000)};
		ImagePlus[] merged = ImPlus.getComposite(channels, new boolean[][] {{true, false, true}, {true, true}});
		assertEquals(2, merged.length);
		// Red 1000 of 2000 draws about half red (0x80) and blue 2000 draws full blue, so the first
		// column merges them to 0x8000ff.
		assertEquals(0x8000ff, merged[0].getProcessor().get(0, 0) & 0xffffff);
		// The second column is shorter than the channel list, so it takes only the two reds, and
		// 0x80 + 0xff clips at 0xff.
		assertEquals(0xff0000, merged[1].getProcessor().get(0, 0) & 0xffffff);
	}

	/**
	 * A 16-bit plane holding value, displayed from 0 to 2000 through a LUT of that colour.
	 */
	private static ImagePlus channel(Color color, int value) {
		ShortProcessor ip = new ShortProcessor(2, 2);
		ip.set(value);
		LUT lut = LUT.createLutFromColor(color);
		lut.min = 0;
		lut.max = 2000;
		ImagePlus imp = new ImagePlus("channel", ip);
		imp.setLut(lut);
		return imp;
	}
}

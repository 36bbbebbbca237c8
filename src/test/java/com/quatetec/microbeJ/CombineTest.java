/*
 * Runs the Combine action end to end on small images made by WindowFixture and checks the shown
 * results by title, size and pixel values. A pixel value identifies its plane: channel steps add
 * 50, frames 10 and slices 1, and the 0–255 display range makes an RGB component equal the raw
 * value. Result titles are the source name, then c, m or k, then the index, which rises by one per
 * combine, then _d and the column number for per-column composites.
 */
package com.quatetec.microbeJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ij.ImagePlus;
import ij.ImageStack;
import ij.WindowManager;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The Combine button, with settings set through Prefs and setPrefs, reading the images it shows.
 */
public class CombineTest extends WindowFixture {

	private static ImagePlus shown(String title) {
		ImagePlus imp = WindowManager.getImage(title);
		assertNotNull(title, imp);
		return imp;
	}

	private static int rgb(ImagePlus imp, int x, int y) {
		// Masks off the alpha byte so that colours compare as 0xRRGGBB.
		return imp.getProcessor().get(x, y) & 0xffffff;
	}

	private static String size(ImagePlus imp) {
		return imp.getWidth() + "x" + imp.getHeight() + "x" + imp.getStackSize() + " " + imp.getBitDepth() + "-bit";
	}

	@Test
	public void snapShotShowsEachChannelThenTheMerge() throws Exception {
		// At frame 3 the channels hold 0 + 30 + 1 = 31 (0x1f) and 50 + 30 + 1 = 81 (0x51),
		// expected in red and in green.
		show("cells.tif", 2, 1, 10).setPosition(1, 1, 3);
		show("plain.tif", 1, 1, 1);
		CombineStack window = window();
		set(window, "cImage", "cells.tif");
		combine(window);
		assertEquals(0x1f0000, rgb(shown("cells_c1_d1.tif"), 0, 0));
		assertEquals(0x005100, rgb(shown("cells_c1_d2.tif"), 0, 0));
		// The default composite gives each channel alone and then their sum, three images and no
		// fourth.
		assertEquals(0x1f5100, rgb(shown("cells_c1_d3.tif"), 0, 0));
		assertNull(WindowManager.getImage("cells_c1_d4.tif"));
		// The index has moved on from 1 to 2 after one combine.
		assertEquals("2", ((JTextField) field(window, "tIndex")).getText());
		set(window, "cImage", "plain.tif");
		combine(window);
		// A single channel gives only itself, as one 24-bit RGB plane.
		assertEquals("8x6x1 24-bit", size(shown("plain_c2_d1.tif")));
		assertNull(WindowManager.getImage("plain_c2_d2.tif"));
	}

	@Test
	public void manualChannelsGiveOneImagePerCheckedColumn() throws Exception {
		show("cells.tif", 2, 1, 1);
		// With composite 1 the grid picks channels per column: column 0 holds channel 2 alone,
		// column 2 both channels, and column 4 only a third channel the image lacks, so it yields
		// no image.
		CombineStack window = window("composite", "1");
		boolean[][] display = new boolean[7][5];
		display[0][1] = true;
		display[2][0] = display[2][1] = true;
		display[4][2] = true;
		window.setDisplay(display);
		combine(window);
		assertEquals(0x003d00, rgb(shown("cells_c1_d1.tif"), 0, 0));
		assertEquals(0x0b3d00, rgb(shown("cells_c1_d2.tif"), 0, 0));
		assertNull(WindowManager.getImage("cells_c1_d3.tif"));
	}

	@Test
	public void rgbCombinePlacesTheImagesVerticallyOrHorizontally() throws Exception {
		show("cells.tif", 2, 1, 1);
		CombineStack window = window("combine", "1");
		set(window, "cImage", "cells.tif");
		combine(window);
		ImagePlus vertical = shown("cells_c1.tif");
		// Three 6-row images stacked: channel 1 (11 = 0x0b), channel 2 (61 = 0x3d), then their
		// merge, sampled at rows 0, 6 and 12.
		assertEquals("8x18x1 24-bit", size(vertical));
		assertEquals(0x0b0000, rgb(vertical, 0, 0));
		assertEquals(0x003d00, rgb(vertical, 0, 6));
		assertEquals(0x0b3d00, rgb(vertical, 0, 12));
		set(window, "cCombine", 2);
		combine(window);
		ImagePlus horizontal = shown("cells_c2.tif");
		// Side by side the result is 24 wide, with the second image starting at x = 8.
		assertEquals("24x6x1 24-bit", size(horizontal));
		assertEquals(0x003d00, rgb(horizontal, 8, 0));
	}

	@Test
	public void rawKeepsTheTypeAsChannelsOrInOnePlane() throws Exception {
		show("cells.tif", 2, 1, 1);
		CombineStack window = window("output", "1");
		set(window, "cImage", "cells.tif");
		combine(window);
		ImagePlus channels = shown("cells_c1.tif");
		// Raw output keeps the 16-bit values, either as the channels of one image or side by side
		// in one plane.
		assertEquals("8x6x2 16-bit", size(channels));
		assertEquals(2, channels.getNChannels());
		assertEquals(61, channels.getStack().getProcessor(2).get(0, 0));
		set(window, "cCombine", 2);
		combine(window);
		ImagePlus horizontal = shown("cells_c2.tif");
		assertEquals("16x6x1 16-bit", size(horizontal));
		assertEquals(61, horizontal.getProcessor().get(8, 0));
	}

	@Test
	public void timelapseKeepsTheRangeByIncrementOnFramesElseSlices() throws Exception {
		show("cells.tif", 2, 2, 10);
		// Range 2-6 by 2 on frames keeps frames 2, 4 and 6, interleaved channel 1 then channel 2:
		// 21 and 71, 41 and 91, 61 and 111.
		CombineStack window = window("mode", "1", "range", "2-6", "increment", "2", "output", "1");
		combine(window);
		ImageStack frames = shown("cells_c1.tif").getStack();
		assertEquals(6, frames.size());
		assertEquals("21 71 41 91 61 111", values(frames));
		show("slices.tif", 1, 12, 1);
		combine(window);
		// With one frame the same range runs over the 12 slices, whose slices 2, 4 and 6 hold 12,
		// 14 and 16.
		assertEquals("12 14 16", values(shown("slices_c2.tif").getStack()));
	}

	private static String values(ImageStack stack) {
		String values = "";
		for (int i = 1; i <= stack.size(); i++) {
			values += (i > 1 ? " " : "") + stack.getProcessor(i).get(0, 0);
		}
		return values;
	}

	@Test
	public void montageTilesTheFramesInOneImage() throws Exception {
		show("cells.tif", 1, 1, 5);
		CombineStack window = window("mode", "1", "montage", "1", "output", "1");
		set(window, "cImage", "cells.tif");
		combine(window);
		ImagePlus auto = shown("cells_m1.tif");
		// Five frames fill ceil(sqrt 5) = 3 columns and 2 rows of 8x6 tiles, giving 24x12, placed
		// left to right and then down.
		assertEquals("24x12x1 16-bit", size(auto));
		assertEquals("11 21 31 41 51", auto.getPixel(0, 0)[0] + " " + auto.getPixel(8, 0)[0] + " "
				+ auto.getPixel(16, 0)[0] + " " + auto.getPixel(0, 6)[0] + " " + auto.getPixel(8, 6)[0]);
		set(window, "cMontage", 2);
		combine(window);
		// Vertical puts the five frames in one column (8x30) and horizontal in one row (40x6).
		assertEquals("8x30x1 16-bit", size(shown("cells_m2.tif")));
		set(window, "cMontage", 3);
		combine(window);
		assertEquals("40x6x1 16-bit", size(shown("cells_m3.tif")));
	}

	/**
	 * Frame t holds t everywhere but in its last column, which holds 200 (a dark background), or
	 * the reverse (a light one).
	 */
	private static void kymographImage(String title, boolean dark) {
		ImagePlus imp = show(title, 1, 1, 4);
		for (int t = 1; t <= 4; t++) {
			ImageStack stack = imp.getStack();
			stack.getProcessor(t).set(dark ? t : 200);
			for (int y = 0; y < 6; y++) {
				stack.getProcessor(t).set(7, y, dark ? 200 : t);
			}
		}
	}

	@Test
	public void kymographReducesEachFrameToAColumn() throws Exception {
		kymographImage("dark.tif", true);
		CombineStack window = window("mode", "2", "output", "1");
		set(window, "cImage", "dark.tif");
		combine(window);
		ImagePlus dark = shown("dark_k1.tif");
		// On a dark background the default statistic is the maximum of each row, which is 200 from
		// the last column; one column per frame gives 4x6.
		assertEquals("4x6x1 16-bit", size(dark));
		assertEquals("200 200", dark.getPixel(0, 0)[0] + " " + dark.getPixel(3, 5)[0]);
		set(window, "cProjectionMode", 1);
		combine(window);
		ImagePlus mean = shown("dark_k2.tif");
		// The mean of seven t values and one 200 is 207 / 8 = 25.9, shown as 26, for t = 1 and 228
		// / 8 = 28.5, shown as 29, for t = 4.
		assertEquals("26 29", mean.getPixel(0, 0)[0] + " " + mean.getPixel(3, 0)[0]);
		set(window, "tKymographScaling", "2");
		combine(window);
		ImagePlus scaled = shown("dark_k3.tif");
		// Scaling 2 doubles the time axis by nearest neighbour, to 8 columns with each frame
		// repeated.
		assertEquals("8x6x1 16-bit", size(scaled));
		assertEquals("26 26 29", scaled.getPixel(0, 0)[0] + " " + scaled.getPixel(1, 0)[0] + " " + scaled.getPixel(7, 0)[0]);
		set(window, "cKymographMode", 1);
		combine(window);
		ImagePlus strip = shown("dark_k4.tif");
		assertEquals("24x6x1 16-bit", size(strip));
		// Kymograph mode 1 is expected to place the first frame (1), the 8-column kymograph (26)
		// and the last frame (4) side by side, 24 wide.
		assertEquals("1 26 4", strip.getPixel(0, 0)[0] + " " + strip.getPixel(8, 0)[0] + " " + strip.getPixel(16, 0)[0]);
		kymographImage("light.tif", false);
		set(window, "cImage", "light.tif");
		set(window, "cProjectionMode", 0);
		set(window, "tKymographScaling", "1");
		set(window, "cKymographMode", 0);
		combine(window);
		// On a light background the default takes the minimum, which is t itself from the last
		// column: 1 and 4.
		assertEquals("1 4", shown("light_k5.tif").getPixel(0, 0)[0] + " " + shown("light_k5.tif").getPixel(3, 0)[0]);
	}

	@Test
	public void cropKeepsTheTopLeftRegion() throws Exception {
		show("cells.tif", 1, 1, 1).getProcessor().set(0, 0, 999);
		// Width 3 and height "max" keep the top-left 3 columns, with the height clipped to the
		// image's 6 rows.
		combine(window("cropMethod", "1", "cropWidth", "3", "cropHeight", "max", "output", "1"));
		ImagePlus cropped = shown("cells_c1.tif");
		assertEquals("3x6x1 16-bit", size(cropped));
		assertEquals(999, cropped.getPixel(0, 0)[0]);
	}

	@Test
	public void scalingResizesByTheRatios() throws Exception {
		show("cells.tif", 1, 1, 1);
		CombineStack window = window("scaling", "1", "scalingWidth", "2", "scalingHeight", "1", "output", "1");
		set(window, "cImage", "cells.tif");
		combine(window);
		// Ratios 2 and 1 double only the width; typing 1 into tRatioW then replaces the stored
		// ratio.
		assertEquals("16x6x1 16-bit", size(shown("cells_c1.tif")));
		set(window, "tRatioW", "1");
		combine(window);
		assertEquals("8x6x1 16-bit", size(shown("cells_c2.tif")));
	}

	@Test
	public void bleachRatioGivesEveryFrameTheFirstMeanPerChannel() throws Exception {
		show("cells.tif", 2, 1, 3);
		combine(window("mode", "1", "bleachCorrection", "1", "output", "1"));
		// Ratio correction scales every frame to its channel's first-frame mean, so all frames
		// read 11 and 61, while the source keeps 21, 71, 31 and 81.
		assertEquals("11 61 11 61 11 61", values(shown("cells_c1.tif").getStack()));
		assertEquals("11 61 21 71 31 81", values(shown("cells.tif").getStack()));
	}

	@Test
	public void aNonNumericIndexStaysAndNoImageMakesNothing() throws Exception {
		CombineStack window = window("index", "a");
		combine(window);
		// With no image open, combine opens nothing.
		assertNull(WindowManager.getIDList());
		show("cells.tif", 1, 1, 1);
		combine(window);
		// A non-numeric index goes into the title as typed and is not advanced.
		shown("cells_ca_d1.tif");
		assertEquals("a", ((JTextField) field(window, "tIndex")).getText());
	}
}

package com.quatetec.resultJ;

import ij.ImagePlus;
import ij.ImageStack;
import ij.measure.Measurements;
import ij.plugin.MontageMaker;
import ij.plugin.RGBStackMerge;
import ij.plugin.StackCombiner;
import ij.process.Blitter;
import ij.process.ColorProcessor;
import ij.process.FloatProcessor;
import ij.process.ImageProcessor;
import ij.process.ImageStatistics;
import ij.process.LUT;

import java.awt.Rectangle;
import java.util.ArrayList;

public class ImPlus {

	/**
	 * The current position on the axis that a Range counts: the frame when the image has more than
	 * one frame, else the slice.
	 */
	public static int getPosition(ImagePlus imp) {
		return imp.getNFrames() > 1 ? imp.getFrame() : imp.getSlice();
	}

	/**
	 * One image per channel of imp, in channel order. Each holds the current plane when range is
	 * null, else the planes from start to end by interval on the frames axis (the slices axis when
	 * there is one frame), at the current slice (or frame); each plane cut to crop, and with
	 * bleachMode 1 ("ratio") multiplied by mean(first plane) / mean(plane). Each keeps the source's
	 * type, calibration and that channel's LUT and display range. The source is left unchanged.
	 */
	public static ImagePlus[] getCStack(ImagePlus imp, Range range, int interval, Rectangle crop, int bleachMode) {
		boolean frames = imp.getNFrames() > 1;
		int last = frames ? imp.getNFrames() : imp.getNSlices();
		int start = range == null ? getPosition(imp) : range.getStart(last);
		int end = range == null ? start : range.getEnd(last);
		ImageStack source = imp.getStack();
		Rectangle bounds = crop == null ? null : crop.intersection(new Rectangle(0, 0, imp.getWidth(), imp.getHeight()));
		LUT[] luts = imp.getLuts();
		ImagePlus[] channels = new ImagePlus[imp.getNChannels()];
		for (int c = 1; c <= channels.length; c++) {
			ImageStack stack = new ImageStack();
			double firstMean = 0;
			for (int p = start; p <= end; p += Math.max(interval, 1)) {
				int index = frames ? imp.getStackIndex(c, imp.getSlice(), p) : imp.getStackIndex(c, p, imp.getFrame());
				ImageProcessor ip = source.getProcessor(index);
				if (bounds == null) {
					ip = ip.duplicate();
				} else {
					ip.setRoi(bounds);
					ip = ip.crop();
				}
				if (bleachMode == 1) {
					double mean = ip.getStats().mean;
					if (stack.size() == 0) {
						firstMean = mean;
					} else {
						ip.multiply(firstMean / mean);
					}
				}
				stack.addSlice(ip);
			}
			channels[c - 1] = new ImagePlus(imp.getTitle(), stack);
			channels[c - 1].setCalibration(imp.getCalibration());
			if (luts.length > 0) {
				channels[c - 1].setLut(luts[Math.min(c, luts.length) - 1]);
			}
		}
		return channels;
	}

	/**
	 * Every plane in one processor, in stack order, left to right then top to bottom: montageRatio
	 * 1 ("auto") in ceil(sqrt(n)) columns, 2 ("Vertical") in one column, 3 ("Horizontal") in one
	 * row.
	 */
	public static ImageProcessor getStackMontage(ImageStack stack, int montageRatio) {
		int n = stack.size();
		int columns = montageRatio == 2 ? 1 : montageRatio == 3 ? n : (int) Math.ceil(Math.sqrt(n));
		int rows = (n + columns - 1) / columns;
		return new MontageMaker().makeMontage2(new ImagePlus("", stack), columns, rows, 1.0, 1, n, 1, 0, false).getProcessor();
	}

	/**
	 * Each plane reduced by the statistic Geometry.STATISTIC_NAME_SHORT[statistic] across its width
	 * into one column (vertical), or across its height into one row, laid out in stack order, then
	 * the time axis stretched by scaling with nearest neighbour. Statistic 0 takes the maximum on a
	 * dark background and the minimum on a light one.
	 */
	public static ImageProcessor getStackKymograph(ImageStack stack, int statistic, boolean vertical, double scaling) {
		ImageProcessor first = stack.getProcessor(1);
		if (statistic == 0) {
			statistic = ImProcessor.isDarkBackground(first) ? 3 : 7;
		}
		int n = stack.size();
		int width = first.getWidth();
		int length = vertical ? first.getHeight() : width;
		ImageProcessor kymograph = vertical ? first.createProcessor(n, length) : first.createProcessor(length, n);
		for (int channel = 0; channel < first.getNChannels(); channel++) {
			FloatProcessor values = new FloatProcessor(kymograph.getWidth(), kymograph.getHeight());
			for (int i = 0; i < n; i++) {
				float[] pixels = (float[]) stack.getProcessor(i + 1).toFloat(channel, null).getPixels();
				for (int j = 0; j < length; j++) {
					float[] line = new float[pixels.length / length];
					for (int k = 0; k < line.length; k++) {
						line[k] = pixels[vertical ? j * width + k : k * width + j];
					}
					values.setf(vertical ? i : j, vertical ? j : i, (float) getStatistic(line, statistic));
				}
			}
			// setPixels takes the display range of values, so this keeps the stack's.
			values.setMinAndMax(first.getMin(), first.getMax());
			kymograph.setPixels(channel, values);
		}
		if (scaling != 1) {
			int time = (int) Math.round(n * scaling);
			kymograph.setInterpolationMethod(ImageProcessor.NONE);
			kymograph = vertical ? kymograph.resize(time, length) : kymograph.resize(length, time);
		}
		return kymograph;
	}

	private static double getStatistic(float[] line, int statistic) {
		ImageStatistics stats = ImageStatistics.getStatistics(new FloatProcessor(line.length, 1, line),
				Measurements.MEAN + Measurements.MEDIAN + Measurements.MIN_MAX + Measurements.STD_DEV, null);
		switch (statistic) {
			case 1: return stats.mean;
			case 2: return stats.median;
			case 3: return stats.max;
			case 4: return stats.mean * stats.pixelCount;
			case 5: return stats.stdDev;
			case 6: return stats.stdDev * stats.stdDev;
			default: return stats.min;
		}
	}

	/**
	 * Every plane resized to round(w * ratioWidth) x round(h * ratioHeight) with that
	 * interpolation; type and LUT kept.
	 */
	public static ImagePlus resize(ImagePlus imp, double ratioWidth, double ratioHeight, int interpolation) {
		ImageStack stack = imp.getStack();
		ImageStack resized = new ImageStack();
		int width = (int) Math.round(imp.getWidth() * ratioWidth);
		int height = (int) Math.round(imp.getHeight() * ratioHeight);
		for (int i = 1; i <= stack.size(); i++) {
			ImageProcessor ip = stack.getProcessor(i);
			ip.setInterpolationMethod(interpolation);
			resized.addSlice(ip.resize(width, height));
		}
		ImagePlus output = imp.createImagePlus();
		output.setStack(imp.getTitle(), resized);
		return output;
	}

	/**
	 * RGB images built from the channel images, each channel drawn through its LUT and display
	 * range and the channels added per colour component. With display null, one channel gives
	 * itself and several give each channel alone then all merged; else display[column][channel]
	 * gives one image per column that has a checked channel.
	 */
	public static ImagePlus[] getComposite(ImagePlus[] channels, boolean[][] display) {
		if (display == null) {
			display = new boolean[channels.length > 1 ? channels.length + 1 : 1][channels.length];
			for (int c = 0; c < channels.length; c++) {
				display[c][c] = true;
				display[display.length - 1][c] = true;
			}
		}
		ArrayList<ImagePlus> images = new ArrayList<ImagePlus>();
		for (boolean[] column : display) {
			ImageStack rgb = new ImageStack();
			for (int c = 0; c < channels.length && c < column.length; c++) {
				ImageStack stack = channels[c].getStack();
				for (int p = 1; column[c] && p <= stack.size(); p++) {
					if (rgb.size() < p) {
						rgb.addSlice(new ColorProcessor(stack.getWidth(), stack.getHeight()));
					}
					rgb.getProcessor(p).copyBits(stack.getProcessor(p).convertToRGB(), 0, 0, Blitter.ADD);
				}
			}
			if (rgb.size() > 0) {
				ImagePlus image = new ImagePlus(channels[0].getTitle(), rgb);
				image.setCalibration(channels[0].getCalibration());
				images.add(image);
			}
		}
		return images.toArray(new ImagePlus[0]);
	}

	/**
	 * One image with that title: combine 0 makes the images the channels of one image, 1 places
	 * them top to bottom and 2 left to right, plane by plane. The inputs' stacks are used up.
	 */
	public static ImagePlus combine(String title, ImagePlus[] images, int combine) {
		ImagePlus output = images[0];
		if (combine == 0 && images.length > 1) {
			output = RGBStackMerge.mergeChannels(images, false);
		} else if (combine > 0) {
			ImageStack stack = images[0].getStack();
			for (int i = 1; i < images.length; i++) {
				stack = combine == 1 ? new StackCombiner().combineVertically(stack, images[i].getStack())
						: new StackCombiner().combineHorizontally(stack, images[i].getStack());
			}
			output = images[0].createImagePlus();
			output.setStack(stack);
		}
		output.setTitle(title);
		return output;
	}
}

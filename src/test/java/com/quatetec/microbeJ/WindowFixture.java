package com.quatetec.microbeJ;

import ij.IJ;
import ij.ImagePlus;
import ij.ImageStack;
import ij.Prefs;
import ij.WindowManager;

import java.awt.EventQueue;
import java.awt.Frame;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;

/**
 * Opens images and Combine Stack windows as ImageJ would, and clears both and the window's Prefs
 * around each test.
 */
public abstract class WindowFixture {

	static final String[] KEYS = {"mode", "bleachCorrection", "projection", "montage", "output", "combine",
		"composite", "range", "increment", "cropMethod", "cropWidth", "cropHeight", "scaling", "scalingWidth",
		"scalingHeight", "index", "kymoScaling", "kymoMode", "display"};

	@Before
	@After
	public void clear() throws Exception {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof CombineStack) {
				frame.dispose();
			}
		}
		for (int id : WindowManager.getIDList() == null ? new int[0] : WindowManager.getIDList()) {
			WindowManager.getImage(id).changes = false;
			WindowManager.getImage(id).close();
		}
		EventQueue.invokeAndWait(() -> { });
		for (String key : KEYS) {
			Prefs.set("MicrobeJ.combineStack." + key, (String) null);
		}
	}

	/**
	 * A shown 8 x 6 16-bit image whose plane (c, z, t) holds 50 * (c - 1) + 10 * t + z everywhere,
	 * each channel displayed from 0 to 255, so that an rgb pixel shows the value itself.
	 */
	static ImagePlus show(String title, int channels, int slices, int frames) {
		ImagePlus imp = IJ.createImage(title, "16-bit black", 8, 6, channels, slices, frames);
		ImageStack stack = imp.getStack();
		for (int c = 1; c <= channels; c++) {
			for (int z = 1; z <= slices; z++) {
				for (int t = 1; t <= frames; t++) {
					stack.getProcessor(imp.getStackIndex(c, z, t)).set(50 * (c - 1) + 10 * t + z);
				}
			}
			imp.setC(c);
			imp.setDisplayRange(0, 255);
		}
		imp.setC(1);
		imp.show();
		return imp;
	}

	/**
	 * The window with these settings, set through Prefs and setPrefs as a stored session would.
	 */
	static CombineStack window(String... settings) throws Exception {
		for (int i = 0; i < settings.length; i += 2) {
			Prefs.set("MicrobeJ.combineStack." + settings[i], settings[i + 1]);
		}
		CombineStack[] window = new CombineStack[1];
		EventQueue.invokeAndWait(() -> {
			window[0] = new CombineStack();
			window[0].setVisible(true);
		});
		return window[0];
	}

	/**
	 * Chooses an index or an item in a box, or types in a field, on the event thread as the user
	 * would. The image box is first rebuilt, as the window's focus does when the user comes back.
	 */
	static void set(CombineStack window, String name, Object value) throws Exception {
		Object control = field(window, name);
		EventQueue.invokeAndWait(() -> {
			if (value instanceof Integer) {
				((JComboBox) control).setSelectedIndex((Integer) value);
			} else if (control instanceof JComboBox) {
				window.updateWindow();
				((JComboBox) control).setSelectedItem(value);
			} else {
				((JTextField) control).setText((String) value);
			}
		});
	}

	static void combine(CombineStack window) throws Exception {
		EventQueue.invokeAndWait(window::combine);
	}

	static void click(CombineStack window, String button) throws Exception {
		EventQueue.invokeAndWait(((JButton) field(window, button))::doClick);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(CombineStack window, String name) throws Exception {
		Field field = CombineStack.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(window);
	}
}

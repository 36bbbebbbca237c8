/*
 * Drives the Combine Stack window through its Swing controls and checks its wiring, reaching the
 * private fields by reflection through WindowFixture. It covers the menu entry, the image box, the
 * channel rows, which controls each choice enables or shows, the range buttons, settings kept in
 * Prefs and the Escape key. Every test starts and ends with no windows open and the window's Prefs
 * cleared, so no result carries over between tests.
 */
package com.quatetec.microbeJ;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ij.IJ;
import ij.ImagePlus;
import ij.Prefs;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

public class CombineStackTest extends WindowFixture {

	@Test
	public void pluginsMenuEntryOpensTheWindow() throws Exception {
		String line;
		// Only the first line of plugins.config is read, so the Combine Stack entry must stay
		// first; its last space-separated word is the class name handed to runPlugIn.
		try (BufferedReader config = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/plugins.config")))) {
			line = config.readLine();
		}
		assertTrue(line.startsWith("Plugins, \"Combine Stack\", "));
		IJ.runPlugIn(line.substring(line.lastIndexOf(' ') + 1), "");
		// The menu entry and main are each expected to leave one visible window, which is why
		// exactly two are counted below.
		CombineStack.main();
		// Lets the events queued by both openings run before the frames are listed.
		EventQueue.invokeAndWait(() -> { });
		List<CombineStack> windows = new ArrayList<CombineStack>();
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof CombineStack && frame.isVisible()) {
				windows.add((CombineStack) frame);
			}
		}
		assertEquals(2, windows.size());
		for (CombineStack window : windows) {
			assertEquals("Combine Stack", window.getTitle());
			assertNotNull(window.getIconImage());
		}
	}

	@Test
	public void imageBoxIsRebuiltWhenTheWindowGainsFocus() throws Exception {
		ImagePlus first = show("first.tif", 1, 1, 1);
		CombineStack window = window();
		JComboBox images = field(window, "cImage");
		// The box holds an "active" entry followed by the title of each open image.
		assertEquals(2, images.getItemCount());
		assertEquals("active", images.getItemAt(0));
		assertEquals("first.tif", images.getItemAt(1));
		show("second.tif", 1, 1, 1);
		first.close();
		// Gaining focus on the event thread must rebuild the box: closed first.tif drops out,
		// second.tif takes its place and the count stays at two.
		EventQueue.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_GAINED_FOCUS)));
		assertEquals(2, images.getItemCount());
		assertEquals("second.tif", images.getItemAt(1));
	}

	@Test
	public void choosingAnImageShowsOneRowPerChannel() throws Exception {
		show("three.tif", 3, 1, 1);
		show("one.tif", 1, 1, 1);
		CombineStack window = window();
		JPanel[] rows = field(window, "pChannel");
		set(window, "cImage", "three.tif");
		// There are five channel rows; a three-channel image shows the first three and a
		// single-channel image only the first.
		assertEquals("[true, true, true, false, false]", visible(rows));
		set(window, "cImage", "one.tif");
		assertEquals("[true, false, false, false, false]", visible(rows));
	}

	private static String visible(JPanel[] rows) {
		List<Boolean> shown = new ArrayList<Boolean>();
		for (JPanel row : rows) {
			shown.add(row.isVisible());
		}
		return shown.toString();
	}

	@Test
	public void controlsFollowTheChoices() throws Exception {
		CombineStack window = window();
		// The range field is disabled in the first mode; mode 1 enables it together with the
		// montage box and keeps the projection statistic off.
		assertFalse(((JTextField) field(window, "tRange")).isEnabled());
		set(window, "cMode", 1);
		assertTrue(((JTextField) field(window, "tRange")).isEnabled());
		assertTrue(((JComboBox) field(window, "cMontage")).isEnabled());
		assertFalse(((JComboBox) field(window, "cProjectionMode")).isEnabled());
		assertFalse(((JPanel) field(window, "jPanelKymograph")).isVisible());
		set(window, "cMode", 2);
		assertTrue(((JComboBox) field(window, "cProjectionMode")).isEnabled());
		assertFalse(((JComboBox) field(window, "cMontage")).isEnabled());
		assertTrue(((JPanel) field(window, "jPanelKymograph")).isVisible());
		set(window, "cComposite", 1);
		assertTrue(((JPanel) field(window, "jPanelDisplay")).isVisible());
		set(window, "cOutput", 1);
		assertFalse(((JComboBox) field(window, "cCombine")).isEnabled());
		assertFalse(((JPanel) field(window, "jPanelDisplay")).isVisible());
		assertFalse(((JPanel) field(window, "jPanelScaling")).isVisible());
		set(window, "cScalingMethod", 1);
		assertTrue(((JPanel) field(window, "jPanelScaling")).isVisible());
		assertFalse(((JPanel) field(window, "jPanelCrop")).isVisible());
		set(window, "cCropMethod", 1);
		assertTrue(((JPanel) field(window, "jPanelCrop")).isVisible());
	}

	@Test
	public void rangeButtonsTakeTheFrameOrTheSlice() throws Exception {
		// 2 channels, 3 slices and 30 frames: with more than one frame, the range buttons read the
		// frame.
		ImagePlus timelapse = show("timelapse.tif", 2, 3, 30);
		CombineStack window = window();
		JTextField range = field(window, "tRange");
		JTextField increment = field(window, "tIncrement");
		set(window, "tIncrement", "3");
		// setPosition takes (channel, slice, frame), so the start button reads frame 5 and the end
		// stays "max".
		timelapse.setPosition(2, 2, 5);
		click(window, "bSliceStart");
		assertEquals("5-max", range.getText());
		timelapse.setPosition(1, 3, 20);
		click(window, "bSliceEnd");
		assertEquals("5-20", range.getText());
		// Reset restores "1-max" and also puts the increment back to 1 from the 3 typed above.
		click(window, "bSliceReset");
		assertEquals("1-max", range.getText());
		assertEquals("1", increment.getText());
		// One frame and 12 slices: the buttons now follow this newly shown image and read its
		// slice, 7.
		ImagePlus slices = show("slices.tif", 1, 12, 1);
		slices.setSlice(7);
		click(window, "bSliceStart");
		assertEquals("7-max", range.getText());
	}

	@Test
	public void settingsComeBackAfterClosingAndAfterCombine() throws Exception {
		CombineStack window = window();
		String[] combos = {"cMode", "cBleachCorrectionMode", "cProjectionMode", "cMontage", "cOutput", "cCombine",
			"cComposite", "cCropMethod", "cScalingMethod", "cKymographMode"};
		String[] fields = {"tRange", "tIncrement", "tWidth", "tHeight", "tRatioW", "tRatioH", "tIndex", "tKymographScaling"};
		// Each combo goes to its last item and each text field to its own name, so a value stored
		// under the wrong key shows up after reopening.
		for (String name : combos) {
			set(window, name, ((JComboBox) field(window, name)).getItemCount() - 1);
		}
		for (String name : fields) {
			set(window, name, name);
		}
		// The grid is 7 columns by 5 channels; two cells are checked so that the grid itself, not
		// only its size, must come back.
		boolean[][] display = new boolean[7][5];
		display[6][4] = display[2][1] = true;
		window.setDisplay(display);
		// The settings have to be stored on closing, because the new window below reads them back.
		window.dispose();
		EventQueue.invokeAndWait(() -> { });
		CombineStack again = window();
		for (String name : combos) {
			JComboBox combo = field(again, name);
			assertEquals(name, combo.getItemCount() - 1, combo.getSelectedIndex());
		}
		for (String name : fields) {
			assertEquals(name, ((JTextField) field(again, name)).getText());
		}
		assertArrayEquals(display, again.getDisplay());
		set(again, "tIndex", "7");
		combine(again);
		// Combine stores the typed index under the index key as well.
		assertEquals("7", Prefs.get("MicrobeJ.combineStack.index", ""));
	}

	@Test
	public void escapeInTheWindowBeepsAndReachesImageJ() throws Exception {
		CombineStack window = window();
		JTextField index = field(window, "tIndex");
		IJ.resetEscape();
		Robot robot = new Robot();
		// Focus arrives asynchronously from the window system, so the request is retried up to 50
		// times, 100 ms apart.
		for (int i = 0; i < 50 && !index.isFocusOwner(); i++) {
			EventQueue.invokeAndWait(() -> {
				window.toFront();
				index.requestFocus();
			});
			robot.delay(100);
		}
		assertTrue(index.isFocusOwner());
		robot.keyPress(KeyEvent.VK_ESCAPE);
		robot.keyRelease(KeyEvent.VK_ESCAPE);
		robot.waitForIdle();
		// The key press must set ImageJ's escape flag, which was reset above.
		assertTrue(IJ.escapePressed());
	}
}

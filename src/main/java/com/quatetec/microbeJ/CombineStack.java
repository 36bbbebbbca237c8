/*
 * Builds a Swing window that takes one open ImageJ image and produces new images from it:
 * ImPlus.getCStack returns an array of images for the chosen range, increment, crop and bleach
 * setting, and each element may be turned into a montage or a kymograph, rescaled, and shown as
 * composite or raw output. The window's combo boxes, text fields and check boxes are the only
 * state; setPrefs loads them from ImageJ Prefs during construction, and storePrefs writes them
 * back at the start of each run and when the window closes. updateWindow enables, disables and
 * hides controls to match the current choices and rebuilds the image list; it runs at start, after
 * most combo changes and whenever the window gains focus. combine reads every setting and then
 * works through extraction, projection, scaling and output in that fixed order, naming each result
 * from the source title, a mode letter and the index field.
 */
package com.quatetec.microbeJ;

import com.quatetec.resultJ.AutoComboBox;
import com.quatetec.resultJ.Geometry;
import com.quatetec.resultJ.ImPlus;
import com.quatetec.resultJ.ImProcessor;
import com.quatetec.resultJ.Property;
import com.quatetec.resultJ.RJ;
import com.quatetec.resultJ.Range;
import com.quatetec.resultJ.ui.MicrobeJButton;
import com.quatetec.resultJ.ui.MicrobeJCheckBox;
import com.quatetec.resultJ.ui.MicrobeJTextField;

import ij.IJ;
import ij.ImagePlus;
import ij.ImageStack;
import ij.Prefs;
import ij.WindowManager;
import ij.process.Blitter;
import ij.process.ImageProcessor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The frame is its own listener for keys, window events and focus, all registered in the
 * constructor, so the interface methods further down are where those events arrive. Its behaviour
 * is driven by the selected index of each combo box, so the order of the items in each list is
 * part of the contract between updateWindow, combine and the stored preferences.
 */
public class CombineStack
extends JFrame
implements KeyListener, WindowListener, ComponentListener, WindowFocusListener {

	/**
	 * Channel rows 1 to 5 of the display grid, in order, so index i stands for channel i+1.
	 * updateImage shows the first rows up to the chosen image's channel count and hides the rest.
	 */
	private final JPanel[] pChannel;
	/**
	 * Display grid indexed [column][channel]: the first index, 0 to 6, is the column under the
	 * header labels 1 to 7, and the second, 0 to 4, is the row ch1 to ch5, matching how jChannel1
	 * to jChannel5 lay out their boxes. getDisplay, setDisplay, setPrefs and storePrefs all walk
	 * it in this shape.
	 */
	private final JCheckBox[][] channelBox;

	/**
	 * Order matters here: initComponents must run first because every later step uses the fields
	 * it creates. The projection list is replaced before setPrefs so the stored projection index
	 * is checked against the final items. channelBox is filled before setPrefs writes check states
	 * into it, and updateWindow runs last so enabling and visibility follow the loaded
	 * preferences.
	 */
	public CombineStack() {
		RJ.setLookAndFeel();
		initComponents();
		// These calls run after initComponents, so they replace the close operation and title it
		// set. Disposing on close is what makes windowClosed fire and store the preferences.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Combine Stack");
		setResizable(false);
		setIconImage(RJ.getIcon("icone").getImage());
		bSliceStart.setIcon(RJ.getIcon("sliceStart"));
		bSliceEnd.setIcon(RJ.getIcon("sliceEnd"));
		bSliceReset.setIcon(RJ.getIcon("reset"));
		bCombineStack.setIcon(RJ.getIcon("test_3"));
		// The rows go in channel order; updateImage depends on that order when it compares each
		// index with the channel count.
		pChannel = new JPanel[] {jChannel1, jChannel2, jChannel3, jChannel4, jChannel5};
		// Replaces the two items the builder set with Geometry.STATISTIC_NAME_SHORT. When the
		// selected index of this list is not 0, combine hands it on unchanged as the kymograph
		// mode.
		cProjectionMode.setModel(new DefaultComboBoxModel(Geometry.STATISTIC_NAME_SHORT));

		// Focus events drive updateWindow, so the image list is rebuilt each time the user comes
		// back to this window.
		addWindowFocusListener(this);
		addWindowListener(this);
		// Runs once, after initComponents has built the whole component tree, so each component
		// that exists at this point forwards its keys.
		listenToKeys(getContentPane());

		// Seven columns by five channels. The assignments below put cbDisplay1 to 7 in channel 0,
		// cbDisplay8 to 14 in channel 1 and so on, so cbDisplayN sits at column (N-1)%7 and
		// channel (N-1)/7; for example cbDisplay9 is channelBox[1][1].
		this.channelBox = new JCheckBox[7][5];
		channelBox[0][0] = cbDisplay1;
		channelBox[1][0] = cbDisplay2;
		channelBox[2][0] = cbDisplay3;
		channelBox[3][0] = cbDisplay4;
		channelBox[4][0] = cbDisplay5;
		channelBox[5][0] = cbDisplay6;
		channelBox[6][0] = cbDisplay7;
		channelBox[0][1] = cbDisplay8;
		channelBox[1][1] = cbDisplay9;
		channelBox[2][1] = cbDisplay10;
		channelBox[3][1] = cbDisplay11;
		channelBox[4][1] = cbDisplay12;
		channelBox[5][1] = cbDisplay13;
		channelBox[6][1] = cbDisplay14;
		channelBox[0][2] = cbDisplay15;
		channelBox[1][2] = cbDisplay16;
		channelBox[2][2] = cbDisplay17;
		channelBox[3][2] = cbDisplay18;
		channelBox[4][2] = cbDisplay19;
		channelBox[5][2] = cbDisplay20;
		channelBox[6][2] = cbDisplay21;
		channelBox[0][3] = cbDisplay22;
		channelBox[1][3] = cbDisplay23;
		channelBox[2][3] = cbDisplay24;
		channelBox[3][3] = cbDisplay25;
		channelBox[4][3] = cbDisplay26;
		channelBox[5][3] = cbDisplay27;
		channelBox[6][3] = cbDisplay28;
		channelBox[0][4] = cbDisplay29;
		channelBox[1][4] = cbDisplay30;
		channelBox[2][4] = cbDisplay31;
		channelBox[3][4] = cbDisplay32;
		channelBox[4][4] = cbDisplay33;
		channelBox[5][4] = cbDisplay34;
		channelBox[6][4] = cbDisplay35;
		// setPrefs overwrites the builder's defaults for every field it covers, including all 35
		// check boxes whenever the stored display string has 35 characters, as its own default
		// does.
		setPrefs();
		// Applies the enabling and visibility rules to the values just loaded, and fills cImage
		// with the titles of the images that are open.
		updateWindow();
	}

	/**
	 * Makes the controls match the mode, scaling, crop, composite and output choices, and
	 * refreshes the image list. It changes only enabled state, visibility and the cImage model,
	 * never the values, so a disabled field still holds the text or index that combine may read.
	 */
	public final void updateWindow() {
		// cMode indices follow its item list: 0 SnapShot, 1 Timelapse, 2 Kymograph. Range,
		// increment and bleach correction apply to both non-snapshot modes, in line with combine
		// passing a null range for SnapShot.
		cBleachCorrectionMode.setEnabled(cMode.getSelectedIndex() > 0);
		tRange.setEnabled(cMode.getSelectedIndex() > 0);
		tIncrement.setEnabled(cMode.getSelectedIndex() > 0);
		// Projection is used only in the Kymograph branch of combine, and montage only in the
		// Timelapse branch, hence index above 1 here and exactly 1 below.
		cProjectionMode.setEnabled(cMode.getSelectedIndex() > 1);
		cMontage.setEnabled(cMode.getSelectedIndex() == 1);
		// The ratios matter only once a scaling method other than *none* is chosen; combine
		// ignores them otherwise through doScaling.
		tRatioW.setEnabled(cScalingMethod.getSelectedIndex() > 0);
		tRatioH.setEnabled(cScalingMethod.getSelectedIndex() > 0);
		// cOutput index 0 is rgb. Composite and combine choices are enabled only there, though the
		// raw branch of combine still reads the cCombine index while it is disabled.
		cComposite.setEnabled(cOutput.getSelectedIndex() == 0);
		cCombine.setEnabled(cOutput.getSelectedIndex() == 0);
		// The check box grid is shown only for manual composite (index 1) with rgb output, the
		// same case in which combine passes getDisplay to ImPlus.getComposite.
		jPanelDisplay.setVisible(cComposite.getSelectedIndex() == 1 && cOutput.getSelectedIndex() == 0);
		// The image list is rebuilt from scratch on every call, so titles of images closed or
		// renamed since the last call drop out.
		int[] ids = WindowManager.getIDList();
		// Entry 0 is always the literal "active", which getImage maps to whatever image is
		// current; open images follow by title, in the order getIDList returns their IDs.
		ArrayList<String> list = new ArrayList();
		list.add("active");
		// getIDList() returns null when no image is open
		for (int i = 0; ids != null && i < ids.length; i++) {
			// Each ID is looked up on its own; a null result is skipped, so the list holds titles
			// only.
			ImagePlus imp = WindowManager.getImage(ids[i]);
			if (imp != null) {
				list.add(imp.getTitle());
			}
		}
		// An empty name makes setComboBoxModel reselect the previous entry by its text, so a
		// chosen title stays chosen across the rebuild that runs every time the window gains
		// focus.
		setComboBoxModel(cImage, "", list.toArray(new String[0]));
		// GroupLayout by default leaves invisible components out of the layout, so a hidden
		// scaling or crop panel takes no space.
		jPanelScaling.setVisible(cScalingMethod.getSelectedIndex() > 0);
		jPanelCrop.setVisible(cCropMethod.getSelectedIndex() > 0);
		// The kymograph row, with its mode and scaling, appears only for Kymograph mode, the only
		// mode whose branch in combine reads those fields.
		jPanelKymograph.setVisible(cMode.getSelectedIndex() == 2);
	}

	/**
	 * Resolves the cImage choice to an image. Index 0 follows the image that is current at call
	 * time; any other entry is looked up by its title. Either lookup can give null, when no image
	 * is open or the titled one has gone, and both callers here check for that.
	 */
	public ImagePlus getImage() {
		if (cImage.getSelectedIndex() == 0) {
			return WindowManager.getCurrentImage();
		} else {
			// The lookup is by title, so images sharing a title cannot be told apart through this
			// list.
			return WindowManager.getImage((String) cImage.getSelectedItem());
		}
	}

	/**
	 * Shows one channel row for each channel of the chosen image, capped at the five rows that
	 * exist. With no image the rows keep their current visibility.
	 */
	public void updateImage() {
		ImagePlus imp = getImage();
		// Runs only from the cImage action handler; updateWindow does not call it, so the rows
		// follow the choice made in that combo box.
		if (imp != null) {
			int[] dim = imp.getDimensions();
			for (int i = 0; i < pChannel.length; i++) {
				// getDimensions returns width, height, channels, slices and frames, so dim[2] is
				// the channel count. With 3 channels rows ch1 to ch3 show and ch4 and ch5 hide;
				// with 7 channels all five rows show.
				pChannel[i].setVisible(i < dim[2]);
			}
		}
	}

	/**
	 * Loads every control from ImageJ Prefs keys under MicrobeJ.combineStack, using the given
	 * default when a key is absent. Numeric prefs come back as double and are cast to a combo
	 * index, so each stored index has to fall inside its combo box's current item list, including
	 * the projection list installed in the constructor.
	 */
	public final void setPrefs() {
		cMode.setSelectedIndex((int) Prefs.get("MicrobeJ.combineStack.mode", 0.0)); // Snap
		cBleachCorrectionMode.setSelectedIndex((int) Prefs.get("MicrobeJ.combineStack.bleachCorrection", 0.0)); // None
		cProjectionMode.setSelectedIndex((int) Prefs.get("MicrobeJ.combineStack.projection", 0.0)); // Stats Default
		cMontage.setSelectedIndex((int) Prefs.get("MicrobeJ.combineStack.montage", 0.0)); // None
		cOutput.setSelectedIndex((int) Prefs.get("MicrobeJ.combineStack.output", 0.0)); // Composite
		cCombine.setSelectedIndex((int) Prefs.get("MicrobeJ.combineStack.combine", 0.0)); // None
		cComposite.setSelectedIndex((int) Prefs.get("MicrobeJ.combineStack.composite", 0.0)); // Auto
		// Text fields take their stored text as is. The defaults match what initComponents and
		// bSliceReset put in the same fields.
		tRange.setText(Prefs.get("MicrobeJ.combineStack.range", "1-max"));
		tIncrement.setText(Prefs.get("MicrobeJ.combineStack.increment", "1"));
		// The crop and scaling fields are loaded even when their panels are hidden, so they keep
		// their values while the method is *none*.
		cCropMethod.setSelectedIndex((int) Prefs.get("MicrobeJ.combineStack.cropMethod", 0.0));
		tWidth.setText(Prefs.get("MicrobeJ.combineStack.cropWidth", "max"));
		tHeight.setText(Prefs.get("MicrobeJ.combineStack.cropHeight", "max"));
		cScalingMethod.setSelectedIndex((int) Prefs.get("MicrobeJ.combineStack.scaling", 0.0));
		tRatioW.setText(Prefs.get("MicrobeJ.combineStack.scalingWidth", "1"));
		tRatioH.setText(Prefs.get("MicrobeJ.combineStack.scalingHeight", "1"));
		tIndex.setText(Prefs.get("MicrobeJ.combineStack.index", "1"));
		tKymographScaling.setText(Prefs.get("MicrobeJ.combineStack.kymoScaling", "1"));
		cKymographMode.setSelectedIndex((int) Prefs.get("MicrobeJ.combineStack.kymoMode", 0.0));
		// One character per check box, with '1' meaning checked and any other character unchecked.
		// The default has 35 characters, one for each box.
		String display = Prefs.get("MicrobeJ.combineStack.display","10000000100000001000000010000000100");
		// a is the column and b the channel, so character i lands on column i/5 and channel i%5.
		// For example, i = 7 sets channelBox[1][2], which is cbDisplay16.
		int a = 0;
		int b = 0;
		for (int i = 0; i < display.length(); i++) {
			// The bounds test makes a string longer than 35 characters harmless: once a reaches 7,
			// the remaining characters are skipped. A shorter string leaves the later boxes as
			// initComponents set them.
			if (a < channelBox.length && b < channelBox[a].length) {
				channelBox[a][b].setSelected(display.charAt(i) == '1');
			}
			b++;
			// channelBox[0].length is 5, the channel count, which every column shares.
			if (b >= channelBox[0].length) {
				b = 0;
				a++;
			}
		}
	}

	/**
	 * Writes every control back under the same keys setPrefs reads: combo boxes as their selected
	 * index and text fields as raw text, so whatever has been typed is stored as it stands. It
	 * runs at the start of each combine and when the window closes.
	 */
	public void storePrefs() {
		Prefs.set("MicrobeJ.combineStack.mode", cMode.getSelectedIndex());
		Prefs.set("MicrobeJ.combineStack.bleachCorrection", cBleachCorrectionMode.getSelectedIndex());
		Prefs.set("MicrobeJ.combineStack.projection", cProjectionMode.getSelectedIndex());
		Prefs.set("MicrobeJ.combineStack.montage", cMontage.getSelectedIndex());
		Prefs.set("MicrobeJ.combineStack.output", cOutput.getSelectedIndex());
		Prefs.set("MicrobeJ.combineStack.combine", cCombine.getSelectedIndex());
		Prefs.set("MicrobeJ.combineStack.composite", cComposite.getSelectedIndex());
		Prefs.set("MicrobeJ.combineStack.range", tRange.getText());
		Prefs.set("MicrobeJ.combineStack.increment", tIncrement.getText());
		Prefs.set("MicrobeJ.combineStack.cropMethod", cCropMethod.getSelectedIndex());
		Prefs.set("MicrobeJ.combineStack.cropWidth", tWidth.getText());
		Prefs.set("MicrobeJ.combineStack.cropHeight", tHeight.getText());
		Prefs.set("MicrobeJ.combineStack.scaling", cScalingMethod.getSelectedIndex());
		Prefs.set("MicrobeJ.combineStack.scalingWidth", tRatioW.getText());
		Prefs.set("MicrobeJ.combineStack.scalingHeight", tRatioH.getText());
		Prefs.set("MicrobeJ.combineStack.index", tIndex.getText());
		Prefs.set("MicrobeJ.combineStack.kymoScaling", tKymographScaling.getText());
		Prefs.set("MicrobeJ.combineStack.kymoMode", cKymographMode.getSelectedIndex());
		// Builds the 35-character string in the order setPrefs reads it: column a in the outer
		// loop, channel b in the inner one, so a round trip returns each box to its own state.
		String display = "";
		for (int a = 0; a < channelBox.length; a++) {
			for (int b = 0; b < channelBox[a].length; b++) {
				// For example, checking only cbDisplay1 and cbDisplay9, at [0][0] and [1][1],
				// gives "1" at positions 0 and 6 and "0" at every other position.
				display += channelBox[a][b].isSelected() ? "1" : "0";
			}
		}
		// The string goes under the key setPrefs reads, so the grid comes back in the same state
		// when the window is next opened.
		Prefs.set("MicrobeJ.combineStack.display", display);
	}

	/**
	 * Copies a caller's [column][channel] flags onto the grid. Only the overlap of the two shapes
	 * is written, so a smaller array leaves the other boxes unchanged and extra entries are
	 * ignored. Prefs are not touched until storePrefs runs.
	 */
	public void setDisplay(boolean[][] display) {
		for (int a = 0; a < channelBox.length; a++) {
			for (int b = 0; b < channelBox[a].length; b++) {
				// The test is made per row, so ragged arrays whose rows differ in length are
				// handled entry by entry.
				if (a < display.length && b < display[a].length) {
					channelBox[a][b].setSelected(display[a][b]);
				}
			}
		}
	}

	/**
	 * Returns a new 7 by 5 snapshot of the check boxes in [column][channel] order. Later clicks do
	 * not change an array that has already been returned.
	 */
	public boolean[][] getDisplay() {
		boolean[][] display = new boolean[channelBox.length][];
		for (int a = 0; a < channelBox.length; a++) {
			// Each row is sized from its own channelBox row, so the result has exactly the grid's
			// shape.
			display[a] = new boolean[channelBox[a].length];
			for (int b = 0; b < channelBox[a].length; b++) {
				display[a][b] = channelBox[a][b].isSelected();
			}
		}
		return display;
	}

	/**
	 * Runs one full pass for the chosen image: store the settings, read the options, extract
	 * images, optionally turn each into a montage or a kymograph, optionally rescale, show the
	 * results and advance the index. With no image it only stores the settings.
	 */
	public void combine() {
		// The image is resolved once here, so the whole pass works on one image even if another
		// becomes current while it runs.
		ImagePlus imp = getImage();
		// Stored before the null check, so the current settings are saved even when there is no
		// image to work on.
		storePrefs();
		if (imp != null) {
			// null stands for auto composite; the manual grid is read only when cComposite index 1
			// is selected.
			boolean[][] display = cComposite.getSelectedIndex() == 1 ? getDisplay() : null;
			// The increment must be plain integer text. Anything else, including an empty field,
			// makes Integer.parseInt throw NumberFormatException before any image is produced,
			// though the settings have already been stored.
			int interval = Integer.parseInt(tIncrement.getText());
			// SnapShot mode passes a null range; the other modes parse text such as "1-max" from
			// tRange into a Range.
			Range range = cMode.getSelectedIndex() > 0 ? new Range(tRange.getText()) : null;
			// The crop rectangle is anchored at 0,0, and only its width and height come from the
			// fields, as read by Property.toInt. With crop set to *none*, null is passed instead.
			Rectangle crop = cCropMethod.getSelectedIndex() > 0
					? new Rectangle(0, 0, Property.toInt(tWidth.getText()), Property.toInt(tHeight.getText())) : null;
			// The bleach index goes to getCStack unchanged, so the order of the bleach items,
			// *none* then ratio, is part of the call.
			int bleachMode = cBleachCorrectionMode.getSelectedIndex();
			// Channel, slice and frame are saved before extraction and written back right after
			// it, so the source image shows the same position after the run as before, whatever
			// getCStack did to it.
			int channel = imp.getChannel();
			int slice = imp.getSlice();
			int frame = imp.getFrame();
			// Each element of the returned array goes through the montage, kymograph and scaling
			// steps on its own, and the array then passes whole to the output step.
			ImagePlus[] stack = ImPlus.getCStack(imp, range, interval, crop, bleachMode);

			imp.setPosition(channel, slice, frame);
			// The remaining options are read after extraction; their values do not feed getCStack.
			int montageRatio = cMontage.getSelectedIndex();
			int projectionMode = cProjectionMode.getSelectedIndex();
			int scalingMode = cScalingMethod.getSelectedIndex();
			int outputMode = cOutput.getSelectedIndex();
			int combine = cCombine.getSelectedIndex();
			String index = tIndex.getText();
			// The ratios are parsed even when scaling is *none*, but only doScaling decides
			// whether they are used.
			double ratioWidth = Property.toDouble(tRatioW.getText());
			double ratioHeight = Property.toDouble(tRatioH.getText());
			// Resizing happens only when a method is chosen and a ratio differs from 1. For
			// example, bilinear with 1 and 1 skips resizing, while bicubic with 2 and 1 resizes
			// with BICUBIC.
			boolean doScaling = scalingMode > 0 && (ratioWidth != 1 || ratioHeight != 1);
			// Index 1 selects BILINEAR and any other index BICUBIC; index 0 never reaches a
			// resize, because doScaling is then false.
			int interpolationMode = scalingMode == 1 ? ImageProcessor.BILINEAR : ImageProcessor.BICUBIC;

			// update stack with projection
			String modeName = "c";
			// The montage index is read even while updateWindow has cMontage disabled; this test
			// is what limits its use to Timelapse mode.
			if (cMode.getSelectedIndex() == 1 && montageRatio > 0) {
				modeName = "m";
				// Each element is replaced, so stack afterwards holds one montage image per
				// original element, in the same order.
				for (int a1 = 0; a1 < stack.length; a1++) {
					// The montage index, 1 to 3 for auto, Vertical or Horizontal, is passed
					// through as the layout argument.
					ImageProcessor ip = ImPlus.getStackMontage(stack[a1].getStack(), montageRatio);
					// createImagePlus gives a new ImagePlus carrying the source's attributes but
					// no pixels; the montage processor is then set as its only image.
					stack[a1] = stack[a1].createImagePlus();
					stack[a1].setProcessor(ip);
				}
			} else if (cMode.getSelectedIndex() == 2) {
				modeName = "k";
				// Each element is reduced to a single kymograph image, optionally framed by its
				// first and last slice.
				for (int a1 = 0; a1 < stack.length; a1++) {
					// The stack is read once per element, and it supplies both the kymograph input
					// and, in start/end mode, the two end pieces.
					ImageStack s = stack[a1].getStack();
					// With projection index 0 the mode comes from the first slice:
					// ImProcessor.isDarkBackground chooses between 3 and 7. Any other index is
					// passed through as it is.
					int mode = projectionMode == 0 ? ImProcessor.isDarkBackground(s.getProcessor(1)) ? 3 : 7 : projectionMode;
					// The kymograph scaling text is parsed again for each element, so every
					// element gets the same factor.
					ImageProcessor ip = ImPlus.getStackKymograph(s, mode, true, Property.toDouble(tKymographScaling.getText()));
					// Start/end mode, index 1, places the first slice, the kymograph and the last
					// slice side by side in one image.
					if (cKymographMode.getSelectedIndex() > 0) {
						// The order of the array fixes the order from left to right on the canvas.
						ImageProcessor[] processors = new ImageProcessor[3];
						processors[0] = s.getProcessor(1);
						processors[1] = ip;
						// s.size() is the slice count and ImageStack slices are numbered from 1,
						// so this is the last slice. With a one-slice stack, the first and last
						// pieces are the same slice.
						processors[2] = s.getProcessor(s.size());
						// Widths add up and the height is that of the tallest piece. For example,
						// a 100x80 first slice, a 40x120 kymograph and a 100x80 last slice give a
						// 240x120 canvas.
						int width = 0;
						int height = 0;
						// def decides the pixel type of the canvas that createProcessor makes.
						ImageProcessor def = null;
						for (ImageProcessor p : processors) {
							if (p != null) {
								width += p.getWidth();
								height = Math.max(height, p.getHeight());
								// After the loop, def is the last non-null piece, so the canvas
								// takes the pixel type of the last slice.
								def = p;
							}
						}
						// def is null only when all three pieces are null. No canvas is then made,
						// and ip stays the plain kymograph.
						if (def != null) {
							// The canvas has the summed width and the largest height computed
							// above.
							ImageProcessor creator = def.createProcessor(width, height);
							Blitter blit = ImProcessor.getBlitter(creator);
							// pos is the x position of the next piece and moves right by each
							// piece's width.
							int pos = 0;
							int y = 0;
							for (ImageProcessor p : processors) {
								// Each piece is centred vertically. In the example above, the
								// slices get y = (120-80)/2 = 20 and the kymograph y = 0, at x =
								// 0, 100 and 140. An odd height difference leaves the extra row
								// below the piece because of integer division.
								y = (height - p.getHeight()) / 2;
								// The pieces never overlap, so each pixel of the canvas receives
								// at most one ADD.
								blit.copyBits(p, pos, y, Blitter.ADD);
								pos += p.getWidth();
							}
							// The composed canvas replaces the plain kymograph as this element's
							// result.
							ip = creator;
						}
					}
					// As in the montage branch, the element becomes a fresh ImagePlus that holds
					// only the result processor.
					stack[a1] = stack[a1].createImagePlus();
					stack[a1].setProcessor(ip);
				}
			}

			// apply scaling if necessary
			if (doScaling) {
				// Scaling runs after montage or kymograph, so it resizes the reduced images, not
				// the original stacks.
				for (int a1 = 0; a1 < stack.length; a1++) {
					// Each element is replaced by what ImPlus.resize returns, using the same two
					// ratios and the interpolation chosen above.
					stack[a1] = ImPlus.resize(stack[a1], ratioWidth, ratioHeight, interpolationMode);
				}
			}
			// Titles are built from the source image's title, which getCStack has not altered,
			// since the same imp is used here.
			String name = imp.getTitle();
			// The title is split at its last dot: "cells.tif" gives "cells" and ".tif", "a.b.tif"
			// gives "a.b" and ".tif", and a title with no dot keeps an empty extension.
			String prefix = name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name;
			String extension = name.contains(".") ? name.substring(name.lastIndexOf(".")) : "";
			// For example, "cells.tif" in Kymograph mode with index "3" gives the base "cells_k3"
			// and the combined title "cells_k3.tif".
			String base = prefix + "_" + modeName + index;
			// output is set and shown only on the paths that produce a single combined image.
			ImagePlus output;
			switch (outputMode) {
				case 0: { // composite
					// display is null here for auto, which leaves the choice of channels to
					// ImPlus.getComposite.
					ImagePlus[] channels = ImPlus.getComposite(stack, display);
					// With a combine direction chosen, all composite images go into one output;
					// with *none*, each is shown on its own.
					if (combine > 0) {
						// The combine index, 1 for vertical or 2 for horizontal, is passed through
						// unchanged.
						output = ImPlus.combine(base + extension, channels, combine);
						output.show();
					} else {
						// Separate images get _d1, _d2 and so on before the extension, for example
						// "cells_k3_d1.tif", numbered in the order getComposite returned them.
						int z = 1;
						for (ImagePlus imp_c : channels) {
							imp_c.setTitle(base + "_d" + z + extension);
							imp_c.show();
							z++;
						}
					}
				} break;
				default: { // raw
					// Raw output always goes through ImPlus.combine with the cCombine index,
					// including 0 for *none*, even though updateWindow disables cCombine for this
					// output.
					output = ImPlus.combine(base + extension, stack, combine);
					output.show();
				}
			}
			// update index if numeric
			if (Property.isNumeric(index)) {
				index = (Property.toInt(index) + 1) + "";
				// The new value reaches Prefs at the next storePrefs, that is, at the next combine
				// or when the window closes.
				tIndex.setText(index);
			}
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		int key = e.getKeyCode();
		// Only Escape is acted on: the frame beeps and the key code is handed to RJ.setKeyDown.
		// Every other key is ignored.
		if (key == KeyEvent.VK_ESCAPE) {
			IJ.beep();
			RJ.setKeyDown(key);
			return;
		}
	}

	@Override
	public void keyReleased(KeyEvent e) { }

	@Override
	public void keyTyped(KeyEvent e) { }

	@Override
	public void windowGainedFocus(WindowEvent arg0) {
		// Refreshing on focus picks up images opened, closed or renamed while another window was
		// active, and reapplies the enabling rules.
		updateWindow();
	}

	@Override
	public void windowLostFocus(WindowEvent arg0) {
	}

	@Override
	public void windowActivated(WindowEvent we) {
	}

	@Override
	public void windowClosed(WindowEvent e) {
		// With DISPOSE_ON_CLOSE set in the constructor, closing disposes the frame and this event
		// follows, so the last settings are stored even without a run.
		storePrefs();
	}

	/**
	 * Nothing is needed here, since storing happens in windowClosed once the frame is disposed.
	 */
	@Override
	public void windowClosing(WindowEvent e) {}

	@Override
	public void windowDeactivated(WindowEvent e) {
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
	}

	@Override
	public void windowIconified(WindowEvent e) {
	}

	@Override
	public void windowOpened(WindowEvent e) {
	}

	@Override
	public void componentHidden(ComponentEvent ce) {
	}

	@Override
	public void componentMoved(ComponentEvent ce) {
	}

	@Override
	public void componentResized(ComponentEvent ce) {
	}

	@Override
	public void componentShown(ComponentEvent ce) {
	}

	/**
	 * Escape is pressed in whichever component has the focus, so every one of them hands its keys
	 * to keyPressed.
	 */
	private void listenToKeys(java.awt.Container container) {
		// Each child of the container is registered, and any child that is itself a Container is
		// walked the same way, so fields inside nested panels are covered too. A component added
		// after this call is not.
		for (java.awt.Component component : container.getComponents()) {
			component.addKeyListener(this);
			// Swing components all extend Container, so the recursion reaches every level of the
			// tree.
			if (component instanceof java.awt.Container) {
				listenToKeys((java.awt.Container) component);
			}
		}
	}

	private static void setComboBoxModel(javax.swing.JComboBox cmb, String name, String[] values) {
		// An empty or null name means "the current selection's text", read before the model is
		// swapped, since afterwards the old selection is gone.
		name = (name == null || name.isEmpty()) ? (String) cmb.getSelectedItem() : name;
		cmb.setModel(new DefaultComboBoxModel(values));
		// For example, if "cells.tif" was selected and is still open, it is asked for again by
		// name in the new model.
		if (name != null && name.length() > 0) {
			cmb.setSelectedItem(name);
		} else {
			// With no name to restore, the last entry is chosen; with an empty values array that
			// index is -1, which clears the selection.
			cmb.setSelectedIndex(values.length - 1);
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {
		jPanel1 = new javax.swing.JPanel();
		bCombineStack = new MicrobeJButton();
		bSliceStart = new MicrobeJButton();
		bSliceEnd = new MicrobeJButton();
		bSliceReset = new MicrobeJButton();
		tIndex = new MicrobeJTextField();
		tRange = new MicrobeJTextField();
		tIncrement = new MicrobeJTextField();
		jPanel2 = new javax.swing.JPanel();
		jLabelArea = new javax.swing.JLabel();
		cMontage = new AutoComboBox();
		jLabelArea6 = new javax.swing.JLabel();
		cBleachCorrectionMode = new AutoComboBox();
		jSeparator1 = new javax.swing.JSeparator();
		jLabelArea19 = new javax.swing.JLabel();
		cComposite = new AutoComboBox();
		jPanelDisplay = new javax.swing.JPanel();
		jLabelArea5 = new javax.swing.JLabel();
		jChannel4 = new javax.swing.JPanel();
		jLabelArea17 = new javax.swing.JLabel();
		cbDisplay22 = new MicrobeJCheckBox();
		cbDisplay23 = new MicrobeJCheckBox();
		cbDisplay24 = new MicrobeJCheckBox();
		cbDisplay25 = new MicrobeJCheckBox();
		cbDisplay26 = new MicrobeJCheckBox();
		cbDisplay27 = new MicrobeJCheckBox();
		cbDisplay28 = new MicrobeJCheckBox();
		jLabelArea13 = new javax.swing.JLabel();
		jLabelArea14 = new javax.swing.JLabel();
		jChannel2 = new javax.swing.JPanel();
		jLabelArea15 = new javax.swing.JLabel();
		cbDisplay8 = new MicrobeJCheckBox();
		cbDisplay9 = new MicrobeJCheckBox();
		cbDisplay10 = new MicrobeJCheckBox();
		cbDisplay11 = new MicrobeJCheckBox();
		cbDisplay12 = new MicrobeJCheckBox();
		cbDisplay13 = new MicrobeJCheckBox();
		cbDisplay14 = new MicrobeJCheckBox();
		jLabelArea9 = new javax.swing.JLabel();
		jLabelArea10 = new javax.swing.JLabel();
		jLabelArea11 = new javax.swing.JLabel();
		jLabelArea12 = new javax.swing.JLabel();
		jLabelArea2 = new javax.swing.JLabel();
		jChannel5 = new javax.swing.JPanel();
		jLabelArea18 = new javax.swing.JLabel();
		cbDisplay29 = new MicrobeJCheckBox();
		cbDisplay30 = new MicrobeJCheckBox();
		cbDisplay31 = new MicrobeJCheckBox();
		cbDisplay32 = new MicrobeJCheckBox();
		cbDisplay33 = new MicrobeJCheckBox();
		cbDisplay34 = new MicrobeJCheckBox();
		cbDisplay35 = new MicrobeJCheckBox();
		jChannel3 = new javax.swing.JPanel();
		jLabelArea16 = new javax.swing.JLabel();
		cbDisplay15 = new MicrobeJCheckBox();
		cbDisplay16 = new MicrobeJCheckBox();
		cbDisplay17 = new MicrobeJCheckBox();
		cbDisplay18 = new MicrobeJCheckBox();
		cbDisplay19 = new MicrobeJCheckBox();
		cbDisplay20 = new MicrobeJCheckBox();
		cbDisplay21 = new MicrobeJCheckBox();
		jChannel1 = new javax.swing.JPanel();
		jLabelArea8 = new javax.swing.JLabel();
		cbDisplay1 = new MicrobeJCheckBox();
		cbDisplay2 = new MicrobeJCheckBox();
		cbDisplay3 = new MicrobeJCheckBox();
		cbDisplay4 = new MicrobeJCheckBox();
		cbDisplay5 = new MicrobeJCheckBox();
		cbDisplay6 = new MicrobeJCheckBox();
		cbDisplay7 = new MicrobeJCheckBox();
		jLabelArea22 = new javax.swing.JLabel();
		cMode = new AutoComboBox();
		jPanelKymograph = new javax.swing.JPanel();
		jLabelArea7 = new javax.swing.JLabel();
		tKymographScaling = new MicrobeJTextField();
		jLabelArea29 = new javax.swing.JLabel();
		cKymographMode = new AutoComboBox();
		jLabelArea26 = new javax.swing.JLabel();
		cOutput = new AutoComboBox();
		jLabelArea27 = new javax.swing.JLabel();
		cCombine = new AutoComboBox();
		jLabelArea25 = new javax.swing.JLabel();
		cScalingMethod = new AutoComboBox();
		jPanelScaling = new javax.swing.JPanel();
		jLabelArea23 = new javax.swing.JLabel();
		tRatioW = new MicrobeJTextField();
		jLabelArea24 = new javax.swing.JLabel();
		tRatioH = new MicrobeJTextField();
		jLabelArea20 = new javax.swing.JLabel();
		cCropMethod = new AutoComboBox();
		jPanelCrop = new javax.swing.JPanel();
		tWidth = new MicrobeJTextField();
		jLabelArea21 = new javax.swing.JLabel();
		tHeight = new MicrobeJTextField();
		jLabelArea28 = new javax.swing.JLabel();
		cProjectionMode = new AutoComboBox();
		jPanel3 = new javax.swing.JPanel();
		jLabelArea1 = new javax.swing.JLabel();
		cImage = new AutoComboBox();

		// The constructor replaces this close operation, title and icon after initComponents
		// returns, so these settings never reach the user.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Batch Experiment");
		setIconImages(null);

		// The combine button's listener calls combine through bCombineStackActionPerformed.
		bCombineStack.setToolTipText("Analyzes selected experiments and displays Results");
		bCombineStack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bCombineStackActionPerformed(evt);
			}
		});

		bSliceStart.setToolTipText("");
		bSliceStart.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bSliceStartActionPerformed(evt);
			}
		});

		bSliceEnd.setToolTipText("");
		bSliceEnd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bSliceEndActionPerformed(evt);
			}
		});

		bSliceReset.setToolTipText("Reset range of Slices/Frames");
		bSliceReset.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bSliceResetActionPerformed(evt);
			}
		});

		// The text defaults set in this method are replaced by setPrefs, which falls back to the
		// same values when no preference exists.
		tIndex.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		tIndex.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		tIndex.setText("1");
		tIndex.setToolTipText("Particles with Area outside the range specified in this field are rejected. Values may range between 0 and max.");
		tIndex.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tIndexActionPerformed(evt);
			}
		});

		tRange.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		tRange.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		tRange.setText("1-max");
		tRange.setToolTipText("Range of Frames/Slices");
		tRange.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tRangeActionPerformed(evt);
			}
		});

		tIncrement.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		tIncrement.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		tIncrement.setText("1");
		tIncrement.setToolTipText("");
		tIncrement.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tIncrementActionPerformed(evt);
			}
		});

		// Bottom bar, from left to right: start button, range field, increment field, end button,
		// reset, index field and the combine button.
		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addComponent(bSliceStart, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(2, 2, 2)
				.addComponent(tRange, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(tIncrement, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(2, 2, 2)
				.addComponent(bSliceEnd, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(2, 2, 2)
				.addComponent(bSliceReset, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(2, 2, 2)
				.addComponent(tIndex)
				.addGap(2, 2, 2)
				.addComponent(bCombineStack, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0))
		);
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(bSliceStart, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
				.addComponent(tRange, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addComponent(tIncrement, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
			.addComponent(bSliceEnd, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(bSliceReset, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(tIndex, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
			.addComponent(bCombineStack, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
		);

		jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 204)));

		jLabelArea.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabelArea.setText("Mode:");

		cMontage.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		// Index 0 is *none*. combine builds a montage only for an index above 0, and only in
		// Timelapse mode.
		cMontage.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "*none*", "auto", "Vertical", "Horizontal" }));
		cMontage.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cMontageActionPerformed(evt);
			}
		});

		jLabelArea6.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabelArea6.setText("Bleach C.:");

		cBleachCorrectionMode.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		// The selected index is passed straight to getCStack as bleachMode.
		cBleachCorrectionMode.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "*none*", "ratio" }));
		cBleachCorrectionMode.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cBleachCorrectionModeActionPerformed(evt);
			}
		});

		jSeparator1.setForeground(new java.awt.Color(204, 204, 204));

		jLabelArea19.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea19.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabelArea19.setText("Channels:");

		cComposite.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		// Index 1, manual, is what makes combine read the check box grid and updateWindow show it.
		cComposite.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "auto", "manual" }));
		cComposite.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cCompositeActionPerformed(evt);
			}
		});

		jLabelArea5.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea5.setForeground(new java.awt.Color(153, 153, 153));
		jLabelArea5.setHorizontalAlignment(4);

		jLabelArea17.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
		jLabelArea17.setHorizontalAlignment(4);
		jLabelArea17.setText("ch4");

		cbDisplay22.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay22.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay22ActionPerformed(evt);
			}
		});

		cbDisplay23.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay23.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay23ActionPerformed(evt);
			}
		});

		cbDisplay24.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay24.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay24ActionPerformed(evt);
			}
		});

		// Check states set here last only when the stored display string is shorter than 35
		// characters, because setPrefs rewrites every box it reaches.
		cbDisplay25.setSelected(true);
		cbDisplay25.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay25.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay25ActionPerformed(evt);
			}
		});

		cbDisplay26.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay26.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay26ActionPerformed(evt);
			}
		});

		cbDisplay27.setSelected(true);
		cbDisplay27.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay27.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay27ActionPerformed(evt);
			}
		});

		cbDisplay28.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay28.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay28ActionPerformed(evt);
			}
		});

		// Each channel row is a 60-pixel label followed by seven 20-pixel boxes with no gaps
		// between them; the header row in jPanelDisplay uses the same 60 and 20 widths for its
		// column labels 1 to 7.
		javax.swing.GroupLayout jChannel4Layout = new javax.swing.GroupLayout(jChannel4);
		jChannel4.setLayout(jChannel4Layout);
		jChannel4Layout.setHorizontalGroup(
			jChannel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jChannel4Layout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addComponent(jLabelArea17, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3)
				.addComponent(cbDisplay22, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay23, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay24, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay25, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay26, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay27, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay28, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0))
		);
		jChannel4Layout.setVerticalGroup(
			jChannel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jChannel4Layout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addGroup(jChannel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(cbDisplay28, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay27, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay26, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay25, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay24, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay23, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay22, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea17, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0))
		);

		// These grey labels form the column header of the grid, and their texts 1 to 7 name the
		// first index of channelBox plus one.
		jLabelArea13.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea13.setForeground(new java.awt.Color(153, 153, 153));
		jLabelArea13.setHorizontalAlignment(0);
		jLabelArea13.setText("6");

		jLabelArea14.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea14.setForeground(new java.awt.Color(153, 153, 153));
		jLabelArea14.setHorizontalAlignment(0);
		jLabelArea14.setText("7");

		jLabelArea15.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
		jLabelArea15.setHorizontalAlignment(4);
		jLabelArea15.setText("ch2");

		cbDisplay8.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay8.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay8ActionPerformed(evt);
			}
		});

		cbDisplay9.setSelected(true);
		cbDisplay9.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay9.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay9ActionPerformed(evt);
			}
		});

		cbDisplay10.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay10.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay10ActionPerformed(evt);
			}
		});

		cbDisplay11.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay11.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay11ActionPerformed(evt);
			}
		});

		cbDisplay12.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay12.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay12ActionPerformed(evt);
			}
		});

		cbDisplay13.setSelected(true);
		cbDisplay13.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay13.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay13ActionPerformed(evt);
			}
		});

		cbDisplay14.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay14.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay14ActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jChannel2Layout = new javax.swing.GroupLayout(jChannel2);
		jChannel2.setLayout(jChannel2Layout);
		jChannel2Layout.setHorizontalGroup(
			jChannel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jChannel2Layout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addComponent(jLabelArea15, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3)
				.addComponent(cbDisplay8, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay9, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay10, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay11, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay12, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay13, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay14, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0))
		);
		jChannel2Layout.setVerticalGroup(
			jChannel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jChannel2Layout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addGroup(jChannel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(cbDisplay14, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay13, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay12, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay11, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay10, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay9, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay8, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea15, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0))
		);

		jLabelArea9.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea9.setForeground(new java.awt.Color(153, 153, 153));
		jLabelArea9.setHorizontalAlignment(0);
		jLabelArea9.setText("2");

		jLabelArea10.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea10.setForeground(new java.awt.Color(153, 153, 153));
		jLabelArea10.setHorizontalAlignment(0);
		jLabelArea10.setText("3");

		jLabelArea11.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea11.setForeground(new java.awt.Color(153, 153, 153));
		jLabelArea11.setHorizontalAlignment(0);
		jLabelArea11.setText("4");

		jLabelArea12.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea12.setForeground(new java.awt.Color(153, 153, 153));
		jLabelArea12.setHorizontalAlignment(0);
		jLabelArea12.setText("5");

		jLabelArea2.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea2.setForeground(new java.awt.Color(153, 153, 153));
		jLabelArea2.setHorizontalAlignment(0);
		jLabelArea2.setText("1");

		jLabelArea18.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
		jLabelArea18.setHorizontalAlignment(4);
		jLabelArea18.setText("ch5");

		cbDisplay29.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay29.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay29ActionPerformed(evt);
			}
		});

		cbDisplay30.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay30.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay30ActionPerformed(evt);
			}
		});

		cbDisplay31.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay31.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay31ActionPerformed(evt);
			}
		});

		cbDisplay32.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay32.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay32ActionPerformed(evt);
			}
		});

		cbDisplay33.setSelected(true);
		cbDisplay33.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay33.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay33ActionPerformed(evt);
			}
		});

		cbDisplay34.setSelected(true);
		cbDisplay34.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay34.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay34ActionPerformed(evt);
			}
		});

		cbDisplay35.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay35.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay35ActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jChannel5Layout = new javax.swing.GroupLayout(jChannel5);
		jChannel5.setLayout(jChannel5Layout);
		jChannel5Layout.setHorizontalGroup(
			jChannel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jChannel5Layout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addComponent(jLabelArea18, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3)
				.addComponent(cbDisplay29, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay30, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay31, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay32, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay33, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay34, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay35, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0))
		);
		jChannel5Layout.setVerticalGroup(
			jChannel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jChannel5Layout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addGroup(jChannel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(cbDisplay35, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay34, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay33, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay32, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay31, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay30, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay29, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea18, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0))
		);

		jLabelArea16.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
		jLabelArea16.setHorizontalAlignment(4);
		jLabelArea16.setText("ch3");

		cbDisplay15.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay15.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay15ActionPerformed(evt);
			}
		});

		cbDisplay16.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay16.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay16ActionPerformed(evt);
			}
		});

		cbDisplay17.setSelected(true);
		cbDisplay17.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay17.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay17ActionPerformed(evt);
			}
		});

		cbDisplay18.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay18.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay18ActionPerformed(evt);
			}
		});

		cbDisplay19.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay19.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay19ActionPerformed(evt);
			}
		});

		cbDisplay20.setSelected(true);
		cbDisplay20.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay20.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay20ActionPerformed(evt);
			}
		});

		cbDisplay21.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay21.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay21ActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jChannel3Layout = new javax.swing.GroupLayout(jChannel3);
		jChannel3.setLayout(jChannel3Layout);
		jChannel3Layout.setHorizontalGroup(
			jChannel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jChannel3Layout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addComponent(jLabelArea16, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3)
				.addComponent(cbDisplay15, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay16, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay17, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay18, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay19, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay20, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay21, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0))
		);
		jChannel3Layout.setVerticalGroup(
			jChannel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jChannel3Layout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addGroup(jChannel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(cbDisplay21, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay20, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay19, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay18, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay17, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay16, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay15, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea16, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0))
		);

		jLabelArea8.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
		jLabelArea8.setHorizontalAlignment(4);
		jLabelArea8.setText("ch1");

		cbDisplay1.setSelected(true);
		cbDisplay1.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay1ActionPerformed(evt);
			}
		});

		cbDisplay2.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay2ActionPerformed(evt);
			}
		});

		cbDisplay3.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay3ActionPerformed(evt);
			}
		});

		cbDisplay4.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay4ActionPerformed(evt);
			}
		});

		cbDisplay5.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay5.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay5ActionPerformed(evt);
			}
		});

		cbDisplay6.setSelected(true);
		cbDisplay6.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay6.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay6ActionPerformed(evt);
			}
		});

		cbDisplay7.setMargin(new java.awt.Insets(0, 0, 0, 0));
		cbDisplay7.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbDisplay7ActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jChannel1Layout = new javax.swing.GroupLayout(jChannel1);
		jChannel1.setLayout(jChannel1Layout);
		jChannel1Layout.setHorizontalGroup(
			jChannel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jChannel1Layout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addComponent(jLabelArea8, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3)
				.addComponent(cbDisplay1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay3, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay4, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay5, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay6, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(cbDisplay7, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0))
		);
		jChannel1Layout.setVerticalGroup(
			jChannel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jChannel1Layout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addGroup(jChannel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(cbDisplay7, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay6, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay5, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay4, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay3, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cbDisplay1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea8, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0))
		);

		// The header labels sit above the ch1 to ch5 rows. Rows hidden by updateImage drop out of
		// this GroupLayout arrangement.
		javax.swing.GroupLayout jPanelDisplayLayout = new javax.swing.GroupLayout(jPanelDisplay);
		jPanelDisplay.setLayout(jPanelDisplayLayout);
		jPanelDisplayLayout.setHorizontalGroup(
			jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanelDisplayLayout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jChannel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jChannel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jChannel3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jChannel4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jChannel5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addGroup(jPanelDisplayLayout.createSequentialGroup()
						.addComponent(jLabelArea5, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(jLabelArea2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(jLabelArea9, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(jLabelArea10, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(jLabelArea11, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(jLabelArea12, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(jLabelArea13, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, 0)
						.addComponent(jLabelArea14, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)))
				.addGap(0, 0, 0))
		);
		// Each row keeps its preferred height, so the grid grows or shrinks by whole rows as
		// channels are shown or hidden.
		jPanelDisplayLayout.setVerticalGroup(
			jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanelDisplayLayout.createSequentialGroup()
				.addGroup(jPanelDisplayLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelArea11, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea12, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea10, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea9, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea13, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea14, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0)
				.addComponent(jChannel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jChannel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jChannel3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jChannel4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jChannel5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(2, 2, 2))
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelDisplayLayout.createSequentialGroup()
				.addComponent(jLabelArea5, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(102, 102, 102))
		);

		jLabelArea22.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea22.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabelArea22.setText("Montage:");

		cMode.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		// setPrefs restores an index into this list, so reordering or inserting items would change
		// what stored settings and the index tests in combine and updateWindow mean.
		cMode.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "SnapShot", "Timelapse", "Kymograph" }));
		cMode.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cModeActionPerformed(evt);
			}
		});

		jLabelArea7.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabelArea7.setText("Kym. mode:");

		tKymographScaling.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		tKymographScaling.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		tKymographScaling.setText("1");
		tKymographScaling.setToolTipText("Particles with Area outside the range specified in this field are rejected. Values may range between 0 and max.");
		tKymographScaling.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tKymographScalingActionPerformed(evt);
			}
		});

		jLabelArea29.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea29.setHorizontalAlignment(4);
		jLabelArea29.setText("Scal.:");

		cKymographMode.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		// An index above 0, start/end, turns on the side-by-side composition in the kymograph
		// branch of combine.
		cKymographMode.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "default", "start/end" }));
		cKymographMode.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cKymographModeActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jPanelKymographLayout = new javax.swing.GroupLayout(jPanelKymograph);
		jPanelKymograph.setLayout(jPanelKymographLayout);
		jPanelKymographLayout.setHorizontalGroup(
			jPanelKymographLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanelKymographLayout.createSequentialGroup()
				.addGap(5, 5, 5)
				.addComponent(jLabelArea7, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3)
				.addComponent(cKymographMode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(2, 2, 2)
				.addComponent(jLabelArea29, javax.swing.GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE)
				.addGap(2, 2, 2)
				.addComponent(tKymographScaling, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(5, 5, 5))
		);
		jPanelKymographLayout.setVerticalGroup(
			jPanelKymographLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelKymographLayout.createSequentialGroup()
				.addGap(2, 2, 2)
				.addGroup(jPanelKymographLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelArea7, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cKymographMode, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea29, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(tKymographScaling, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(2, 2, 2))
		);

		jLabelArea26.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea26.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabelArea26.setText("Output:");

		cOutput.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		// Index 0, rgb, leads to ImPlus.getComposite; any other index leads to the raw branch.
		cOutput.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "rgb", "raw" }));
		cOutput.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cOutputActionPerformed(evt);
			}
		});

		jLabelArea27.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea27.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabelArea27.setText("Combine:");

		cCombine.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		// The selected index goes to ImPlus.combine as it is. In rgb output, 0 means separate
		// windows named with _d suffixes instead.
		cCombine.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "*none*", "vertical", "horizontal" }));
		cCombine.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cCombineActionPerformed(evt);
			}
		});

		jLabelArea25.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea25.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabelArea25.setText("Scaling:");

		cScalingMethod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		// The order here, bilinear at 1 and bicubic at 2, matches the test that picks the
		// interpolation in combine.
		cScalingMethod.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "*none*", "bilinear", "bicubic" }));
		cScalingMethod.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cScalingMethodActionPerformed(evt);
			}
		});

		jLabelArea23.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea23.setHorizontalAlignment(4);
		jLabelArea23.setText("w:");

		tRatioW.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		tRatioW.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		tRatioW.setText("1");
		tRatioW.setToolTipText("Particles with Area outside the range specified in this field are rejected. Values may range between 0 and max.");
		tRatioW.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tRatioWActionPerformed(evt);
			}
		});

		jLabelArea24.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea24.setHorizontalAlignment(4);
		jLabelArea24.setText("x   h:");

		tRatioH.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		tRatioH.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		tRatioH.setText("1");
		tRatioH.setToolTipText("Particles with Area outside the range specified in this field are rejected. Values may range between 0 and max.");
		tRatioH.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tRatioHActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jPanelScalingLayout = new javax.swing.GroupLayout(jPanelScaling);
		jPanelScaling.setLayout(jPanelScalingLayout);
		jPanelScalingLayout.setHorizontalGroup(
			jPanelScalingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanelScalingLayout.createSequentialGroup()
				.addComponent(jLabelArea23, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3)
				.addComponent(tRatioW, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jLabelArea24, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addComponent(tRatioH, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(5, 5, 5))
		);
		jPanelScalingLayout.setVerticalGroup(
			jPanelScalingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanelScalingLayout.createSequentialGroup()
				.addGap(2, 2, 2)
				.addGroup(jPanelScalingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelArea23, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(tRatioW, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea24, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(tRatioH, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0))
		);

		jLabelArea20.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea20.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabelArea20.setText("Crop:");

		cCropMethod.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		// Any index above 0 makes combine build the crop rectangle from tWidth and tHeight.
		cCropMethod.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "*none*", "rectangular" }));
		cCropMethod.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cCropMethodActionPerformed(evt);
			}
		});

		// Width and height are free text, such as the default "max", and are read by
		// Property.toInt in combine.
		tWidth.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		tWidth.setHorizontalAlignment(4);
		tWidth.setText("max");
		tWidth.setToolTipText("Particles with Area outside the range specified in this field are rejected. Values may range between 0 and max.");
		tWidth.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tWidthActionPerformed(evt);
			}
		});

		jLabelArea21.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea21.setHorizontalAlignment(4);
		jLabelArea21.setText("x   h:");

		tHeight.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		tHeight.setHorizontalAlignment(4);
		tHeight.setText("max");
		tHeight.setToolTipText("Particles with Area outside the range specified in this field are rejected. Values may range between 0 and max.");
		tHeight.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tHeightActionPerformed(evt);
			}
		});

		jLabelArea28.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea28.setHorizontalAlignment(4);
		jLabelArea28.setText("w:");

		javax.swing.GroupLayout jPanelCropLayout = new javax.swing.GroupLayout(jPanelCrop);
		jPanelCrop.setLayout(jPanelCropLayout);
		jPanelCropLayout.setHorizontalGroup(
			jPanelCropLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanelCropLayout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addComponent(jLabelArea28, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3)
				.addComponent(tWidth, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jLabelArea21, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGap(0, 0, 0)
				.addComponent(tHeight, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(5, 5, 5))
		);
		jPanelCropLayout.setVerticalGroup(
			jPanelCropLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelCropLayout.createSequentialGroup()
				.addGap(1, 1, 1)
				.addGroup(jPanelCropLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelArea21, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(tHeight, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(tWidth, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea28, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0))
		);

		cProjectionMode.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		cProjectionMode.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "default", "mean" }));
		cProjectionMode.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cProjectionModeActionPerformed(evt);
			}
		});

		// Option rows are stacked in this order: mode with projection beside it, bleach, montage,
		// output, combine, channels with the grid below, scaling with its ratios, crop with its
		// size, then a separator and the kymograph row.
		javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addComponent(jPanelKymograph, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(jSeparator1, javax.swing.GroupLayout.Alignment.TRAILING)
			.addComponent(jPanelScaling, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(jPanelCrop, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(jPanel2Layout.createSequentialGroup()
				.addGap(5, 5, 5)
				.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanel2Layout.createSequentialGroup()
						.addComponent(jLabelArea26, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(3, 3, 3)
						.addComponent(cOutput, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGroup(jPanel2Layout.createSequentialGroup()
						.addComponent(jLabelArea6, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(3, 3, 3)
						.addComponent(cBleachCorrectionMode, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGroup(jPanel2Layout.createSequentialGroup()
						.addComponent(jLabelArea, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(3, 3, 3)
						.addComponent(cMode, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(2, 2, 2)
						.addComponent(cProjectionMode, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addGroup(jPanel2Layout.createSequentialGroup()
						.addComponent(jLabelArea22, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(3, 3, 3)
						.addComponent(cMontage, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGroup(jPanel2Layout.createSequentialGroup()
						.addComponent(jLabelArea27, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(3, 3, 3)
						.addComponent(cCombine, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGroup(jPanel2Layout.createSequentialGroup()
						.addComponent(jLabelArea19, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(3, 3, 3)
						.addComponent(cComposite, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGroup(jPanel2Layout.createSequentialGroup()
						.addComponent(jLabelArea25, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(3, 3, 3)
						.addComponent(cScalingMethod, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGroup(jPanel2Layout.createSequentialGroup()
						.addComponent(jLabelArea20, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(3, 3, 3)
						.addComponent(cCropMethod, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addComponent(jPanelDisplay, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGap(5, 5, 5))
		);
		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanel2Layout.createSequentialGroup()
				.addGap(2, 2, 2)
				.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(cProjectionMode, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(cMode, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addComponent(jLabelArea, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(2, 2, 2)
				.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(cBleachCorrectionMode, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea6, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(2, 2, 2)
				.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelArea22, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cMontage, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(2, 2, 2)
				.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelArea26, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cOutput, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(2, 2, 2)
				.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelArea27, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cCombine, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(2, 2, 2)
				.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(cComposite, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea19, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0)
				.addComponent(jPanelDisplay, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(2, 2, 2)
				.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(cScalingMethod, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(jLabelArea25, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0)
				.addComponent(jPanelScaling, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(2, 2, 2)
				.addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelArea20, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cCropMethod, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(0, 0, 0)
				.addComponent(jPanelCrop, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(5, 5, 5)
				.addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jPanelKymograph, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0))
		);

		jPanel3.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 1, 0, 1, new java.awt.Color(204, 204, 204)));

		jLabelArea1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		jLabelArea1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jLabelArea1.setText("Image:");

		cImage.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
		// The list starts with only "active"; updateWindow then replaces it with the titles of the
		// open images.
		cImage.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "active" }));
		cImage.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cImageActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(
			jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanel3Layout.createSequentialGroup()
				.addGap(5, 5, 5)
				.addComponent(jLabelArea1, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(3, 3, 3)
				.addComponent(cImage, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGap(5, 5, 5))
		);
		jPanel3Layout.setVerticalGroup(
			jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(jPanel3Layout.createSequentialGroup()
				.addGap(5, 5, 5)
				.addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabelArea1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(cImage, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addGap(2, 2, 2))
		);

		// The image picker is on top, the option panel fills the middle and takes any spare
		// height, and the bottom bar comes last.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(5, 5, 5)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jPanel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(5, 5, 5))
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addGap(5, 5, 5))))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(5, 5, 5)
				.addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGap(2, 2, 2)
				.addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addGap(5, 5, 5))
		);

		// pack sizes the frame here, before the constructor makes it non-resizable.
		pack();
	}

	private void EditBlank1ActionPerformed(ActionEvent evt) {
	}

	/**
	 * The combine button does nothing but start a full pass.
	 */
	private void bCombineStackActionPerformed(ActionEvent evt) {
		combine();
	}

	private void tIncrementActionPerformed(ActionEvent evt) {
	}

	/**
	 * Combo changes rerun updateWindow so dependent fields and panels follow at once.
	 */
	private void cMontageActionPerformed(ActionEvent evt) {
		updateWindow();
	}

	private void tRangeActionPerformed(ActionEvent evt) {
	}

	/**
	 * Sets the range start from the position ImPlus.getPosition reports for the current image,
	 * keeping everything after the last '-' as the end.
	 */
	private void bSliceStartActionPerformed(ActionEvent evt) {
		// It reads the current image, not the one chosen in cImage; with no image open, the range
		// is left as it is.
		ImagePlus imp = WindowManager.getCurrentImage();
		if (imp != null) {
			int sliceStart = ImPlus.getPosition(imp);
			String range = tRange.getText();
			// For example, "1-max" at position 7 becomes "7-max". Text without '-', such as "4",
			// is kept whole as the end, giving "7-4".
			String sliceEnd = range.substring(range.lastIndexOf("-") + 1);
			tRange.setText(sliceStart + "-" + sliceEnd);
		}
	}

	private void bSliceEndActionPerformed(ActionEvent evt) {
		// Like bSliceStart, it reads the current image rather than the cImage choice, and does
		// nothing when no image is open.
		ImagePlus imp = WindowManager.getCurrentImage();
		if (imp != null) {
			int sliceEnd = ImPlus.getPosition(imp);
			String range = tRange.getText();
			// Only the part before the last '-' is kept as the start, or the whole text when it holds
			// one position. For example, "5-max" at position 20 becomes "5-20", and "4" becomes "4-20".
			String sliceStart = range.contains("-") ? range.substring(0, range.lastIndexOf("-")) : range;
			tRange.setText(sliceStart + "-" + sliceEnd);
		}
	}

	/**
	 * Restores the range and increment defaults that setPrefs uses when no preference exists; the
	 * index and other fields keep their values.
	 */
	private void bSliceResetActionPerformed(ActionEvent evt) {
		tRange.setText("1-max");
		tIncrement.setText("1");
	}

	/**
	 * Check box clicks need no handling: the states are read when combine runs or the preferences
	 * are stored.
	 */
	private void cbDisplay1ActionPerformed(ActionEvent evt) {
	}

	/**
	 * Bleach correction enables nothing else, but rerunning updateWindow keeps every combo change
	 * on the same path.
	 */
	private void cBleachCorrectionModeActionPerformed(ActionEvent evt) {
		updateWindow();
	}

	private void cbDisplay2ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay3ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay4ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay5ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay6ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay7ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay8ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay9ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay10ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay11ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay12ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay13ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay14ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay15ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay16ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay17ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay18ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay19ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay20ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay21ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay22ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay23ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay24ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay25ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay26ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay27ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay28ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay29ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay30ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay31ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay32ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay33ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay34ActionPerformed(ActionEvent evt) {
	}

	private void cbDisplay35ActionPerformed(ActionEvent evt) {
	}

	/**
	 * Switching between auto and manual shows or hides the check box grid through updateWindow.
	 */
	private void cCompositeActionPerformed(ActionEvent evt) {
		updateWindow();
	}

	private void tWidthActionPerformed(ActionEvent evt) {
	}

	private void tHeightActionPerformed(ActionEvent evt) {
	}

	private void cProjectionModeActionPerformed(ActionEvent evt) {
		updateWindow();
	}

	private void cModeActionPerformed(ActionEvent evt) {
		updateWindow();
	}

	private void tRatioWActionPerformed(ActionEvent evt) {
	}

	private void tRatioHActionPerformed(ActionEvent evt) {
	}

	private void cScalingMethodActionPerformed(ActionEvent evt) {
		updateWindow();
	}

	private void cOutputActionPerformed(ActionEvent evt) {
		updateWindow();
	}

	private void cCombineActionPerformed(ActionEvent evt) {
		updateWindow();
	}

	private void tIndexActionPerformed(ActionEvent evt) {
	}

	private void cCropMethodActionPerformed(ActionEvent evt) {
		updateWindow();
	}

	private void tKymographScalingActionPerformed(ActionEvent evt) {
	}

	/**
	 * Choosing another image updates which channel rows are shown; updateWindow does not touch
	 * those rows.
	 */
	private void cImageActionPerformed(ActionEvent evt) {
		updateImage();
	}

	private void cKymographModeActionPerformed(ActionEvent evt) {
	}

	private javax.swing.JButton bCombineStack;
	private javax.swing.JButton bSliceEnd;
	private javax.swing.JButton bSliceReset;
	private javax.swing.JButton bSliceStart;
	private javax.swing.JComboBox cBleachCorrectionMode;
	private javax.swing.JComboBox cCombine;
	private javax.swing.JComboBox cComposite;
	private javax.swing.JComboBox cCropMethod;
	/**
	 * Entry 0 is "active"; the other entries are titles, which getImage resolves again on each
	 * call.
	 */
	private javax.swing.JComboBox cImage;
	private javax.swing.JComboBox cKymographMode;
	/**
	 * Its selected index drives most of the branching in updateWindow and combine.
	 */
	private javax.swing.JComboBox cMode;
	private javax.swing.JComboBox cMontage;
	private javax.swing.JComboBox cOutput;
	private javax.swing.JComboBox cProjectionMode;
	private javax.swing.JComboBox cScalingMethod;
	private javax.swing.JCheckBox cbDisplay1;
	private javax.swing.JCheckBox cbDisplay10;
	private javax.swing.JCheckBox cbDisplay11;
	private javax.swing.JCheckBox cbDisplay12;
	private javax.swing.JCheckBox cbDisplay13;
	private javax.swing.JCheckBox cbDisplay14;
	private javax.swing.JCheckBox cbDisplay15;
	private javax.swing.JCheckBox cbDisplay16;
	private javax.swing.JCheckBox cbDisplay17;
	private javax.swing.JCheckBox cbDisplay18;
	private javax.swing.JCheckBox cbDisplay19;
	private javax.swing.JCheckBox cbDisplay2;
	private javax.swing.JCheckBox cbDisplay20;
	private javax.swing.JCheckBox cbDisplay21;
	private javax.swing.JCheckBox cbDisplay22;
	private javax.swing.JCheckBox cbDisplay23;
	private javax.swing.JCheckBox cbDisplay24;
	private javax.swing.JCheckBox cbDisplay25;
	private javax.swing.JCheckBox cbDisplay26;
	private javax.swing.JCheckBox cbDisplay27;
	private javax.swing.JCheckBox cbDisplay28;
	private javax.swing.JCheckBox cbDisplay29;
	private javax.swing.JCheckBox cbDisplay3;
	private javax.swing.JCheckBox cbDisplay30;
	private javax.swing.JCheckBox cbDisplay31;
	private javax.swing.JCheckBox cbDisplay32;
	private javax.swing.JCheckBox cbDisplay33;
	private javax.swing.JCheckBox cbDisplay34;
	private javax.swing.JCheckBox cbDisplay35;
	private javax.swing.JCheckBox cbDisplay4;
	private javax.swing.JCheckBox cbDisplay5;
	private javax.swing.JCheckBox cbDisplay6;
	private javax.swing.JCheckBox cbDisplay7;
	private javax.swing.JCheckBox cbDisplay8;
	private javax.swing.JCheckBox cbDisplay9;
	private javax.swing.JPanel jChannel1;
	private javax.swing.JPanel jChannel2;
	private javax.swing.JPanel jChannel3;
	private javax.swing.JPanel jChannel4;
	private javax.swing.JPanel jChannel5;
	private javax.swing.JLabel jLabelArea;
	private javax.swing.JLabel jLabelArea1;
	private javax.swing.JLabel jLabelArea10;
	private javax.swing.JLabel jLabelArea11;
	private javax.swing.JLabel jLabelArea12;
	private javax.swing.JLabel jLabelArea13;
	private javax.swing.JLabel jLabelArea14;
	private javax.swing.JLabel jLabelArea15;
	private javax.swing.JLabel jLabelArea16;
	private javax.swing.JLabel jLabelArea17;
	private javax.swing.JLabel jLabelArea18;
	private javax.swing.JLabel jLabelArea19;
	private javax.swing.JLabel jLabelArea2;
	private javax.swing.JLabel jLabelArea20;
	private javax.swing.JLabel jLabelArea21;
	private javax.swing.JLabel jLabelArea22;
	private javax.swing.JLabel jLabelArea23;
	private javax.swing.JLabel jLabelArea24;
	private javax.swing.JLabel jLabelArea25;
	private javax.swing.JLabel jLabelArea26;
	private javax.swing.JLabel jLabelArea27;
	private javax.swing.JLabel jLabelArea28;
	private javax.swing.JLabel jLabelArea29;
	private javax.swing.JLabel jLabelArea5;
	private javax.swing.JLabel jLabelArea6;
	private javax.swing.JLabel jLabelArea7;
	private javax.swing.JLabel jLabelArea8;
	private javax.swing.JLabel jLabelArea9;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanelCrop;
	private javax.swing.JPanel jPanelDisplay;
	private javax.swing.JPanel jPanelKymograph;
	private javax.swing.JPanel jPanelScaling;
	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JTextField tHeight;
	private javax.swing.JTextField tIncrement;
	/**
	 * Free text that goes into every output title; a numeric value counts up by one after each
	 * run.
	 */
	private javax.swing.JTextField tIndex;
	private javax.swing.JTextField tKymographScaling;
	/**
	 * Read only outside SnapShot mode. bSliceStart, bSliceEnd and bSliceReset each rewrite it.
	 */
	private javax.swing.JTextField tRange;
	private javax.swing.JTextField tRatioH;
	private javax.swing.JTextField tRatioW;
	private javax.swing.JTextField tWidth;

	/**
	 * Having no String[] parameter, this is called from code rather than used as a program entry
	 * point.
	 */
	public static void main() {
		try {
			// Where this look and feel is not available, the call throws; the exception is printed
			// and startup continues with the frame still being built.
			javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The frame is created and shown on the event dispatch thread. The constructor does not
		// show the window itself, so setVisible is needed here.
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				new CombineStack().setVisible(true);
			}
		});
	}
}

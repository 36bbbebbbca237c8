package com.quatetec.resultJ;

import ij.IJ;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class RJ {

	/**
	 * Sets the platform's look and feel; a failure leaves the current one.
	 */
	public static void setLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
	}

	/**
	 * The icon name.png from the icons folder beside this class.
	 */
	public static ImageIcon getIcon(String name) {
		return new ImageIcon(RJ.class.getResource("icons/" + name + ".png"));
	}

	/**
	 * Hands the key on to ImageJ, so that Escape is seen by IJ.escapePressed().
	 */
	public static void setKeyDown(int key) {
		IJ.setKeyDown(key);
	}
}

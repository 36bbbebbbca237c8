package com.quatetec.microbeJ;

import ij.plugin.PlugIn;

/**
 * Plugins > Combine Stack (see plugins.config): opens the Combine Stack window.
 */
public class CombineStackPlugin implements PlugIn {

	@Override
	public void run(String arg) {
		new CombineStack().setVisible(true);
	}
}

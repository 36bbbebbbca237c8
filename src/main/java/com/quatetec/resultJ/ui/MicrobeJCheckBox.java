package com.quatetec.resultJ.ui;

import javax.swing.JCheckBox;

/**
 * The check box used by the plug-in's windows.
 */
public class MicrobeJCheckBox extends JCheckBox {
}

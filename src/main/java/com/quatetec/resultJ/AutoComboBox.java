package com.quatetec.resultJ;

import javax.swing.JComboBox;

/**
 * The combo box used by the plug-in's windows.
 */
public class AutoComboBox extends JComboBox {
}

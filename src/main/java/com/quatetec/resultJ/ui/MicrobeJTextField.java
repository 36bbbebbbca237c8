package com.quatetec.resultJ.ui;

import javax.swing.JTextField;

/**
 * The text field used by the plug-in's windows.
 */
public class MicrobeJTextField extends JTextField {
}

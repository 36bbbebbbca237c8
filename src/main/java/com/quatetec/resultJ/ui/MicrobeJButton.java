package com.quatetec.resultJ.ui;

import javax.swing.JButton;

/**
 * The button used by the plug-in's windows.
 */
public class MicrobeJButton extends JButton {
}

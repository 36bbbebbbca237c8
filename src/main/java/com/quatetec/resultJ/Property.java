package com.quatetec.resultJ;

/**
 * Reads numbers typed in text fields, where "max" stands for the largest value.
 */
public class Property {

	public static double toDouble(String text) {
		return text.trim().equalsIgnoreCase("max") ? Double.MAX_VALUE : Double.parseDouble(text.trim());
	}

	/**
	 * "max" gives Integer.MAX_VALUE, as the cast of Double.MAX_VALUE does.
	 */
	public static int toInt(String text) {
		return (int) toDouble(text);
	}

	public static boolean isNumeric(String text) {
		try {
			Double.parseDouble(text.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}

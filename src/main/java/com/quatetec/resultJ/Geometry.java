package com.quatetec.resultJ;

public class Geometry {

	/**
	 * The statistics offered for projections. Index 0 is the automatic choice, 3 the maximum and 7
	 * the minimum.
	 */
	public static final String[] STATISTIC_NAME_SHORT = {"default", "mean", "median", "max", "sum", "sd", "var", "min"};
}

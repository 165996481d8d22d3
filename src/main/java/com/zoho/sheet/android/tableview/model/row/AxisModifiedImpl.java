/*
 * Package-visible int counts, a float default, and float arrays; no methods.
 */
package com.zoho.sheet.android.tableview.model.row;

public class AxisModifiedImpl implements Axis {

	int size, packSize, total;
	float defaultValue;
	float[][] top;
	float[] header;
}

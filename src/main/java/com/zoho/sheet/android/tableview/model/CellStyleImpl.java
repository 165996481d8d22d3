/*
 * Package-visible style fields: text size, four flags, two colors held as strings.
 */
package com.zoho.sheet.android.tableview.model;

public class CellStyleImpl implements CellStyle {

	float textSize;
	boolean underline, strikeThrough, isItalic, isBold;
	String cellColor, textColor;

}

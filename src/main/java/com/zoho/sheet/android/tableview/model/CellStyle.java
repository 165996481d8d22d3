package com.zoho.sheet.android.tableview.model;

/**
 * The style of a cell's text and background.
 */
public interface CellStyle {
}

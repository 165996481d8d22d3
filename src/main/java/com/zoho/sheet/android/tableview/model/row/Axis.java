package com.zoho.sheet.android.tableview.model.row;

/**
 * The sizes along one axis (rows or columns) of the table.
 */
public interface Axis {
}

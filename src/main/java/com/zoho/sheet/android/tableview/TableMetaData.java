/*
 * Contract a table view queries for geometry: converts between pixel offsets and row or column
 * indices, reports sizes and counts, and supplies each cell's content.
 */
package com.zoho.sheet.android.tableview;

import com.zoho.sheet.android.tableview.model.CellContent;

public interface TableMetaData {

	int getRowIndexAt(float rowOffset);

	float getRowHeight(int rowIndex);

	int getColumnIndexAt(float columnOffset);

	float getColumnWidth(int colIndex);

	float getRowOffset(int rowIndex);

	int getRowCount();

	int getColumnCount();

	float getColumnOffset(int colIndex);

	CellContent getCellContent(int rowIndex, int colIndex);

}

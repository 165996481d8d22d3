/*
 * Implements TableMetaData with fixed answers: every offset, size, count and index lookup returns
 * 0, and every cell lookup returns one shared CellContent, so a table using it has no rows or
 * columns to lay out.
 */
package com.zoho.sheet.android.tableview;

import com.zoho.sheet.android.tableview.model.CellContent;

public class DummyMetaData implements TableMetaData {

	/**
	 * Created once per instance and handed out for every row and column pair.
	 */
	CellContent dummyCellData = new CellContent("");

	@Override
	public final float getRowOffset(int rowIndex) {
		return 0;
	}

	@Override
	public final int getRowIndexAt(float yOffset) {
		return 0;
	}

    @Override
    public final int getRowCount() {
        return 0;
    }

    @Override
    public final int getColumnCount() {
        return 0;
    }


    @Override
    public final float getColumnOffset(int columnIndex) {
        return 0;
    }

    @Override
    public final float getColumnWidth(int columnIndex) {
        return 0;
    }

    @Override
    public final float getRowHeight(int rowIndex) {
        return 0;
    }

    @Override
    public final int getColumnIndexAt(float xOffsetFromFirstVisibleRow) {
        return 0;
    }

    @Override
    public final CellContent getCellContent(int rowIndex, int columnIndex) {
        return dummyCellData;
    }

}

package com.zoho.sheet.android.tableview.model;

/**
 * A cell's content with the row and column it sits at.
 */
public class CellMeta {
    private final CellContent content;
    private final int row;
    private final int column;

    public CellMeta(CellContent content, int row, int column) {
        this.content = content;
        this.row = row;
        this.column = column;
    }

    public CellContent getContent() {
        return content;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /** The position as "row,column". */
    public String getCoordinateToString() {
        return row + "," + column;
    }
}

/*
 * Sizes the table view's rows and columns from recognized cell data, in pixels divided by display
 * density, and answers the TableMetaData queries from those sizes. The constructor measures
 * defaults from a sample string and sets each column's width from one row's text. It then lays out
 * every cell at that width with updateLayout, and only afterwards sets each row's height from the
 * tallest getLayout. Offset and hit-test queries sum the size lists on each call. data is static,
 * so each new instance replaces the grid that all instances read.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import com.zoho.sheet.android.ocr.custom.CustomCellContent;
import com.zoho.sheet.android.tableview.TableMetaData;
import com.zoho.sheet.android.tableview.model.CellContent;

import java.util.ArrayList;
import java.util.List;

public class OcrTableMetaDataImpl implements TableMetaData {
    public static final String TAG = OcrTableMetaDataImpl.class.getSimpleName();
    public static List<List<CustomCellContent>> data;
    private ArrayList<Int> colWidthAry;
    private ArrayList<Int> rowHeightList;
    private int colCount = 0;
    private int defaultRowHeight = 0;
    private int defaultColWidth = 0;
    private TextPaint textPaint;
    float temp, temp1, density, sum;
    private float defaultTextSize;

    public OcrTableMetaDataImpl(Context context, List customCellContent, int colCount) {
        this.data = customCellContent;
        this.colCount = colCount;
        colWidthAry = new ArrayList<>(colCount);
        rowHeightList = new ArrayList<>();
        density = context.getResources().getDisplayMetrics().density;
        textPaint = new TextPaint();
        Rect bounds = new Rect();

        // Measure the text with the specified font size
        defaultTextSize = context.getResources().getDimension(R.dimen.font_size_16);
        textPaint.setTextSize(defaultTextSize);
        // The pixel width of this sample string, converted and padded, becomes defaultColWidth.
        String temp = "SyqHgT'}|_LJQ";

        // Retrieve the bounds of the text
        textPaint.getTextBounds(temp, 0, temp.length(), bounds);
        // The typeface is set after the bounds are taken. So the default-width bounds use the
        // paint's initial typeface, while the font metrics and later measureText calls use
        // sans-serif.
        textPaint.setTypeface(Typeface.SANS_SERIF);

        float ascent = textPaint.getFontMetrics().top;
        float descent = textPaint.getFontMetrics().bottom;
        Log.d(TAG, "OcrTableMetaDataImpl: " + descent + " " + ascent);

        float height = (descent - ascent);
        float yPadding = context.getResources().getDimension(R.dimen.cell_padding_vertical);
        // This is the vertical padding in unscaled units, taken four times; with density 2 and 8
        // px of padding, yFinal is 16.
        float yFinal = (yPadding / density) * 4;//unscaled
        float xPadding = context.getResources().getDimension(R.dimen.cell_padding_left);
        float xPaddingUnscaled = xPadding / density;//unscaled
        float textWidth = (bounds.right - bounds.left) / density;//unscaled
        // With bounds 200 px wide, density 2 and 10 px of left padding, this is round(100 + 5 * 2)
        // = 110.
        defaultColWidth = Math.round(textWidth + (xPaddingUnscaled * 2));
        defaultRowHeight = (Math.round((height / density) + yFinal));
        Log.d("TabularView", "OcrTableMetaDataImpl: " + defaultColWidth + ", " + defaultRowHeight);
        // Each column gets the measured width of its widest entry, or the default width if that row has no such column.
        // The widest row carries over to the next column when no entry there is wider than zero.
        float actual;
        StringBuilder allColWidthBuilder = new StringBuilder();
        int widestRow = 0;
        for (int col = 0; col < colCount; col++) {// parse columns
            float widestRowWidth = 0;
            for (int row = 0; row < data.size(); row++) {// parse rows within each column
                if (col < data.get(row).size()) {
                    actual = (data.get(row).get(col).getRight() - data.get(row).get(col).getLeft());
                    if (actual > widestRowWidth) {
                        widestRow = row;
                        widestRowWidth = actual;
                    }
                }
            }
            float colWidth;
            // The width comes from measuring the text of the row with the widest box, not from the
            // box itself. If that row has no cell in this column, the default width is used.
            if (col < data.get(widestRow).size()) {
                colWidth = (textPaint.measureText(data.get(widestRow).get(col).value.toString()) / density) + (xPaddingUnscaled * 2);
            } else {
                colWidth = defaultColWidth;
            }
            colWidthAry.add(new Int(Math.round((colWidth))));
            allColWidthBuilder.append(colWidthAry.get(col).value).append(" ");// only for logging
        }
        Log.d(TAG, "OcrTableMetaDataImpl: init " + allColWidthBuilder.toString() + " rows = " + data.size() + " cols = " + colCount);

        // now update the layout of each cell.
        for (int row = 0; row < data.size(); row++) {
            for (int col = 0; col < data.get(row).size(); col++) {
                // The layout width is the column width converted back to pixels and doubled; a
                // 110-unit column at density 2 gives 440 px.
                data.get(row).get(col).updateLayout(defaultTextSize, Math.round(colWidthAry.get(col).value * density * 2));
            }
        }
        // now calculate the cell height - the row height has to be assigned with max of cell heights
        // in each row
        for (int row = 0; row < data.size(); row++) {
            List<CustomCellContent> colData = data.get(row);
            float maxHeight = 0;
            for (int col = 0; col < colData.size(); col++) {
                float cellHeight = colData.get(col).getLayout().getHeight();
                if (cellHeight > maxHeight) {
                    maxHeight = cellHeight;
                }
            }
            Log.d(TAG, "OcrTableMetaDataImpl: height of row " + row + " is " + maxHeight);
            // The tallest layout height, unscaled, plus yFinal: cells 60 px tall at density 2,
            // with the padding above, give 30 + 16 = 46. A row with no cells gets yFinal alone.
            rowHeightList.add(new Int(Math.round((maxHeight / density) + yFinal)));
        }

    }

    @Override
    public final int getRowCount() {
        return data.size();
    }

    @Override
    public final int getColumnCount() {
        return colCount;
    }

    @Override
    public final float getRowOffset(int row) {
        // A row's top is the sum of the heights above it, so row 0 gives 0; row must not exceed
        // the size of the height list.
        sum = 0.0f;
        for (int i = 0; i < row; i++) {
            sum += rowHeightList.get(i).value;
        }
        return sum;
    }

    @Override
    public final float getColumnWidth(int column) {
        if (column < colWidthAry.size() && column >= 0) {
            return sum = colWidthAry.get(column).value;
        } else {
            return sum = defaultColWidth;
        }
    }

    @Override
    public final float getRowHeight(int row) {
        if (row >= rowHeightList.size() || row < 0) {
            return defaultRowHeight;
        } else {
            return rowHeightList.get(row).value;
        }
    }

    @Override
    public final float getColumnOffset(int column) {
        sum = 0.0f;
        for (int i = 0; i < column; i++) {
            sum += colWidthAry.get(i).value;
        }
        return sum;
    }

    @Override
    public final int getColumnIndexAt(float x) {
        // Returns the first column whose right edge lies beyond x. With widths [100, 80], x = 150
        // gives 1, and x = 100 also gives 1, since an edge belongs to the column on its right.
        // Past the last column it returns colCount.
        sum = 0;
        for (int i = 0; i < colWidthAry.size(); i++) {
            sum += colWidthAry.get(i).value;
            if (sum > x) {
                return i;
            }
        }
        return colCount;
    }

    @Override
    public final int getRowIndexAt(float y) {
        sum = 0;
        for (int i = 0; i < rowHeightList.size(); i++) {
            sum += rowHeightList.get(i).value;
            if (sum > y) {
                return i;
            }
        }
        // Past the last row this returns data.size(), which can differ from the size of the height
        // list after insertRow or removeRow.
        return data.size();
    }

    @Override
    public final CellContent getCellContent(int row, int column) {
        // Returns null for a row past the data, or for a column past that row's cells, since rows
        // may be shorter than colCount.
        if (row < data.size() && column < data.get(row).size()) {
            return data.get(row).get(column);
        } else {
            return null;
        }
    }

    /**
     * Every data row must have at least column + 1 cells, because List.remove throws otherwise.
     */
    public final void removeColumn(int column) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).remove(column);
        }
        colWidthAry.remove(column);
        colCount--;
    }

    /**
     * Removes only the stored height, and data keeps its row; false means the index was outside
     * the height list.
     */
    public final boolean removeRow(int row) {
        if (row >= 0 && row < rowHeightList.size()) {
            rowHeightList.remove(row);
            return true;
        }
        return false;
    }

    public final float getDefaultTextSize() {
        return defaultTextSize;
    }

    /**
     * Adds a width and counts the column, but adds no cells to data, so getCellContent returns
     * null there for rows that lack that cell.
     */
    public final void insertColumn(int indexPosition, int coordWidth) {
        colWidthAry.add(indexPosition, new Int(coordWidth));
        colCount++;
    }

    public final void insertRow(int indexToInsertAt) {
        rowHeightList.add(indexToInsertAt, new Int(Math.round(defaultRowHeight)));
    }

    public final void recalculateRowHeight(int position) {
        if (position < data.size() && position < rowHeightList.size()) {
            List<CustomCellContent> rowData = data.get(position);
            temp1 = 0f;
            for (int i = 0; i < rowData.size(); i++) {
                temp = rowData.get(i).getLayout().getHeight();
                if (temp > temp1) {
                    temp1 = temp;
                }
            }
            // The padding here is the constant 12 rather than yFinal: a tallest layout of 60 px at
            // density 2 gives 30 + 12 = 42. Because this reads getLayout, the cells must already
            // be laid out.
            rowHeightList.get(position).value = Math.round((temp1 / density) + 12.0F);
            // The log reads the first cell when the row has one.
            Log.d(TAG, "recalculateHeight: for row " + position + " " + temp1 + " with value " + (rowData.isEmpty() ? "" : rowData.get(0).value));
        }
    }

    public final void autoFitColumn(int col) {
        if (col <= colCount && col <= colWidthAry.size()) {
            float widest = 0f;
            for (int row = 0; row < data.size(); row++) {
                if (col < data.get(row).size()) {
                    float width = textPaint.measureText(data.get(row).get(col).value.toString()) / density;
                    if (width > widest) {
                        widest = width;
                    }
                }
            }
            // The width is the widest measured text in unscaled units plus 30, rounded: a widest
            // text of 52.4 gives 82, and a column that no row reaches gets 30.
            widest = Math.round(widest + 30);
            colWidthAry.get(col).value = (int) widest;
        }
    }
}

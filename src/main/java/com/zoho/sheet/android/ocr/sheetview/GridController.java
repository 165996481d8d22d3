/*
 * Operations a grid of cells offers its callers: row and span counts, item updates and refresh,
 * zoom and scrolling, range bounds and merged ranges, selection and cursor movement, editing
 * through a CustomEditText editor, and saving and restoring state through a Bundle.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.IBinder;

import com.zoho.sheet.android.ocr.custom.CustomCellContent;
import com.zoho.sheet.android.ocr.custom.CustomEditText;

import java.util.ArrayList;
import java.util.List;

public interface GridController {

    int getSpanCount();

    int getRowCount();

    void refresh();

    void updateItems(int row, List data);

    OcrTableMetaDataImpl getMetaData();

    List getCells();

    RectF getRangeBounds(Range range);

    void setLastEdited();

    void setEmptyState(boolean empty);

    void scrollTo(int left, int top);

    float getZoom();

    void resetZoom();

    void setZoom(int zoom);

    boolean isScrolling();

    void invalidateGrid();

    void hideKeyboard(IBinder token);

    MergeRangeManager getMergeRangeManager();

    ArrayList getSelectedRanges();

    List<List<CustomCellContent>> getSelection();

    void clearSelection();

    int getSelectedCount();

    void moveCursor(int direction, int destination);

    void selectRange(Range range);

    boolean isEditing();

    void setEditable(boolean editable);

    void saveState(Bundle outState);

    void restoreState(Bundle savedState);


    CustomEditText getEditor();
}

/*
 * Backs the context-menu actions of an OCR result grid: clearing cells, joining the selected cells
 * toward one edge, and shifting cells left, with a Snackbar offering undo for each. Every action
 * reads the current selection, records clones of the affected cells and the range into shared undo
 * fields, edits the grid's row lists in place, then refreshes zoom, selection and analytics.
 * Horizontal joins drop columns of the range that end up empty through removeEmptyColumns, and
 * vertical joins drop rows that end up blank, recording where they were so undo can reinsert them.
 * All actions overwrite the same undo fields, so any Undo button reads whatever the latest action
 * stored.
 */
package com.zoho.sheet.android.ocr.sheetview;


import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.sheet.android.ocr.custom.CustomCellContent;
import com.zoho.sheet.android.tableview.TextSizeSpan;
import com.zoho.sheet.android.tableview.model.CellContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MenuActionsNew {
    public static final String TAG = "MenuActionsNew";
    SheetViewActivity activity;
    TextLayoutManager manager;
    SelectionManager selectionManager;
    GridController gridController;
    /**
     * Holds the most recently shown Snackbar; each action replaces it with a new one.
     */
    Snackbar snackbar;
    /**
     * Copy of the range of the latest action, read by every undo handler to find the cells to
     * restore.
     */
    Range undoRange = new Range(0, 0, 0, 0);
    /**
     * Number of rows that the latest join top or join bottom removed; it is reset to 0 before each
     * of those joins and sets how many entries of undoRemovedRows undo reads.
     */
    int undoRowsDeleted = 0;
    /**
     * Return value of removeEmptyColumns for the latest join left or join right; undo reinserts
     * this many columns from deletedDimen.
     */
    int undoColsDeleted = 0;
    /**
     * Original indices of the rows that join top or join bottom removed, in ascending order.
     */
    private List<Integer> undoRemovedRows = new ArrayList<>();
    /**
     * Clones of the cells of the latest action's range, taken before they are changed. Clear, join
     * left, join right and shift left add them row by row; join top and join bottom add them
     * column by column, and each undo reads them in the same order with a running index.
     */
    List<CustomCellContent> undoVals = new ArrayList<>();
    /**
     * Filled by removeEmptyColumns. The key is the column's index before any of that call's
     * removals, and the value is its rounded width. Keys iterate in ascending order.
     */
    SparseIntArray deletedDimen = new SparseIntArray();


    /**
     * Only stores the collaborators. The listener fields are built before this body runs, but they
     * read these fields only when clicked, so the order is harmless.
     */
    public MenuActionsNew(SheetViewActivity activity, TextLayoutManager manager, SelectionManager selectionManager, GridController gridController) {
        this.activity = activity;
        this.manager = manager;
        this.selectionManager = selectionManager;
        this.gridController = gridController;
    }

    /**
     * Empties the text of every selected cell and gives it bounds of -1 on all four sides, keeping
     * clones so undo can put back text and bounds.
     */
    private View.OnClickListener clearTextOnClick = new View.OnClickListener() {
        public void onClick(View view) {
            Range curRange = selectionManager.curRange;
            selectionManager.hideContextMenu();
            undoVals.clear();
            // Rows are the outer list and columns the inner one, so cells are addressed as
            // data.get(row).get(col).
            List<List<CustomCellContent>> data = gridController.getSelection();
            for (int i = curRange.stRow; i <= curRange.enRow; i++) {
                for (int j = curRange.stCol; j <= curRange.enCol; j++) {

                    String td = data.get(i).get(j).value.toString();
                    CustomCellContent cc = data.get(i).get(j);
                    // The clone is taken before the value is deleted, so undoVals keeps the text
                    // and bounds as they were.
                    undoVals.add(data.get(i).get(j).clone());
                    Log.d(TAG, "onClick: deleting " + td);
                    cc.value.delete(0, td.length()).append("");
                    // -1 on all four sides is the same value the joins give to cells whose area
                    // passes to the merged cell.
                    cc.setBounds(-1, -1, -1, -1);
                }
            }
            activity.bottomSheetManager.dismiss();
            manager.gridManager.resetZoom();
            selectionManager.contextMenu.clear();
            selectionManager.deleteOptionsDialog.dismiss();
            // The range is copied into undoRange so undo uses the bounds of this action, not
            // whatever the selection holds when Undo is pressed.
            undoRange.copyFrom(curRange);
            String msg = activity.getString(R.string.cells_deleted_msg, curRange.rowCount() * curRange.columnCount());
            // 5500 is a duration in milliseconds, used here instead of a LENGTH_ constant.
            snackbar = Snackbar.make(activity.findViewById(R.id.content_main), msg, 5500);
            snackbar.setAction(R.string.undo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<List<CustomCellContent>> data = gridController.getSelection();
                    int undoValIndex = 0;

                    // Walks the range in the same row-by-row order used when the clones were
                    // taken, so undoValIndex pairs each cell with its own clone.
                    for (int i = undoRange.stRow; i <= undoRange.enRow; i++) {
                        for (int j = undoRange.stCol; j <= undoRange.enCol; j++) {
                            String str = undoVals.get(undoValIndex).value.toString();

                            CustomCellContent c = data.get(i).get(j);
                            // The value was emptied by the clear, so appending the saved text
                            // brings back the old content.
                            c.value.append(str);
                            c.setTop(undoVals.get(undoValIndex).getTop());
                            c.setLeft(undoVals.get(undoValIndex).getLeft());
                            c.setBottom(undoVals.get(undoValIndex).getBottom());
                            c.setRight(undoVals.get(undoValIndex).getRight());
                            undoValIndex++;
                        }
                    }

                    activity.bottomSheetManager.dismiss();
                    manager.gridManager.resetZoom();
                    OcrAnalytics.broadcastEvent(manager.activity, "CLEAR_UNDO_ED", null);
                }
            });
            snackbar.setActionTextColor(activity.getColor(R.color.greenish_yellow));
            snackbar.show();
            Bundle params = new Bundle();
            params.putString("RANGE", undoRange.toString());
            OcrAnalytics.broadcastEvent(manager.activity, "PERFORMED_CLEAR", params);
        }
    };

    /**
     * Joins each selected row into the cell at the range's first column: the texts of the row's
     * cells are concatenated into it and its bounds grow to cover theirs, while the other cells
     * are emptied and lose their bounds. Columns of the range that are then empty in every row of
     * the grid are removed, and the kept cells are laid out again at double the column width.
     */
    private OnClickListener joinLeft = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Range curRange = selectionManager.curRange;
            selectionManager.mergeOptionsDialog.dismiss();
            selectionManager.hideContextMenu();
            undoVals.clear();
            List<List<CustomCellContent>> data = manager.gridManager.getSelection();
            CustomCellContent mergedCell;
            final StringBuilder strb = new StringBuilder();
            // One pass per selected row; mergedCell is that row's cell at stCol.
            for (int colNumber = curRange.stRow; colNumber <= curRange.enRow; colNumber++) {      //colNumber is row actually
                mergedCell = data.get(colNumber).get(curRange.stCol);
                for (int rowNumber = curRange.stCol; rowNumber <= curRange.enCol; rowNumber++) {    //rowNumber is col actually
                    CustomCellContent curCell = data.get(colNumber).get(rowNumber);
                    String str = curCell.value.toString();
                    undoVals.add(curCell.clone());
                    // Each non-empty text is preceded by a space, so cells "a", "" and "b" give "
                    // a b", starting with a space.
                    if (!TextUtils.isEmpty(str)) {
                        strb.append(" ");
                        strb.append(str);
                    }
                    // The merged cell is the first one visited, so its own text is read into strb
                    // before this clears it and is written back at the end of the row.
                    curCell.value.clear();
                    //correct the extents of merged Cell
                    if (mergedCell.hasNoBounds()) {
                        mergedCell.setBounds(curCell.getLeft(), curCell.getTop(), curCell.getRight(), curCell.getBottom());
                    } else {
                        if (curCell.getLeft() < mergedCell.getLeft() && (curCell.getLeft() > 0)) {
                            mergedCell.setLeft(curCell.getLeft());
                        }
                        if ((curCell.getRight() > mergedCell.getRight())) {
                            mergedCell.setRight(curCell.getRight());
                        }
                        if (curCell.getTop() < mergedCell.getTop() && (curCell.getTop() > 0)) {
                            mergedCell.setTop(curCell.getTop());
                        }
                        if (curCell.getBottom() > mergedCell.getBottom()) {
                            mergedCell.setBottom(curCell.getBottom());
                        }
                    }
                    // Every cell except the merged one loses its bounds, since its area now
                    // belongs to the merged cell.
                    if (curCell != mergedCell) {
                        curCell.setBounds(-1, -1, -1, -1);
                    }
                }
                // The joined text goes after whatever the merged cell holds; its own text was
                // cleared above and is part of strb.
                mergedCell.value.append(strb.toString());
                strb.setLength(0);
            }
            // After the join only stCol can still hold text within the selected rows, but a column
            // is removed only if it is empty in every row of the grid, not just the selected ones.
            undoColsDeleted = removeEmptyColumns(MenuActionsNew.this, curRange.stCol, curRange.enCol);
            // The end column is shifted left by the number of removed columns, since they all lay
            // inside the range.
            manager.gridManager.scrollTo(curRange.stCol, curRange.enCol - MenuActionsNew.this.undoColsDeleted);
            // The cell width is twice the stored column width times the screen density; for a
            // width of 50 at density 2.0 this gives round(2 * 100) = 200.
            float widthPx = gridController.getMetaData().getColumnWidth(curRange.stCol) * activity.getResources().getDisplayMetrics().density;
            int width = Math.round(2 * widthPx);
            // Each merged cell is laid out again at the new width, and its size span is set to the
            // font size times the current zoom and stretched over the whole new text.
            for (int i = curRange.stRow; i <= curRange.enRow; i++) {
                CellContent cc = (CustomCellContent) data.get(i).get(curRange.stCol);
                cc.updateLayout(gridController.getMetaData().getDefaultTextSize(), width);
                TextSizeSpan size = cc.getSizeSpan();
                size.setSize(Math.round(cc.getFontSize() * manager.gridManager.getZoom()));
                cc.value.removeSpan(cc.getSizeSpan());
                cc.value.setSpan(cc.getSizeSpan(), 0, cc.value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            manager.gridManager.resetZoom();
            undoRange.copyFrom(curRange);
            String msg = activity.getString(R.string.n_cells_merged, curRange.rowCount() * curRange.columnCount());
            snackbar = Snackbar.make(activity.findViewById(R.id.content_main), msg, Snackbar.LENGTH_LONG);
            // Undo puts back the removed columns first, so the range's original column indices
            // exist again, and then restores every cell's text and bounds.
            snackbar.setAction(R.string.undo, new OnClickListener() {

                @Override
                public void onClick(View v) {
                    int colsDeleted = 0;
                    // deletedDimen keys are original indices in ascending order, so inserting one
                    // by one lands each column where it was. If columns 3 and 5 were removed,
                    // column 5 had moved to 4; inserting at 3 and then at 5 restores both.
                    if (undoColsDeleted > 0) {
                        for (; colsDeleted < undoColsDeleted; colsDeleted++) {
                            for (int i = 0; i < data.size(); i++) {
                                CustomCellContent c = new CustomCellContent();
                                float widthPx = deletedDimen.valueAt(colsDeleted) * activity.getResources().getDisplayMetrics().density;
                                int width = Math.round(2 * widthPx);
                                c.updateLayout(gridController.getMetaData().getDefaultTextSize(), width);
                                TextSizeSpan size = c.getSizeSpan();
                                size.setSize(Math.round(c.getFontSize() * manager.gridManager.getZoom()));
                                c.value.setSpan(c.getSizeSpan(), 0, c.value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                // An empty, laid-out cell is added at the column's original index
                                // in every row of the grid.
                                data.get(i).add(deletedDimen.keyAt(colsDeleted), c);
                            }
                            gridController.getMetaData().insertColumn(deletedDimen.keyAt(colsDeleted), deletedDimen.valueAt(colsDeleted));
                        }
                    }

                    // The restore loop walks the range row by row, the same order in which
                    // undoVals was filled by the join.
                    List<List<CustomCellContent>> data = manager.gridManager.getSelection();
                    int k = 0;
                    for (int i = undoRange.stRow; i <= undoRange.enRow; i++) {
                        for (int j = undoRange.stCol; j <= undoRange.enCol; j++) {
                            data.get(i).get(j).value.clear();
                            data.get(i).get(j).value.append(undoVals.get(k).value.toString());
                            data.get(i).get(j).setTop(undoVals.get(k).getTop());
                            data.get(i).get(j).setLeft(undoVals.get(k).getLeft());
                            data.get(i).get(j).setBottom(undoVals.get(k).getBottom());
                            data.get(i).get(j).setRight(undoVals.get(k).getRight());
                            k++;
                        }
                    }
                    manager.gridManager.scrollTo(undoRange.stCol, undoRange.enCol);
                    manager.gridManager.resetZoom();
                    SelectionManager sm = manager.selectionManager;
                    sm.selectRange(undoRange.stRow, undoRange.stCol, undoRange.enRow, undoRange.enCol);
                    activity.bottomSheetManager.dismiss();

                    OcrAnalytics.broadcastEvent(manager.activity, "JOIN_LEFT_UNDO_ED", null);
                }
            });
            snackbar.setActionTextColor(activity.getColor(R.color.greenish_yellow));
            snackbar.show();
            SelectionManager sm = manager.selectionManager;
            // After the join the selection is reduced to the column holding the merged text, over
            // the same rows.
            sm.selectRange(curRange.stRow, curRange.stCol, curRange.enRow, curRange.stCol);
            activity.bottomSheetManager.dismiss();

            Bundle params = new Bundle();
            params.putString("RANGE", undoRange.toString());
            params.putInt("COLS_REMOVED", undoColsDeleted);
            OcrAnalytics.broadcastEvent(manager.activity, "JOIN_LEFT_PERFORMED", params);
        }
    };

    /**
     * Joins each selected row into the cell at the range's last column, in the same way as the
     * left join but with the texts written into enCol. Columns of the range left empty in every
     * row are removed, which moves the merged column left by that count.
     */
    private OnClickListener joinRight = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Range curRange = selectionManager.curRange;
            selectionManager.mergeOptionsDialog.dismiss();
            selectionManager.hideContextMenu();
            undoVals.clear();
            List<List<CustomCellContent>> data = manager.gridManager.getSelection();
            CustomCellContent mergedCell;
            final StringBuilder strb = new StringBuilder();
            for (int rowNumber = curRange.stRow; rowNumber <= curRange.enRow; rowNumber++) {      //rowNumber is row actually
                mergedCell = data.get(rowNumber).get(curRange.enCol);
                for (int colNumber = curRange.stCol; colNumber <= curRange.enCol; colNumber++) {    // colNumber is col actually
                    String str = data.get(rowNumber).get(colNumber).value.toString();
                    undoVals.add(data.get(rowNumber).get(colNumber).clone());
                    if (!TextUtils.isEmpty(str)) {
                        // Texts are separated by a space except after the last column, so "a", ""
                        // and "b" give "a b"; if the last column is empty, "a" and "" give "a ".
                        strb.append(str);
                        if (colNumber != curRange.enCol) {
                            strb.append(" ");
                        }
                    }
                    data.get(rowNumber).get(colNumber).value.clear();

                    CustomCellContent curCell = data.get(rowNumber).get(colNumber);
                    //correct the extents of merged Cell
                    if (mergedCell.hasNoBounds()) {
                        mergedCell.setBounds(curCell.getLeft(), curCell.getTop(), curCell.getRight(), curCell.getBottom());
                    } else {
                        if (curCell.getLeft() > 0 && (curCell.getLeft() < mergedCell.getLeft())) {
                            mergedCell.setLeft(curCell.getLeft());
                        }
                        if ((curCell.getRight() > mergedCell.getRight())) {
                            mergedCell.setRight(curCell.getRight());
                        }
                        if (curCell.getBottom() > mergedCell.getBottom()) {
                            mergedCell.setBottom(curCell.getBottom());
                        }
                        if (curCell.getTop() < mergedCell.getTop() && (curCell.getTop() > 0)) {
                            mergedCell.setTop(curCell.getTop());
                        }
                    }
                    if (mergedCell != curCell) {
                        curCell.setBounds(-1, -1, -1, -1);
                    }
                }
                // The loop above cleared enCol's value too, so preValue is empty here and the cell
                // ends up holding only the joined text.
                String preValue = data.get(rowNumber).get(curRange.enCol).value.toString();
                data.get(rowNumber).get(curRange.enCol).value.clear();
                data.get(rowNumber).get(curRange.enCol).value.append(strb.toString())
                        .append(preValue);
                strb.setLength(0);
            }
            // Every removed column lies at or before enCol, so the merged column is now at enCol -
            // undoColsDeleted. For stCol 2 and enCol 5 with columns 2 to 4 removed, it moves to 2.
            undoColsDeleted = removeEmptyColumns(MenuActionsNew.this, curRange.stCol, curRange.enCol);
            manager.gridManager.scrollTo(curRange.stCol, curRange.enCol - undoColsDeleted);
            // Same double width as the left join, but taken from the merged column's new index.
            float widthPx = gridController.getMetaData().getColumnWidth(curRange.enCol - undoColsDeleted) * activity.getResources().getDisplayMetrics().density;
            int width = Math.round(2 * widthPx);
            for (int i = curRange.stRow; i <= curRange.enRow; i++) {
                CellContent cc = (CustomCellContent) data.get(i).get(curRange.enCol - undoColsDeleted);
                cc.updateLayout(gridController.getMetaData().getDefaultTextSize(), width);
                TextSizeSpan size = cc.getSizeSpan();
                size.setSize(Math.round(cc.getFontSize() * manager.gridManager.getZoom()));
                cc.value.removeSpan(cc.getSizeSpan());
                cc.value.setSpan(cc.getSizeSpan(), 0, cc.value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            manager.gridManager.resetZoom();
            undoRange.copyFrom(curRange);
            String msg = activity.getString(R.string.n_cells_merged, curRange.rowCount() * curRange.columnCount());
            snackbar = Snackbar.make(activity.findViewById(R.id.content_main), msg, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.undo, new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same undo as the left join: columns come back at their original indices
                    // first, then text and bounds are restored row by row.
                    int colsDeleted = 0;
                    if (undoColsDeleted > 0) {
                        for (; colsDeleted < undoColsDeleted; colsDeleted++) {
                            for (int i = 0; i < data.size(); i++) {
                                CustomCellContent c = new CustomCellContent();
                                float widthPx = deletedDimen.valueAt(colsDeleted) * activity.getResources().getDisplayMetrics().density;
                                int width = Math.round(2 * widthPx);
                                c.updateLayout(gridController.getMetaData().getDefaultTextSize(), width);
                                TextSizeSpan size = c.getSizeSpan();
                                size.setSize(Math.round(c.getFontSize() * manager.gridManager.getZoom()));
                                c.value.setSpan(c.getSizeSpan(), 0, c.value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                data.get(i).add(deletedDimen.keyAt(colsDeleted), c);
                            }
                            gridController.getMetaData().insertColumn(deletedDimen.keyAt(colsDeleted), deletedDimen.valueAt(colsDeleted));
                        }
                    }
                    List<List<CustomCellContent>> data = manager.gridManager.getSelection();
                    int k = 0;
                    for (int i = undoRange.stRow; i <= undoRange.enRow; i++) {
                        for (int j = undoRange.stCol; j <= undoRange.enCol; j++) {
                            data.get(i).get(j).value.clear();
                            data.get(i).get(j).value.append(undoVals.get(k).value.toString());
                            data.get(i).get(j).setTop(undoVals.get(k).getTop());
                            data.get(i).get(j).setLeft(undoVals.get(k).getLeft());
                            data.get(i).get(j).setBottom(undoVals.get(k).getBottom());
                            data.get(i).get(j).setRight(undoVals.get(k).getRight());
                            k++;
                        }
                    }
                    manager.gridManager.scrollTo(undoRange.stCol, undoRange.enCol);
                    manager.gridManager.resetZoom();
                    SelectionManager sm = manager.selectionManager;
                    sm.selectRange(undoRange.stRow, undoRange.stCol, undoRange.enRow, undoRange.enCol);
                    activity.bottomSheetManager.dismiss();

                    OcrAnalytics.broadcastEvent(manager.activity, "JOIN_RIGHT_UNDO_ED", null);
                }
            });
            snackbar.setActionTextColor(activity.getColor(R.color.greenish_yellow));
            snackbar.show();
            SelectionManager sm = manager.selectionManager;
            // The selection moves to the merged column at its index after column removal.
            sm.selectRange(curRange.stRow, curRange.enCol - undoColsDeleted, curRange.enRow, curRange.enCol - undoColsDeleted);
            activity.bottomSheetManager.dismiss();

            Bundle params = new Bundle();
            params.putString("RANGE", undoRange.toString());
            params.putInt("COLS_REMOVED", undoColsDeleted);
            OcrAnalytics.broadcastEvent(manager.activity, "JOIN_RIGHT_PERFORMED", params);
        }
    };

    /**
     * Joins each selected column into its cell on the range's first row, joining texts with line
     * breaks and growing that cell's bounds, then removes rows below it within the range that are
     * blank across the whole row.
     */
    private OnClickListener joinTop = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Range curRange = selectionManager.curRange;
            selectionManager.mergeOptionsDialog.dismiss();
            selectionManager.hideContextMenu();
            undoVals.clear();
            // Unlike the other actions, this reads the row lists from the metadata's data field;
            // the row removal below deletes from this same list.
            List<List<CustomCellContent>> data = manager.gridManager.getMetaData().data;
            CustomCellContent mergedCell;
            final StringBuilder strb = new StringBuilder();
            // Column by column, so undoVals is filled in column-major order and the undo loop has
            // to walk the range the same way.
            for (int colNumber = curRange.stCol; colNumber <= curRange.enCol; colNumber++) {      //colNumber is col actually
                mergedCell = data.get(curRange.stRow).get(colNumber);
                for (int rowNumber = curRange.stRow; rowNumber <= curRange.enRow; rowNumber++) {      //rowNumber is row actually

                    String str = data.get(rowNumber).get(colNumber).value.toString();
                    undoVals.add(data.get(rowNumber).get(colNumber).clone());
                    if (!TextUtils.isEmpty(str)) {
                        strb.append(str);
                        // Non-empty texts are joined by "\n" except after the last row, so "a", ""
                        // and "b" give "a\nb".
                        if (rowNumber != curRange.enRow) {
                            strb.append("\n");
                        }
                    }
                    data.get(rowNumber).get(colNumber).value.clear();

                    CustomCellContent curCell = data.get(rowNumber).get(colNumber);
                    //correct the extents of merged Cell
                    if (mergedCell.hasNoBounds()) {
                        mergedCell.setBounds(data.get(rowNumber).get(colNumber).getLeft(), data.get(rowNumber).get(colNumber).getTop(),
                                data.get(rowNumber).get(colNumber).getRight(), data.get(rowNumber).get(colNumber).getBottom());
                    } else {
                        if (curCell.getBottom() > mergedCell.getBottom()) {
                            mergedCell.setBottom(curCell.getBottom());
                        }
                        // Here any left other than -1 may lower the merged left, including 0,
                        // while top still has to be positive.
                        if (curCell.getLeft() < mergedCell.getLeft() && curCell.getLeft() != -1) {
                            mergedCell.setLeft(curCell.getLeft());
                        }
                        if ((curCell.getRight() > mergedCell.getRight())) {
                            mergedCell.setRight(curCell.getRight());
                        }
                        if (curCell.getTop() < mergedCell.getTop() && (curCell.getTop() > 0)) {
                            mergedCell.setTop(curCell.getTop());
                        }
                    }

                    if (mergedCell != curCell) {
                        curCell.setBounds(-1, -1, -1, -1);
                    }
                }
                // The top-row cell is the merged cell; its own text was cleared in the loop and is
                // part of strb.
                data.get(curRange.stRow).get(colNumber).value.append(strb.toString());
                strb.setLength(0);
            }

            // idx counts rows by their position before any removal, while removeRow is given idx -
            // undoRowsDeleted, the row's current position after the earlier removals.
            undoRowsDeleted = 0;
            undoRemovedRows.clear();
            int idx = -1;
            for (Iterator<List<CustomCellContent>> iter = data.iterator(); iter.hasNext(); ) {
                List<CustomCellContent> row = iter.next();
                ++idx;
                // The top row holds the merged text, so only rows after it are checked.
                if (idx <= curRange.stRow)
                    continue;
                boolean isRowNonEmpty = false;
                // A row counts as blank only if none of its first getSpanCount() cells has text,
                // so any text outside the selected columns keeps it.
                for (int i = 0; i < manager.gridManager.getSpanCount(); i++) {
                    if (!TextUtils.isEmpty(row.get(i).value)) {
                        isRowNonEmpty = true;
                        break;
                    }
                }
                if (!isRowNonEmpty) {
                    // The row is dropped from the list and recorded only when the metadata reports
                    // a removal, keeping the two in step.
                    if (gridController.getMetaData().removeRow(idx - undoRowsDeleted)) {
                        iter.remove();
                        undoRemovedRows.add(idx);
                        ++undoRowsDeleted;
                    }
                }
                // Rows after enRow are never checked, so blank rows outside the range stay.
                if (idx == curRange.enRow) {
                    break;
                }
            }
            // The cursor still spans the original rows even if some were removed.
            manager.gridManager.moveCursor(curRange.stRow, curRange.enRow);
            manager.gridManager.resetZoom();
            undoRange.copyFrom(curRange);
            String msg = activity.getString(R.string.n_cells_merged, curRange.rowCount() * curRange.columnCount());
            snackbar = Snackbar.make(activity.findViewById(R.id.content_main), msg, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.undo, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<List<CustomCellContent>> data = manager.gridManager.getSelection();
                    Log.d(TAG, "onClick: " + undoRowsDeleted);
                    // Blank rows are reinserted at the positions they were removed from before
                    // the values are restored. The restore loop needs the range's original row
                    // positions to exist.
                    if (undoRowsDeleted > 0) {
                        for (int i = 1; i <= undoRowsDeleted; i++) {
                            List<CustomCellContent> cells = new ArrayList<>();
                            for (int k = 0; k < manager.gridManager.getSpanCount(); k++) {
                                CustomCellContent ccc = new CustomCellContent();
                                // Each reinserted cell k is laid out at twice column k's width
                                // times density, matching how other cells are sized.
                                float heightPx = gridController.getMetaData().getColumnWidth(k) * activity.getResources().getDisplayMetrics().density;
                                int height = Math.round(2 * heightPx);
                                ccc.updateLayout(gridController.getMetaData().getDefaultTextSize(), height);
                                TextSizeSpan size = ccc.getSizeSpan();
                                size.setSize(Math.round(ccc.getFontSize() * manager.gridManager.getZoom()));
                                ccc.value.setSpan(ccc.getSizeSpan(), 0, ccc.value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                cells.add(ccc);
                            }

                            // undoRemovedRows is ascending, so inserting in order restores
                            // positions: if original rows 4 and 6 were removed, 6 had moved to 5;
                            // inserting at 4 and then at 6 places both back.
                            data.add(undoRemovedRows.get(i - 1), cells);
                            gridController.getMetaData().insertRow(undoRemovedRows.get(i - 1));
                        }
                    }
                    Log.d(TAG, "onClick: data size after undo " + data.size());
                    // Column-major, the order used when the join filled undoVals, so index k
                    // matches each cell's clone.
                    int k = 0;
                    for (int i = undoRange.stCol; i <= undoRange.enCol; i++) {
                        for (int j = undoRange.stRow; j <= undoRange.enRow; j++) {
                            data.get(j).get(i).value.clear();
                            data.get(j).get(i).value.append(undoVals.get(k).value.toString());
                            data.get(j).get(i).setTop(undoVals.get(k).getTop());
                            data.get(j).get(i).setLeft(undoVals.get(k).getLeft());
                            data.get(j).get(i).setRight(undoVals.get(k).getRight());
                            data.get(j).get(i).setBottom(undoVals.get(k).getBottom());
                            k++;
                        }
                    }
                    manager.gridManager.moveCursor(undoRange.stRow, undoRange.enRow);
                    manager.gridManager.resetZoom();
                    SelectionManager sm = manager.selectionManager;
                    sm.selectRange(undoRange.stRow, undoRange.stCol, undoRange.enRow, undoRange.enCol);
                    activity.bottomSheetManager.dismiss();

                    OcrAnalytics.broadcastEvent(manager.activity, "JOIN_ABOVE_UNDO_ED", null);
                }
            });
            snackbar.setActionTextColor(activity.getColor(R.color.greenish_yellow));
            snackbar.show();
            SelectionManager sm = manager.selectionManager;
            // The selection becomes the top row across the selected columns, where the merged text
            // is.
            sm.selectRange(curRange.stRow, curRange.stCol, curRange.stRow, curRange.enCol);
            activity.bottomSheetManager.dismiss();

            Bundle params = new Bundle();
            params.putString("RANGE", undoRange.toString());
            params.putInt("ROWS_REMOVED", undoRowsDeleted);
            OcrAnalytics.broadcastEvent(manager.activity, "JOIN_ABOVE_PERFORMED", params);
        }
    };

    /**
     * Joins each selected column into its cell on the range's last row, joining texts with line
     * breaks and growing that cell's bounds, then removes blank rows from the range's first row
     * down to just above the last.
     */
    private OnClickListener joinBottom = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Range curRange = selectionManager.curRange;
            selectionManager.mergeOptionsDialog.dismiss();
            selectionManager.hideContextMenu();
            undoVals.clear();
            List<List<CustomCellContent>> data = manager.gridManager.getSelection();
            CustomCellContent mergedCell;
            final StringBuilder strb = new StringBuilder();
            for (int colNumber = curRange.stCol; colNumber <= curRange.enCol; colNumber++) {      //colNumber is col actually
                // mergedCell is the bottom row's cell in this column; the loop clears it on its
                // last pass and the joined text is appended afterward.
                mergedCell = data.get(curRange.enRow).get(colNumber);
                for (int rowNumber = curRange.stRow; rowNumber <= curRange.enRow; rowNumber++) {
                    CustomCellContent curCell = data.get(rowNumber).get(colNumber);
                    String str = curCell.value.toString();
                    undoVals.add(curCell.clone());
                    if (!TextUtils.isEmpty(str)) {
                        strb.append(str);
                        // Line breaks separate non-empty texts except after the bottom row, so the
                        // merged text never ends with a line break added for the bottom cell.
                        if (rowNumber != curRange.enRow) {
                            strb.append("\n");
                        }
                    }
                    curCell.value.clear();
                    if (mergedCell.hasNoBounds()) {
                        mergedCell.setBounds(curCell.getLeft(), curCell.getTop(), curCell.getRight(), curCell.getBottom());
                    } else {
                        if ((curCell.getTop() < mergedCell.getTop()) && (curCell.getTop() > 0)) {
                            mergedCell.setTop(curCell.getTop());
                        }
                        if (curCell.getLeft() < mergedCell.getLeft() && curCell.getLeft() > 0) {
                            mergedCell.setLeft(curCell.getLeft());
                        }
                        if ((curCell.getRight() > mergedCell.getRight())) {
                            mergedCell.setRight(curCell.getRight());
                        }
                        if (curCell.getBottom() > mergedCell.getBottom()) {
                            mergedCell.setBottom(curCell.getBottom());
                        }

                    }
                    if (mergedCell != curCell) {
                        curCell.setBounds(-1, -1, -1, -1);
                    }
                }
                mergedCell.value.append(strb.toString());

                Log.d(TAG, "onClick: joinBottom " + mergedCell.getLeft() + " " + mergedCell.getTop() + " " + mergedCell.getRight() + " " + mergedCell.getBottom());
                strb.setLength(0);
            }

            // Same removal scheme as join top: idx is the original position, idx - undoRowsDeleted
            // the current one, and undoRemovedRows is filled in ascending order.
            undoRowsDeleted = 0;
            undoRemovedRows.clear();
            int idx = -1;
            for (Iterator<List<CustomCellContent>> iter = data.iterator(); iter.hasNext(); ) {
                List<CustomCellContent> row = iter.next();
                ++idx;
                // Unlike join top, the first row of the range is checked too, since the merged
                // text sits in the bottom row.
                if (idx < curRange.stRow)
                    continue;
                // idx counts original rows, so the loop stops at enRow. The bottom row, which
                // holds the merged text, is never removed.
                if (idx == curRange.enRow) {
                    break;
                }
                boolean isRowNonEmpty = false;
                // Here blankness is checked over every cell of the row, not only the first
                // getSpanCount() cells.
                for (int i = 0; i < row.size(); i++) {
                    if (!TextUtils.isEmpty(row.get(i).value)) {
                        isRowNonEmpty = true;
                        break;
                    }
                }
                if (isRowNonEmpty)
                    continue;
                if (gridController.getMetaData().removeRow(idx - undoRowsDeleted)) {
                    iter.remove();
                    undoRemovedRows.add(idx);
                    ++undoRowsDeleted;
                }
            }
            manager.gridManager.moveCursor(curRange.stRow, curRange.enRow);
            manager.gridManager.resetZoom();
            undoRange.copyFrom(curRange);
            String msg = activity.getString(R.string.n_cells_merged, curRange.rowCount() * curRange.columnCount());
            snackbar = Snackbar.make(activity.findViewById(R.id.content_main), msg, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.undo, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<List<CustomCellContent>> data = manager.gridManager.getSelection();
                    Log.d(TAG, "onClick: " + undoRowsDeleted);
                    // Undo rebuilds the removed rows with empty laid-out cells, then restores
                    // values in the column-major order of undoVals.
                    if (undoRowsDeleted > 0) {
                        for (int i = 1; i <= undoRowsDeleted; i++) {
                            List<CustomCellContent> cells = new ArrayList<>();
                            for (int k = 0; k < manager.gridManager.getSpanCount(); k++) {
                                CustomCellContent ccc = new CustomCellContent();
                                float heightPx = manager.gridManager.getMetaData().getColumnWidth(k) * activity.getResources().getDisplayMetrics().density;
                                int height = Math.round(2 * heightPx);
                                ccc.updateLayout(gridController.getMetaData().getDefaultTextSize(), height);
                                TextSizeSpan size = ccc.getSizeSpan();
                                size.setSize(Math.round(ccc.getFontSize() * manager.gridManager.getZoom()));
                                ccc.value.setSpan(ccc.getSizeSpan(), 0, ccc.value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                cells.add(ccc);
                            }

                            // Rows are reinserted at the positions they were removed from, in
                            // ascending order, before the values are restored.
                            data.add(undoRemovedRows.get(i - 1), cells);
                            gridController.getMetaData().insertRow(undoRemovedRows.get(i - 1));
                        }
                    }
                    // After reinsertion every original row index of the range exists again, so
                    // each clone is written back to its own cell.
                    int k = 0;
                    for (int i = undoRange.stCol; i <= undoRange.enCol; i++) {
                        for (int j = undoRange.stRow; j <= undoRange.enRow; j++) {
                            data.get(j).get(i).value.clear();
                            data.get(j).get(i).value.append(undoVals.get(k).value.toString());
                            data.get(j).get(i).setTop(undoVals.get(k).getTop());
                            data.get(j).get(i).setLeft(undoVals.get(k).getLeft());
                            data.get(j).get(i).setRight(undoVals.get(k).getRight());
                            data.get(j).get(i).setBottom(undoVals.get(k).getBottom());
                            k++;
                        }
                    }
                    activity.bottomSheetManager.dismiss();
                    manager.gridManager.moveCursor(undoRange.stRow, undoRange.enRow);
                    manager.gridManager.resetZoom();
                    SelectionManager sm = manager.selectionManager;
                    sm.selectRange(undoRange.stRow, undoRange.stCol, undoRange.enRow, undoRange.enCol);

                    OcrAnalytics.broadcastEvent(manager.activity, "JOIN_BELOW_UNDO_ED", null);
                }
            });
            snackbar.setActionTextColor(activity.getColor(R.color.greenish_yellow));
            snackbar.show();
            SelectionManager sm = manager.selectionManager;
            // All removed rows lie above the bottom row, so the merged row is now enRow -
            // undoRowsDeleted. For stRow 2 and enRow 5 with rows 2 to 4 removed, this selects row
            // 2.
            sm.selectRange(curRange.enRow - undoRowsDeleted, curRange.stCol, curRange.enRow - undoRowsDeleted, curRange.enCol);
            activity.bottomSheetManager.dismiss();

            Bundle params = new Bundle();
            params.putString("RANGE", undoRange.toString());
            params.putInt("ROWS_REMOVED", undoRowsDeleted);
            OcrAnalytics.broadcastEvent(manager.activity, "JOIN_BELOW_PERFORMED", params);
        }
    };

    /**
     * Removes the columns of the given range that are empty in every row and
     * remembers their widths for undo. Returns the number of removed columns.
     */
    public static int removeEmptyColumns(MenuActionsNew menuActions, int colFrom, int colTo) {
        // Cleared first, so deletedDimen describes only this call's removals when undo reads it.
        menuActions.deletedDimen.clear();
        List<List<CustomCellContent>> data = menuActions.manager.gridManager.getSelection();
        boolean isColNonEmpty;
        int removeCols = 0;
        // i is advanced only when the current column is found to hold text; after a removal the
        // next column slides into i, so i stays.
        for (int i = colFrom; i <= colTo; ) {
            isColNonEmpty = true;
            // Scans every row of the grid, stopping early once the range is passed. With no rows,
            // every column of the range counts as empty and is removed.
            for (int j = 0; j < data.size() && i <= colTo; j++) {
                if (!TextUtils.isEmpty(data.get(j).get(i).value)) {
                    isColNonEmpty = false;
                    // Moving to the next column as soon as a cell has text; passing colTo ends the
                    // scan with nothing removed.
                    if (++i > colTo) {
                        break;
                    }
                    // Setting j to -1 makes the loop's increment restart at row 0 for the new
                    // column.
                    j = -1;
                }
            }
            // The flag is true only if the scan finished without finding text. After moving on
            // from a column with text, the flag stays false even if the next column is empty, so
            // that column is removed on the next outer pass, which rescans it with the flag reset.
            // For columns 2 to 5 where 2 and 4 are empty, the call removes 2, then 4, stores keys
            // 2 and 4, and returns 2.
            if (isColNonEmpty) {
                // The width is stored before removal, while index i still refers to this column.
                // The key adds back earlier removals to give the column's original index.
                menuActions.deletedDimen.put(i + removeCols, Math.round(menuActions.manager.gridManager.getMetaData().getColumnWidth(i)));
                menuActions.manager.gridManager.getMetaData().removeColumn(i);
                // The range's end moves left by one because the columns after i slid over.
                colTo--;
                removeCols++;
            }
        }
        return removeCols;
    }

    /**
     * Each getter returns the same listener object every time, so all views using it share this
     * instance's undo fields.
     */
    public final View.OnClickListener getJoinLeft() {
        return joinLeft;
    }

    public final View.OnClickListener getJoinRight() {
        return joinRight;
    }

    public final View.OnClickListener getJoinTop() {
        return joinTop;
    }

    public final View.OnClickListener getJoinBottom() {
        return joinBottom;
    }


    public final View.OnClickListener getClearTextOnClick() {
        return clearTextOnClick;
    }

    /**
     * Deletes the text of the selected cells and moves the text of the cells to their right
     * leftward by the range width in each row, leaving the right end of the row empty. Only text
     * moves; bounds stay where they were.
     */
    private OnClickListener shiftLeftOnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            undoVals.clear();
            Range curRange = MenuActionsNew.this.selectionManager.curRange;
            List<List<CustomCellContent>> data = gridController.getSelection();
            for (int i = curRange.stRow; i <= curRange.enRow; i++) {
                for (int j = curRange.stCol; j <= curRange.enCol; j++) {
                    String td = data.get(i).get(j).value.toString();
                    undoVals.add(data.get(i).get(j).clone());
                    // The text is removed before the shift, so the appends below copy into empty
                    // cells.
                    data.get(i).get(j).value.delete(0, td.length()).append("");
                }
                // Range width in columns; for stCol 1 and enCol 2 it is 2.
                int range = curRange.enCol - curRange.stCol + 1;
                // Walking left to right, each target was either cleared above or emptied earlier
                // in this loop. With 6 columns and range 1-2, column 3 goes to 1, 4 to 2 and 5 to
                // 3, and columns 4 and 5 end up empty.
                for (int j = curRange.enCol + 1; j < manager.gridManager.getSpanCount(); j++) {
                    Log.d(TAG, "onClick: shifting ");
                    data.get(i).get(j - range).value.append(data.get(i).get(j).value.toString());
                    data.get(i).get(j).value.clear();

                }
            }

            manager.gridManager.resetZoom();
            selectionManager.deleteOptionsDialog.dismiss();
            undoRange.copyFrom(curRange);
            String msg = activity.getString(R.string.cells_deleted_msg, curRange.rowCount() * curRange.columnCount());
            snackbar = Snackbar.make(activity.findViewById(R.id.content_main), msg, Snackbar.LENGTH_LONG);
            // Undo moves the shifted text back to the right, then writes the saved text into the
            // range, taking one of two paths depending on CompatUtil.isRecyclerView.
            snackbar.setAction(R.string.undo, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CompatUtil.isRecyclerView) {
                        // Here the cells are one flat list of strings, row after row, so cell (r,
                        // c) is at r * getSpanCount() + c.
                        List<String> data = manager.gridManager.getSelectedRanges();
                        for (int idx_i = undoRange.stRow; idx_i <= undoRange.enRow; idx_i++) {
                            for(int idx_j = 0; idx_j < undoRange.columnCount(); idx_j++){
                                // Each pass bubbles the row's last entry down to stCol, turning
                                // the part from stCol onward one step right; columnCount() passes
                                // move it that many steps. With 6 columns, stCol 1 and 2 passes,
                                // [a, d, e, f, "", ""] becomes [a, "", "", d, e, f].
                                for (int idx_k = manager.gridManager.getSpanCount()-1; idx_k > undoRange.stCol; idx_k--){
                                    Collections.swap(data, idx_i * manager.gridManager.getSpanCount() + idx_k, idx_i * manager.gridManager.getSpanCount() + idx_k - 1);
                                }
                            }
                        }
                        for (int idx_i = undoRange.stRow; idx_i <= undoRange.enRow; idx_i++) {
                            for (int j = undoRange.stCol; j <= undoRange.enCol; j++) {
                                // The saved text is written into the emptied slots; the undoVals
                                // index is the row offset times the column count plus the column
                                // offset, the row-major order in which the clones were taken.
                                data.set((idx_i * manager.gridManager.getSpanCount()) + j, undoVals.get(((idx_i - undoRange.stRow) * undoRange.columnCount() + j - undoRange.stCol)).value.toString());
                            }
                        }
                    } else {
                        List<List<CustomCellContent>> data = gridController.getSelection();
                        int range = undoRange.enCol - undoRange.stCol + 1;
                        int k = 0;
                        for (int i = undoRange.stRow; i <= undoRange.enRow; i++) {
                            // Copying from right to left so each source is read before it is
                            // overwritten; with range width 2, column 5 takes 3's text, 4 takes
                            // 2's and 3 takes 1's.
                            for (int j = manager.gridManager.getSpanCount()-1; j >= undoRange.enCol+1; j--) {
                                data.get(i).get(j).value.clear();
                                data.get(i).get(j).value.append((data.get(i).get(j-range)).value.toString());
                            }
                        }


                        // The range's cells then get their saved text back in the same row-major
                        // order as undoVals.
                        for (int i = undoRange.stRow; i <= undoRange.enRow; i++) {
                            for (int j = undoRange.stCol; j <= undoRange.enCol; j++) {
                                data.get(i).get(j).value.clear();
                                data.get(i).get(j).value.append(undoVals.get(k).value.toString());
                                k++;
                            }
                        }
                    }
                    manager.gridManager.resetZoom();
                }
            });
            snackbar.setActionTextColor(activity.getColor(R.color.greenish_yellow));
            snackbar.show();
        }
    };

    /**
     * Returns the single shift-left listener, which shares this instance's undo fields with the
     * other actions.
     */
    public final OnClickListener getShiftLeftOnClick() {
        return shiftLeftOnClick;
    }

}

/*
 * Central controller that ties the table view, the formula bar and the selection UI together. The
 * constructor wires the listeners for cell gestures, scroll and zoom, raw touches, the back key,
 * text changes and bar clicks; each one holds this manager and reads or writes its package fields.
 * The main shared fields are lastSelectedCell, the cell a tap picked, and lastEditedCell, the cell
 * that typing in the bar is written into. Edit mode itself is a static flag on TextLayoutManager,
 * set by invalidateGrid and cleared by the back-key listener. updateItems creates dataImpl, so it
 * must run before any method that reads it.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.zoho.sheet.android.ocr.custom.CustomCellContent;
import com.zoho.sheet.android.ocr.custom.CustomEditText;
import com.zoho.sheet.android.ocr.custom.SimpleAnimatorListener;
import com.zoho.sheet.android.tableview.TabularView;
import com.zoho.sheet.android.tableview.model.CellContent;
import com.zoho.sheet.android.tableview.model.CellMeta;

import java.util.ArrayList;
import java.util.List;

public class GridManager2 implements GridController {

    public static final String TAG = "GridManager2";
    SheetViewActivity activity;
    /**
     * Grid scale last reported by the table view; starts at 1, and refresh sets it back to 1.
     */
    float zoom = 1;
    /**
     * Cell that FormulaBarTextWatcher copies bar text into; null whenever no cell is being edited.
     */
    CellMeta lastEditedCell;
    /**
     * Cell picked by the latest tap or by selectRange; the bar's text is loaded from it.
     */
    CellMeta lastSelectedCell;
    View topBar;
    /**
     * When true, invalidateGrid hides the selection UI but stops before focusing the bar;
     * isEditing returns it and clearSelection sets it false.
     */
    boolean hidefx;
    /**
     * Set true in the constructor; invalidateGrid makes the bar visible when it is false.
     */
    boolean isFormulabarVisible;
    float fxbarHeight;
    CustomEditText formulaBar;
    int focusedColor, unfocusedColor;
    TextWatcher textWatcher;
    CustomEditText.EventListener editTextEventListener;
    OcrTableMetaDataImpl dataImpl;
    /**
     * Set by GestureCompleteHandler on scroll and cleared by TouchEventHandler on a lift without a
     * drag.
     */
    boolean isScrolling;
    /**
     * True while a drag is resizing the selection box; TouchEventHandler sets it on a move and
     * clears it on the lift.
     */
    boolean isSelectionBoxMoving;
    boolean isItemReordering;
    TabularView tabularView;
    /**
     * Count stored by setZoom and returned by getSelectedCount.
     */
    int mergeCellsCount;
    List<Range> mergeList;
    MergeRangeManager rangeManager;
    TextLayoutManager textLayoutManager;
    /**
     * Both animators are built lazily by updateTopBarElevation and reused on later calls.
     */
    ObjectAnimator elevateUp;
    ObjectAnimator elevateDown;

    GridManager2() {
    }

    /**
     * Order matters: formulaBar is assigned before setEditable(false) uses it, and tabularView is
     * assigned before the gesture and touch callbacks are attached to it.
     */
    public GridManager2(SheetViewActivity activity, TabularView mTabularView, CustomEditText formulaBar, View topBar, TextLayoutManager textLayoutManager) {
        this.activity = activity;
        Context context = activity.getApplicationContext();
        this.tabularView = mTabularView;
        this.textLayoutManager = textLayoutManager;
        this.rangeManager = new MergeRangeManager();
        this.topBar = topBar;
        this.formulaBar = formulaBar;
        focusedColor = ContextCompat.getColor(context, R.color.accentcolor);
        unfocusedColor = ContextCompat.getColor(context, R.color.bdrColor);
        isFormulabarVisible = true;
        // The bar starts enabled and fully opaque.
        setEditable(false);
        fxbarHeight = activity.getResources().getDimension(R.dimen.fxh);
        configureEditTextGestureAndClick();
        if (isFormulabarVisible) {
            this.formulaBar.setVisibility(View.VISIBLE);
            this.formulaBar.setScaleY(1);
            this.formulaBar.setAlpha(1f);
        }
        this.editTextEventListener = new EditTextBackListener(this);

        this.formulaBar.setEventListener(editTextEventListener);
        textWatcher = new FormulaBarTextWatcher(this);
        this.formulaBar.addTextChangedListener(textWatcher);
        this.formulaBar.setTag(textWatcher);
        this.tabularView.setTouchEventCallback(new TouchEventHandler(this));
        configureGestureDetector();
        configureTextLayoutManager();
    }

    // Raises the top bar once the grid is scrolled past an eighth of its height, lowers it otherwise
    public static void updateTopBarElevation(GridManager2 manager) {
        // Integer division sets the threshold, e.g. a bar measured at 100 px raises the elevation
        // once the grid is scrolled more than 12 px.
        if (manager.tabularView.getScrollY() > manager.topBar.getMeasuredHeight() / 8) {
            if (manager.topBar.getElevation() == 0) {
                if (manager.elevateUp == null) {
                    // The up animator runs from 0 to the elevation dimension; it is started only
                    // when idle, so a burst of scroll events doesn't stack animations.
                    manager.elevateUp = ObjectAnimator.ofFloat(manager.topBar, "elevation", 0, manager.activity.getResources().getDimension(R.dimen.ocr_topbar_elevation));
                    manager.elevateUp.setDuration(50);
                }
                if (!manager.elevateUp.isRunning()) {
                    manager.elevateUp.start();
                }
            }
        } else {
            if (manager.topBar.getElevation() > 0) {
                if (manager.elevateDown == null) {
                    // The down animator takes the elevation at the moment it is built as its start
                    // value and keeps that start for every later run.
                    manager.elevateDown = ObjectAnimator.ofFloat(manager.topBar, "elevation", manager.topBar.getElevation(), 0);
                    manager.elevateDown.setDuration(50);
                }
                if (!manager.elevateDown.isRunning()) {
                    manager.elevateDown.start();
                }
            }
        }
    }

    private void configureTextLayoutManager() {
        formulaBar.setOnClickListener(new FormulaBarClickListener(this, textLayoutManager, activity));
    }


    // View Listeners

    private void configureGestureDetector() {
        this.tabularView.setGestureCompleteListener(new GestureCompleteHandler(this));
    }

    private void configureEditTextGestureAndClick() {
        tabularView.setGestureEventCallback(new CellGestureListener(this));

    }

    /**
     * Recalculates row heights for each index from start up to and including len, e.g. start 2 and
     * len 4 call recalculateRowHeight for 2, 3 and 4. dataImpl must be set.
     */
    @Override
    public void moveCursor(int start, int len) {
        for (int i = start; i <= len; i++) {
            dataImpl.recalculateRowHeight(i);
        }

    }


    /**
     * The result comes solely from whether the static OcrTableMetaDataImpl.data list is empty.
     */
    @Override
    public boolean isScrolling() {
        return OcrTableMetaDataImpl.data.size() == 0;
    }

    @Override
    public boolean isEditing() {
        return hidefx ;
    }

    @Override
    public void setLastEdited() {
        lastEditedCell = lastSelectedCell;
    }

    @Override
    public void setEmptyState(boolean empty) {
        tabularView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    // Grid Controller Methods
    @Override
    public void invalidateGrid() {

        // Enters edit mode: sets the static edit flag, hides the context menu, selection content
        // and handles, and enables the bar. The listener is called directly rather than by an
        // animation, so focusing happens at once: it loads lastSelectedCell's text, puts the
        // cursor at the end and asks for the soft keyboard. Callers set lastEditedCell first, so
        // that setText is also mirrored into the edited cell.
        TextLayoutManager.setInEditMode(true);
        textLayoutManager.selectionManager.hideContextMenu();
        final View selection = this.textLayoutManager.selectionManager.selectionBox;

        this.textLayoutManager.selectionManager.setContentVisible(false);
        this.textLayoutManager.selectionManager.hideHandles();

        setEditable(false);
        SimpleAnimatorListener listener = new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {


                formulaBar.requestFocus();
                // This path needs lastSelectedCell and its content to be set.
                formulaBar.setText(lastSelectedCell.getContent().value.toString());
                formulaBar.setSelection(formulaBar.length());
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(formulaBar, 1);
                }
            }
        };
        // With hidefx true, the selection UI is hidden but the bar is neither shown nor focused.
        if (hidefx) {
            return;
        }

        // Both branches run the listener immediately; the anonymous listener ignores its argument,
        // so passing null works. The hidden branch first shows the bar and records that it is
        // visible.
        if (!isFormulabarVisible) {
            formulaBar.setVisibility(View.VISIBLE);
            isFormulabarVisible = true;
            listener.onAnimationEnd(null);
        } else {
            listener.onAnimationEnd(null);

        }
    }


    /**
     * true dims the bar to 0.38 alpha and disables it, and false restores full opacity and enables
     * it; TouchEventHandler passes true while a selection is being dragged.
     */
    @Override
    public void setEditable(boolean isEditable) {
        if (isEditable) {
            formulaBar.setAlpha(0.38F);
            formulaBar.setEnabled(false);
        } else {
            formulaBar.setAlpha(1F);
            formulaBar.setEnabled(true);

        }

    }

    /**
     * Hides the keyboard for the given window token and sends the close event even when no input
     * service was found.
     */
    @Override
    public void hideKeyboard(IBinder token) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(token, 0);
        }
        OcrAnalytics.broadcastEvent(activity, "KEYBOARD_CLOSED", null);
    }


    /**
     * Shows the selected cell's text with the cursor at the end, and does nothing when no cell or
     * no content is set. If lastEditedCell is set, the watcher copies this text into that cell as
     * well.
     */
    public void updateFormulaBar() {
        if (lastSelectedCell != null && lastSelectedCell.getContent() != null) {
            formulaBar.setText(lastSelectedCell.getContent().value.toString());
            formulaBar.setSelection(formulaBar.length());
        }
    }

    @Override
    public CustomEditText getEditor() {
        return formulaBar;
    }

    @Override
    public float getZoom() {
        return zoom;
    }

    @Override
    public int getSpanCount() {
        return dataImpl.getColumnCount();
    }

    @Override
    public OcrTableMetaDataImpl getMetaData() {
        return dataImpl;
    }

    /**
     * Replaces the table model with a new OcrTableMetaDataImpl built from list and columnCount,
     * attaches it to the view with the padding dimensions and schedules a redraw; postInvalidate
     * may be called from a non-UI thread.
     */
    @Override
    public void updateItems(int columnCount, List list) {
        this.dataImpl = new OcrTableMetaDataImpl(activity.getApplicationContext(), list, columnCount);
        this.tabularView.setTableMetaData(dataImpl);
        this.tabularView.setVisibility(View.VISIBLE);
        Resources resources = activity.getResources();
        this.tabularView.setHorizontalPadding(resources.getDimension(R.dimen.cell_padding_left));
        this.tabularView.setVerticalPadding(resources.getDimension(R.dimen.cell_padding_vertical));
        this.tabularView.postInvalidate();
    }

    /**
     * Refreshes the bar from the selected cell and redraws; the stored zoom is left as it is.
     */
    @Override
    public void resetZoom() {
        updateFormulaBar();
        tabularView.invalidate();
    }

    /**
     * Auto-fits each column from source to target inclusive, e.g. 1 to 3 fits columns 1, 2 and 3;
     * nothing happens when source is greater than target.
     */
    @Override
    public void scrollTo(int source, int target) {
        if (source <= target) {
            for (int i = source; i <= target; i++) {
                dataImpl.autoFitColumn(i);
            }
        }
    }

    /**
     * Writes the current zoom into the given bundle under gridZoomValue.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        savedInstanceState.putFloat("gridZoomValue", this.zoom);
    }

    /**
     * Reads zoom back from gridZoomValue; a bundle without that key yields 0.
     */
    @Override
    public void saveState(Bundle state) {
        this.zoom = state.getFloat("gridZoomValue");
    }

    @Override
    public void refresh() {
        this.zoom = 1f;
    }

    @Override
    public MergeRangeManager getMergeRangeManager() {
        return rangeManager;
    }

    /**
     * Builds a new CellMeta for the top-left cell of range and posts the bar update to the bar's
     * queue, so it runs after the current event has been handled.
     */
    @Override
    public void selectRange(Range range) {
        CellContent cellContent = tabularView.getTableData().getCellContent(range.stRow, range.stCol);
        lastSelectedCell = new CellMeta(cellContent, range.stRow, range.stCol);
        formulaBar.post(new Runnable() {
            @Override
            public void run() {
                updateFormulaBar();
            }
        });
    }

    @Override
    public void clearSelection() {
        hidefx = false;
    }

    /**
     * Stores count as mergeCellsCount for getSelectedCount; zoom is not touched.
     */
    @Override
    public void setZoom(int count) {
        this.mergeCellsCount = count;
    }

    /**
     * Returns the shared static data list itself, so changes made by callers reach the table data.
     */
    @Override
    public List<List<CustomCellContent>> getSelection() {
        return OcrTableMetaDataImpl.data;
    }

    /**
     * Flattens the static data row by row into cell text, e.g. rows [a, b] and [c] give [a, b, c].
     */
    @Override
    public ArrayList getSelectedRanges() {
        List<List<CustomCellContent>> cells = OcrTableMetaDataImpl.data;
        ArrayList contents = new ArrayList();
        for (List<CustomCellContent> cellList : cells) {
            for (CustomCellContent rangeCell : cellList) {
                contents.add(rangeCell.value.toString());
            }
        }
        return contents;
    }

    @Override
    public int getSelectedCount() {
        return this.mergeCellsCount;
    }

    @Override
    public List getCells() {
        return mergeList;
    }

    /**
     * Takes the on-screen rectangle of the range and pulls its right and bottom edges in by the
     * edge_width dimension.
     */
    @Override
    public RectF getRangeBounds(Range augmentedSelectedRange) {
        RectF rectF = tabularView.getScreenLocationOfRange(augmentedSelectedRange.stRow, augmentedSelectedRange.stCol, augmentedSelectedRange.enRow, augmentedSelectedRange.enCol);
        rectF.right -= activity.getResources().getDimension(R.dimen.edge_width);
        rectF.bottom -= activity.getResources().getDimension(R.dimen.edge_width);
        return rectF;
    }

    /**
     * Multiplies the static row count by the column count, giving the total number of cells, e.g.
     * 5 rows of 4 columns give 20.
     */
    @Override
    public int getRowCount() {
        return OcrTableMetaDataImpl.data.size() * dataImpl.getColumnCount();
    }

}

/*
 * Holds the table screen's shared pieces: activity, grid controller, selection manager and
 * spell-check listener. It also keeps one static edit-mode flag, which the selection code reads to
 * turn handles off. setGridData sizes the grid to its widest row before handing the rows over.
 * clearEditor ends an edit and clears the selection in one call.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.util.Log;
import android.view.View;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;

import com.zoho.sheet.android.ocr.custom.CustomCellContent;
import com.zoho.sheet.android.ocr.custom.InterceptTouchListener;
import com.zoho.sheet.android.ocr.sort.BlockSwapper;
import com.zoho.sheet.android.tableview.TabularView;

import java.util.List;

public class TextLayoutManager implements TextLayout {

    public static final String TAG = TextLayoutManager.class.getSimpleName();
    SheetViewActivity activity;
    InterceptTouchListener interceptTouchListener;

    GridController gridManager;
    SpellCheckerSession session;

    String mergedValue;
    /**
     * Static, so a single flag serves every instance; SelectionResolver2.getPointAt and
     * Util.showSelectionHandles both read it.
     */
    private static boolean inEditMode = false;
    CustomSpellCheckListener listener;
    SelectionManager selectionManager;

    public static boolean isInEditMode() {
        return inEditMode;
    }

    public static void setInEditMode(boolean inEditMode) {
        Log.d(TAG, "setInEditMode: " + inEditMode);
        TextLayoutManager.inEditMode = inEditMode;
    }

    public void setGridData(List<List<CustomCellContent>> gridData) {
        // The span count is the widest row: rows of 3, 5 and 2 cells give 5, and an empty list
        // gives 0.
        int spanCount = 0;
        for (List<CustomCellContent> rowList: gridData) {
                if (rowList.size() > spanCount) {
                    spanCount = rowList.size();
                }
        }
        gridManager.updateItems(spanCount, gridData);
    }

    /**
     * Hides the menu, resets the table view, empties and hides the editor, drops the selection,
     * and refreshes last so the refresh sees every change.
     */
    public void clearEditor() {
        selectionManager.hideContextMenu();
        ((TabularView)(activity.findViewById(R.id.tabular_view))).resetView();
        gridManager.getEditor().clearFocus();
        gridManager.getEditor().setText("");
        gridManager.getEditor().setVisibility(View.GONE);
        gridManager.clearSelection();
        gridManager.refresh();
    }

    public class CustomSpellCheckListener implements SpellCheckerSession.SpellCheckerSessionListener {
        int spanCount;
        List<List<CustomCellContent>> gridData;
        BlockSwapper swapper;

        @Override
        public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
            // Only logs the result count and the current time; word-level suggestions below are
            // ignored.
            Log.d(TAG, "onGetSentenceSuggestions: " + results.length + " ///// time end " + System.currentTimeMillis());
        }

        @Override
        public void onGetSuggestions(SuggestionsInfo[] results) {
        }

    }
}

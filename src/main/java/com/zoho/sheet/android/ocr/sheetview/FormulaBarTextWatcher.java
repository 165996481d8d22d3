/*
 * Mirrors the formula bar's text into the cell being edited, so the grid shows each keystroke.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

class FormulaBarTextWatcher implements TextWatcher {
    private final GridManager2 manager;

    public FormulaBarTextWatcher(GridManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts only when an edited cell with content is set; otherwise the text stays in the bar
        // alone.
        if (manager.lastEditedCell != null && manager.lastEditedCell.getContent() != null) {

            // The watcher detaches itself while it rewrites the cell and reattaches afterwards.
            // The cell's builder is edited in place, cleared and then refilled character by
            // character from s, so the table data holds the new text without a separate write
            // before the redraw.
            manager.formulaBar.removeTextChangedListener(this);
            SpannableStringBuilder spannableStringBuilder = manager.tabularView.getTableData().getCellContent(manager.lastEditedCell.getRow(), manager.lastEditedCell.getColumn()).value;
            spannableStringBuilder.clear();
            for (int i = 0; i < s.length(); i++) {
                spannableStringBuilder.append(s.charAt(i));
            }
            manager.tabularView.invalidate();
            manager.formulaBar.addTextChangedListener(this);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Click handler that hides the context menu before showing the delete options dialog, so the menu
 * is gone when the dialog opens.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.view.View;

class SelectionManager$3 implements View.OnClickListener {
    final SelectionManager selectionManager;

    public SelectionManager$3(SelectionManager manager) {
        selectionManager = manager;
    }

    @Override
    public final void onClick(View view) {
        selectionManager.hideContextMenu();
        selectionManager.deleteOptionsDialog.show();
    }
}

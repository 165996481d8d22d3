/*
 * Click handler that hides the context menu, shows or hides options in the merge dialog layout
 * according to the current range's shape, and then shows the merge options dialog.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.view.View;

class SelectionManager$1 implements View.OnClickListener {
    final SelectionManager selectionManager;

    public SelectionManager$1(SelectionManager manager) {
        selectionManager = manager;
    }

    @Override
    public final void onClick(View view) {
        selectionManager.hideContextMenu();
        // A single-column range hides option2 and option3 and a single-row range hides option4 and
        // option5, so a 1×1 range hides all four; each else branch restores visibility so an
        // earlier range's state never lingers.
        if (selectionManager.curRange.columnCount() == 1) {
            selectionManager.mergeDialogLayout.findViewById(R.id.option2).setVisibility(View.GONE);
            selectionManager.mergeDialogLayout.findViewById(R.id.option3).setVisibility(View.GONE);
        } else {
            selectionManager.mergeDialogLayout.findViewById(R.id.option2).setVisibility(View.VISIBLE);
            selectionManager.mergeDialogLayout.findViewById(R.id.option3).setVisibility(View.VISIBLE);
        }
        if (selectionManager.curRange.rowCount() == 1) {
            selectionManager.mergeDialogLayout.findViewById(R.id.option4).setVisibility(View.GONE);
            selectionManager.mergeDialogLayout.findViewById(R.id.option5).setVisibility(View.GONE);
        } else {
            selectionManager.mergeDialogLayout.findViewById(R.id.option4).setVisibility(View.VISIBLE);
            selectionManager.mergeDialogLayout.findViewById(R.id.option5).setVisibility(View.VISIBLE);
        }
        selectionManager.mergeOptionsDialog.show();
    }
}

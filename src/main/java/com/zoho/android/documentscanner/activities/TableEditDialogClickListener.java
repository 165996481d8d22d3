/*
 * Dialog button handler for the table editor, with kind choosing the dialog: a share choice, two
 * delete confirmations, back navigation, clearing a signature, cancelling an edit, or dismissing
 * the save-changes prompt.
 */
package com.zoho.android.documentscanner.activities;

import android.content.DialogInterface;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.utils.Analytics;

public final class TableEditDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TableEditActivity target;
    public TableEditDialogClickListener(TableEditActivity target, int kind){this.kind=kind;this.target=target;}
    /**
     * Only kind 0 uses which, passing the chosen item index on to the share handler.
     */
    @Override public final void onClick(DialogInterface dialog, int which){switch(kind){ case 0:TableEditActivity.handleShareMenu(target, which);break;case 1:{dialog.cancel();
            Analytics.trackEvent(ZAEvents.DOCUMENT_PAGE_DELETE.getDeleteActionProceed());
            // Both delete confirmations log their own analytics event and cancel the dialog before
            // deleting; they differ only in the event and the order of those two steps.
            target.deleteDocument();}break;case 2:{Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_DELETE.getDeleteActionProceed());
            dialog.cancel();
            target.deleteDocument();}break;case 3:target.getOnBackPressedDispatcher().onBackPressed();break;case 4:TableEditActivity.clearSignature(target, dialog);break;case 5:TableEditActivity.cancelEdit(target);break;default:TableEditActivity.dismissSaveChangeDialog(target);break;}}
}

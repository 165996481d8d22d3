/*
 * Forwards a focus change to one of four static adapter handlers chosen by type, casting the two
 * untyped objects to the adapter and holder each handler expects. Types 0 to 2 go to document and
 * folder list handlers, and any other value goes to the workflow rename row. The focused view
 * itself is never passed on.
 */
package com.zoho.android.documentscanner.adapters;

import android.view.View;

import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionAdapter;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    /**
     * Its class depends on type: it is the holder for type 0 and the adapter for every other type,
     * and second holds the other object.
     */
    public final Object first;
    public final Object second;

    public FocusChangeListener(int i, Object first, Object second) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFocusChange(android.view.View v, boolean hasFocus) {
        DocumentsListAdapter documentsListAdapter;
        FolderDocumentListAdapter folderListAdapter;
        FolderDocumentListAdapter.FolderListHolder folderHolder;
        switch (type) {
            case 0:
                documentsListAdapter = (DocumentsListAdapter) this.second;
                DocumentsListAdapter.hideTitleEditor((DocumentsListAdapter.SignedDocumentListHolder) this.first, documentsListAdapter, hasFocus);
                break;
            case 1:
                folderListAdapter = (FolderDocumentListAdapter) first;
                folderHolder = (FolderDocumentListAdapter.FolderListHolder) second;

                FolderDocumentListAdapter.onFolderFocusChanged(folderListAdapter, folderHolder, hasFocus);
                break;

            // This uses the same adapter as type 1, but second is a document holder rather than a
            // folder holder.
            case 2:
                folderListAdapter = (FolderDocumentListAdapter) first;

                FolderDocumentListAdapter.onDocumentFocusChanged(folderListAdapter, (FolderDocumentListAdapter.DocumentListHolder) second, hasFocus);
                break;

            default:
                WorkFlowActionAdapter workFlowActionAdapter = (WorkFlowActionAdapter) first;
                WorkFlowActionAdapter.RenameHolder renameHolder = (WorkFlowActionAdapter.RenameHolder) second;

                WorkFlowActionAdapter.onRenameFocusChanged(workFlowActionAdapter, renameHolder, hasFocus);
        }
    }
}

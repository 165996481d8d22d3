/*
 * Dialog click handler for DocumentListFragment that forwards a stored index, not the clicked item
 * position, together with the dialog. Code 0 goes to onUploadImproveConfirmed and any other code
 * to onAddTypeSelected.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.DialogInterface;

public final class DocumentListDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final int index;
    public final DocumentListFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                fragment.onUploadImproveConfirmed(index, dialogInterface);
                break;
            default:
                fragment.onAddTypeSelected(index, dialogInterface);
                break;
        }
    }

    /**
     * The parameters differ in order from what they set: the second is the index and the third the
     * action code.
     */
    public DocumentListDialogListener(DocumentListFragment documentListFragment, int i, int i2) {
        this.action = i2;
        this.fragment = documentListFragment;
        this.index = i;
    }
}

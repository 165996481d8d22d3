/*
 * On any dialog button, calls notifyItemChanged on the DocumentsListAdapter for the captured
 * position, so that row is rebound from its current data; which button was pressed is ignored.
 */
package com.zoho.android.documentscanner.adapters;

import android.content.DialogInterface;

public final class NotifyOnClickListener implements DialogInterface.OnClickListener {
    public final DocumentsListAdapter adapter;
    public final int position;

    public NotifyOnClickListener(DocumentsListAdapter documentsListAdapter, int i) {
        adapter = documentsListAdapter;
        position = i;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DocumentsListAdapter documentsListAdapter;
        int i2;
        documentsListAdapter = adapter;
        i2 = position;

        documentsListAdapter.notifyItemChanged(i2);
    }
}

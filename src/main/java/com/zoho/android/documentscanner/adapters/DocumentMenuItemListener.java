package com.zoho.android.documentscanner.adapters;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Passes a popup menu item click to DocumentsListAdapter.handleMenuItemClick, together with the
 * adapter, row position and view captured at creation. It returns true for every item, so
 * PopupMenu treats each click as consumed whatever the handler did.
 */
public final class DocumentMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final DocumentsListAdapter adapter;
    public final int position;
    public final View view;

    public DocumentMenuItemListener(DocumentsListAdapter documentsListAdapter, int i, View view) {
        this.adapter = documentsListAdapter;
        this.position = i;
        this.view = view;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DocumentsListAdapter documentsListAdapter;
        int i;
        documentsListAdapter = this.adapter;
        i = this.position;
        View view = this.view;

        DocumentsListAdapter.handleMenuItemClick(documentsListAdapter, i, view, menuItem);
        return true;
    }


}

/*
 * When a menu item is chosen, passes the popup menu, adapter, row position, a boolean flag, a view
 * and that item to FolderDocumentListAdapter.onPopupMenuItemClick. It always returns true, so
 * PopupMenu treats every click as handled whatever the handler does.
 */
package com.zoho.android.documentscanner.adapters;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public final class FolderMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenu menu;
    public final FolderDocumentListAdapter adapter;
    public final int position;
    /**
     * Captured at creation and not re-read when the item is clicked.
     */
    public final boolean enabled;
    public final View view;

    public FolderMenuItemListener(PopupMenu popupMenu, FolderDocumentListAdapter folderDocumentListAdapter, int i, boolean z, View view) {
        menu = popupMenu;
        adapter = folderDocumentListAdapter;
        position = i;
        enabled = z;
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PopupMenu popupMenu;
        FolderDocumentListAdapter folderDocumentListAdapter;
        int position;
        boolean enabled;
        View view = this.view;

        popupMenu = menu;
        folderDocumentListAdapter = adapter;
        position = this.position;

        enabled = this.enabled;

        FolderDocumentListAdapter.onPopupMenuItemClick(popupMenu, folderDocumentListAdapter, position, enabled, view, item);
        return true;
    }
}

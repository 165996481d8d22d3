/*
 * Handles a click on a folder grid item in one of two ways, fixed by the constructor used.
 * Folder-first construction makes the view holder start editing the folder. Adapter-first
 * construction wraps the folder as a list item and sends it, with the holder's position at click
 * time, to the adapter's click listener.
 */
package com.zoho.android.documentscanner.documentList;

import android.view.View;

import com.zoho.android.documentscanner.database.model.Folder;

/**
 * Click handler for a folder grid item; the constructor used selects the action.
 */
public final class FolderClickListener implements View.OnClickListener {

    // 0: handled by the view holder, otherwise forwarded to the adapter's item listener
    public final int mode;
    public final Folder folder;
    public final NewDocumentListAdapter adapter;
    public final NewDocumentListAdapter.FolderGridViewHolder holder;

    public FolderClickListener(Folder folder, NewDocumentListAdapter adapter, NewDocumentListAdapter.FolderGridViewHolder holder) {
        // Mode 0 comes from the folder-first constructor, and mode 1 from the adapter-first one;
        // the argument types are the same, so only their order picks the behaviour.
        this.mode = 0;
        this.folder = folder;
        this.adapter = adapter;
        this.holder = holder;
    }

    public FolderClickListener(NewDocumentListAdapter adapter, Folder folder, NewDocumentListAdapter.FolderGridViewHolder holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.folder = folder;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        NewDocumentListAdapter.FolderGridViewHolder holder = this.holder;
        Folder folder = this.folder;
        NewDocumentListAdapter adapter = this.adapter;

        switch (mode) {
            case 0:
                holder.startEditingFolder(folder, adapter, holder);
                return;
            default: {
                // getBindingAdapterPosition is read at click time and may be
                // RecyclerView.NO_POSITION if the holder has been unbound.
                adapter.getDocumentFolderClickListener().onFolderDocumentClick(
                        new FolderDocument.FolderItem(folder), holder.getBindingAdapterPosition());
                return;
            }
        }
    }
}

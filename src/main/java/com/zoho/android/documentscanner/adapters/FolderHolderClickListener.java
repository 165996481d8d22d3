/*
 * Handles clicks on a folder row by calling one of two static FolderDocumentListAdapter handlers,
 * each given the clicked view, the folder holder and the adapter. The public constructor used
 * fixes the variant: adapter first gives EDIT_CLICK and onFolderEditClick, and holder first gives
 * VIEW_CLICK and onFolderViewClick.
 */
package com.zoho.android.documentscanner.adapters;

import android.view.View;

public final class FolderHolderClickListener implements View.OnClickListener {
    public final FolderDocumentListAdapter adapter;
    public final FolderDocumentListAdapter.FolderListHolder holder;
    public final FolderHolderClickListener.Type type;

    /**
     * It is private, so callers choose the variant only through constructor argument order.
     */
    private enum Type {
        EDIT_CLICK,
        VIEW_CLICK
    }

    private FolderHolderClickListener(FolderDocumentListAdapter folderDocumentListAdapter,
                                      FolderDocumentListAdapter.FolderListHolder folderListHolder, FolderHolderClickListener.Type fType) {
        type = fType;
        adapter = folderDocumentListAdapter;
        holder = folderListHolder;
    }

    public FolderHolderClickListener(FolderDocumentListAdapter folderDocumentListAdapter, FolderDocumentListAdapter.FolderListHolder folderListHolder) {
        // Adapter-first order gives the edit variant; swapping the arguments silently gives the
        // view variant instead.
        this((FolderDocumentListAdapter)folderDocumentListAdapter, (FolderDocumentListAdapter.FolderListHolder)folderListHolder, FolderHolderClickListener.Type.EDIT_CLICK);
    }

    /**
     * Holder-first order, routed to onFolderViewClick.
     */
    public FolderHolderClickListener(FolderDocumentListAdapter.FolderListHolder folderListHolder, FolderDocumentListAdapter folderDocumentListAdapter) {
        this((FolderDocumentListAdapter)folderDocumentListAdapter, (FolderDocumentListAdapter.FolderListHolder)folderListHolder, FolderHolderClickListener.Type.VIEW_CLICK);
    }
    @Override
    public final void onClick(View view) {
        FolderDocumentListAdapter folderDocumentListAdapter;
        FolderDocumentListAdapter.FolderListHolder folderListHolder;

        FolderHolderClickListener.Type type = this.type;
        switch (type) {
            case EDIT_CLICK:
                folderDocumentListAdapter = this.adapter;
                folderListHolder = this.holder;

                FolderDocumentListAdapter.onFolderEditClick(view, folderListHolder, folderDocumentListAdapter);
                break;
            // Only VIEW_CLICK reaches this branch.
            default:
                folderListHolder = this.holder;

                FolderDocumentListAdapter.onFolderViewClick(view, folderListHolder, this.adapter);
        }


    }
}

/*
 * Sends a click on a folder row to one of two static FolderDocumentListAdapter handlers, chosen by
 * a private Type that the public constructor's argument order fixes. Both handlers get the
 * adapter, position and folder holder. Only the FOLDER_ITEM handler also gets the clicked view.
 */
package com.zoho.android.documentscanner.adapters;

import android.view.View;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderDocumentListAdapter adapter;
    public final FolderDocumentListAdapter.FolderListHolder folderListHolder;
    public final FolderClickListener.Type type;
    /**
     * Captured when the listener is built and not read again at click time, so it reflects the
     * row's position at binding.
     */
    public final int position;

    private FolderClickListener(FolderDocumentListAdapter folderDocumentListAdapter, FolderDocumentListAdapter.FolderListHolder folderListHolder,
                                FolderClickListener.Type fType, int i) {
        this.type = fType;
        this.adapter = folderDocumentListAdapter;
        this.folderListHolder = folderListHolder;
        this.position = i;
    }

    /**
     * The order (adapter, position, holder) gives a FOLDER_ITEM listener routed to
     * onFolderItemClick.
     */
    public FolderClickListener(FolderDocumentListAdapter folderDocumentListAdapter, int i, FolderDocumentListAdapter.FolderListHolder folderListHolder) {
        this(folderDocumentListAdapter, folderListHolder, Type.FOLDER_ITEM, i);
    }

    /**
     * The order (adapter, holder, position) gives a FOLDER listener routed to handleFolderClick.
     */
    public FolderClickListener(FolderDocumentListAdapter folderDocumentListAdapter, FolderDocumentListAdapter.FolderListHolder folderListHolder, int i) {
        this(folderDocumentListAdapter, folderListHolder, Type.FOLDER, i);
    }


    /**
     * It is private, so only the argument order of the public constructors selects the variant.
     */
    private enum Type {
        FOLDER_ITEM,
        FOLDER
    }

    @Override
    public final void onClick(View view) {
        FolderDocumentListAdapter folderDocumentListAdapter;
        int position;
        FolderDocumentListAdapter.FolderListHolder folderListHolder;

        FolderClickListener.Type type = this.type;
        switch (type) {

            case FOLDER_ITEM:
                folderDocumentListAdapter = adapter;
                folderListHolder = this.folderListHolder;

                FolderDocumentListAdapter.onFolderItemClick(folderDocumentListAdapter, this.position, folderListHolder, view);
                break;
            default:
                folderDocumentListAdapter = adapter;
                position = this.position;
                folderListHolder = this.folderListHolder;

                FolderDocumentListAdapter.handleFolderClick(folderDocumentListAdapter, position, folderListHolder);
        }

    }
}

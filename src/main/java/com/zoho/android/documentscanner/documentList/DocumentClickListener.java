/*
 * Handles a click on a document grid item in one of two ways, fixed when the listener is built.
 * The constructor taking the document first makes the view holder start editing that document. The
 * constructor taking the adapter first wraps the document as a list item and reports it, with the
 * holder's position at click time, to the adapter's click listener.
 */
package com.zoho.android.documentscanner.documentList;

import android.view.View;

import com.zoho.android.documentscanner.database.model.Document;

/**
 * Click handler for a document grid item; the constructor used selects the action.
 */
public final class DocumentClickListener implements View.OnClickListener {

    // 0: handled by the view holder, otherwise forwarded to the adapter's item listener
    public final int mode;
    public final Document document;
    public final NewDocumentListAdapter adapter;
    public final NewDocumentListAdapter.DocumentGridViewHolder holder;

    public DocumentClickListener(
            Document document,
            NewDocumentListAdapter adapter,
            NewDocumentListAdapter.DocumentGridViewHolder holder
    ) {
        // Document-first argument order selects mode 0. The two constructors differ only in
        // parameter order, so swapping the first two arguments changes the click action.
        this.mode = 0;
        this.document = document;
        this.adapter = adapter;
        this.holder = holder;
    }

    public DocumentClickListener(
            NewDocumentListAdapter adapter,
            Document document,
            NewDocumentListAdapter.DocumentGridViewHolder holder
    ) {
        // Adapter-first argument order selects mode 1, which runs the default branch of onClick.
        this.mode = 1;
        this.adapter = adapter;
        this.document = document;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        NewDocumentListAdapter.DocumentGridViewHolder holder = this.holder;
        Document document = this.document;
        NewDocumentListAdapter adapter = this.adapter;

        switch (mode) {
            case 0:
                holder.startEditingDocument(document, adapter, holder);
                return;
            default: {
                // The position is read when the click happens, not when the listener is built, so
                // it follows the holder's current binding and may be RecyclerView.NO_POSITION if
                // the holder is no longer bound.
                adapter.getDocumentFolderClickListener().onFolderDocumentClick(
                        new FolderDocument.DocumentItem(document), holder.getBindingAdapterPosition());
                return;
            }
        }
    }
}

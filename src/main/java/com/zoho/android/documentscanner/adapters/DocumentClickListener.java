/*
 * Dispatches a click on a FolderDocumentListAdapter row to one of three static handlers, chosen by
 * a private Type that each public constructor fixes. The three public constructors take the same
 * three objects in different orders, and that order alone decides whether the listener handles
 * image, whole-item or title clicks. Each handler gets the captured adapter, holder and document.
 * Only the image and item handlers also get the clicked view.
 */
package com.zoho.android.documentscanner.adapters;

import android.view.View;

import com.zoho.android.documentscanner.database.model.Document;

public final class DocumentClickListener implements View.OnClickListener {
    public final FolderDocumentListAdapter adapter;
    public final Document document;
    public final DocumentClickListener.Type type;
    public final FolderDocumentListAdapter.DocumentListHolder holder;

    /**
     * It is private, so callers can pick the variant only through constructor argument order.
     */
    private enum Type {
        IMAGE,
        CLICK_LISTENER,
        TITLE
    }

    private DocumentClickListener(FolderDocumentListAdapter folderDocumentListAdapter, FolderDocumentListAdapter.DocumentListHolder documentListHolder,
                                  Document document, DocumentClickListener.Type type) {
        super();
        this.type = type;
        this.adapter = folderDocumentListAdapter;
        this.document = document;
        this.holder = documentListHolder;
    }

    /**
     * The order (adapter, holder, document) gives a title-click listener.
     */
    public DocumentClickListener(FolderDocumentListAdapter folderDocumentListAdapter, FolderDocumentListAdapter.DocumentListHolder documentListHolder,
                                 Document document) {
        this(folderDocumentListAdapter, documentListHolder, document, Type.TITLE);
    }

    /**
     * The order (adapter, document, holder) gives a whole-item click listener.
     */
    public DocumentClickListener(FolderDocumentListAdapter folderDocumentListAdapter, Document document, FolderDocumentListAdapter.DocumentListHolder documentListHolder) {
        this(folderDocumentListAdapter, documentListHolder, document, Type.CLICK_LISTENER);
    }

    /**
     * The order (document, holder, adapter) gives an image-click listener.
     */
    public DocumentClickListener(Document document, FolderDocumentListAdapter.DocumentListHolder documentListHolder, FolderDocumentListAdapter folderAdapter) {
        this(folderAdapter, documentListHolder, document, Type.IMAGE);
    }

    @Override
    public final void onClick(View it) {
        FolderDocumentListAdapter adapter;
        Document document;
        FolderDocumentListAdapter.DocumentListHolder holder;

        DocumentClickListener.Type type = this.type;
        switch (type) {
            case IMAGE:
                adapter = this.adapter;
                document = this.document;
                holder = this.holder;

                FolderDocumentListAdapter.onDocumentImageClick(it, holder, adapter, document);
                break;
            case CLICK_LISTENER:
                document = this.document;
                adapter = this.adapter;
                holder = this.holder;

                FolderDocumentListAdapter.onDocumentClick(it, holder, adapter, document);
                break;
            // Only TITLE reaches this branch, and the clicked view is not passed on.
            default:
                document = this.document;
                holder = this.holder;

                FolderDocumentListAdapter.onDocumentTitleClick(this.adapter, holder, document);
        }
    }
}

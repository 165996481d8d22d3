/*
 * Wraps the item_zoom_document layout, whose root is a PhotoView exposed as zoomDocumentImage.
 * bind looks up no id; it casts the root once per field, so rootView and zoomDocumentImage are the
 * same object.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

public final class ItemZoomDocumentBinding implements ViewBinding {
    private final PhotoView rootView;
    public final PhotoView zoomDocumentImage;

    public ItemZoomDocumentBinding(PhotoView rootView, PhotoView zoomDocumentImage) {
        this.rootView = rootView;
        this.zoomDocumentImage = zoomDocumentImage;
    }

    /**
     * Returns the root typed as PhotoView.
     */
    public final PhotoView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemZoomDocumentBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemZoomDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below attaches on request.
        View root = inflater.inflate(R.layout.item_zoom_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemZoomDocumentBinding bind(View rootView) {
        // The only failure is a ClassCastException when the root is not a PhotoView.
        return new ItemZoomDocumentBinding((PhotoView) rootView, (PhotoView) rootView);
    }
}

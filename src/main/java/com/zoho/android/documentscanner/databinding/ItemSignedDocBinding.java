/*
 * Wraps the item_signed_doc layout, whose root is a PhotoView exposed as signedPage. bind does no
 * id lookup and stores the cast root in both rootView and signedPage, so the two fields hold the
 * same view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

public final class ItemSignedDocBinding implements ViewBinding {
    private PhotoView rootView;
    public PhotoView signedPage;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    private ItemSignedDocBinding(PhotoView rootView, PhotoView signedPage) {
        this.rootView = rootView;
        this.signedPage = signedPage;
    }

    public static ItemSignedDocBinding inflate(LayoutInflater inflater) {
        // Null parent, no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemSignedDocBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it on request.
        View root = inflater.inflate(R.layout.item_signed_doc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemSignedDocBinding bind(View rootView) {
        // The only failure here is a ClassCastException when the root is not a PhotoView.
        return new ItemSignedDocBinding((PhotoView) rootView, (PhotoView) rootView);
    }
}

/*
 * Inflates trash_document_item and binds seven children beneath its root: a lock image, two
 * RelativeLayouts, a CardView, a name text, a select image and a document image. The root is kept
 * as a plain View, so any root class is accepted. bind looks up all seven ids in order, throws
 * naming the first one absent, and casts the rest for the private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class TrashDocumentItemBinding implements ViewBinding {
    /**
     * Filled from the doc_grid_lock_image id, whose spelling differs from the field name. A
     * missing view is reported under that id.
     */
    public AppCompatImageView docGridLockImage;

    public RelativeLayout lockedTrashDocumentListLayout;

    public CardView trashDocumentLayout;
    public CustomTextView trashDocumentName;
    public AppCompatImageView trashDocumentSelectImage;
    public ImageView trashDocImage;
    public RelativeLayout selectedTrashDocumentListLayout;

    /**
     * Declared as View and passed through bind without a cast, so bind never fails on the root's
     * class.
     */
    private View rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to create a binding, either directly or through inflate.
     */
    private TrashDocumentItemBinding(View rootView, AppCompatImageView docGridLockImage, RelativeLayout lockedTrashDocumentListLayout, CardView trashDocumentLayout, CustomTextView trashDocumentName, AppCompatImageView trashDocumentSelectImage, ImageView trashDocImage, RelativeLayout selectedTrashDocumentListLayout) {
        this.rootView = rootView;
        this.docGridLockImage = docGridLockImage;
        this.lockedTrashDocumentListLayout = lockedTrashDocumentListLayout;
        this.trashDocumentLayout = trashDocumentLayout;
        this.trashDocumentName = trashDocumentName;
        this.trashDocumentSelectImage = trashDocumentSelectImage;
        this.trashDocImage = trashDocImage;
        this.selectedTrashDocumentListLayout = selectedTrashDocumentListLayout;
    }

    public static TrashDocumentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrashDocumentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, and addView below does so when requested. attachToParent true
        // with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.trash_document_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TrashDocumentItemBinding bind(View rootView) {
        // This is the first of seven checks, in field order. If several ids are absent, the
        // message names the earliest, so a layout lacking both doc_grid_lock_image and
        // trashDocImage reports doc_grid_lock_image.
        View docGridLockImageView = rootView.findViewById(R.id.doc_grid_lock_image);
        if (docGridLockImageView == null) {
            throw new NullPointerException("Missing required view with ID: doc_grid_lock_image");
        }
        View lockedTrashDocumentListLayoutView = rootView.findViewById(R.id.lockedTrashDocumentListLayout);
        if (lockedTrashDocumentListLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: lockedTrashDocumentListLayout");
        }
        View trashDocumentLayoutView = rootView.findViewById(R.id.trashDocumentLayout);
        if (trashDocumentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: trashDocumentLayout");
        }
        View trashDocumentNameView = rootView.findViewById(R.id.trashDocumentName);
        if (trashDocumentNameView == null) {
            throw new NullPointerException("Missing required view with ID: trashDocumentName");
        }
        View trashDocumentSelectImageView = rootView.findViewById(R.id.trashDocumentSelectImage);
        if (trashDocumentSelectImageView == null) {
            throw new NullPointerException("Missing required view with ID: trashDocumentSelectImage");
        }
        // trashDocImage is cast to the plain ImageView class, so any ImageView subclass found
        // under this id is accepted.
        View trashDocImageView = rootView.findViewById(R.id.trashDocImage);
        if (trashDocImageView == null) {
            throw new NullPointerException("Missing required view with ID: trashDocImage");
        }
        View selectedTrashDocumentListLayoutView = rootView.findViewById(R.id.selectedTrashDocumentListLayout);
        if (selectedTrashDocumentListLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: selectedTrashDocumentListLayout");
        }
        // Casts follow the constructor's parameter order. A view under any id with an unexpected
        // class, such as trashDocumentLayout not being a CardView, throws ClassCastException after
        // all lookups have succeeded.
        return new TrashDocumentItemBinding(rootView, (AppCompatImageView) docGridLockImageView, (RelativeLayout) lockedTrashDocumentListLayoutView, (CardView) trashDocumentLayoutView, (CustomTextView) trashDocumentNameView, (AppCompatImageView) trashDocumentSelectImageView, (ImageView) trashDocImageView, (RelativeLayout) selectedTrashDocumentListLayoutView);
    }
}

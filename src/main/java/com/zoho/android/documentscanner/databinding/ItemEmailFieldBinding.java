/*
 * Binds the item_email_field layout: a LinearLayout root with a TextInputEditText and an
 * ImageView. bind resolves emailId, then removeEmailFieldBtn, and throws at the first absent id.
 * Its private constructor means every instance comes through that checked path. The fields are not
 * final, so code holding a binding can reassign them after construction.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class ItemEmailFieldBinding implements ViewBinding {
    public TextInputEditText emailId;
    public ImageView removeEmailFieldBtn;
    private LinearLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private: only bind creates instances, after both children are confirmed present.
     */
    private ItemEmailFieldBinding(LinearLayout rootView, TextInputEditText emailId, ImageView removeEmailFieldBtn) {
        this.rootView = rootView;
        this.emailId = emailId;
        this.removeEmailFieldBtn = removeEmailFieldBtn;
    }

    public static ItemEmailFieldBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemEmailFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView below, so the root is never added twice.
        View root = inflater.inflate(R.layout.item_email_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemEmailFieldBinding bind(View rootView) {
        // Searched first, so when both ids are absent the error names emailId.
        View emailIdView = rootView.findViewById(R.id.emailId);
        if (emailIdView == null) {
            throw new NullPointerException("Missing required view with ID: emailId");
        }
        View removeEmailFieldBtnView = rootView.findViewById(R.id.removeEmailFieldBtn);
        if (removeEmailFieldBtnView == null) {
            throw new NullPointerException("Missing required view with ID: removeEmailFieldBtn");
        }
        return new ItemEmailFieldBinding((LinearLayout) rootView, (TextInputEditText) emailIdView, (ImageView) removeEmailFieldBtnView);
    }
}

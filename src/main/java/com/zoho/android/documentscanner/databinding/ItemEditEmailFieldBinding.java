/*
 * Binds the item_edit_email_field layout: a LinearLayout root with an ImageView and a
 * TextInputEditText. bind finds removeEmailFieldBtn first and emailId second, throwing on the
 * first absent id. It then calls the constructor, whose parameter order differs from the field
 * order.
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

public final class ItemEditEmailFieldBinding implements ViewBinding {
    public final TextInputEditText emailId;
    public final ImageView removeEmailFieldBtn;
    private final LinearLayout rootView;

    /**
     * Parameter order is button, root, text field; the three types differ, so a misordered call
     * does not compile.
     */
    public ItemEditEmailFieldBinding(ImageView removeEmailFieldBtn, LinearLayout rootView, TextInputEditText emailId) {
        this.rootView = rootView;
        this.emailId = emailId;
        this.removeEmailFieldBtn = removeEmailFieldBtn;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemEditEmailFieldBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ItemEditEmailFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent informs the root's layout params only; attachment is left to the check below.
        View root = inflater.inflate(R.layout.item_edit_email_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same checks apply whether the tree came from this method or from elsewhere.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ItemEditEmailFieldBinding bind(View rootView) {
        View removeEmailFieldBtnView = rootView.findViewById(R.id.removeEmailFieldBtn);
        if (removeEmailFieldBtnView == null) {
            throw new NullPointerException("Missing required view with ID: removeEmailFieldBtn");
        }
        View emailIdView = rootView.findViewById(R.id.emailId);
        if (emailIdView == null) {
            throw new NullPointerException("Missing required view with ID: emailId");
        }
        // Arguments follow the constructor's order: button, then root, then text field.
        return new ItemEditEmailFieldBinding((ImageView) removeEmailFieldBtnView, (LinearLayout) rootView, (TextInputEditText) emailIdView);
    }
}

/*
 * Binds a ConstraintLayout item holding an ImageView, a RelativeLayout and a CustomTextView. This
 * class has no bind method. The two-argument inflate inflates from a raw integer layout id and
 * looks up three children by raw integer ids inside a labelled block; any absent child breaks out
 * to a single throw that names it. The three-argument overload builds the binding first and then
 * attaches it when asked.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class GotoPageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView pageImage;

    @NonNull
    public final RelativeLayout pageLayout;

    @NonNull
    public final CustomTextView pageNo;

    // Stores the three children unchecked; only the two-argument inflate guarantees they exist.
    public GotoPageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pageImage,
            @NonNull RelativeLayout pageLayout, @NonNull CustomTextView pageNo) {
        this.rootView = rootView;
        this.pageImage = pageImage;
        this.pageLayout = pageLayout;
        this.pageNo = pageNo;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // The binding is complete before addView runs, so a missing child throws before the parent is
    // touched. parent must be non-null when attachToParent is true.
    public static GotoPageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        GotoPageItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    // The container is passed with attachToRoot false, so the item gets layout params from that
    // container but stays unattached. With a null root the item gets no container params.
    @NonNull
    public static GotoPageItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
        View rootView = inflater.inflate(2131558701, root, false);
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            id = 2131363829;
            ImageView pageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pageImage == null) {
                break missingId;
            }

            id = 2131363830;
            RelativeLayout pageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (pageLayout == null) {
                break missingId;
            }

            id = 2131363832;
            CustomTextView pageNo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (pageNo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. The child casts happen at each lookup above, so
            // a type mismatch there throws ClassCastException rather than the missing-view
            // exception.
            return new GotoPageItemBinding((ConstraintLayout) rootView, pageImage, pageLayout,
                    pageNo);
        }
        // Reached only through a break, with id still holding the failed lookup. The resource name
        // is resolved at throw time, so the message names the id the platform reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

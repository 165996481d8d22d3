/*
 * Inflates the storage-switch layout and binds its ConstraintLayout root, two option containers
 * with their selection ImageViews, a note container, two labels and a nested toolbar binding.
 * inflate creates the tree and calls bind. bind checks eight ids, throws on the first one absent,
 * casts the views, wraps the toolbar view in AppToolBarBinding.bind and stores all of them in
 * final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentSwitchStorageBinding implements ViewBinding {
    /**
     * getRootView returns this as a ConstraintLayout, and getRoot returns it as a View.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout externalStorageLayout;
    /**
     * The two selection images are plain ImageViews and are never shown or hidden here, so marking
     * which option is chosen is left to the caller.
     */
    public final ImageView imgExtSelected;
    public final ImageView imgIntSelected;
    public final LinearLayout internalStorageLayout;
    /**
     * Holds a nested binding rather than a view; AppToolBarBinding.bind runs its own child checks,
     * which can throw during this bind.
     */
    public final AppToolBarBinding mainToolbar;
    public final LinearLayout noteLayout;
    public final CustomTextView tvExtStorage;
    public final CustomTextView tvStorageNote;

    public FragmentSwitchStorageBinding(ConstraintLayout rootView, LinearLayout externalStorageLayout, ImageView imgExtSelected, ImageView imgIntSelected, LinearLayout internalStorageLayout, AppToolBarBinding mainToolbar, LinearLayout noteLayout, CustomTextView tvExtStorage, CustomTextView tvStorageNote) {
        this.rootView = rootView;
        this.externalStorageLayout = externalStorageLayout;
        this.imgExtSelected = imgExtSelected;
        this.imgIntSelected = imgIntSelected;
        this.internalStorageLayout = internalStorageLayout;
        this.mainToolbar = mainToolbar;
        this.noteLayout = noteLayout;
        this.tvExtStorage = tvExtStorage;
        this.tvStorageNote = tvStorageNote;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentSwitchStorageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams; the addView below attaches the root and needs a
     * non-null parent when attachToParent is true.
     */
    public static FragmentSwitchStorageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_switch_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentSwitchStorageBinding bind(View rootView) {
        // Most ids in this layout are snake case, such as external_storage_layout and
        // img_ext_selected; noteLayout is the one camel-case id.
        View externalStorageLayoutView = rootView.findViewById(R.id.external_storage_layout);
        if (externalStorageLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: external_storage_layout");
        }
        View imgExtSelectedView = rootView.findViewById(R.id.img_ext_selected);
        if (imgExtSelectedView == null) {
            throw new NullPointerException("Missing required view with ID: img_ext_selected");
        }
        View imgIntSelectedView = rootView.findViewById(R.id.img_int_selected);
        if (imgIntSelectedView == null) {
            throw new NullPointerException("Missing required view with ID: img_int_selected");
        }
        View internalStorageLayoutView = rootView.findViewById(R.id.internal_storage_layout);
        if (internalStorageLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: internal_storage_layout");
        }
        // main_toolbar must be the root of the included toolbar layout, because the nested bind
        // treats it as its own root.
        View mainToolbarView = rootView.findViewById(R.id.main_toolbar);
        if (mainToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: main_toolbar");
        }
        View noteLayoutView = rootView.findViewById(R.id.noteLayout);
        if (noteLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: noteLayout");
        }
        View tvExtStorageView = rootView.findViewById(R.id.tv_ext_storage);
        if (tvExtStorageView == null) {
            throw new NullPointerException("Missing required view with ID: tv_ext_storage");
        }
        View tvStorageNoteView = rootView.findViewById(R.id.tv_storage_note);
        if (tvStorageNoteView == null) {
            throw new NullPointerException("Missing required view with ID: tv_storage_note");
        }
        // The casts and the nested toolbar bind run only after all eight ids are found, so a wrong
        // view type surfaces here as ClassCastException.
        return new FragmentSwitchStorageBinding((ConstraintLayout) rootView, (LinearLayout) externalStorageLayoutView, (ImageView) imgExtSelectedView, (ImageView) imgIntSelectedView, (LinearLayout) internalStorageLayoutView, AppToolBarBinding.bind(mainToolbarView), (LinearLayout) noteLayoutView, (CustomTextView) tvExtStorageView, (CustomTextView) tvStorageNoteView);
    }
}

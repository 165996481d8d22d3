package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.chip.ChipGroup;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for the tag fragment. tagParentLayout is a separate field from rootView even though both
 * are RelativeLayouts.
 */
public final class TagFragmentBinding implements Event2 {
    public final ChipGroup chipGroup;
    public final LinearLayout existingLayoutShadow;
    public final CustomTextView existingTagText;
    public final RelativeLayout existingTagTextLayout;
    private final RelativeLayout rootView;
    public final RelativeLayout tagParentLayout;

    /**
     * The root and two children are all RelativeLayout, so argument order is the only thing
     * keeping them apart; keep the root first.
     */
    public TagFragmentBinding(RelativeLayout rootView, ChipGroup chipGroup, LinearLayout existingLayoutShadow, CustomTextView existingTagText, RelativeLayout existingTagTextLayout, RelativeLayout tagParentLayout) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.existingLayoutShadow = existingLayoutShadow;
        this.existingTagText = existingTagText;
        this.existingTagTextLayout = existingTagTextLayout;
        this.tagParentLayout = tagParentLayout;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Inflates tag_fragment and binds five children of its RelativeLayout root: a ChipGroup, a shadow
 * LinearLayout, a tag text view, its RelativeLayout wrapper and a parent RelativeLayout. inflate
 * passes the new tree to bind. bind resolves each id in turn, throws NullPointerException naming
 * the first one absent, then casts the views and stores them in final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.chip.ChipGroup;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class TagFragmentBinding implements ViewBinding {
    public final ChipGroup chipGroup;
    public final LinearLayout existingLayoutShadow;
    public final CustomTextView existingTagText;
    public final RelativeLayout existingTagTextLayout;
    private final RelativeLayout rootView;
    /**
     * Looked up under tagParentLayout rather than taken from the root, so it is a different object
     * from rootView unless the root itself carries that id.
     */
    public final RelativeLayout tagParentLayout;

    /**
     * The arguments put the root first and then the children in field order. The constructor
     * performs no checks and is public, so callers that skip bind must supply views of the right
     * kind themselves.
     */
    public TagFragmentBinding(RelativeLayout rootView, ChipGroup chipGroup, LinearLayout existingLayoutShadow, CustomTextView existingTagText, RelativeLayout existingTagTextLayout, RelativeLayout tagParentLayout) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.existingLayoutShadow = existingLayoutShadow;
        this.existingTagText = existingTagText;
        this.existingTagTextLayout = existingTagTextLayout;
        this.tagParentLayout = tagParentLayout;
    }

    /**
     * Returns the root with its RelativeLayout type, while getRoot returns the same object as a
     * View.
     */
    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TagFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the next step, and the parent only provides layout parameters.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tag_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TagFragmentBinding bind(View rootView) {
        // The resource id is chip_group while the field is chipGroup. The exception message
        // carries the id spelling.
        View chipGroupView = rootView.findViewById(R.id.chip_group);
        if (chipGroupView == null) {
            throw new NullPointerException("Missing required view with ID: chip_group");
        }
        View existingLayoutShadowView = rootView.findViewById(R.id.existingLayoutShadow);
        if (existingLayoutShadowView == null) {
            throw new NullPointerException("Missing required view with ID: existingLayoutShadow");
        }
        View existingTagTextView = rootView.findViewById(R.id.existingTagText);
        if (existingTagTextView == null) {
            throw new NullPointerException("Missing required view with ID: existingTagText");
        }
        View existingTagTextLayoutView = rootView.findViewById(R.id.existingTagTextLayout);
        if (existingTagTextLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: existingTagTextLayout");
        }
        View tagParentLayoutView = rootView.findViewById(R.id.tagParentLayout);
        if (tagParentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: tagParentLayout");
        }
        // Each cast throws ClassCastException on a class mismatch. The root must be a
        // RelativeLayout, and chip_group must be a ChipGroup.
        return new TagFragmentBinding((RelativeLayout) rootView, (ChipGroup) chipGroupView, (LinearLayout) existingLayoutShadowView, (CustomTextView) existingTagTextView, (RelativeLayout) existingTagTextLayoutView, (RelativeLayout) tagParentLayoutView);
    }
}

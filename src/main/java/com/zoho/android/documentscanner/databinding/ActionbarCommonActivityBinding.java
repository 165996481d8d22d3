/*
 * Binds the common action-bar layout to typed fields: a RelativeLayout root holding a caption, a
 * search field and a subheading. inflate builds the view tree and hands it to bind, which finds
 * each child by id, stops at the first missing one and casts each view to its widget type.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActionbarCommonActivityBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private RelativeLayout rootView;
    public CustomTextView caption;
    public CustomEditText searchTxt;
    public CustomTextView subheading;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from inflate or bind, and every instance has passed the id
     * checks.
     */
    private ActionbarCommonActivityBinding(RelativeLayout rootView, CustomTextView caption, CustomEditText searchTxt, CustomTextView subheading) {
        this.rootView = rootView;
        this.caption = caption;
        this.searchTxt = searchTxt;
        this.subheading = subheading;
    }

    public static ActionbarCommonActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so the root gets layout params
     * suited to that parent. The root is then added to the parent only when asked. If
     * attachToParent is true, the parent must be non-null or addView throws.
     */
    public static ActionbarCommonActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.actionbar_common_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActionbarCommonActivityBinding bind(View rootView) {
        View captionView = rootView.findViewById(R.id.caption);
        if (captionView == null) {
            throw new NullPointerException("Missing required view with ID: caption");
        }
        View searchTxtView = rootView.findViewById(R.id.searchTxt);
        if (searchTxtView == null) {
            throw new NullPointerException("Missing required view with ID: searchTxt");
        }
        View subheadingView = rootView.findViewById(R.id.subheading);
        if (subheadingView == null) {
            throw new NullPointerException("Missing required view with ID: subheading");
        }
        // Each cast throws ClassCastException if a view with the right id has another widget type,
        // for example a plain EditText under searchTxt instead of CustomEditText.
        return new ActionbarCommonActivityBinding((RelativeLayout) rootView, (CustomTextView) captionView, (CustomEditText) searchTxtView, (CustomTextView) subheadingView);
    }
}

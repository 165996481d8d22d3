/*
 * Inflates tagged_doc_list_activity and binds a FrameLayout container plus a nested toolbar
 * binding beneath its RelativeLayout root. bind finds both views, then hands the toolbar view to
 * AppToolBarBinding.bind, so the nested layout's fields come from that call rather than from this
 * class.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class TaggedDocListActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Holds a nested binding, not a view. The toolbar's inner views are reached through the object
     * that AppToolBarBinding.bind returned.
     */
    public final AppToolBarBinding tagToolBar;
    public final FrameLayout taggedDocsContainer;

    /**
     * The parameter order differs from the field order, with the container first and the root
     * second, so positional arguments must follow this signature.
     */
    public TaggedDocListActivityBinding(FrameLayout taggedDocsContainer, RelativeLayout rootView, AppToolBarBinding tagToolBar) {
        this.rootView = rootView;
        this.tagToolBar = tagToolBar;
        this.taggedDocsContainer = taggedDocsContainer;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TaggedDocListActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaggedDocListActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only, and the manual addView below attaches the
        // view. Passing true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.tagged_doc_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static TaggedDocListActivityBinding bind(View rootView) {
        // If taggedDocsContainer is missing, the toolbar is never searched for and the message
        // names taggedDocsContainer.
        View taggedDocsContainerView = rootView.findViewById(R.id.taggedDocsContainer);
        if (taggedDocsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: taggedDocsContainer");
        }
        View tagToolBarView = rootView.findViewById(R.id.tagToolBar);
        if (tagToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: tagToolBar");
        }
        // The nested bind runs last, after both null checks, and any exception it throws
        // propagates out of this method unchanged.
        return new TaggedDocListActivityBinding((FrameLayout) taggedDocsContainerView, (RelativeLayout) rootView, AppToolBarBinding.bind(tagToolBarView));
    }
}

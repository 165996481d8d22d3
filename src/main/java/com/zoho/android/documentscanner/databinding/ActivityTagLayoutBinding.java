/*
 * Binds a tag layout with a RelativeLayout root, two RelativeLayout children and a toolbar held as
 * a nested AppToolBarBinding. inflate builds the tree and calls bind. bind checks parentLayout,
 * tagParentLayout and tagToolBar in that order, throwing at the first absent id, before
 * constructing the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class ActivityTagLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

  /**
   * parentLayout and tagParentLayout are both RelativeLayout, so their constructor arguments could
   * be swapped without a compile error; bind passes them in declaration order.
   */
  public final RelativeLayout parentLayout;

  public final RelativeLayout tagParentLayout;

  /**
   * Nested binding wrapping the view found under tagToolBar, rather than that view itself.
   */
  public final AppToolBarBinding tagToolBar;

    public ActivityTagLayoutBinding(RelativeLayout rootView, RelativeLayout parentLayout,
        RelativeLayout tagParentLayout, AppToolBarBinding tagToolBar) {
      this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.tagParentLayout = tagParentLayout;
        this.tagToolBar = tagToolBar;
    }

      /**
       * Same object as getRoot, typed as RelativeLayout.
       */
      public RelativeLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivityTagLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTagLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the view is added to the parent only when requested, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_tag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityTagLayoutBinding bind(View rootView) {
        View parentLayoutView = rootView.findViewById(R.id.parentLayout);
        if (parentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: parentLayout");
        }
        View tagParentLayoutView = rootView.findViewById(R.id.tagParentLayout);
        if (tagParentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: tagParentLayout");
        }
        View tagToolBarView = rootView.findViewById(R.id.tagToolBar);
        if (tagToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: tagToolBar");
        }
        // The toolbar binding is created last, after the root cast and both RelativeLayout casts
        // succeed.
        return new ActivityTagLayoutBinding((RelativeLayout) rootView, (RelativeLayout) parentLayoutView, (RelativeLayout) tagParentLayoutView, AppToolBarBinding.bind(tagToolBarView));
    }
}

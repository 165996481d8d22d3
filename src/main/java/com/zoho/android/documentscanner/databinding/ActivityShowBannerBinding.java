/*
 * Binds a layout whose ConstraintLayout root holds one required FrameLayout, found by the id
 * banner_fragment_container. inflate builds the tree from the layout resource, and bind resolves
 * that single child before constructing the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityShowBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

  /**
   * Taken from the id banner_fragment_container, it must be a FrameLayout or a subclass.
   */
  public final FrameLayout bannerFragmentContainer;

    /**
     * There is no typed root getter; callers that need the ConstraintLayout must cast the result
     * of getRoot.
     */
    public ActivityShowBannerBinding(ConstraintLayout rootView,
        FrameLayout bannerFragmentContainer) {
      this.rootView = rootView;
        this.bannerFragmentContainer = bannerFragmentContainer;
    }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivityShowBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShowBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens separately, only when requested, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_show_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityShowBannerBinding bind(View rootView) {
        View bannerFragmentContainerView = rootView.findViewById(R.id.banner_fragment_container);
        if (bannerFragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: banner_fragment_container");
        }
        // The root cast runs after the child check, so a missing child is reported before a wrong
        // root type.
        return new ActivityShowBannerBinding((ConstraintLayout) rootView, (FrameLayout) bannerFragmentContainerView);
    }
}

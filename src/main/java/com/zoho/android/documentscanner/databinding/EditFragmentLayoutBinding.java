/*
 * Binds the edit layout, where bind looks up only fragment_container and uses the root twice: once
 * as the root and once as editContainerLayout. inflate builds the tree and hands it to bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class EditFragmentLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  /**
   * Non-final, so it can be reassigned after bind; getRoot is unaffected.
   */
  public FrameLayout fragmentContainer;

  /**
   * Holds the root itself, not a looked-up child, so no id check backs it.
   */
  public RelativeLayout editContainerLayout;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private; bind is the only caller and passes rootView for both RelativeLayout parameters.
     */
    private EditFragmentLayoutBinding(RelativeLayout rootView, FrameLayout fragmentContainer, RelativeLayout editContainerLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.editContainerLayout = editContainerLayout;
    }

    public static EditFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the new RelativeLayout, which bind casts.
        View root = inflater.inflate(R.layout.edit_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static EditFragmentLayoutBinding bind(View rootView) {
        // The only id checked; a missing fragment_container throws NullPointerException before any
        // cast.
        View fragmentContainerView = rootView.findViewById(R.id.fragment_container);
        if (fragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: fragment_container");
        }
        // rootView must be a RelativeLayout and fragmentContainer a FrameLayout, or
        // ClassCastException follows.
        return new EditFragmentLayoutBinding((RelativeLayout) rootView, (FrameLayout) fragmentContainerView, (RelativeLayout) rootView);
    }
}

/*
 * Binds the sketch_activity layout, whose RelativeLayout root is the only view it references. bind
 * stores that root in both fields without any lookup.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class SketchActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; no separate lookup is made for it.
   */
  public final RelativeLayout sketchMainLayout;

  /**
   * Takes both references as given; bind passes the root for each.
   */
  public SketchActivityBinding(RelativeLayout rootView,
      RelativeLayout sketchMainLayout) {
    this.rootView = rootView;
    this.sketchMainLayout = sketchMainLayout;
  }

  /**
   * Same object as getRoot and sketchMainLayout, typed as RelativeLayout.
   */
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates detached, with no container layout params.
     */
    public static SketchActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static SketchActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sketch_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SketchActivityBinding bind(View rootView) {
        // No lookup is made, so the only possible failure is a ClassCastException when the root is
        // not a RelativeLayout.
        return new SketchActivityBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
    }
}

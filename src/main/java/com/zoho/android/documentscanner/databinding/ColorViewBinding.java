/*
 * Binds color_view, a FrameLayout root whose one bound child is the RecyclerView colorGrid; bind
 * throws NullPointerException if that id is absent.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No typed root getter is provided, so a caller needing the FrameLayout must cast the result of
 * getRoot.
 */
public final class ColorViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * Bound without an adapter or layout manager; the caller provides them.
   */
  @androidx.annotation.NonNull
  public final RecyclerView colorGrid;

  public ColorViewBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull RecyclerView colorGrid) {
    this.rootView = rootView;
    this.colorGrid = colorGrid;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ColorViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
     */
    public static ColorViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.color_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ColorViewBinding bind(View rootView) {
        View colorGridView = rootView.findViewById(R.id.colorGrid);
        if (colorGridView == null) {
            throw new NullPointerException("Missing required view with ID: colorGrid");
        }
        // Throws ClassCastException if the root is not a FrameLayout or colorGrid is not a
        // RecyclerView.
        return new ColorViewBinding((FrameLayout) rootView, (RecyclerView) colorGridView);
    }
}

/*
 * Binds a layout with a ConstraintLayout root, a FrameLayout container and a Toolbar, both
 * children required. inflate creates the tree from the layout resource and delegates to bind. bind
 * checks wdContainer and then wdToolBar, throwing at the first absent id, before casting and
 * constructing.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityWdexternalShareBinding implements ViewBinding {
    private final ConstraintLayout rootView;

  /**
   * Must be a FrameLayout or a subclass for the cast in bind.
   */
  public final FrameLayout wdContainer;

  /**
   * AppCompat Toolbar cast from the id wdToolBar.
   */
  public final Toolbar wdToolBar;

    /**
     * The FrameLayout and Toolbar parameters differ in type, so a swap in bind would fail to
     * compile.
     */
    public ActivityWdexternalShareBinding(ConstraintLayout rootView, FrameLayout wdContainer,
        Toolbar wdToolBar) {
      this.rootView = rootView;
        this.wdContainer = wdContainer;
        this.wdToolBar = wdToolBar;
    }

      /**
       * Same object as getRoot, typed as ConstraintLayout.
       */
      public ConstraintLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivityWdexternalShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWdexternalShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; attaching is done
        // separately on request.
        View root = inflater.inflate(R.layout.activity_wdexternal_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityWdexternalShareBinding bind(View rootView) {
        View wdContainerView = rootView.findViewById(R.id.wdContainer);
        if (wdContainerView == null) {
            throw new NullPointerException("Missing required view with ID: wdContainer");
        }
        View wdToolBarView = rootView.findViewById(R.id.wdToolBar);
        if (wdToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: wdToolBar");
        }
        // Casts run after both lookups pass, so any missing id is reported before a type mismatch.
        return new ActivityWdexternalShareBinding((ConstraintLayout) rootView, (FrameLayout) wdContainerView, (Toolbar) wdToolBarView);
    }
}

/*
 * Gives typed access to the app_bar_main layout, a RelativeLayout holding a content frame and an
 * included toolbar. inflate builds the view tree and passes its root to bind. bind finds both
 * children by id, wraps the toolbar view in an AppToolBarBinding so its inner views are typed as
 * well, and stores the results.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class AppBarMainBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout contentFrame;

  /**
   * Built through AppToolBarBinding.bind, so a toolbar missing any of its own children fails
   * inside that call rather than here.
   */
  public final AppToolBarBinding mainToolbar;

  /**
   * Unlike most bindings in this package, the content frame comes before the root. Any new caller
   * must match this order, since both views would compile in either position.
   */
  public AppBarMainBinding(FrameLayout contentFrame, RelativeLayout rootView,
      AppToolBarBinding mainToolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.mainToolbar = mainToolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    public static AppBarMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppBarMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attaching happens through addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static AppBarMainBinding bind(View rootView) {
        View contentFrameView = rootView.findViewById(R.id.content_frame);
        if (contentFrameView == null) {
            throw new NullPointerException("Missing required view with ID: content_frame");
        }
        View mainToolbarView = rootView.findViewById(R.id.main_toolbar);
        if (mainToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: main_toolbar");
        }
        // The toolbar is bound last, after both lookups have passed. Its own NullPointerException
        // names the full resource name of whichever child is missing.
        return new AppBarMainBinding((FrameLayout) contentFrameView, (RelativeLayout) rootView, AppToolBarBinding.bind(mainToolbarView));
    }
}

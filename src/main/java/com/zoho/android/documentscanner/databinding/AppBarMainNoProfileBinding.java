/*
 * Gives typed access to the app_bar_main_no_profile layout. Its shape matches AppBarMainBinding,
 * but the included toolbar is wrapped in an AppToolBarNoProfileBinding. inflate builds the view
 * tree and passes its root to bind, which finds the content frame and toolbar by id, throws on the
 * first one missing, and passes them to a private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class AppBarMainNoProfileBinding implements ViewBinding {
  /**
   * The fields are not final, so code outside the class can reassign them after bind. The
   * constructor is private, which leaves bind and the inflate methods as the only ways to build an
   * instance.
   */
  private RelativeLayout rootView;

  public FrameLayout contentFrame;

  public AppToolBarNoProfileBinding mainToolbar;

  @Override
  public View getRoot() {
    return this.rootView;
  }

    private AppBarMainNoProfileBinding(RelativeLayout rootView, FrameLayout contentFrame, AppToolBarNoProfileBinding mainToolbar) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.mainToolbar = mainToolbar;
    }

    public static AppBarMainNoProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppBarMainNoProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true requires a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.app_bar_main_no_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static AppBarMainNoProfileBinding bind(View rootView) {
        // The lookup order decides which missing id is reported when both views are absent;
        // content_frame is checked first.
        View contentFrameView = rootView.findViewById(R.id.content_frame);
        if (contentFrameView == null) {
            throw new NullPointerException("Missing required view with ID: content_frame");
        }
        View mainToolbarView = rootView.findViewById(R.id.main_toolbar);
        if (mainToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: main_toolbar");
        }
        // AppToolBarNoProfileBinding.bind then checks the toolbar's own four children and throws
        // with the bare id of the first one missing.
        return new AppBarMainNoProfileBinding((RelativeLayout) rootView, (FrameLayout) contentFrameView, AppToolBarNoProfileBinding.bind(mainToolbarView));
    }
}

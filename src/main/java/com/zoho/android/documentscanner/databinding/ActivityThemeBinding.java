/*
 * Binds a RelativeLayout-rooted layout with a ColorView, a ViewPager and a Toolbar, all of them
 * required. inflate creates the tree and defers to bind. bind checks indicator, pager and toolBar
 * in that order and throws at the first absent id, then casts the views and constructs the
 * binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zoho.android.documentscanner.widgets.ColorView;

public final class ActivityThemeBinding implements ViewBinding {
    private final RelativeLayout rootView;

  /**
   * ColorView from the app's widgets package, cast from the id indicator.
   */
  public final ColorView indicator;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2; the layout must use this class or a subclass
   * for pager.
   */
  public final ViewPager pager;

  public final Toolbar toolBar;

    public ActivityThemeBinding(RelativeLayout rootView, ColorView indicator, ViewPager pager,
        Toolbar toolBar) {
      this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
        this.toolBar = toolBar;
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

    public static ActivityThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the view joins the parent only when attachToParent is true and the
        // parent is non-null.
        View root = inflater.inflate(R.layout.activity_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityThemeBinding bind(View rootView) {
        View indicatorView = rootView.findViewById(R.id.indicator);
        if (indicatorView == null) {
            throw new NullPointerException("Missing required view with ID: indicator");
        }
        View pagerView = rootView.findViewById(R.id.pager);
        if (pagerView == null) {
            throw new NullPointerException("Missing required view with ID: pager");
        }
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        // All three child casts and the RelativeLayout root cast throw ClassCastException on a
        // type mismatch.
        return new ActivityThemeBinding((RelativeLayout) rootView, (ColorView) indicatorView, (ViewPager) pagerView, (Toolbar) toolBarView);
    }
}

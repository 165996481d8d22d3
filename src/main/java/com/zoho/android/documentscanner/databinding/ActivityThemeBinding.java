package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zoho.android.documentscanner.widgets.ColorView;

/**
 * Holds the theme picker: an indicator, a ViewPager and a toolbar, all set once in the
 * constructor.
 */
public final class ActivityThemeBinding implements Event2 {
    private final RelativeLayout rootView;

  public final ColorView indicator;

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
       * Returns the same object as getRoot, typed as RelativeLayout.
       */
      public RelativeLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }
}

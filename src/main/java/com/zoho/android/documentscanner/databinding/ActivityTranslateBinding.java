package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.android.documentscanner.widgets.CustomTextView;
import com.zoho.android.documentscanner.widgets.NestedViewPager;

/**
 * Holds the translation screen's views. All fields are final and are set once in the constructor.
 */
public final class ActivityTranslateBinding implements Event2 {
    private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CustomTextView desLanguage;

  public final LinearLayout invisibleLayout;

  public final View invisibleView;

  public final CustomTextView srcLanguage;

  /**
   * This is a nested binding for the included speech controls, not a view.
   */
  public final TextSpeechControllerBinding textSpeechController;

  public final BottomNavigationView translateDocBottomNavigation;

  public final CustomTextView translatePageCount;

  public final NestedViewPager translatePages;

  public final Toolbar translateToolbar;

    /**
     * desLanguage comes before srcLanguage, as in ActivityTextOcrBinding. Three CustomTextView
     * parameters mean swapped arguments compile silently.
     */
    public ActivityTranslateBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
        CustomTextView desLanguage, LinearLayout invisibleLayout, View invisibleView,
        CustomTextView srcLanguage, TextSpeechControllerBinding textSpeechController,
        BottomNavigationView translateDocBottomNavigation, CustomTextView translatePageCount,
        NestedViewPager translatePages, Toolbar translateToolbar) {
      this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.desLanguage = desLanguage;
        this.invisibleLayout = invisibleLayout;
        this.invisibleView = invisibleView;
        this.srcLanguage = srcLanguage;
        this.textSpeechController = textSpeechController;
        this.translateDocBottomNavigation = translateDocBottomNavigation;
        this.translatePageCount = translatePageCount;
        this.translatePages = translatePages;
        this.translateToolbar = translateToolbar;
    }

      /**
       * Returns the same object as getRoot, typed as CoordinatorLayout.
       */
      public CoordinatorLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }
}

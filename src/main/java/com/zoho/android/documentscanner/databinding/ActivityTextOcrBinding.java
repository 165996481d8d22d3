package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the OCR result screen's views. All fields are final and are set once in the constructor.
 */
public final class ActivityTextOcrBinding implements Event2 {
    private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;
  
  public final CustomTextView desLanguage;

  public final LinearLayout invisibleLayout;

  public final View invisibleView;

  public final TextView ocrDetectInfo;

  public final BottomNavigationView ocrDocBottomNavigation;

  public final ViewPager2 ocrPages;

  public final CustomTextView pageCount;

  public final CustomTextView srcLanguage;

  /**
   * This is a nested binding for the included speech controls. Its views are reached through it,
   * not directly.
   */
  public final TextSpeechControllerBinding textSpeechController;

  public final Toolbar toolBarOcrAct;

    /**
     * desLanguage comes before srcLanguage, with pageCount between them. All three are
     * CustomTextView, so misordered arguments compile silently.
     */
    public ActivityTextOcrBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
        CustomTextView desLanguage, LinearLayout invisibleLayout, View invisibleView,
        TextView ocrDetectInfo, BottomNavigationView ocrDocBottomNavigation, ViewPager2 ocrPages,
        CustomTextView pageCount, CustomTextView srcLanguage,
        TextSpeechControllerBinding textSpeechController, Toolbar toolBarOcrAct) {
      this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.desLanguage = desLanguage;
        this.invisibleLayout = invisibleLayout;
        this.invisibleView = invisibleView;
        this.ocrDetectInfo = ocrDetectInfo;
        this.ocrDocBottomNavigation = ocrDocBottomNavigation;
        this.ocrPages = ocrPages;
        this.pageCount = pageCount;
        this.srcLanguage = srcLanguage;
        this.textSpeechController = textSpeechController;
        this.toolBarOcrAct = toolBarOcrAct;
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

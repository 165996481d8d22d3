package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the table-editing screen's views. All fields are final and are assigned once in the
 * constructor, with no null checks.
 */
public final class ActivityTableEditBinding implements Event2 {
    private final RelativeLayout rootView;

  /**
   * This is a nested binding for an included toolbar, not a view itself.
   */
  public final AppToolBarBinding appBarLayout;

  public final CardView documentLayout;

  public final BottomNavigationView editDocBottomNavigation;

  /**
   * This is a second BottomNavigationView field, held separately from editDocBottomNavigation.
   */
  public final BottomNavigationView editDocBottomNavigationPhoto;

  public final Guideline guideline12;

  public final Guideline guideline13;

  public final LinearLayout invisibleLayout;

  public final LinearLayout invisibleLayout1;

  /**
   * Typed as plain View, so only base View methods are available without a cast.
   */
  public final View invisibleView;

  public final View invisibleView1;

  public final RadioGroup optionsTab;

  public final PhotoView photoLayout;

  public final RadioButton radioBtnPhoto;

  public final RadioButton radioBtnTable;

  public final ConstraintLayout tabLayout;

  public final RelativeLayout tabsContainer;

  public final RelativeLayout transitionsContainer;

  public final WebView webView;

    /**
     * This constructor takes nineteen parameters, and many share a type: the navigation bars,
     * guidelines, layouts, views, radio buttons and containers. Swapped arguments compile, so the
     * order must follow the field list.
     */
    public ActivityTableEditBinding(RelativeLayout rootView, AppToolBarBinding appBarLayout,
        CardView documentLayout, BottomNavigationView editDocBottomNavigation,
        BottomNavigationView editDocBottomNavigationPhoto, Guideline guideline12,
        Guideline guideline13, LinearLayout invisibleLayout, LinearLayout invisibleLayout1,
        View invisibleView, View invisibleView1, RadioGroup optionsTab, PhotoView photoLayout,
        RadioButton radioBtnPhoto, RadioButton radioBtnTable, ConstraintLayout tabLayout,
        RelativeLayout tabsContainer, RelativeLayout transitionsContainer, WebView webView) {
      this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.documentLayout = documentLayout;
        this.editDocBottomNavigation = editDocBottomNavigation;
        this.editDocBottomNavigationPhoto = editDocBottomNavigationPhoto;
        this.guideline12 = guideline12;
        this.guideline13 = guideline13;
        this.invisibleLayout = invisibleLayout;
        this.invisibleLayout1 = invisibleLayout1;
        this.invisibleView = invisibleView;
        this.invisibleView1 = invisibleView1;
        this.optionsTab = optionsTab;
        this.photoLayout = photoLayout;
        this.radioBtnPhoto = radioBtnPhoto;
        this.radioBtnTable = radioBtnTable;
        this.tabLayout = tabLayout;
        this.tabsContainer = tabsContainer;
        this.transitionsContainer = transitionsContainer;
        this.webView = webView;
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

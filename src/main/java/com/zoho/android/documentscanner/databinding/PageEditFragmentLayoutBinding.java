package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of the page edit screen. It holds both a ViewPager2 for single pages and a RecyclerView
 * grid preview. It also holds both an editable title and a plain text title.
 */
public final class PageEditFragmentLayoutBinding implements Event2 {
  private CoordinatorLayout rootView;

  public AppBarLayout appBarLayout;

  public ViewPager2 documentPager;

  public RecyclerView documentPreviewGridPager;

  public BottomNavigationView editDocBottomNavigation;

  public LinearLayout invisibleLayout;

  public View invisibleView;

  public CustomTextView pageCount;

  public RelativeLayout parentLayout;

  public FrameLayout photoViewParent;

  public FrameLayout shareMask;

  public PhotoView scaleView;

  public Toolbar toolBar;

  public CustomEditText toolBarTitle;

  public CustomTextView toolBarTitleTextView;

  public CoordinatorLayout transitionsContainer;

  @Override
  public final View getRoot() {
    return rootView;
  }

}

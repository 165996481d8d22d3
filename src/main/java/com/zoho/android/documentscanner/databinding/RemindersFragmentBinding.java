package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Views of the reminders screen: a header with the title, the current filter text and a filter
 * dropdown, above a tab ViewPager.
 */
public final class RemindersFragmentBinding implements Event2 {
  private final LinearLayout rootView;

  public final TextView currentFilterText;

  public final ImageView filterDropdownButton;

  public final LinearLayout remindersHeaderView;

  public final TextView remindersTitle;

  public final ViewPager tabViewpager;

  public RemindersFragmentBinding(LinearLayout rootView,
      TextView currentFilterText, ImageView filterDropdownButton,
      LinearLayout remindersHeaderView, TextView remindersTitle,
      ViewPager tabViewpager) {
    this.rootView = rootView;
    this.currentFilterText = currentFilterText;
    this.filterDropdownButton = filterDropdownButton;
    this.remindersHeaderView = remindersHeaderView;
    this.remindersTitle = remindersTitle;
    this.tabViewpager = tabViewpager;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}

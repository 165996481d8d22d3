/*
 * Gives typed access to the reminders_fragment layout: a header row with a title, a filter text
 * and a dropdown image, plus a ViewPager, under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind checks five ids in order and casts each to its field type before
 * building the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class RemindersFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and getRootLayout, the latter typed as LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Typed as the platform TextView, so any TextView subclass at this id passes the cast in bind.
   */
  public final TextView currentFilterText;

  public final ImageView filterDropdownButton;

  public final LinearLayout remindersHeaderView;

  public final TextView remindersTitle;

  /**
   * Typed as ViewPager, so a ViewPager2 at tabViewpager would fail the cast in bind.
   */
  public final ViewPager tabViewpager;

  /**
   * Public, letting callers build from existing views without the checks in bind.
   */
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

  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent: the root is detached and has no container layout params.
     */
    public static RemindersFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RemindersFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.reminders_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static RemindersFragmentBinding bind(View rootView) {
        // The five checks run in this order, and the first absent id, starting with
        // currentFilterText, is reported.
        View currentFilterTextView = rootView.findViewById(R.id.currentFilterText);
        if (currentFilterTextView == null) {
            throw new NullPointerException("Missing required view with ID: currentFilterText");
        }
        View filterDropdownButtonView = rootView.findViewById(R.id.filterDropdownButton);
        if (filterDropdownButtonView == null) {
            throw new NullPointerException("Missing required view with ID: filterDropdownButton");
        }
        View remindersHeaderViewView = rootView.findViewById(R.id.remindersHeaderView);
        if (remindersHeaderViewView == null) {
            throw new NullPointerException("Missing required view with ID: remindersHeaderView");
        }
        View remindersTitleView = rootView.findViewById(R.id.remindersTitle);
        if (remindersTitleView == null) {
            throw new NullPointerException("Missing required view with ID: remindersTitle");
        }
        View tabViewpagerView = rootView.findViewById(R.id.tabViewpager);
        if (tabViewpagerView == null) {
            throw new NullPointerException("Missing required view with ID: tabViewpager");
        }
        return new RemindersFragmentBinding((LinearLayout) rootView, (TextView) currentFilterTextView, (ImageView) filterDropdownButtonView, (LinearLayout) remindersHeaderViewView, (TextView) remindersTitleView, (ViewPager) tabViewpagerView);
    }
}

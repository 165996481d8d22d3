/*
 * Gives typed access to the page_edit_fragment_layout layout: an app bar with toolbar and two
 * title views, a ViewPager2 pager, a RecyclerView grid, a bottom navigation bar, a PhotoView with
 * its container and several helper views under a CoordinatorLayout root. inflate builds the tree
 * and passes the root to bind. bind checks fourteen ids in order and casts each to its field type.
 * transitionsContainer is not looked up; it reuses the root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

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

public final class PageEditFragmentLayoutBinding implements ViewBinding {
  /**
   * Private root, also stored in transitionsContainer.
   */
  private CoordinatorLayout rootView;

  public AppBarLayout appBarLayout;

  public ViewPager2 documentPager;

  public RecyclerView documentPreviewGridPager;

  public BottomNavigationView editDocBottomNavigation;

  public LinearLayout invisibleLayout;

  /**
   * Declared as plain View, so any view class at invisible_view is accepted; bind passes it
   * without a cast.
   */
  public View invisibleView;

  public CustomTextView pageCount;

  public RelativeLayout parentLayout;

  public FrameLayout photoViewParent;

  public FrameLayout shareMask;

  /**
   * Typed as PhotoView, so the layout must declare that class at scale_view or the cast in bind
   * fails.
   */
  public PhotoView scaleView;

  public Toolbar toolBar;

  /**
   * Typed as CustomEditText while toolBarTitleTextView is a CustomTextView; the two sit under
   * separate ids.
   */
  public CustomEditText toolBarTitle;

  public CustomTextView toolBarTitleTextView;

  /**
   * Same CoordinatorLayout object as rootView, because bind passes the root for both arguments.
   */
  public CoordinatorLayout transitionsContainer;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private; bind is the only caller, so every stored view has passed a null check.
     */
    private PageEditFragmentLayoutBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, ViewPager2 documentPager, RecyclerView documentPreviewGridPager, BottomNavigationView editDocBottomNavigation, LinearLayout invisibleLayout, View invisibleView, CustomTextView pageCount, RelativeLayout parentLayout, FrameLayout photoViewParent, FrameLayout shareMask, PhotoView scaleView, Toolbar toolBar, CustomEditText toolBarTitle, CustomTextView toolBarTitleTextView, CoordinatorLayout transitionsContainer) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.documentPager = documentPager;
        this.documentPreviewGridPager = documentPreviewGridPager;
        this.editDocBottomNavigation = editDocBottomNavigation;
        this.invisibleLayout = invisibleLayout;
        this.invisibleView = invisibleView;
        this.pageCount = pageCount;
        this.parentLayout = parentLayout;
        this.photoViewParent = photoViewParent;
        this.shareMask = shareMask;
        this.scaleView = scaleView;
        this.toolBar = toolBar;
        this.toolBarTitle = toolBarTitle;
        this.toolBarTitleTextView = toolBarTitleTextView;
        this.transitionsContainer = transitionsContainer;
    }

    /**
     * Inflates detached, without container layout params.
     */
    public static PageEditFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageEditFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.page_edit_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static PageEditFragmentLayoutBinding bind(View rootView) {
        // The fourteen lookups run in this order, starting with app_bar_layout, and only the first
        // absent id is reported. findViewById also matches the root if it carries the id.
        View appBarLayoutView = rootView.findViewById(R.id.app_bar_layout);
        if (appBarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: app_bar_layout");
        }
        View documentPagerView = rootView.findViewById(R.id.document_pager);
        if (documentPagerView == null) {
            throw new NullPointerException("Missing required view with ID: document_pager");
        }
        View documentPreviewGridPagerView = rootView.findViewById(R.id.document_preview_grid_pager);
        if (documentPreviewGridPagerView == null) {
            throw new NullPointerException("Missing required view with ID: document_preview_grid_pager");
        }
        View editDocBottomNavigationView = rootView.findViewById(R.id.edit_doc_bottom_navigation);
        if (editDocBottomNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: edit_doc_bottom_navigation");
        }
        View invisibleLayoutView = rootView.findViewById(R.id.invisible_layout);
        if (invisibleLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: invisible_layout");
        }
        View invisibleViewView = rootView.findViewById(R.id.invisible_view);
        if (invisibleViewView == null) {
            throw new NullPointerException("Missing required view with ID: invisible_view");
        }
        View pageCountView = rootView.findViewById(R.id.page_count);
        if (pageCountView == null) {
            throw new NullPointerException("Missing required view with ID: page_count");
        }
        View parentLayoutView = rootView.findViewById(R.id.parentLayout);
        if (parentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: parentLayout");
        }
        View photoViewParentView = rootView.findViewById(R.id.photo_view_parent);
        if (photoViewParentView == null) {
            throw new NullPointerException("Missing required view with ID: photo_view_parent");
        }
        View shareMaskView = rootView.findViewById(R.id.shareMask);
        if (shareMaskView == null) {
            throw new NullPointerException("Missing required view with ID: shareMask");
        }
        View scaleViewView = rootView.findViewById(R.id.scale_view);
        if (scaleViewView == null) {
            throw new NullPointerException("Missing required view with ID: scale_view");
        }
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        // For this lookup and the next, the message text reads toolBarTitle and
        // toolBarTitleTextView, while the resource ids searched are toolBar_title and
        // toolBar_title_textView.
        View toolBarTitleView = rootView.findViewById(R.id.toolBar_title);
        if (toolBarTitleView == null) {
            throw new NullPointerException("Missing required view with ID: toolBarTitle");
        }
        View toolBarTitleTextViewView = rootView.findViewById(R.id.toolBar_title_textView);
        if (toolBarTitleTextViewView == null) {
            throw new NullPointerException("Missing required view with ID: toolBarTitleTextView");
        }
        // Casts happen only after all fourteen checks pass; a view of an unexpected class throws
        // ClassCastException here.
        return new PageEditFragmentLayoutBinding((CoordinatorLayout) rootView, (AppBarLayout) appBarLayoutView, (ViewPager2) documentPagerView, (RecyclerView) documentPreviewGridPagerView, (BottomNavigationView) editDocBottomNavigationView, (LinearLayout) invisibleLayoutView, invisibleViewView, (CustomTextView) pageCountView, (RelativeLayout) parentLayoutView, (FrameLayout) photoViewParentView, (FrameLayout) shareMaskView, (PhotoView) scaleViewView, (Toolbar) toolBarView, (CustomEditText) toolBarTitleView, (CustomTextView) toolBarTitleTextViewView, (CoordinatorLayout) rootView);
    }
}

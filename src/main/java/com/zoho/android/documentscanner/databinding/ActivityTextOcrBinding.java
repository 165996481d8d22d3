/*
 * Binds the text-recognition layout. Under a CoordinatorLayout root it holds an AppBarLayout, a
 * Toolbar, a ViewPager2 of pages, a BottomNavigationView, language and page-count labels, an info
 * TextView, a LinearLayout, a plain View and an included controller. inflate builds the tree and
 * hands it to bind, which looks up eleven ids in order and throws at the first absent one. It then
 * casts each result and calls the constructor. The subtree under textSpeechController is wrapped
 * through TextSpeechControllerBinding.bind, so its views are reached through that nested binding
 * rather than through this class.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityTextOcrBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

  /**
   * Cast from the id app_bar_layout to the Material AppBarLayout.
   */
  public final AppBarLayout appBarLayout;
  
  public final CustomTextView desLanguage;

  public final LinearLayout invisibleLayout;

  /**
   * Kept as a plain View; bind does not cast it, so any widget type satisfies this id.
   */
  public final View invisibleView;

  /**
   * A plain TextView, while desLanguage, pageCount and srcLanguage must be CustomTextView.
   */
  public final TextView ocrDetectInfo;

  public final BottomNavigationView ocrDocBottomNavigation;

  /**
   * The AndroidX ViewPager2; the cast in bind fails if the layout uses a different pager class for
   * ocrPages.
   */
  public final ViewPager2 ocrPages;

  public final CustomTextView pageCount;

  public final CustomTextView srcLanguage;

  /**
   * Nested binding for the included controller, not a view.
   */
  public final TextSpeechControllerBinding textSpeechController;

  /**
   * AppCompat Toolbar cast from toolBarOcrAct, the last id bind checks.
   */
  public final Toolbar toolBarOcrAct;

    /**
     * Parameter order must match bind's argument list. desLanguage, pageCount and srcLanguage
     * share the CustomTextView type, so swapping them would compile and silently mislabel views.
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
       * Same object as getRoot, typed as CoordinatorLayout.
       */
      public CoordinatorLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivityTextOcrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTextOcrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; the addView below happens
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_text_ocr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityTextOcrBinding bind(View rootView) {
        // The app bar is checked first and toolBarOcrAct last. The ids app_bar_layout,
        // invisible_layout, invisible_view and page_count use snake_case but map to camelCase
        // fields.
        View appBarLayoutView = rootView.findViewById(R.id.app_bar_layout);
        if (appBarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: app_bar_layout");
        }
        View desLanguageView = rootView.findViewById(R.id.desLanguage);
        if (desLanguageView == null) {
            throw new NullPointerException("Missing required view with ID: desLanguage");
        }
        View invisibleLayoutView = rootView.findViewById(R.id.invisible_layout);
        if (invisibleLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: invisible_layout");
        }
        View invisibleViewView = rootView.findViewById(R.id.invisible_view);
        if (invisibleViewView == null) {
            throw new NullPointerException("Missing required view with ID: invisible_view");
        }
        View ocrDetectInfoView = rootView.findViewById(R.id.ocrDetectInfo);
        if (ocrDetectInfoView == null) {
            throw new NullPointerException("Missing required view with ID: ocrDetectInfo");
        }
        View ocrDocBottomNavigationView = rootView.findViewById(R.id.ocrDocBottomNavigation);
        if (ocrDocBottomNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: ocrDocBottomNavigation");
        }
        View ocrPagesView = rootView.findViewById(R.id.ocrPages);
        if (ocrPagesView == null) {
            throw new NullPointerException("Missing required view with ID: ocrPages");
        }
        View pageCountView = rootView.findViewById(R.id.page_count);
        if (pageCountView == null) {
            throw new NullPointerException("Missing required view with ID: page_count");
        }
        View srcLanguageView = rootView.findViewById(R.id.srcLanguage);
        if (srcLanguageView == null) {
            throw new NullPointerException("Missing required view with ID: srcLanguage");
        }
        View textSpeechControllerView = rootView.findViewById(R.id.textSpeechController);
        if (textSpeechControllerView == null) {
            throw new NullPointerException("Missing required view with ID: textSpeechController");
        }
        View toolBarOcrActView = rootView.findViewById(R.id.toolBarOcrAct);
        if (toolBarOcrActView == null) {
            throw new NullPointerException("Missing required view with ID: toolBarOcrAct");
        }
        // Arguments evaluate left to right, so the root cast runs first and
        // TextSpeechControllerBinding.bind runs just before the Toolbar cast.
        return new ActivityTextOcrBinding((CoordinatorLayout) rootView, (AppBarLayout) appBarLayoutView, (CustomTextView) desLanguageView, (LinearLayout) invisibleLayoutView, invisibleViewView, (TextView) ocrDetectInfoView, (BottomNavigationView) ocrDocBottomNavigationView, (ViewPager2) ocrPagesView, (CustomTextView) pageCountView, (CustomTextView) srcLanguageView, TextSpeechControllerBinding.bind(textSpeechControllerView), (Toolbar) toolBarOcrActView);
    }
}

/*
 * Binds the translation layout. Under a CoordinatorLayout root it holds an AppBarLayout, a
 * Toolbar, a NestedViewPager of pages, a BottomNavigationView, language and page-count labels, a
 * LinearLayout, a plain View and an included controller. inflate builds the tree from the layout
 * and hands it to bind, which looks up ten ids in a fixed order and throws at the first absent
 * one. It then casts each view and calls the constructor. The subtree under textSpeechController
 * is wrapped through TextSpeechControllerBinding.bind, so its views are reached through that
 * nested binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.android.documentscanner.widgets.CustomTextView;
import com.zoho.android.documentscanner.widgets.NestedViewPager;

public final class ActivityTranslateBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

  /**
   * The Material AppBarLayout cast from the id app_bar_layout.
   */
  public final AppBarLayout appBarLayout;

  public final CustomTextView desLanguage;

  public final LinearLayout invisibleLayout;

  /**
   * Kept as a plain View with no cast in bind, so any widget type satisfies invisible_view.
   */
  public final View invisibleView;

  public final CustomTextView srcLanguage;

  /**
   * Nested binding for the included controller, built from the view found under
   * textSpeechController.
   */
  public final TextSpeechControllerBinding textSpeechController;

  public final BottomNavigationView translateDocBottomNavigation;

  /**
   * desLanguage, srcLanguage and translatePageCount must all be CustomTextView for the casts in
   * bind to pass.
   */
  public final CustomTextView translatePageCount;

  /**
   * NestedViewPager from the app's widgets package; its cast in bind requires that class or a
   * subclass.
   */
  public final NestedViewPager translatePages;

  public final Toolbar translateToolbar;

    /**
     * Parameter order must match bind's argument list. The three CustomTextView parameters could
     * be swapped without a compile error and would then label the wrong views.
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
       * Same object as getRoot, typed as CoordinatorLayout.
       */
      public CoordinatorLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivityTranslateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTranslateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens below only on request and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityTranslateBinding bind(View rootView) {
        // The app bar is checked first and translateToolbar last. Snake_case ids app_bar_layout,
        // invisible_layout and invisible_view map to camelCase fields.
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
        View srcLanguageView = rootView.findViewById(R.id.srcLanguage);
        if (srcLanguageView == null) {
            throw new NullPointerException("Missing required view with ID: srcLanguage");
        }
        View textSpeechControllerView = rootView.findViewById(R.id.textSpeechController);
        if (textSpeechControllerView == null) {
            throw new NullPointerException("Missing required view with ID: textSpeechController");
        }
        View translateDocBottomNavigationView = rootView.findViewById(R.id.translateDocBottomNavigation);
        if (translateDocBottomNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: translateDocBottomNavigation");
        }
        View translatePageCountView = rootView.findViewById(R.id.translatePageCount);
        if (translatePageCountView == null) {
            throw new NullPointerException("Missing required view with ID: translatePageCount");
        }
        View translatePagesView = rootView.findViewById(R.id.translatePages);
        if (translatePagesView == null) {
            throw new NullPointerException("Missing required view with ID: translatePages");
        }
        View translateToolbarView = rootView.findViewById(R.id.translateToolbar);
        if (translateToolbarView == null) {
            throw new NullPointerException("Missing required view with ID: translateToolbar");
        }
        // Arguments evaluate left to right, so the root cast runs first and
        // TextSpeechControllerBinding.bind runs before the navigation, label, pager and toolbar
        // casts.
        return new ActivityTranslateBinding((CoordinatorLayout) rootView, (AppBarLayout) appBarLayoutView, (CustomTextView) desLanguageView, (LinearLayout) invisibleLayoutView, invisibleViewView, (CustomTextView) srcLanguageView, TextSpeechControllerBinding.bind(textSpeechControllerView), (BottomNavigationView) translateDocBottomNavigationView, (CustomTextView) translatePageCountView, (NestedViewPager) translatePagesView, (Toolbar) translateToolbarView);
    }
}

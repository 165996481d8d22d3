/*
 * Binds the table-editing layout: a RelativeLayout root with eighteen required children. These
 * include a nested toolbar binding, a CardView, two BottomNavigationViews, a RadioGroup, two
 * RadioButtons, a PhotoView, a WebView, two guidelines and several containers. inflate builds the
 * view tree from the resource and defers to bind, which looks up every id in a fixed order and
 * throws at the first absent one. It then casts each view and calls the constructor. The view
 * under app_bar_layout is wrapped through AppToolBarBinding.bind instead of being kept raw, and
 * invisibleView and invisibleView1 are stored as plain View without a cast.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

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

public final class ActivityTableEditBinding implements ViewBinding {
    private final RelativeLayout rootView;

  /**
   * Despite its name, this holds an AppToolBarBinding built from the view with the id
   * app_bar_layout, not a layout view.
   */
  public final AppToolBarBinding appBarLayout;

  /**
   * Cast from the id document_layout to CardView.
   */
  public final CardView documentLayout;

  public final BottomNavigationView editDocBottomNavigation;

  /**
   * A second navigation bar, separate from editDocBottomNavigation and bound from the camelCase id
   * editDocBottomNavigationPhoto.
   */
  public final BottomNavigationView editDocBottomNavigationPhoto;

  public final Guideline guideline12;

  public final Guideline guideline13;

  public final LinearLayout invisibleLayout;

  public final LinearLayout invisibleLayout1;

  /**
   * Accepts any widget type, because bind passes it uncast; the same holds for invisibleView1.
   */
  public final View invisibleView;

  public final View invisibleView1;

  /**
   * Cast from the id optionsTab to RadioGroup.
   */
  public final RadioGroup optionsTab;

  /**
   * The chrisbanes photoview PhotoView, cast from the id photoLayout.
   */
  public final PhotoView photoLayout;

  public final RadioButton radioBtnPhoto;

  public final RadioButton radioBtnTable;

  /**
   * Despite the name, this is a ConstraintLayout cast from the id tab_layout, not a tab widget.
   */
  public final ConstraintLayout tabLayout;

  public final RelativeLayout tabsContainer;

  public final RelativeLayout transitionsContainer;

  /**
   * The WebView under the id webView; the cast in bind needs the layout to use a WebView or a
   * subclass.
   */
  public final WebView webView;

    /**
     * Parameter order must match the argument list in bind. Neighbours share types in pairs
     * (BottomNavigationView, Guideline, LinearLayout, View, RadioButton), so a swap would compile
     * and silently bind the wrong view.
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
       * Same object as getRoot, typed as RelativeLayout.
       */
      public RelativeLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivityTableEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTableEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only helps resolve layout parameters here, and attaching requires
        // attachToParent plus a non-null parent.
        View root = inflater.inflate(R.layout.activity_table_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityTableEditBinding bind(View rootView) {
        // Ids mix snake_case (app_bar_layout, document_layout, tab_layout, transitions_container)
        // and camelCase, and each maps to a camelCase field. The order here sets which missing id
        // gets reported first.
        View appBarLayoutView = rootView.findViewById(R.id.app_bar_layout);
        if (appBarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: app_bar_layout");
        }
        View documentLayoutView = rootView.findViewById(R.id.document_layout);
        if (documentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: document_layout");
        }
        View editDocBottomNavigationView = rootView.findViewById(R.id.edit_doc_bottom_navigation);
        if (editDocBottomNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: edit_doc_bottom_navigation");
        }
        View editDocBottomNavigationPhotoView = rootView.findViewById(R.id.editDocBottomNavigationPhoto);
        if (editDocBottomNavigationPhotoView == null) {
            throw new NullPointerException("Missing required view with ID: editDocBottomNavigationPhoto");
        }
        View guideline12View = rootView.findViewById(R.id.guideline12);
        if (guideline12View == null) {
            throw new NullPointerException("Missing required view with ID: guideline12");
        }
        View guideline13View = rootView.findViewById(R.id.guideline13);
        if (guideline13View == null) {
            throw new NullPointerException("Missing required view with ID: guideline13");
        }
        View invisibleLayoutView = rootView.findViewById(R.id.invisible_layout);
        if (invisibleLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: invisible_layout");
        }
        View invisibleLayout1View = rootView.findViewById(R.id.invisibleLayout1);
        if (invisibleLayout1View == null) {
            throw new NullPointerException("Missing required view with ID: invisibleLayout1");
        }
        // invisible_view and invisibleView1 are only null-checked, so any view type passes for
        // them.
        View invisibleViewView = rootView.findViewById(R.id.invisible_view);
        if (invisibleViewView == null) {
            throw new NullPointerException("Missing required view with ID: invisible_view");
        }
        View invisibleView1View = rootView.findViewById(R.id.invisibleView1);
        if (invisibleView1View == null) {
            throw new NullPointerException("Missing required view with ID: invisibleView1");
        }
        View optionsTabView = rootView.findViewById(R.id.optionsTab);
        if (optionsTabView == null) {
            throw new NullPointerException("Missing required view with ID: optionsTab");
        }
        View photoLayoutView = rootView.findViewById(R.id.photoLayout);
        if (photoLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: photoLayout");
        }
        View radioBtnPhotoView = rootView.findViewById(R.id.radioBtnPhoto);
        if (radioBtnPhotoView == null) {
            throw new NullPointerException("Missing required view with ID: radioBtnPhoto");
        }
        View radioBtnTableView = rootView.findViewById(R.id.radioBtnTable);
        if (radioBtnTableView == null) {
            throw new NullPointerException("Missing required view with ID: radioBtnTable");
        }
        View tabLayoutView = rootView.findViewById(R.id.tab_layout);
        if (tabLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: tab_layout");
        }
        View tabsContainerView = rootView.findViewById(R.id.tabsContainer);
        if (tabsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: tabsContainer");
        }
        View transitionsContainerView = rootView.findViewById(R.id.transitions_container);
        if (transitionsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: transitions_container");
        }
        View webViewView = rootView.findViewById(R.id.webView);
        if (webViewView == null) {
            throw new NullPointerException("Missing required view with ID: webView");
        }
        // Arguments evaluate left to right: the root cast runs first, then AppToolBarBinding.bind
        // for app_bar_layout, then the remaining casts. Any of the casts can throw
        // ClassCastException.
        return new ActivityTableEditBinding((RelativeLayout) rootView, AppToolBarBinding.bind(appBarLayoutView), (CardView) documentLayoutView, (BottomNavigationView) editDocBottomNavigationView, (BottomNavigationView) editDocBottomNavigationPhotoView, (Guideline) guideline12View, (Guideline) guideline13View, (LinearLayout) invisibleLayoutView, (LinearLayout) invisibleLayout1View, invisibleViewView, invisibleView1View, (RadioGroup) optionsTabView, (PhotoView) photoLayoutView, (RadioButton) radioBtnPhotoView, (RadioButton) radioBtnTableView, (ConstraintLayout) tabLayoutView, (RelativeLayout) tabsContainerView, (RelativeLayout) transitionsContainerView, (WebView) webViewView);
    }
}

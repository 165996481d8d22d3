/*
 * Binds the fragment_about layout: a LinearLayout root, three CustomTextViews, two dividers kept
 * as plain View, a LinearLayout and an included toolbar. bind looks up each id using the layout's
 * own names, such as app_version and divider_one, for both the lookup and the error text. It wraps
 * the toolbar view in an AppToolBarBinding, so callers reach its contents through toolBar. inflate
 * feeds bind after the optional attach.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentAboutBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CustomTextView appVersion;

    public final CustomTextView copyright;

    /**
     * Kept as plain View: bind does no cast for either divider, so any view type under that id is
     * accepted.
     */
    public final View dividerOne;

    public final View dividerTwo;

    public final LinearLayout docscannerdespLayout;

    public final CustomTextView openSourceLicenseBtn;

    /**
     * A nested binding rather than a view, built by AppToolBarBinding.bind from the view with id
     * toolBar.
     */
    public final AppToolBarBinding toolBar;

    /**
     * Stores the values as given; toolBar arrives already wrapped.
     */
    public FragmentAboutBinding(LinearLayout rootView,
            CustomTextView appVersion, CustomTextView copyright,
            View dividerOne, View dividerTwo,
            LinearLayout docscannerdespLayout,
            CustomTextView openSourceLicenseBtn, AppToolBarBinding toolBar) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.copyright = copyright;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.docscannerdespLayout = docscannerdespLayout;
        this.openSourceLicenseBtn = openSourceLicenseBtn;
        this.toolBar = toolBar;
    }

    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps root pointing at the inflated LinearLayout; the attach is done separately
        // below.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true. The add happens
            // before bind checks any id.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentAboutBinding bind(View rootView) {
        // Field names are camelCase, but lookups use the layout's ids as written. For example,
        // appVersion comes from R.id.app_version, and the message quotes that id.
        View appVersionView = rootView.findViewById(R.id.app_version);
        if (appVersionView == null) {
            throw new NullPointerException("Missing required view with ID: app_version");
        }
        View copyrightView = rootView.findViewById(R.id.copyright);
        if (copyrightView == null) {
            throw new NullPointerException("Missing required view with ID: copyright");
        }
        View dividerOneView = rootView.findViewById(R.id.divider_one);
        if (dividerOneView == null) {
            throw new NullPointerException("Missing required view with ID: divider_one");
        }
        View dividerTwoView = rootView.findViewById(R.id.divider_two);
        if (dividerTwoView == null) {
            throw new NullPointerException("Missing required view with ID: divider_two");
        }
        View docscannerdespLayoutView = rootView.findViewById(R.id.docscannerdespLayout);
        if (docscannerdespLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: docscannerdespLayout");
        }
        View openSourceLicenseBtnView = rootView.findViewById(R.id.open_source_license_btn);
        if (openSourceLicenseBtnView == null) {
            throw new NullPointerException("Missing required view with ID: open_source_license_btn");
        }
        // Only the include's own view is checked here. Its inner views are left to
        // AppToolBarBinding.bind on the return line.
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        // dividerOneView and dividerTwoView pass through uncast. toolBarView is wrapped, not cast,
        // so toolBar is the only field not holding a view directly.
        return new FragmentAboutBinding((LinearLayout) rootView, (CustomTextView) appVersionView, (CustomTextView) copyrightView, dividerOneView, dividerTwoView, (LinearLayout) docscannerdespLayoutView, (CustomTextView) openSourceLicenseBtnView, AppToolBarBinding.bind(toolBarView));
    }
}

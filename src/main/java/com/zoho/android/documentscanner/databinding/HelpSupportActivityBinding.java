/*
 * Binds a LinearLayout root holding a RelativeLayout and an included toolbar wrapped in
 * AppToolBarBinding. bind checks two ids and passes the root itself as helpSupportParentLayout, so
 * that field and rootView are one object. Both inflate overloads route through bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class HelpSupportActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout helpSupportMainlayout;

    // The same LinearLayout as rootView. bind passes the root for it, so no id lookup backs this
    // field.
    @NonNull
    public final LinearLayout helpSupportParentLayout;

    // A nested binding made from the included view found under the toolbar id.
    @NonNull
    public final AppToolBarBinding helpSupportToolBar;

    public HelpSupportActivityBinding(
        @NonNull LinearLayout rootView,
        @NonNull RelativeLayout helpSupportMainlayout,
        @NonNull LinearLayout helpSupportParentLayout,
        @NonNull AppToolBarBinding helpSupportToolBar
    ) {
        this.rootView = rootView;
        this.helpSupportMainlayout = helpSupportMainlayout;
        this.helpSupportParentLayout = helpSupportParentLayout;
        this.helpSupportToolBar = helpSupportToolBar;
    }

    @NonNull
    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static HelpSupportActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // When attachToParent is true, parent must be non-null for addView. Otherwise it only shapes
    // layout params.
    public static HelpSupportActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.help_support_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static HelpSupportActivityBinding bind(View rootView) {
        View helpSupportMainlayoutView = rootView.findViewById(R.id.helpSupportMainlayout);
        if (helpSupportMainlayoutView == null) {
            throw new NullPointerException("Missing required view with ID: helpSupportMainlayout");
        }
        View helpSupportToolBarView = rootView.findViewById(R.id.helpSupportToolBar);
        if (helpSupportToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: helpSupportToolBar");
        }
        // The root is cast to LinearLayout twice, once for rootView and once for
        // helpSupportParentLayout. AppToolBarBinding.bind runs as an argument, after both lookups
        // have succeeded.
        return new HelpSupportActivityBinding((LinearLayout) rootView, (RelativeLayout) helpSupportMainlayoutView, (LinearLayout) rootView, AppToolBarBinding.bind(helpSupportToolBarView));
    }
}

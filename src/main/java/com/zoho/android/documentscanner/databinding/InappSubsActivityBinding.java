/*
 * Binds a RelativeLayout root holding two RelativeLayout containers and a Toolbar. Instances come
 * only from bind, since the constructor is private. The fields are public but not final, and the
 * root is exposed only as a View through getRoot.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class InappSubsActivityBinding implements ViewBinding {
    @NonNull
    public RelativeLayout inappMainlayout;

    // Found by its own id lookup, so it is the same object as the root only when the root itself
    // carries this id.
    @NonNull
    public RelativeLayout inappParentLayout;

    @NonNull
    public Toolbar inappToolBar;

    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // Private, so every instance has passed the three existence checks in bind.
    private InappSubsActivityBinding(RelativeLayout rootView, RelativeLayout inappMainlayout, RelativeLayout inappParentLayout, Toolbar inappToolBar) {
        this.rootView = rootView;
        this.inappMainlayout = inappMainlayout;
        this.inappParentLayout = inappParentLayout;
        this.inappToolBar = inappToolBar;
    }

    public static InappSubsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // parent only shapes layout params unless attachToParent is true. Then it must be non-null,
    // because the root is added to it.
    public static InappSubsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inapp_subs_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static InappSubsActivityBinding bind(View rootView) {
        View inappMainlayoutView = rootView.findViewById(R.id.inappMainlayout);
        if (inappMainlayoutView == null) {
            throw new NullPointerException("Missing required view with ID: inappMainlayout");
        }
        View inappParentLayoutView = rootView.findViewById(R.id.inappParentLayout);
        if (inappParentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: inappParentLayout");
        }
        View inappToolBarView = rootView.findViewById(R.id.inappToolBar);
        if (inappToolBarView == null) {
            throw new NullPointerException("Missing required view with ID: inappToolBar");
        }
        // The root and both containers must be RelativeLayout and the toolbar view a Toolbar, or
        // the cast throws ClassCastException.
        return new InappSubsActivityBinding((RelativeLayout) rootView, (RelativeLayout) inappMainlayoutView, (RelativeLayout) inappParentLayoutView, (Toolbar) inappToolBarView);
    }
}

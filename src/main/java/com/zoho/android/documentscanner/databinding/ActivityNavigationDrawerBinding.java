/*
 * Binds the activity_navigation_drawer layout, whose root is a DrawerLayout containing a view with
 * id appBarMain that is wrapped by AppBarMainBinding. bind does only that one lookup, because the
 * drawerLayout field is the root itself.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class ActivityNavigationDrawerBinding implements ViewBinding {
    public final AppBarMainBinding appBarMain;
    /**
     * The same object as rootView, so reaching it through either field or getRootLayout gives one
     * DrawerLayout.
     */
    public final DrawerLayout drawerLayout;
    private final DrawerLayout rootView;

    public ActivityNavigationDrawerBinding(DrawerLayout rootView, AppBarMainBinding appBarMain, DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
    }

    public final DrawerLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityNavigationDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the DrawerLayout root even when it is added to parent. A null parent
     * with attachToParent true throws NullPointerException.
     */
    public static ActivityNavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityNavigationDrawerBinding bind(View rootView) {
        View appBarMainView = rootView.findViewById(R.id.appBarMain);
        if (appBarMainView == null) {
            throw new NullPointerException("Missing required view with ID: appBarMain");
        }
        // rootView is cast twice and passed as both the root and drawerLayout. A root of any other
        // class throws ClassCastException before AppBarMainBinding.bind produces a usable result.
        return new ActivityNavigationDrawerBinding((DrawerLayout) rootView, AppBarMainBinding.bind(appBarMainView), (DrawerLayout) rootView);
    }
}

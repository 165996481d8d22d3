package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class ActivityNavigationDrawerBinding implements ViewBinding {
    public final AppBarMainBinding appBarMain;
    public final DrawerLayout drawerLayout;
    private final DrawerLayout rootView;

    /**
     * rootView and drawerLayout are both DrawerLayout and are passed separately. Nothing here
     * requires them to be different objects.
     */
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
}

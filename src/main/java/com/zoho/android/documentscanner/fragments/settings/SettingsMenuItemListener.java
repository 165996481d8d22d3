/*
 * Menu item listener for four settings fragments, reached through the onMenuItemClick method of
 * EqualityPolicy. The action code picks the fragment type that the stored BaseFragment is cast to,
 * and the menu item is passed to that fragment's static handler. A code paired with the wrong
 * fragment fails the cast when clicked.
 */
package com.zoho.android.documentscanner.fragments.settings;

import android.view.MenuItem;

import com.zoho.android.documentscanner.fragments.BaseFragment;

import q.EqualityPolicy;

public final class SettingsMenuItemListener implements EqualityPolicy {
    public final int action;
    public final BaseFragment fragment;

    public SettingsMenuItemListener(BaseFragment baseFragment, int i) {
        this.action = i;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.action;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                EmailTemplateFragment.Companion.handleMenuItemClick((EmailTemplateFragment) baseFragment, menuItem);
                break;
            case 1:
                NameTemplateFragment.handleMenuItemClick((NameTemplateFragment) baseFragment, menuItem);
                break;
            case 2:
                WorkFlowFragment.handleMenuItemClick((WorkFlowFragment) baseFragment, menuItem);
                break;
            default:
                // Every code above 2 reaches the workflow action fragment's handler.
                WorkflowActionFragment.handleMenuItemClick((WorkflowActionFragment) baseFragment, menuItem);
                break;
        }
        // Returns false whichever handler ran, so the result never reports the click as handled.
        return false;
    }
}

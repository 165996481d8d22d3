/*
 * Inflates the subscription-list layout and binds its RelativeLayout root, a RecyclerView and a
 * title CustomTextView. There is only one entry point, a single-argument inflate with no parent
 * and no separate bind. It searches the children with ViewBindings.findChildViewById and tracks
 * which id it is checking, so one throw statement can name whichever id was missing.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentSubscriptionsListLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView rvSubscriptions;
    public final CustomTextView tvPlanTitle;

    public FragmentSubscriptionsListLayoutBinding(RelativeLayout rootView, RecyclerView rvSubscriptions, CustomTextView tvPlanTitle) {
        this.rootView = rootView;
        this.rvSubscriptions = rvSubscriptions;
        this.tvPlanTitle = tvPlanTitle;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * With no parent, the layout root's layout_ attributes produce no LayoutParams, and the view
     * cannot be attached here.
     */
    public static FragmentSubscriptionsListLayoutBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.fragment_subscriptions_list_layout, null, false);
        // Holds the id being checked. If the RecyclerView is found but the title is not, the id
        // moves on to tvPlanTitle before the throw reads it.
        int id = R.id.rvSubscriptions;
        // ViewBindings.findChildViewById searches only below the root, not the root itself, and
        // returns null when the root is not a ViewGroup.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvSubscriptions);
        if (recyclerView != null) {
            id = R.id.tvPlanTitle;
            CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(root, R.id.tvPlanTitle);
            if (customTextView != null) {
                return new FragmentSubscriptionsListLayoutBinding((RelativeLayout) root, recyclerView, customTextView);
            }
        }
        // Reached when either lookup returns null. getResourceName returns the full
        // package:type/entry name, so this message carries a package prefix that the sibling
        // bindings' plain ids do not.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

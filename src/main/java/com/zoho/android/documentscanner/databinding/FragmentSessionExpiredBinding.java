/*
 * Inflates the session-expired layout and binds its LinearLayout root, a header CustomTextView, an
 * ImageView and a RecyclerView. The constructor is private, so bind, reached directly or through
 * inflate, is the only way to build an instance. The fields are not final, so any holder of the
 * binding can replace them. The root is stored twice: once as rootView and once as
 * idBannerContainer.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentSessionExpiredBinding implements ViewBinding {
    /**
     * Not final: assigning a new view here changes what getRoot returns from then on.
     */
    private LinearLayout rootView;
    /**
     * Always the same object as rootView when built by bind; no id lookup fills it.
     */
    public LinearLayout idBannerContainer;
    public CustomTextView idBannerHeader;
    public ImageView idEnvBanner;
    public RecyclerView idRecyclerview;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so outside code cannot supply its own views; each instance comes from bind.
     */
    private FragmentSessionExpiredBinding(LinearLayout rootView, LinearLayout idBannerContainer, CustomTextView idBannerHeader, ImageView idEnvBanner, RecyclerView idRecyclerview) {
        this.rootView = rootView;
        this.idBannerContainer = idBannerContainer;
        this.idBannerHeader = idBannerHeader;
        this.idEnvBanner = idEnvBanner;
        this.idRecyclerview = idRecyclerview;
    }

    public static FragmentSessionExpiredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSessionExpiredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_session_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentSessionExpiredBinding bind(View rootView) {
        // Only three ids are checked; the banner container needs no lookup because the root itself
        // fills that field.
        View idBannerHeaderView = rootView.findViewById(R.id.idBannerHeader);
        if (idBannerHeaderView == null) {
            throw new NullPointerException("Missing required view with ID: idBannerHeader");
        }
        View idEnvBannerView = rootView.findViewById(R.id.idEnvBanner);
        if (idEnvBannerView == null) {
            throw new NullPointerException("Missing required view with ID: idEnvBanner");
        }
        View idRecyclerviewView = rootView.findViewById(R.id.idRecyclerview);
        if (idRecyclerviewView == null) {
            throw new NullPointerException("Missing required view with ID: idRecyclerview");
        }
        // The root is cast to LinearLayout for both the first and second arguments, so a root of
        // another type throws ClassCastException here.
        return new FragmentSessionExpiredBinding((LinearLayout) rootView, (LinearLayout) rootView, (CustomTextView) idBannerHeaderView, (ImageView) idEnvBannerView, (RecyclerView) idRecyclerviewView);
    }
}

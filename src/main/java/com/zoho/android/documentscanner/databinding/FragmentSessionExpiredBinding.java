package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binding for the session expired screen. getRoot exposes rootView only as a plain View.
 */
public final class FragmentSessionExpiredBinding implements Event2 {
    private LinearLayout rootView;
    public LinearLayout idBannerContainer;
    public CustomTextView idBannerHeader;
    public ImageView idEnvBanner;
    public RecyclerView idRecyclerview;

    @Override // binding.Event2
    public final View getRoot() {
        return this.rootView;
    }
}

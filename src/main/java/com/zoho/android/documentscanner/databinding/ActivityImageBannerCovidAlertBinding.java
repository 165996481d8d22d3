/*
 * Binds the activity_image_banner_covid_alert layout into a RelativeLayout root with two
 * AppCompatTextView fields and one AppCompatImageView field. inflate creates the tree and passes
 * its root to bind. bind checks the ids body, body1 and close in that order and throws
 * NullPointerException naming the first one missing.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ActivityImageBannerCovidAlertBinding implements ViewBinding {
    public final AppCompatTextView body;
    public final AppCompatTextView body1;
    public final AppCompatImageView close;
    private final RelativeLayout rootView;

    /**
     * body and body1 have the same type, so swapping them in a direct call compiles but ties each
     * field to the other view. bind passes them in id order.
     */
    public ActivityImageBannerCovidAlertBinding(RelativeLayout rootView, AppCompatTextView body, AppCompatTextView body1, AppCompatImageView close) {
        this.rootView = rootView;
        this.body = body;
        this.body1 = body1;
        this.close = close;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityImageBannerCovidAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The return value is the layout root even when attachToParent adds it to parent. A null
     * parent with attachToParent true throws NullPointerException.
     */
    public static ActivityImageBannerCovidAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_banner_covid_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityImageBannerCovidAlertBinding bind(View rootView) {
        View bodyView = rootView.findViewById(R.id.body);
        if (bodyView == null) {
            throw new NullPointerException("Missing required view with ID: body");
        }
        View body1View = rootView.findViewById(R.id.body1);
        if (body1View == null) {
            throw new NullPointerException("Missing required view with ID: body1");
        }
        View closeView = rootView.findViewById(R.id.close);
        if (closeView == null) {
            throw new NullPointerException("Missing required view with ID: close");
        }
        // The casts need each view to be exactly the AppCompat class or a subclass of it. A plain
        // TextView or ImageView under these ids would make the cast throw ClassCastException.
        return new ActivityImageBannerCovidAlertBinding((RelativeLayout) rootView, (AppCompatTextView) bodyView, (AppCompatTextView) body1View, (AppCompatImageView) closeView);
    }
}

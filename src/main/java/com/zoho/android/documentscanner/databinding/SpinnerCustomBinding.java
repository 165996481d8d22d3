/*
 * Inflates the spinner_custom layout, whose root must itself be a TextView, and wraps it so
 * callers reach it through typed fields. Both inflate overloads end in bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class SpinnerCustomBinding implements ViewBinding {
    private TextView rootView;

    /**
     * Holds the same TextView object as rootView, because bind passes the root for both arguments.
     */
    public TextView text1;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    private SpinnerCustomBinding(TextView rootView, TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    public static SpinnerCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpinnerCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, because attaching is done by hand
        // below. Passing attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.spinner_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static SpinnerCustomBinding bind(View rootView) {
        // No child lookup happens here. The cast throws ClassCastException when the given root is
        // not a TextView, and otherwise both fields point at that one view.
        return new SpinnerCustomBinding((TextView) rootView, (TextView) rootView);
    }
}

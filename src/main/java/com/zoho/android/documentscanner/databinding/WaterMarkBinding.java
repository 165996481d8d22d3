/*
 * Inflates water_mark and binds two text views, a LinearLayout of icons and a logo image under its
 * RelativeLayout root. The root is stored a second time as waterMarkRoot. bind checks the four
 * child ids in order, throws for the first one absent, and casts them for the private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class WaterMarkBinding implements ViewBinding {
    public CustomTextView createText;

    public LinearLayout iconLayout;

    private RelativeLayout rootView;

    /**
     * Not found by id: bind passes the root here, so it equals getRoot.
     */
    public RelativeLayout waterMarkRoot;
    public AppCompatImageView waterMarkLogo;

    /**
     * Bound from the zohoText id, which is the last lookup in bind.
     */
    public CustomTextView zohoText;
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so only bind builds instances, always with the root as both the first and the
     * fourth argument.
     */
    private WaterMarkBinding(RelativeLayout rootView, CustomTextView createText, LinearLayout iconLayout, RelativeLayout waterMarkRoot, AppCompatImageView waterMarkLogo, CustomTextView zohoText) {
        this.rootView = rootView;
        this.createText = createText;
        this.iconLayout = iconLayout;
        this.waterMarkRoot = waterMarkRoot;
        this.waterMarkLogo = waterMarkLogo;
        this.zohoText = zohoText;
    }

    public static WaterMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WaterMarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters, and addView below attaches the view. A null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.water_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WaterMarkBinding bind(View rootView) {
        // createText is checked first, so when several ids are absent the exception names
        // createText.
        View createTextView = rootView.findViewById(R.id.createText);
        if (createTextView == null) {
            throw new NullPointerException("Missing required view with ID: createText");
        }
        View iconLayoutView = rootView.findViewById(R.id.iconLayout);
        if (iconLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: iconLayout");
        }
        View waterMarkLogoView = rootView.findViewById(R.id.waterMarkLogo);
        if (waterMarkLogoView == null) {
            throw new NullPointerException("Missing required view with ID: waterMarkLogo");
        }
        View zohoTextView = rootView.findViewById(R.id.zohoText);
        if (zohoTextView == null) {
            throw new NullPointerException("Missing required view with ID: zohoText");
        }
        // Both casts of the root require a RelativeLayout, and a child of an unexpected class
        // throws ClassCastException.
        return new WaterMarkBinding((RelativeLayout) rootView, (CustomTextView) createTextView, (LinearLayout) iconLayoutView, (RelativeLayout) rootView, (AppCompatImageView) waterMarkLogoView, (CustomTextView) zohoTextView);
    }
}

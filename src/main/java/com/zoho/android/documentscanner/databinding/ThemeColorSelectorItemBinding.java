/*
 * Inflates theme_color_selector_item and binds two LinearLayouts and a tick image found under its
 * LinearLayout root. bind looks up theme_circle, themeColorParentView and themeTick in that order,
 * throws naming the first one absent, and casts the three into fields that only the private
 * constructor assigns.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class ThemeColorSelectorItemBinding implements ViewBinding {
    private LinearLayout rootView;
    public LinearLayout themeCircle;
    /**
     * Looked up by id rather than copied from the root. findViewById tests the root too, so this
     * is the root when the root carries the themeColorParentView id.
     */
    public LinearLayout themeColorParentView;
    public AppCompatImageView themeTick;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only place a binding is created.
     */
    private ThemeColorSelectorItemBinding(LinearLayout rootView, LinearLayout themeCircle, LinearLayout themeColorParentView, AppCompatImageView themeTick) {
        this.rootView = rootView;
        this.themeCircle = themeCircle;
        this.themeColorParentView = themeColorParentView;
        this.themeTick = themeTick;
    }

    public static ThemeColorSelectorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThemeColorSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, because addView below does that when requested. A null parent
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.theme_color_selector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ThemeColorSelectorItemBinding bind(View rootView) {
        // The id is theme_circle while the field is themeCircle. Because this check runs first, a
        // layout lacking every id reports theme_circle.
        View themeCircleView = rootView.findViewById(R.id.theme_circle);
        if (themeCircleView == null) {
            throw new NullPointerException("Missing required view with ID: theme_circle");
        }
        View themeColorParentViewView = rootView.findViewById(R.id.themeColorParentView);
        if (themeColorParentViewView == null) {
            throw new NullPointerException("Missing required view with ID: themeColorParentView");
        }
        View themeTickView = rootView.findViewById(R.id.themeTick);
        if (themeTickView == null) {
            throw new NullPointerException("Missing required view with ID: themeTick");
        }
        // Casts throw ClassCastException on a class mismatch. The root and the two layouts must be
        // LinearLayout, and themeTick must be an AppCompatImageView.
        return new ThemeColorSelectorItemBinding((LinearLayout) rootView, (LinearLayout) themeCircleView, (LinearLayout) themeColorParentViewView, (AppCompatImageView) themeTickView);
    }
}

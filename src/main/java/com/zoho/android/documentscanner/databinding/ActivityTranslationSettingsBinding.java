/*
 * Binds a layout whose RelativeLayout root holds one required FrameLayout, found by the id
 * language_content_layout. inflate builds the tree, and bind resolves that child before
 * constructing the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ActivityTranslationSettingsBinding implements ViewBinding {
    private final RelativeLayout rootView;

  /**
   * Bound from the snake_case id language_content_layout and cast to FrameLayout.
   */
  public final FrameLayout languageContentLayout;

    public ActivityTranslationSettingsBinding(RelativeLayout rootView,
        FrameLayout languageContentLayout) {
      this.rootView = rootView;
        this.languageContentLayout = languageContentLayout;
    }

      /**
       * Same object as getRoot, typed as RelativeLayout.
       */
      public RelativeLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivityTranslationSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTranslationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; adding to it needs attachToParent and a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_translation_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityTranslationSettingsBinding bind(View rootView) {
        View languageContentLayoutView = rootView.findViewById(R.id.language_content_layout);
        if (languageContentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: language_content_layout");
        }
        // Both casts throw ClassCastException if the layout uses other types for the root or this
        // child.
        return new ActivityTranslationSettingsBinding((RelativeLayout) rootView, (FrameLayout) languageContentLayoutView);
    }
}

/*
 * Binds a layout whose RelativeLayout root holds one required FrameLayout,
 * translateChooseContainer. inflate creates the tree from the layout resource, and bind checks
 * that id before constructing the binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ActivityTranslateLanguageChooseBinding implements ViewBinding {
    private final RelativeLayout rootView;

  /**
   * Must be a FrameLayout or a subclass, or the cast in bind throws ClassCastException.
   */
  public final FrameLayout translateChooseContainer;

    public ActivityTranslateLanguageChooseBinding(RelativeLayout rootView,
        FrameLayout translateChooseContainer) {
      this.rootView = rootView;
        this.translateChooseContainer = translateChooseContainer;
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

    public static ActivityTranslateLanguageChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTranslateLanguageChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView runs only when attachToParent is true, so the parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.activity_translate_language_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityTranslateLanguageChooseBinding bind(View rootView) {
        View translateChooseContainerView = rootView.findViewById(R.id.translateChooseContainer);
        if (translateChooseContainerView == null) {
            throw new NullPointerException("Missing required view with ID: translateChooseContainer");
        }
        // The root cast runs after the child check, so a missing child is reported before a wrong
        // root type.
        return new ActivityTranslateLanguageChooseBinding((RelativeLayout) rootView, (FrameLayout) translateChooseContainerView);
    }
}

/*
 * Binds a row layout: a LinearLayout root with an AppCompatImageView and a CustomTextView. inflate
 * creates the tree and calls bind, which checks both ids in order and throws NullPointerException
 * naming the first absent one. It then builds the binding with final fields.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FeatureItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView featureTickImage;

  public final CustomTextView tvFeatureName;

  public FeatureItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView featureTickImage, @NonNull CustomTextView tvFeatureName) {
    this.rootView = rootView;
    this.featureTickImage = featureTickImage;
    this.tvFeatureName = tvFeatureName;
  }

  /**
   * Typed LinearLayout view of the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static FeatureItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeatureItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root, not parent.
        View root = inflater.inflate(R.layout.feature_item, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FeatureItemBinding bind(View rootView) {
        // Checked first, so if both ids are absent the message names featureTickImage.
        View featureTickImageView = rootView.findViewById(R.id.featureTickImage);
        if (featureTickImageView == null) {
            throw new NullPointerException("Missing required view with ID: featureTickImage");
        }
        View tvFeatureNameView = rootView.findViewById(R.id.tvFeatureName);
        if (tvFeatureNameView == null) {
            throw new NullPointerException("Missing required view with ID: tvFeatureName");
        }
        // A plain ImageView under featureTickImage fails the AppCompatImageView cast with
        // ClassCastException.
        return new FeatureItemBinding((LinearLayout) rootView, (AppCompatImageView) featureTickImageView, (CustomTextView) tvFeatureNameView);
    }
}

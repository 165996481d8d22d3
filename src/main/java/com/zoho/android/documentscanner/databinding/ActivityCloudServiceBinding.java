/*
 * Binds the activity_cloud_service layout, whose only required child is a FrameLayout with id
 * cloudServiceContainer, to typed fields. inflate builds the tree and delegates to bind. bind
 * looks up the container, throws if it is absent, then casts both it and the root and stores them
 * through the constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityCloudServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id cloudServiceContainer and cast to FrameLayout, so a view of another class under
   * that id throws ClassCastException.
   */
  @NonNull
  public final FrameLayout cloudServiceContainer;

  public ActivityCloudServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cloudServiceContainer) {
    this.rootView = rootView;
    this.cloudServiceContainer = cloudServiceContainer;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityCloudServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCloudServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root is returned rather than parent. parent only supplies
        // layout params, and a null parent leaves them unset.
        View root = inflater.inflate(R.layout.activity_cloud_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityCloudServiceBinding bind(View rootView) {
        View cloudServiceContainerView = rootView.findViewById(R.id.cloudServiceContainer);
        if (cloudServiceContainerView == null) {
            throw new NullPointerException("Missing required view with ID: cloudServiceContainer");
        }
        // The root must be a ConstraintLayout, since it is cast before it is stored.
        return new ActivityCloudServiceBinding((ConstraintLayout) rootView, (FrameLayout) cloudServiceContainerView);
    }
}

/*
 * Holds the root ConstraintLayout and the fragment container of a credential-creation layout,
 * found by plain view lookup with no binding state.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class ActivitySignSdkCredentialCreationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainer;

    public ActivitySignSdkCredentialCreationBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivitySignSdkCredentialCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignSdkCredentialCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_sdk_credential_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignSdkCredentialCreationBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws. The container is looked up by id,
    // and it is null if the layout lacks that id.
    return new ActivitySignSdkCredentialCreationBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.fragmentContainer));
  }
}

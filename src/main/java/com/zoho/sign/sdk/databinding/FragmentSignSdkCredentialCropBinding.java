/*
 * Binds the credential crop screen: a ConstraintLayout root with a toolbar and its divider, a
 * container frame, a button toggle group, circle and square frame buttons, and a done button. Both
 * inflate overloads end in bind, which resolves each child by ID and passes the views to the
 * constructor in parameter order.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;

public final class FragmentSignSdkCredentialCropBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton circleFrame;

    /**
     * Only the container itself is exposed here; the caller decides what is placed inside it.
     */
    public final FrameLayout cropContainer;

    public final MaterialButtonToggleGroup cropFrameToggle;

    public final MaterialDivider cropToolBarDivider;

    public final MaterialButton doneBtn;

    public final MaterialButton squareFrame;

    public final MaterialToolbar toolBar;

    public FragmentSignSdkCredentialCropBinding(ConstraintLayout rootView, MaterialButton circleFrame, FrameLayout cropContainer, MaterialButtonToggleGroup cropFrameToggle, MaterialDivider cropToolBarDivider, MaterialButton doneBtn, MaterialButton squareFrame, MaterialToolbar toolBar) {
        super();
        this.rootView = rootView;
        this.circleFrame = circleFrame;
        this.cropContainer = cropContainer;
        this.cropFrameToggle = cropFrameToggle;
        this.cropToolBarDivider = cropToolBarDivider;
        this.doneBtn = doneBtn;
        this.squareFrame = squareFrame;
        this.toolBar = toolBar;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers can skip a cast.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static FragmentSignSdkCredentialCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignSdkCredentialCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView by hand, so bind always sees the layout's own root.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_sign_sdk_credential_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignSdkCredentialCropBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout. Each child's type is inferred from its constructor
    // parameter, so a view of the wrong type throws ClassCastException, and a missing ID leaves
    // that field null.
    return new FragmentSignSdkCredentialCropBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.circleFrame), rootView.findViewById(R.id.cropContainer), rootView.findViewById(R.id.cropFrameToggle), rootView.findViewById(R.id.crop_tool_bar_divider), rootView.findViewById(R.id.doneBtn), rootView.findViewById(R.id.squareFrame), rootView.findViewById(R.id.toolBar));
  }
}

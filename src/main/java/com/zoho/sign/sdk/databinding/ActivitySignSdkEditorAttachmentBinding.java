/*
 * Holds direct references to the older attachment screen's four views, looked up once by id, with
 * no variables and no rebinding. inflate builds the layout and passes its root to bind, which
 * finds the views and wraps them together with the root; callers then use the public fields and
 * getRoot.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.sign.sdk.R;

/**
 * Views of the older attachment screen: back arrow, attachment list, the empty-state upload
 * layout and the add button.
 */
public final class ActivitySignSdkEditorAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView attachmentBackArrow;
  @NonNull
  public final FloatingActionButton attachmentFab;
  @NonNull
  public final RecyclerView attachmentList;
  @NonNull
  public final LinearLayout attachmentUploadLayout;

  private ActivitySignSdkEditorAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentBackArrow, @NonNull FloatingActionButton attachmentFab,
      @NonNull RecyclerView attachmentList, @NonNull LinearLayout attachmentUploadLayout) {
    this.rootView = rootView;
    this.attachmentBackArrow = attachmentBackArrow;
    this.attachmentFab = attachmentFab;
    this.attachmentList = attachmentList;
    this.attachmentUploadLayout = attachmentUploadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignSdkEditorAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignSdkEditorAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when asked, the root is added with addView afterwards, while
    // parent is still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.activity_sign_sdk_editor_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignSdkEditorAttachmentBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws ClassCastException; each id is
    // searched in the whole tree under rootView.
    return new ActivitySignSdkEditorAttachmentBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.attachmentBackArrow), rootView.findViewById(R.id.attachmentFab),
        rootView.findViewById(R.id.attachmentList), rootView.findViewById(R.id.attachmentUploadLayout));
  }
}

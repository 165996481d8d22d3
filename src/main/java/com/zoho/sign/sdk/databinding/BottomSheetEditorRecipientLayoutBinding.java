/*
 * Wraps the recipient bottom-sheet layout. inflate builds the view tree, and bind looks up the
 * recycler view and its title by id once and returns an immutable holder whose root must be a
 * ConstraintLayout.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetEditorRecipientLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both views may be null when the inflated layout lacks their id, so callers check before use.
     */
    @Nullable
    public final RecyclerView recipientRecyclerView;

    @Nullable
    public final MaterialTextView recipientTitle;

    public BottomSheetEditorRecipientLayoutBinding(@NonNull ConstraintLayout rootView,
                                                    @Nullable RecyclerView recipientRecyclerView,
                                                    @Nullable MaterialTextView recipientTitle) {
        this.rootView = rootView;
        this.recipientRecyclerView = recipientRecyclerView;
        this.recipientTitle = recipientTitle;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static BottomSheetEditorRecipientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditorRecipientLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. The root is added
    // afterward only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_editor_recipient_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditorRecipientLayoutBinding bind(@NonNull View rootView) {
    return new BottomSheetEditorRecipientLayoutBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.recipient_recycler_view), rootView.findViewById(R.id.recipient_title));
  }
}

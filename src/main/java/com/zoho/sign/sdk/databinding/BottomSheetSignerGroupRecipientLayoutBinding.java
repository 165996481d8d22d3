/*
 * Keeps references to the views of the signer-group recipient bottom-sheet layout: a title, a
 * list, a progress indicator and an empty-state text. inflate builds the view tree from that
 * layout and passes it to bind. bind looks up the four children by id once and stores them, with
 * the root, in a final, unchanging instance.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetSignerGroupRecipientLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView recipientEmptyMessage;
    public final CircularProgressIndicator recipientProgressBar;
    public final RecyclerView recipientRecyclerView;
    public final MaterialTextView recipientTitle;

    /**
     * Fields are assigned as passed, with no checks. emptyMessage and title are both
     * MaterialTextView, so only their order in bind's call keeps them apart.
     */
    public BottomSheetSignerGroupRecipientLayoutBinding(ConstraintLayout rootView, MaterialTextView emptyMessage, CircularProgressIndicator progressBar, RecyclerView recyclerView, MaterialTextView title) {
        this.rootView = rootView;
        this.recipientEmptyMessage = emptyMessage;
        this.recipientProgressBar = progressBar;
        this.recipientRecyclerView = recyclerView;
        this.recipientTitle = title;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Same object as getRootView, typed as View to satisfy ViewBinding.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static BottomSheetSignerGroupRecipientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignerGroupRecipientLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_signer_group_recipient_layout, parent, false);
    // Requires a non-null parent when true. The view is added here by hand because the inflation
    // above never attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignerGroupRecipientLayoutBinding bind(@NonNull View rootView) {
    // Ids mix camelCase and snake_case, matching the names declared in the layout. A missing id
    // gives a null field, and a root that is not a ConstraintLayout makes the cast throw.
    return new BottomSheetSignerGroupRecipientLayoutBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.recipientEmptyMessage), rootView.findViewById(R.id.recipient_progress_bar), rootView.findViewById(R.id.recipient_recycler_view), rootView.findViewById(R.id.recipient_title));
  }
}

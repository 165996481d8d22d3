/*
 * Gives typed access to the views of the signed document status bottom sheet, whose root is a
 * ConstraintLayout. An inflate overload creates the tree from the layout resource and passes the
 * root to bind. Bind looks up fifteen children by ID in a fixed order and either returns a holder
 * with every reference set or throws naming the first ID not found. The holder's fields are final
 * and public, so callers reach the pager, list, status, progress and button views directly, and
 * reach the layout root through getRoot.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zoho.sign.sdk.R;

public final class BottomSheetSignSdkSignedDocumentStatusBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Bind takes it from the view passed in, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout signSdkSignedDocPagerLayout;

  @NonNull
  public final RecyclerView signSdkSignedDocRecyclerView;

  /**
   * Looked up by ID under the root, so it is a nested layout and not rootView itself, even though
   * it shares its type.
   */
  @NonNull
  public final ConstraintLayout signSdkSignedDocStatusDownloadAndMailOptionLayout;

  @NonNull
  public final MaterialButton signSdkSignedDocStatusDownloadBtn;

  @NonNull
  public final ImageView signSdkSignedDocStatusIcon;

  @NonNull
  public final LinearLayout signSdkSignedDocStatusIconCircle;

  /**
   * Like the status layout and the download-and-mail layout, this is a nested container found by
   * ID rather than the root.
   */
  @NonNull
  public final ConstraintLayout signSdkSignedDocStatusInPersonLayout;

  @NonNull
  public final TextView signSdkSignedDocStatusInPersonMessage;

  @NonNull
  public final ConstraintLayout signSdkSignedDocStatusLayout;

  @NonNull
  public final MaterialButton signSdkSignedDocStatusMailBtn;

  @NonNull
  public final TextView signSdkSignedDocStatusMessage;

  @NonNull
  public final MaterialButton signSdkSignedDocStatusOptionBtn;

  @NonNull
  public final TextView signSdkSignedStatusDocMessage;

  @NonNull
  public final ProgressBar signSdkSignedStatusDocProgress;

  @NonNull
  public final FrameLayout signSdkSignedStatusFrameLayout;

  /**
   * Private so that bind, which has already rejected any null lookup, is the only caller. The
   * argument order mirrors the field order and must match the call in bind.
   */
  private BottomSheetSignSdkSignedDocumentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout signSdkSignedDocPagerLayout,
      @NonNull RecyclerView signSdkSignedDocRecyclerView,
      @NonNull ConstraintLayout signSdkSignedDocStatusDownloadAndMailOptionLayout,
      @NonNull MaterialButton signSdkSignedDocStatusDownloadBtn,
      @NonNull ImageView signSdkSignedDocStatusIcon,
      @NonNull LinearLayout signSdkSignedDocStatusIconCircle,
      @NonNull ConstraintLayout signSdkSignedDocStatusInPersonLayout,
      @NonNull TextView signSdkSignedDocStatusInPersonMessage,
      @NonNull ConstraintLayout signSdkSignedDocStatusLayout,
      @NonNull MaterialButton signSdkSignedDocStatusMailBtn,
      @NonNull TextView signSdkSignedDocStatusMessage,
      @NonNull MaterialButton signSdkSignedDocStatusOptionBtn,
      @NonNull TextView signSdkSignedStatusDocMessage,
      @NonNull ProgressBar signSdkSignedStatusDocProgress,
      @NonNull FrameLayout signSdkSignedStatusFrameLayout) {
    this.rootView = rootView;
    this.signSdkSignedDocPagerLayout = signSdkSignedDocPagerLayout;
    this.signSdkSignedDocRecyclerView = signSdkSignedDocRecyclerView;
    this.signSdkSignedDocStatusDownloadAndMailOptionLayout = signSdkSignedDocStatusDownloadAndMailOptionLayout;
    this.signSdkSignedDocStatusDownloadBtn = signSdkSignedDocStatusDownloadBtn;
    this.signSdkSignedDocStatusIcon = signSdkSignedDocStatusIcon;
    this.signSdkSignedDocStatusIconCircle = signSdkSignedDocStatusIconCircle;
    this.signSdkSignedDocStatusInPersonLayout = signSdkSignedDocStatusInPersonLayout;
    this.signSdkSignedDocStatusInPersonMessage = signSdkSignedDocStatusInPersonMessage;
    this.signSdkSignedDocStatusLayout = signSdkSignedDocStatusLayout;
    this.signSdkSignedDocStatusMailBtn = signSdkSignedDocStatusMailBtn;
    this.signSdkSignedDocStatusMessage = signSdkSignedDocStatusMessage;
    this.signSdkSignedDocStatusOptionBtn = signSdkSignedDocStatusOptionBtn;
    this.signSdkSignedStatusDocMessage = signSdkSignedStatusDocMessage;
    this.signSdkSignedStatusDocProgress = signSdkSignedStatusDocProgress;
    this.signSdkSignedStatusFrameLayout = signSdkSignedStatusFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSignSdkSignedDocumentStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root carries no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSignSdkSignedDocumentStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. With true it would
    // return the parent, and bind would then search and cast the wrong tree.
    View root = inflater.inflate(R.layout.bottom_sheet_sign_sdk_signed_document_status, parent, false);
    // Attaching here after inflation adds the same root to the parent, but it requires parent to
    // be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs whether or not the root was attached, since its lookups depend only on the root's
    // own subtree.
    return bind(root);
  }

  @NonNull
  public static BottomSheetSignSdkSignedDocumentStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // The labelled block lets every failed check jump to one shared error path. id always holds
    // the ID of the lookup that just failed, for example signSdkSignedDocRecyclerView when the
    // pager layout was found but the list was not.
    missingId: {
      id = R.id.signSdkSignedDocPagerLayout;
      // Returns null when no view under the root has this ID. The generic result is cast to
      // LinearLayout, so a view of another class with this ID throws ClassCastException rather
      // than breaking out.
      LinearLayout signSdkSignedDocPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocPagerLayout == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocRecyclerView;
      RecyclerView signSdkSignedDocRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocRecyclerView == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocStatusDownloadAndMailOptionLayout;
      ConstraintLayout signSdkSignedDocStatusDownloadAndMailOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocStatusDownloadAndMailOptionLayout == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocStatusDownloadBtn;
      MaterialButton signSdkSignedDocStatusDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocStatusDownloadBtn == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocStatusIcon;
      ImageView signSdkSignedDocStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocStatusIcon == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocStatusIconCircle;
      LinearLayout signSdkSignedDocStatusIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocStatusIconCircle == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocStatusInPersonLayout;
      ConstraintLayout signSdkSignedDocStatusInPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocStatusInPersonLayout == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocStatusInPersonMessage;
      TextView signSdkSignedDocStatusInPersonMessage = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocStatusInPersonMessage == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocStatusLayout;
      ConstraintLayout signSdkSignedDocStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocStatusLayout == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocStatusMailBtn;
      MaterialButton signSdkSignedDocStatusMailBtn = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocStatusMailBtn == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocStatusMessage;
      TextView signSdkSignedDocStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocStatusMessage == null) {
        break missingId;
      }

      id = R.id.signSdkSignedDocStatusOptionBtn;
      MaterialButton signSdkSignedDocStatusOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedDocStatusOptionBtn == null) {
        break missingId;
      }

      id = R.id.signSdkSignedStatusDocMessage;
      TextView signSdkSignedStatusDocMessage = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedStatusDocMessage == null) {
        break missingId;
      }

      id = R.id.signSdkSignedStatusDocProgress;
      ProgressBar signSdkSignedStatusDocProgress = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedStatusDocProgress == null) {
        break missingId;
      }

      id = R.id.signSdkSignedStatusFrameLayout;
      // This is the last check, so reaching the return below means all fifteen lookups succeeded.
      FrameLayout signSdkSignedStatusFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (signSdkSignedStatusFrameLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view error, if the inflated root
      // is not a ConstraintLayout. It runs only after all children were found.
      return new BottomSheetSignSdkSignedDocumentStatusBinding((ConstraintLayout) rootView,
          signSdkSignedDocPagerLayout, signSdkSignedDocRecyclerView,
          signSdkSignedDocStatusDownloadAndMailOptionLayout, signSdkSignedDocStatusDownloadBtn,
          signSdkSignedDocStatusIcon, signSdkSignedDocStatusIconCircle,
          signSdkSignedDocStatusInPersonLayout, signSdkSignedDocStatusInPersonMessage,
          signSdkSignedDocStatusLayout, signSdkSignedDocStatusMailBtn, signSdkSignedDocStatusMessage,
          signSdkSignedDocStatusOptionBtn, signSdkSignedStatusDocMessage,
          signSdkSignedStatusDocProgress, signSdkSignedStatusFrameLayout);
    }
    // Builds the message from the resource name of the ID left in id, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view. The message prefix is fixed and only the
    // resource name varies.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the send options bottom sheet, which holds one group of views named for
 * self-signing, one named for sending for signature, and a title. Inflate builds the tree from the
 * layout resource and hands the root to bind. Bind checks nine IDs in order and either returns a
 * holder of final references or throws naming the first ID not found. After that the holder is
 * read-only.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class BottomsheetSignSdkSendDocOptionsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selfSignContainer;

  @NonNull
  public final TextView selfSignDesLabelTxt;

  @NonNull
  public final ImageView selfSignImg;

  @NonNull
  public final TextView selfSignLabelTxt;

  @NonNull
  public final ConstraintLayout sendForSignContainer;

  @NonNull
  public final TextView sendForSignDesLabelTxt;

  @NonNull
  public final ImageView sendForSignImg;

  @NonNull
  public final TextView sendForSignLabelTxt;

  @NonNull
  public final TextView sendOptionsTitleTxt;

  /**
   * Only bind calls this, once all nine lookups have returned views, so no field is ever null.
   */
  private BottomsheetSignSdkSendDocOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selfSignContainer, @NonNull TextView selfSignDesLabelTxt,
      @NonNull ImageView selfSignImg, @NonNull TextView selfSignLabelTxt,
      @NonNull ConstraintLayout sendForSignContainer, @NonNull TextView sendForSignDesLabelTxt,
      @NonNull ImageView sendForSignImg, @NonNull TextView sendForSignLabelTxt,
      @NonNull TextView sendOptionsTitleTxt) {
    this.rootView = rootView;
    this.selfSignContainer = selfSignContainer;
    this.selfSignDesLabelTxt = selfSignDesLabelTxt;
    this.selfSignImg = selfSignImg;
    this.selfSignLabelTxt = selfSignLabelTxt;
    this.sendForSignContainer = sendForSignContainer;
    this.sendForSignDesLabelTxt = sendForSignDesLabelTxt;
    this.sendForSignImg = sendForSignImg;
    this.sendForSignLabelTxt = sendForSignLabelTxt;
    this.sendOptionsTitleTxt = sendOptionsTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSignSdkSendDocOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. Use the three-argument form to get layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSignSdkSendDocOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is left to the next step so that root
    // stays the layout's own root.
    View root = inflater.inflate(R.layout.bottomsheet_sign_sdk_send_doc_options, parent, false);
    // addView is called directly on parent, so passing true with a null parent fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSignSdkSendDocOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // A failed check breaks to the throw with id unchanged. For example, if self_sign_container is
    // found but self_sign_des_label_txt is not, the message names self_sign_des_label_txt.
    missingId: {
      id = R.id.self_sign_container;
      // Each lookup's result is cast to the local's declared type. A view with the right ID but
      // the wrong class throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout selfSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfSignContainer == null) {
        break missingId;
      }

      id = R.id.self_sign_des_label_txt;
      TextView selfSignDesLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (selfSignDesLabelTxt == null) {
        break missingId;
      }

      id = R.id.self_sign_img;
      ImageView selfSignImg = ViewBindings.findChildViewById(rootView, id);
      if (selfSignImg == null) {
        break missingId;
      }

      id = R.id.self_sign_label_txt;
      TextView selfSignLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (selfSignLabelTxt == null) {
        break missingId;
      }

      id = R.id.send_for_sign_container;
      ConstraintLayout sendForSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendForSignContainer == null) {
        break missingId;
      }

      id = R.id.send_for_sign_des_label_txt;
      TextView sendForSignDesLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendForSignDesLabelTxt == null) {
        break missingId;
      }

      id = R.id.send_for_sign_img;
      ImageView sendForSignImg = ViewBindings.findChildViewById(rootView, id);
      if (sendForSignImg == null) {
        break missingId;
      }

      id = R.id.send_for_sign_label_txt;
      TextView sendForSignLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendForSignLabelTxt == null) {
        break missingId;
      }

      id = R.id.send_options_title_txt;
      TextView sendOptionsTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendOptionsTitleTxt == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException otherwise.
      return new BottomsheetSignSdkSendDocOptionsBinding((ConstraintLayout) rootView,
          selfSignContainer, selfSignDesLabelTxt, selfSignImg, selfSignLabelTxt,
          sendForSignContainer, sendForSignDesLabelTxt, sendForSignImg, sendForSignLabelTxt,
          sendOptionsTitleTxt);
    }
    // getResourceName converts the stored int ID into a readable name so the error points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

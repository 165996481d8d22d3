/*
 * Wraps the editor popup layout, a LinearLayout root holding a container, a drop-down image, an
 * edit text view, a splitter line and a remove text view. inflate builds the view tree and hands
 * it to bind, which looks up the five children in that order and returns a holder only when all
 * are present; getRoot gives back the root. The first absent child, in lookup order, is reported
 * in a NullPointerException with its resource name.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class SignSdkEditorPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout editorPopUpContainer;

  @NonNull
  public final ImageView editorPopUpDropDown;

  @NonNull
  public final TextView editorPopUpEditView;

  @NonNull
  public final View editorPopUpSplitterLine;

  @NonNull
  public final TextView removeView;

  private SignSdkEditorPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout editorPopUpContainer, @NonNull ImageView editorPopUpDropDown,
      @NonNull TextView editorPopUpEditView, @NonNull View editorPopUpSplitterLine,
      @NonNull TextView removeView) {
    this.rootView = rootView;
    this.editorPopUpContainer = editorPopUpContainer;
    this.editorPopUpDropDown = editorPopUpDropDown;
    this.editorPopUpEditView = editorPopUpEditView;
    this.editorPopUpSplitterLine = editorPopUpSplitterLine;
    this.removeView = removeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignSdkEditorPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignSdkEditorPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true with a null parent fails there
    // with NullPointerException.
    View root = inflater.inflate(R.layout.sign_sdk_editor_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignSdkEditorPopupLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure names the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and each overwrites id before searching; if the edit view and
      // remove view are both gone, the message names the edit view.
      id = R.id.editorPopUpContainer;
      ConstraintLayout editorPopUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorPopUpContainer == null) {
        break missingId;
      }

      id = R.id.editorPopUpDropDown;
      ImageView editorPopUpDropDown = ViewBindings.findChildViewById(rootView, id);
      if (editorPopUpDropDown == null) {
        break missingId;
      }

      id = R.id.editorPopUpEditView;
      TextView editorPopUpEditView = ViewBindings.findChildViewById(rootView, id);
      if (editorPopUpEditView == null) {
        break missingId;
      }

      id = R.id.editorPopUpSplitterLine;
      // Looked up as a plain View, so any view type with this ID passes.
      View editorPopUpSplitterLine = ViewBindings.findChildViewById(rootView, id);
      if (editorPopUpSplitterLine == null) {
        break missingId;
      }

      id = R.id.removeView;
      TextView removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException.
      return new SignSdkEditorPopupLayoutBinding((LinearLayout) rootView, editorPopUpContainer,
          editorPopUpDropDown, editorPopUpEditView, editorPopUpSplitterLine, removeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

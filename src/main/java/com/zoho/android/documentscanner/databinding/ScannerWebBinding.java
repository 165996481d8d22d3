/*
 * Gives typed access to the scanner_web layout: a LinearLayout root with an AppCompatImageView and
 * a TextView found by id. The inflate overloads inflate the layout and pass its root to bind. bind
 * returns a binding only when both views are found, and otherwise throws naming the absent id.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.android.documentscanner.R;

public final class ScannerWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeCam;

  @NonNull
  public final TextView tvScannerText;

  /**
   * Private, so instances come only from bind, after both views have been found non-null.
   */
  private ScannerWebBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeCam,
      @NonNull TextView tvScannerText) {
    this.rootView = rootView;
    this.closeCam = closeCam;
    this.tvScannerText = tvScannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.scanner_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerWebBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Looked up first, so if both views were absent the message would name close_cam.
      id = R.id.close_cam;
      AppCompatImageView closeCam = ViewBindings.findChildViewById(rootView, id);
      if (closeCam == null) {
        break missingId;
      }

      id = R.id.tv_scanner_text;
      TextView tvScannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ScannerWebBinding((LinearLayout) rootView, closeCam, tvScannerText);
    }
    // id still holds the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

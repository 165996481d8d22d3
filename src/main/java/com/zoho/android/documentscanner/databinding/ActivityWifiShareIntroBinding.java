/*
 * Holds typed references to the views of the Wi-Fi share intro layout, which has a RelativeLayout
 * root. inflate creates the layout without attaching it, adds it to the parent if asked, and hands
 * it to bind. bind looks up twelve required views by ID and either returns the holder or throws
 * with the resource name of the first one it cannot find.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityWifiShareIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound with an ID from another package's R class rather than this module's.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout instructionLayout;

  @NonNull
  public final RelativeLayout scannerWeb;

  /**
   * The switch found under the scanner_web section of the layout.
   */
  @NonNull
  public final SwitchCompat switchStartWeb;

  @NonNull
  public final CustomTextView tvFirstPoint;

  @NonNull
  public final CustomTextView tvFirstPointNum;

  @NonNull
  public final CustomTextView tvIntroTitle;

  @NonNull
  public final CustomTextView tvScannerWeb;

  @NonNull
  public final CustomTextView tvSecondPoint;

  @NonNull
  public final CustomTextView tvSecondPointNum;

  @NonNull
  public final CustomTextView tvTitleNote;

  @NonNull
  public final Toolbar wifiShareIntroToolbar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityWifiShareIntroBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull LinearLayout instructionLayout, @NonNull RelativeLayout scannerWeb,
      @NonNull SwitchCompat switchStartWeb, @NonNull CustomTextView tvFirstPoint,
      @NonNull CustomTextView tvFirstPointNum, @NonNull CustomTextView tvIntroTitle,
      @NonNull CustomTextView tvScannerWeb, @NonNull CustomTextView tvSecondPoint,
      @NonNull CustomTextView tvSecondPointNum, @NonNull CustomTextView tvTitleNote,
      @NonNull Toolbar wifiShareIntroToolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.instructionLayout = instructionLayout;
    this.scannerWeb = scannerWeb;
    this.switchStartWeb = switchStartWeb;
    this.tvFirstPoint = tvFirstPoint;
    this.tvFirstPointNum = tvFirstPointNum;
    this.tvIntroTitle = tvIntroTitle;
    this.tvScannerWeb = tvScannerWeb;
    this.tvSecondPoint = tvSecondPoint;
    this.tvSecondPointNum = tvSecondPointNum;
    this.tvTitleNote = tvTitleNote;
    this.wifiShareIntroToolbar = wifiShareIntroToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiShareIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiShareIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the optional attach happens below so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_wifi_share_intro, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiShareIntroBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // A break from this labelled block leaves id set to the view that was not found, for the error
    // message after the block.
    missingId: {
      // The divider ID comes from another package's R class, so the layout's divider must use that
      // ID.
      id = com.zoho.zanalytics.inappupdates.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.instruction_layout;
      LinearLayout instructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionLayout == null) {
        break missingId;
      }

      id = R.id.scanner_web;
      RelativeLayout scannerWeb = ViewBindings.findChildViewById(rootView, id);
      if (scannerWeb == null) {
        break missingId;
      }

      id = R.id.switch_start_web;
      // The inferred cast means a view with this ID that is not a SwitchCompat throws
      // ClassCastException instead of a missing-view error.
      SwitchCompat switchStartWeb = ViewBindings.findChildViewById(rootView, id);
      if (switchStartWeb == null) {
        break missingId;
      }

      id = R.id.tv_first_point;
      CustomTextView tvFirstPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPoint == null) {
        break missingId;
      }

      id = R.id.tv_first_point_num;
      CustomTextView tvFirstPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPointNum == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      CustomTextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_scanner_web;
      CustomTextView tvScannerWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerWeb == null) {
        break missingId;
      }

      id = R.id.tv_second_point;
      CustomTextView tvSecondPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPoint == null) {
        break missingId;
      }

      id = R.id.tv_second_point_num;
      CustomTextView tvSecondPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPointNum == null) {
        break missingId;
      }

      id = R.id.tv_title_note;
      CustomTextView tvTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNote == null) {
        break missingId;
      }

      id = R.id.wifi_share_intro_toolbar;
      // The final lookup; getting past it means all twelve views exist under the root.
      Toolbar wifiShareIntroToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wifiShareIntroToolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityWifiShareIntroBinding((RelativeLayout) rootView, divider,
          instructionLayout, scannerWeb, switchStartWeb, tvFirstPoint, tvFirstPointNum,
          tvIntroTitle, tvScannerWeb, tvSecondPoint, tvSecondPointNum, tvTitleNote,
          wifiShareIntroToolbar);
    }
    // For example, a missing tv_title_note yields "Missing required view with ID: " followed by
    // the ID's full resource name, ending in "id/tv_title_note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

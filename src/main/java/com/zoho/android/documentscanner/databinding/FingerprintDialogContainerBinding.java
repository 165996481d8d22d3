/*
 * Binds a RelativeLayout dialog layout holding an icon, two CustomTextViews and a Space. inflate
 * builds the tree and calls bind, which checks four ids in order and throws NullPointerException
 * naming the first absent one. It then casts each view into a final field through the public
 * constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FingerprintDialogContainerBinding implements ViewBinding {
  /**
   * Typed RelativeLayout; getRootView and getRoot both return it.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView fingerprintIcon;

  public final CustomTextView fingerprintStatus;

  public final CustomTextView secondDialogButton;

  /**
   * An android.widget.Space, so any other view type under the space id throws ClassCastException
   * in bind.
   */
  public final Space space;

  /**
   * fingerprintStatus and secondDialogButton share the CustomTextView type, so the compiler cannot
   * catch them swapped. Direct callers skip the id checks.
   */
  public FingerprintDialogContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView fingerprintIcon, @NonNull CustomTextView fingerprintStatus,
      @NonNull CustomTextView secondDialogButton, @NonNull Space space) {
    this.rootView = rootView;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintStatus = fingerprintStatus;
    this.secondDialogButton = secondDialogButton;
    this.space = space;
  }

  /**
   * Same object as getRoot, without the cast from View.
   */
  @NonNull
  public final RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Equivalent to a null parent with no attachment.
     */
    public static FingerprintDialogContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FingerprintDialogContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the dialog root that bind casts.
        View root = inflater.inflate(R.layout.fingerprint_dialog_container, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FingerprintDialogContainerBinding bind(View rootView) {
        // Checked first; an unrelated layout is reported as missing fingerprintIcon.
        View fingerprintIconView = rootView.findViewById(R.id.fingerprintIcon);
        if (fingerprintIconView == null) {
            throw new NullPointerException("Missing required view with ID: fingerprintIcon");
        }
        View fingerprintStatusView = rootView.findViewById(R.id.fingerprintStatus);
        if (fingerprintStatusView == null) {
            throw new NullPointerException("Missing required view with ID: fingerprintStatus");
        }
        // The id second_dialog_button is snake_case while the field is secondDialogButton; the
        // other three ids match their field names.
        View secondDialogButtonView = rootView.findViewById(R.id.second_dialog_button);
        if (secondDialogButtonView == null) {
            throw new NullPointerException("Missing required view with ID: second_dialog_button");
        }
        // Lookups stay within rootView, so other layouts using the same space id do not interfere.
        View spaceView = rootView.findViewById(R.id.space);
        if (spaceView == null) {
            throw new NullPointerException("Missing required view with ID: space");
        }
        // Reached only after all four ids resolved; the root must be a RelativeLayout.
        return new FingerprintDialogContainerBinding((RelativeLayout) rootView, (AppCompatImageView) fingerprintIconView, (CustomTextView) fingerprintStatusView, (CustomTextView) secondDialogButtonView, (Space) spaceView);
    }
}

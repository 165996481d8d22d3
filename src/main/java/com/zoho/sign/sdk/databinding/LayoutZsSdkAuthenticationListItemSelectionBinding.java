/*
 * Declares the typed handle for the authentication list-item layout that uses data binding. It
 * holds nine view references and five nullable variables: caption text, icon, main text, and two
 * Boolean flags for the code area and the selection tick. The setters are abstract.
 * LayoutZsSdkAuthenticationListItemSelectionBindingImpl stores each value in the matching
 * protected m-field, marks it dirty and later pushes it to the views. Callers get instances
 * through inflate or bind, which go through DataBindingUtil rather than a constructor.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutZsSdkAuthenticationListItemSelectionBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView captionTV;

  @NonNull
  public final TextInputEditText codeEditTV;

  @NonNull
  public final TextInputLayout codeTxtLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton copyBtn;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final MaterialTextView mainTV;

  @NonNull
  public final Group offlineCodeGroup;

  @NonNull
  public final ShapeableImageView selectionTickImage;

  /**
   * These hold the latest values passed to the setters and stay null until set. The implementation
   * reads these fields when it rebinds, not the views.
   */
  @Nullable
  protected String mCaptionText;

  @Nullable
  protected Drawable mIcon;

  @Nullable
  protected String mMainText;

  @Nullable
  protected Boolean mShowCode;

  @Nullable
  protected Boolean mShowSelectionTick;

  /**
   * @param _root
   *                      The root of the inflated layout.
   */
  public LayoutZsSdkAuthenticationListItemSelectionBinding(
      @Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull MaterialTextView captionTV, @NonNull TextInputEditText codeEditTV,
      @NonNull TextInputLayout codeTxtLayout, @NonNull ConstraintLayout container,
      @NonNull MaterialButton copyBtn, @NonNull ShapeableImageView iconView,
      @NonNull MaterialTextView mainTV, @NonNull Group offlineCodeGroup,
      @NonNull ShapeableImageView selectionTickImage) {
    // The trailing 0 tells ViewDataBinding that no observable fields are watched. Changes reach
    // the views only through the setters and invalidateAll, never through observed objects.
    super(_bindingComponent, _root, 0);
    this.captionTV = captionTV;
    this.codeEditTV = codeEditTV;
    this.codeTxtLayout = codeTxtLayout;
    this.container = container;
    this.copyBtn = copyBtn;
    this.iconView = iconView;
    this.mainTV = mainTV;
    this.offlineCodeGroup = offlineCodeGroup;
    this.selectionTickImage = selectionTickImage;
  }

  /**
   * Every setter accepts null. In the implementation a null Boolean flag is read as false, and
   * null text or icon is passed to the view as is.
   */
  public abstract void setCaptionText(@Nullable String captionText);

  public abstract void setShowCode(@Nullable Boolean showCode);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setShowSelectionTick(@Nullable Boolean showSelectionTick);

  public abstract void setMainText(@Nullable String mainText);

  @NonNull
  public static LayoutZsSdkAuthenticationListItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through to DataBindingUtil. With attachToRoot false, root is
    // used only to build the new layout's parameters and is not modified.
    return DataBindingUtil.inflate(inflater, R.layout.layout_zs_sdk_authentication_list_item_selection, root, attachToRoot);
  }

  @NonNull
  public static LayoutZsSdkAuthenticationListItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters, so attaching the returned
    // root is left to the caller.
    return DataBindingUtil.inflate(inflater, R.layout.layout_zs_sdk_authentication_list_item_selection, null, false);
  }

  public static LayoutZsSdkAuthenticationListItemSelectionBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return DataBindingUtil.bind(view);
  }
}

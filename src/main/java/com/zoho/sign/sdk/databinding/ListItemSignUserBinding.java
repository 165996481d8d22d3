/*
 * Declares the view fields of the sign-user list item as an abstract data-binding class. The
 * inflate and bind helpers go through DataBindingUtil, which returns the concrete subclass for
 * this layout, ListItemSignUserBindingImpl in this document.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListItemSignUserBinding extends ViewDataBinding {
  /**
   * Public constant assigned 0 in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final ShapeableImageView avatar;

  public final ConstraintLayout container;

  public final LinearLayout itemDetailContainer;

  public final ShapeableImageView selectedItem;

  public final MaterialTextView userEmail;

  public final MaterialTextView userName;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The zero passed to the superclass is the count of observable local fields, so no field changes
   * are tracked.
   */
  public ListItemSignUserBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView avatar,
      ConstraintLayout container, LinearLayout itemDetailContainer, ShapeableImageView selectedItem,
      MaterialTextView userEmail, MaterialTextView userName) {
    super(bindingComponent, root, 0);
    this.avatar = avatar;
    this.container = container;
    this.itemDetailContainer = itemDetailContainer;
    this.selectedItem = selectedItem;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  /**
   * Forwards attachToRoot to DataBindingUtil. The result's type depends on which implementation is
   * registered for list_item_sign_user.
   */
  @NonNull
  public static ListItemSignUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.list_item_sign_user, root, attachToRoot);
  }

  @NonNull
  public static ListItemSignUserBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.list_item_sign_user, null, false);
  }

  /**
   * Binds a view already inflated from this layout. Unlike the inflate methods, it carries no
   * NonNull annotation.
   */
  public static ListItemSignUserBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}

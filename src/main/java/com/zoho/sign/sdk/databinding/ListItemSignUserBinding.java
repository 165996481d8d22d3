package com.zoho.sign.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the sign user list item. Each view field is assigned once, and the subclass decides
 * which inflated view fills each one.
 */
public abstract class ListItemSignUserBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ShapeableImageView avatar;

  public final ConstraintLayout container;

  public final LinearLayout itemDetailContainer;

  public final ShapeableImageView selectedItem;

  public final MaterialTextView userEmail;

  public final MaterialTextView userName;

  static {
    // Always 0; nothing in this class changes it.
    DEFAULT_VALUE = 0;
  }

  public ListItemSignUserBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView avatar,
      ConstraintLayout container, LinearLayout itemDetailContainer, ShapeableImageView selectedItem,
      MaterialTextView userEmail, MaterialTextView userName) {
    // bindingComponent may be null: ListItemSignUserBindingImpl always passes null.
    super(bindingComponent, root, 0);
    this.avatar = avatar;
    this.container = container;
    this.itemDetailContainer = itemDetailContainer;
    this.selectedItem = selectedItem;
    this.userEmail = userEmail;
    this.userName = userName;
  }
}

package com.zoho.sign.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.p_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the sign user list item. Each view field is assigned once, and the subclass decides
 * which inflated view fills each one.
 */
public abstract class ListItemSignUserBinding extends p_2 {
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

  public ListItemSignUserBinding(f_2 bindingComponent, View root, ShapeableImageView avatar,
      ConstraintLayout container, LinearLayout itemDetailContainer, ShapeableImageView selectedItem,
      MaterialTextView userEmail, MaterialTextView userName) {
    // bindingComponent may be null: ListItemSignUserBindingImpl always passes null.
    super(root, 0, bindingComponent);
    this.avatar = avatar;
    this.container = container;
    this.itemDetailContainer = itemDetailContainer;
    this.selectedItem = selectedItem;
    this.userEmail = userEmail;
    this.userName = userName;
  }
}

/*
 * Concrete binding for the sign-user list item. The constructor maps the inflated hierarchy into
 * an array with one slot per bound view, then passes the slots to the superclass in its parameter
 * order. No variables or expressions are bound, so the dirty-flag methods only record whether a
 * rebind is pending.
 */
package com.zoho.sign.sdk.databinding;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;

public class ListItemSignUserBindingImpl extends ListItemSignUserBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the array from mapBindings. Slot 0 is the root, which
   * becomes container.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 so every bit reads as dirty until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(AppResources.ViewIds.avatar, 1);
    sViewsWithIds.put(AppResources.ViewIds.item_detail_container, 2);
    sViewsWithIds.put(AppResources.ViewIds.userName, 3);
    sViewsWithIds.put(AppResources.ViewIds.userEmail, 4);
    sViewsWithIds.put(AppResources.ViewIds.selected_item, 5);
  }

  public ListItemSignUserBindingImpl(View root) {
    // Six slots: the root plus the five ids registered above.
    this(root, mapBindings(null, root, 6, sIncludes, sViewsWithIds));
  }

  private ListItemSignUserBindingImpl(View root, Object[] os) {
    // Slots are reordered to match the superclass constructor; for example, slot 4 (userEmail) is
    // passed before slot 3 (userName).
    super(null, root, (ShapeableImageView) os[1], (ConstraintLayout) os[0], (LinearLayout) os[2],
        (ShapeableImageView) os[5], (MaterialTextView) os[4], (MaterialTextView) os[3]);
    // Clears the root's layout tag now that its views have been mapped.
    container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variables. Returning false tells the caller the id was not handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int variableId, Object variable, int api) {
    return false;
  }
}

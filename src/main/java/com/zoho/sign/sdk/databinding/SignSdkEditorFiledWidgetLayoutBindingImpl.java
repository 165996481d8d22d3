/*
 * Concrete binding for the editor field widget layout. A four-slot array from mapBindings supplies
 * the root and three children, which the private constructor passes to the superclass. Nothing is
 * bound by expression, so the overridden methods only maintain a pending-rebind flag.
 */
package com.zoho.sign.sdk.databinding;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.sign.sdk.AppResources;

public class SignSdkEditorFiledWidgetLayoutBindingImpl extends SignSdkEditorFiledWidgetLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    // Slot 1 is the field container, slot 2 the text box and slot 3 the resize view.
    sViewsWithIds.put(AppResources.ViewIds.signSdkWidgetFieldContainer, 1);
    sViewsWithIds.put(AppResources.ViewIds.signSdkFieldTextBox, 2);
    sViewsWithIds.put(AppResources.ViewIds.signSdkFieldResizeView, 3);
  }

  public SignSdkEditorFiledWidgetLayoutBindingImpl(View root) {
    // Four slots: the root at 0 plus the three registered ids.
    this(root, mapBindings(null, root, 4, sIncludes, sViewsWithIds));
  }

  private SignSdkEditorFiledWidgetLayoutBindingImpl(View root, Object[] os) {
    // The superclass order is ownerEditLayout, resize view, text box, container, so the slots are
    // passed as 0, 3, 2, 1.
    super(null, root, (ConstraintLayout) os[0], (ImageView) os[3], (TextView) os[2], (ConstraintLayout) os[1]);
    // ownerEditLayout is the root, so this clears the root's tag before setRootTag ties the
    // binding to the root.
    ownerEditLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
    // No observable fields are registered, so no change is ever handled.
    return false;
  }
}

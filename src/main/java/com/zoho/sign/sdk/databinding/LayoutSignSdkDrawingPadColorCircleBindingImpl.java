/*
 * Keeps references to one colour circle and its tick icon; there are no variables, so binding
 * passes only clear the dirty flag. The constructor maps two slots, gives the root and the tick to
 * the parent, clears the root's tag and marks a pass pending.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

/**
 * One colour circle of the older field editor's colour row (included four times by
 * activity_sign_sdk_fields_edit). It has no variables: the root is the circle, the tick is found
 * by id.
 */
public class LayoutSignSdkDrawingPadColorCircleBindingImpl extends LayoutSignSdkDrawingPadColorCircleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @NonNull
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sdkColorCircleTickIcon, 1);
  }

  /**
   * -1L has every bit set; the constructor's invalidateAll lowers it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public LayoutSignSdkDrawingPadColorCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutSignSdkDrawingPadColorCircleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Slot 0, the root LinearLayout, is stored as sdkColorCircle, so its tag is cleared through
    // that field next.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1]);
    this.sdkColorCircle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings write it under.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

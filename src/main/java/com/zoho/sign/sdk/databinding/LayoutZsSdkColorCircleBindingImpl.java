/*
 * Implements the color-circle binding with a two-bit dirty mask: bit 0x1 marks a new content
 * description and bit 0x2 forces a full refresh. setContentDescription stores the string, sets 0x1
 * and requests a rebind. executeBindings then clears the mask and, when either bit was set, copies
 * the string onto the parent ConstraintLayout. The circle and tick icon are looked up by id only
 * and are never updated here.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.AppResources;
import com.zoho.sign.sdk.BR;

public class LayoutZsSdkColorCircleBindingImpl extends LayoutZsSdkColorCircleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Indexes 1 and 2 of the three-slot bindings array are filled by id. Index 0 is the root.
   */
  @NonNull
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.sdkColorCircle, 1);
    sViewsWithIds.put(AppResources.ViewIds.sdkColorCircleTickIcon, 2);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutZsSdkColorCircleBindingImpl(@NonNull View view) {
    this(null, view, mapBindings(null, view, 3, sIncludes, sViewsWithIds));
  }

  private LayoutZsSdkColorCircleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.LinearLayout) bindings[1], (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        );
    // Only the root was mapped by tag, so it is the only view whose tag is cleared.
    this.colorCircleParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setContentDescription(@Nullable String ContentDescription) {
    // The string is stored before the bit is set, so the next pass reads the new value. Null is
    // passed on to the view unchanged.
    this.mContentDescription = ContentDescription;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.contentDescription);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.contentDescription == variableId) {
      setContentDescription((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under the lock lets a setter that runs mid-pass schedule its
      // own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String contentDescription = mContentDescription;

    if ((dirtyFlags & 0x3L) != 0) {
      // The description is applied only when getBuildSdkInt() returns 4 or more. Otherwise the view keeps
      // its current description.
      if (getBuildSdkInt() >= 4) {
        this.colorCircleParent.setContentDescription(contentDescription);
      }
    }
  }
}

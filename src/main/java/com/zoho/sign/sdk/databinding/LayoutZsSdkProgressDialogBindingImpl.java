/*
 * Implements the progress dialog binding, locating its views by id and holding a root
 * ConstraintLayout. It binds no variables: setVariable rejects every id, and executeBindings only
 * clears the dirty flag. Construction maps the views, tags the root and invalidates, after which
 * the binding has no work to do.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.AppResources;

public class LayoutZsSdkProgressDialogBindingImpl extends LayoutZsSdkProgressDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The two views are found by resource id and placed at slots 1 and 2, and the root takes slot
    // 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.ViewIds.sdkCustomProgressBar, 1);
    sViewsWithIds.put(AppResources.ViewIds.sdkCustomProgressBarMessage, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutZsSdkProgressDialogBindingImpl(@NonNull View root) {
    // The three slots match the root plus the two mapped views.
    this(root, mapBindings(null, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutZsSdkProgressDialogBindingImpl(@NonNull View root, Object[] bindings) {
    super(null, root, ((com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]) , ((com.google.android.material.textview.MaterialTextView) bindings[2]) );
    // The root is kept privately, with its tag cleared so it no longer carries data-binding
    // markers, and setRootTag then associates the root with this binding.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag. It makes hasPendingBindings true until executeBindings runs once.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id is reported as not set.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written; clearing the flag simply marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
}

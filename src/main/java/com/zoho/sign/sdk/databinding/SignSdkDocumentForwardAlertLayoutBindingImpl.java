/*
 * Concrete binding for the forward dialog layout. mapBindings fills a seven-slot array with the
 * root and the six registered views, and the private constructor hands them to the superclass. The
 * root is kept privately, and because no variables are bound, the remaining methods only track a
 * pending-rebind flag.
 */
package com.zoho.sign.sdk.databinding;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.AppResources;

public class SignSdkDocumentForwardAlertLayoutBindingImpl extends SignSdkDocumentForwardAlertLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  /**
   * Root from slot 0. It is kept only so its tag can be cleared and is not exposed as a field of
   * the superclass.
   */
  private final ConstraintLayout mboundView0;

  static {
    // Slot numbers follow the layout's order: each container comes before its field, in the order
    // name, mail, reason.
    sViewsWithIds.put(AppResources.ViewIds.forwardRecipientNameContainer, 1);
    sViewsWithIds.put(AppResources.ViewIds.forwardRecipientName, 2);
    sViewsWithIds.put(AppResources.ViewIds.forwardRecipientMailContainer, 3);
    sViewsWithIds.put(AppResources.ViewIds.forwardRecipientMail, 4);
    sViewsWithIds.put(AppResources.ViewIds.forwardRecipientReasonContainer, 5);
    sViewsWithIds.put(AppResources.ViewIds.forwardRecipientReason, 6);
  }

  public SignSdkDocumentForwardAlertLayoutBindingImpl(View root) {
    // Seven slots: the root at 0 plus the six registered ids.
    this(root, mapBindings(null, root, 7, sIncludes, sViewsWithIds));
  }

  private SignSdkDocumentForwardAlertLayoutBindingImpl(View root, Object[] os) {
    // Arguments are taken out of slot order to match the superclass parameters: mail (4) and its
    // container (3) come first, then name (2, 1), then reason (6, 5).
    super(null, root, (MaterialAutoCompleteTextView) os[4], (TextInputLayout) os[3],
        (MaterialAutoCompleteTextView) os[2], (TextInputLayout) os[1], (TextInputEditText) os[6],
        (TextInputLayout) os[5]);
    mboundView0 = (ConstraintLayout) os[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests a rebind. The rebind only resets the flag, since there
    // is nothing to bind.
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
      // Setting the flag before requestRebind makes hasPendingBindings report true until
      // executeBindings runs.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int variableId, Object variable, int api) {
    return false;
  }
}

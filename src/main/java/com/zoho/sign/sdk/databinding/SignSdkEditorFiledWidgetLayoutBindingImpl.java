package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.zoho.sign.sdk.AppResources;

/**
 * Binds the field widget layout: a root and three mapped children, with no variables.
 */
public class SignSdkEditorFiledWidgetLayoutBindingImpl extends SignSdkEditorFiledWidgetLayoutBinding {
  private static final k_2 sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    // No entry for the root: slot 0 is the root and becomes ownerEditLayout.
    sViewsWithIds.put(AppResources.ViewIds.signSdkWidgetFieldContainer, 1);
    sViewsWithIds.put(AppResources.ViewIds.signSdkFieldTextBox, 2);
    sViewsWithIds.put(AppResources.ViewIds.signSdkFieldResizeView, 3);
  }

  public SignSdkEditorFiledWidgetLayoutBindingImpl(View root) {
    // 4 is the slot count: root slot 0 plus the three mapped views.
    this(root, s(root, 4, sIncludes, sViewsWithIds));
  }

  private SignSdkEditorFiledWidgetLayoutBindingImpl(View root, Object[] os) {
    // Parameter order differs from slot order: the resize view is slot 3 and the text box slot 2.
    super(null, root, (ConstraintLayout) os[0], (ImageView) os[3], (TextView) os[2], (ConstraintLayout) os[1]);
    ownerEditLayout.setTag(null);
    z(root);
    q();
  }

  @Override
  public final void j() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean o() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final void q() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    v();
  }

  @Override
  public final boolean t(int variableId, int api, Object variable) {
    return false;
  }
}

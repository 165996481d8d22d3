/*
 * Concrete binding for the signing fragment layout. It maps each view into a slot array once,
 * passes the slots to the parent constructor in that constructor's argument order, and then tracks
 * only a dirty-flag word. No variables are accepted and no expressions are evaluated, so a rebind
 * does nothing except clear the flags.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class FragmentZsSdkSigningBindingImpl extends FragmentZsSdkSigningBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the layout
   * root. For example, R.id.error_image maps to slot 6, and bindings[6] is passed as errorImage.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar_guide_line, 1);
    sViewsWithIds.put(R.id.verification_back_btn, 2);
    sViewsWithIds.put(R.id.verification_title, 3);
    sViewsWithIds.put(R.id.toolbar_divider, 4);
    sViewsWithIds.put(R.id.error_view, 5);
    sViewsWithIds.put(R.id.error_image, 6);
    sViewsWithIds.put(R.id.error_message, 7);
  }

  /**
   * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x4L.
   */
  private long mDirtyFlags = -1;
  public FragmentZsSdkSigningBindingImpl(View root) {
    // Asks for 8 slots: the root in slot 0 plus the seven ids listed above in slots 1 to 7.
    this(root, mapBindings(null, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentZsSdkSigningBindingImpl(View root, Object[] bindings) {
    super(null, root
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.divider.MaterialDivider) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
    // Clears the tag the base class read while mapping this view, so the mapping tag does not stay
    // on the view.
    this.parentContainer.setTag(null);
    // Stores this binding on the root view so that later binding lookups on the same view return
    // this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock because requestRebind can lead to executeBindings, which clears
        // the same field.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true only between an invalidateAll call and the next executeBindings call, since
        // nothing else sets bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: this binding watches no observable fields, so no change ever marks it dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every variableId, which reports to the caller that the variable was not
    // applied.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view updates are needed, so a rebind only resets the flags to zero.
        mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for the contact item layout. It fills an 11-slot view array once, hands the
 * slots to the parent constructor by position, and then keeps only a dirty-flag word. It takes no
 * variables and updates no views, so each rebind only clears that word.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class ItemSignSdkContactBindingImpl extends ItemSignSdkContactBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 1 to 10; slot 0 is the root. For example, R.id.contact_email_txt maps to
   * slot 10, and bindings[10] becomes contactEmailTxt.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.signer_list_layout, 1);
    sViewsWithIds.put(R.id.signer_icon_layout, 2);
    sViewsWithIds.put(R.id.signer_icon_txt, 3);
    sViewsWithIds.put(R.id.group_name, 4);
    sViewsWithIds.put(R.id.recipients_count, 5);
    sViewsWithIds.put(R.id.contact_list_layout, 6);
    sViewsWithIds.put(R.id.contact_icon_layout, 7);
    sViewsWithIds.put(R.id.contact_icon_txt, 8);
    sViewsWithIds.put(R.id.contact_name_txt, 9);
    sViewsWithIds.put(R.id.contact_email_txt, 10);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1L.
   */
  private long mDirtyFlags = -1;
  public ItemSignSdkContactBindingImpl(View root) {
    // 11 slots, which is the root plus the ten mapped ids.
    this(root, mapBindings(null, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemSignSdkContactBindingImpl(View root, Object[] bindings) {
    // Casts run in the parent constructor's parameter order, so a slot number change above must be
    // matched here.
    super(null, root
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    // Clears the tag that was read during mapping from the root item view.
    this.contactItemRootLayout.setTag(null);
    // Records this binding on the root view so later lookups on the same view return this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Under the lock because executeBindings resets the same field.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which clears the bit set just above.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True only from invalidateAll until the next executeBindings, since no other code sets
        // bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are watched, so this always reports no change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variableId by returning false, since the layout declares no variables.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions to evaluate, so binding only resets the dirty flags.
        mDirtyFlags = 0;
    }
  }
}

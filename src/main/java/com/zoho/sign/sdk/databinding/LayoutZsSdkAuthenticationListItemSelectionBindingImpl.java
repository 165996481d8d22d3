/*
 * Implements the authentication list-item binding by recording which variables changed in a bit
 * mask and applying only those changes in executeBindings. Each setter stores its value, sets its
 * own bit under the object's lock, notifies property listeners and requests a rebind.
 * executeBindings then snapshots and clears the mask and updates just the views whose bits are
 * set. Bit 0x20 is the invalidate-all bit. Every view's mask includes it, so one full invalidation
 * refreshes all five bound views together.
 */
package com.zoho.sign.sdk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.AppResources;
import com.zoho.sign.sdk.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutZsSdkAuthenticationListItemSelectionBindingImpl extends LayoutZsSdkAuthenticationListItemSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views without binding expressions are found by id and placed at fixed indexes 6 to 8 of the
   * bindings array. Indexes 0 to 5 hold the root and the bound views, as the casts in the private
   * constructor show.
   */
  @NonNull
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AppResources.ViewIds.code_txt_layout, 6);
    sViewsWithIds.put(AppResources.ViewIds.code_edit_tV, 7);
    sViewsWithIds.put(AppResources.ViewIds.copy_btn, 8);
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x20. The bits
   * are 0x1 caption, 0x2 showCode, 0x4 icon, 0x8 showSelectionTick, 0x10 mainText and 0x20
   * everything.
   */
  private long mDirtyFlags = -1L;

  public LayoutZsSdkAuthenticationListItemSelectionBindingImpl(@NonNull View view) {
    // The array has 9 slots, one per view handed to the superclass constructor.
    this(null, view, mapBindings(null, view, 9, sIncludes, sViewsWithIds));
  }

  private LayoutZsSdkAuthenticationListItemSelectionBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, (com.google.android.material.textview.MaterialTextView) bindings[3], (com.google.android.material.textfield.TextInputEditText) bindings[7], (com.google.android.material.textfield.TextInputLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.button.MaterialButton) bindings[8], (com.google.android.material.imageview.ShapeableImageView) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[2], (androidx.constraintlayout.widget.Group) bindings[5], (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        );
    // Clears the tags on the six views that were mapped by tag, now that they are held in fields.
    // The id-only views at indexes 6 to 8 are left as they are.
    this.captionTV.setTag(null);
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.mainTV.setTag(null);
    this.offlineCodeGroup.setTag(null);
    this.selectionTickImage.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass pushes every initial variable
    // value, nulls included, to the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x20 already covers every individual bit.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings clears the mask, and true again after any
        // setter.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setCaptionText(@Nullable String CaptionText) {
    // The value is stored before the bit is set under the lock, so any pass that sees the bit also
    // sees the new value.
    this.mCaptionText = CaptionText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.captionText);
    requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.icon);
    requestRebind();
  }

  @Override
  public void setMainText(@Nullable String MainText) {
    this.mMainText = MainText;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.mainText);
    requestRebind();
  }

  @Override
  public void setShowCode(@Nullable Boolean ShowCode) {
    this.mShowCode = ShowCode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showCode);
    requestRebind();
  }

  @Override
  public void setShowSelectionTick(@Nullable Boolean ShowSelectionTick) {
    this.mShowSelectionTick = ShowSelectionTick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.showSelectionTick);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a field change
    // to handle.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes a generic variable id to its typed setter. Ids this layout does not declare return
    // false. A value of the wrong type fails at the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.captionText == variableId) {
      setCaptionText((String) variable);
    }
    else if (BR.icon == variableId) {
      setIcon((Drawable) variable);
    }
    else if (BR.mainText == variableId) {
      setMainText((String) variable);
    }
    else if (BR.showCode == variableId) {
      setShowCode((Boolean) variable);
    }
    else if (BR.showSelectionTick == variableId) {
      setShowSelectionTick((Boolean) variable);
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
      // Snapshot and clear happen under the lock. A setter that runs during this pass then sets a
      // fresh bit and gets its own later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String captionText = mCaptionText;
    Boolean showCode = mShowCode;
    android.graphics.drawable.Drawable icon = mIcon;
    Boolean showSelectionTick = mShowSelectionTick;
    String mainText = mMainText;
    boolean androidBooleanValueTrueFalse = false;
    // These default to 0, which equals View.VISIBLE, but each is applied only under the same mask
    // that computed it.
    int offlineCodeGroupVISIBLEINVISIBLE = 0;
    int selectionTickImageVISIBLEINVISIBLE = 0;

    // Runs when showCode or the invalidate-all bit is dirty. safeUnbox turns a null Boolean into
    // false, so an unset showCode hides the offline code group with GONE.
    if ((dirtyFlags & 0x22L) != 0) {
      // read unbox(showCode)
      androidBooleanValueTrueFalse = safeUnbox(showCode);
      if ((dirtyFlags & 0x22L) != 0) {
        if(androidBooleanValueTrueFalse) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }

        // read unbox(showCode) ? View.VISIBLE : View.GONE
      offlineCodeGroupVISIBLEINVISIBLE = androidBooleanValueTrueFalse ? View.VISIBLE : View.GONE;
    }
    // The same local is reused for the tick. A null or false flag gives INVISIBLE, which hides the
    // tick but keeps its space, unlike the GONE used for the code group.
    if ((dirtyFlags & 0x28L) != 0) {
      // read unbox(showSelectionTick)
      androidBooleanValueTrueFalse = safeUnbox(showSelectionTick);
      if ((dirtyFlags & 0x28L) != 0) {
        if(androidBooleanValueTrueFalse) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }

        // read unbox(showSelectionTick) ? View.VISIBLE : View.INVISIBLE
      selectionTickImageVISIBLEINVISIBLE = androidBooleanValueTrueFalse ? View.VISIBLE : View.INVISIBLE;
    }
    // Example: after only setMainText the mask is 0x10. 0x30 matches, so mainTV updates. 0x21,
    // 0x24, 0x22 and 0x28 do not match, so the other views are left untouched.
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.captionTV, captionText);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.iconView.setImageDrawable(icon);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.mainTV, mainText);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.offlineCodeGroup.setVisibility(offlineCodeGroupVISIBLEINVISIBLE);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.selectionTickImage.setVisibility(selectionTickImageVISIBLEINVISIBLE);
    }
  }
}

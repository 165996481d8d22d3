/*
 * Turns the five bindable values of the drop-down list item into view updates using a bit mask of
 * pending changes. Each setter stores its value, sets its own bit in mDirtyFlags under a lock,
 * notifies observers and asks for a rebind. executeBindings later takes and clears the mask and
 * writes only the views whose bits, or the all-views bit 0x20, are set. The order is therefore set
 * first, apply later: setters never touch views directly.
 */
package com.zoho.sign.sdk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutZsSdkListItemDropDownSelectionBindingImpl extends LayoutZsSdkListItemDropDownSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit layout: 0x1 captionText, 0x2 icon, 0x4 showSelectionTick, 0x8 mainText, 0x10
   * showCaptionText, and 0x20 means refresh every view. The initial -1 is replaced by 0x20 when
   * the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LayoutZsSdkListItemDropDownSelectionBindingImpl(@NonNull View root) {
    // Five slots are collected, and they are later read by index: 0 container, 1 iconView, 2
    // mainTV, 3 captionTV, 4 selectionTickImage.
    this(root, mapBindings(null, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutZsSdkListItemDropDownSelectionBindingImpl(@NonNull View root, Object[] bindings) {
    // The casts depend on that slot order. Swapping indices would bind the wrong view, or throw
    // ClassCastException where the types differ.
    super(null, root, ((com.google.android.material.textview.MaterialTextView) bindings[3]) , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]) , ((com.google.android.material.imageview.ShapeableImageView) bindings[1]) , ((com.google.android.material.textview.MaterialTextView) bindings[2]) , ((com.google.android.material.imageview.ShapeableImageView) bindings[4]) );
    this.captionTV.setTag(null);
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.mainTV.setTag(null);
    this.selectionTickImage.setTag(null);
    // The tag of each bound view is cleared first, and then the root is tagged with this binding
    // so that DataBindingUtil.bind on the same root returns this instance.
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
      // Assigning 0x20 rather than OR-ing discards any individual bits, because 0x20 alone already
      // matches every mask in executeBindings.
      mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setCaptionText(@Nullable String CaptionText) {
    this.mCaptionText = CaptionText;
    synchronized(this) {
      // For example, after construction and one pending apply, calling setCaptionText leaves the
      // mask at 0x1. Only the 0x21 test then passes, so only captionTV's text is rewritten.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.captionText);
    requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.icon);
    requestRebind();
  }

  @Override
  public void setMainText(@Nullable String MainText) {
    this.mMainText = MainText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.mainText);
    requestRebind();
  }

  @Override
  public void enableCaptionText() {
    this.mShowCaptionText = true;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showCaptionText);
    requestRebind();
  }

  @Override
  public void setShowSelectionTick(@Nullable Boolean ShowSelectionTick) {
    this.mShowSelectionTick = ShowSelectionTick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.showSelectionTick);
    requestRebind();
  }
  /**
   * This is the only path that can set showCaptionText to false or null, and it is reachable
   * solely through setVariable.
   */
  private void setShowCaptionTextValue(@Nullable Boolean ShowCaptionText) {
    this.mShowCaptionText = ShowCaptionText;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showCaptionText);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each branch casts the untyped value to the setter's type, so a mismatched type throws
    // ClassCastException. An unknown id leaves everything unchanged and returns false.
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
    else if (BR.showSelectionTick == variableId) {
      setShowSelectionTick((Boolean) variable);
    }
    else if (BR.showCaptionText == variableId) {
      setShowCaptionTextValue((Boolean) variable);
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
      // Taking and zeroing the flags in one locked step means a setter that runs during the view
      // writes sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String captionText = mCaptionText;
    android.graphics.drawable.Drawable icon = mIcon;
    java.lang.Boolean showSelectionTick = mShowSelectionTick;
    java.lang.String mainText = mMainText;
    java.lang.Boolean showCaptionText = mShowCaptionText;
    int showSelectionTickCaptionTVVISIBLEGONE = 0;
    boolean showSelectionTickBoolean = false;
    int showCaptionTextViewVISIBLEGONE = 0;
    boolean showCaptionTextBoolean = false;

    if ((dirtyFlags & 0x24L) != 0) {
      // safeUnbox maps null to false, so a null showSelectionTick hides the tick with GONE instead
      // of throwing.
      showSelectionTickBoolean = safeUnbox(showSelectionTick);
      if((dirtyFlags & 0x24L) != 0) {
        if(showSelectionTickBoolean) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
        showSelectionTickCaptionTVVISIBLEGONE = showSelectionTickBoolean ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x30L) != 0) {
      showCaptionTextBoolean = safeUnbox(showCaptionText);
      if((dirtyFlags & 0x30L) != 0) {
        if(showCaptionTextBoolean) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
        showCaptionTextViewVISIBLEGONE = showCaptionTextBoolean ? View.VISIBLE : View.GONE;
    }
    // Mask 0x21 passes on a captionText change or a full refresh. For example, 0x8 & 0x21 is 0, so
    // changing only mainText leaves captionTV alone.
    if ((dirtyFlags & 0x21L) != 0) {
        TextViewBindingAdapter.setText(this.captionTV, captionText);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Caption visibility (0x30) is tested separately from caption text (0x21), so each can
        // change without rewriting the other.
        this.captionTV.setVisibility(showCaptionTextViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.iconView.setImageDrawable(icon);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        TextViewBindingAdapter.setText(this.mainTV, mainText);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.selectionTickImage.setVisibility(showSelectionTickCaptionTVVISIBLEGONE);
    }
  }
}

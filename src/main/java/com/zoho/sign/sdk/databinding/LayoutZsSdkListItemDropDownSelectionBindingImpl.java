package com.zoho.sign.sdk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.k_2;
import androidx.databinding.p_2;

import com.zoho.sign.sdk.BR;

import api.jsonfactory.TextBindingAdapter;

/**
 * Each setter marks one dirty bit: captionText 0x1, icon 0x2, showSelectionTick 0x4, mainText 0x8,
 * showCaptionText 0x10. Bit 0x20 means rebind everything.
 */
public class LayoutZsSdkListItemDropDownSelectionBindingImpl extends LayoutZsSdkListItemDropDownSelectionBinding {

  @Nullable
  private static final k_2 sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so o() reports pending work even before the constructor's q() call narrows it to
   * 0x20.
   */
  private long mDirtyFlags = -1L;

  public LayoutZsSdkListItemDropDownSelectionBindingImpl(@NonNull View root) {
    // The 5 must equal the highest binding index cast below plus one.
    this(root, p_2.s(root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutZsSdkListItemDropDownSelectionBindingImpl(@NonNull View root, Object[] bindings) {
    // Slot map: 0 container, 1 iconView, 2 mainTV, 3 captionTV, 4 selectionTickImage.
    super(null, root, ((com.google.android.material.textview.MaterialTextView) bindings[3]) , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]) , ((com.google.android.material.imageview.ShapeableImageView) bindings[1]) , ((com.google.android.material.textview.MaterialTextView) bindings[2]) , ((com.google.android.material.imageview.ShapeableImageView) bindings[4]) );
    this.captionTV.setTag(null);
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.mainTV.setTag(null);
    this.selectionTickImage.setTag(null);
    z(root);
    // Runs last so the full-rebind flag is set only once every view field has been assigned.
    q();
  }

  @Override
  public boolean o() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void q() {
    synchronized(this) {
      mDirtyFlags = 32L;
    }
    v();
  }

  @Override
  public boolean t(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void setCaptionText(@Nullable String CaptionText) {
    this.mCaptionText = CaptionText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    c(BR.captionText);
    v();
  }

  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    c(BR.icon);
    v();
  }

  @Override
  public void setMainText(@Nullable String MainText) {
    this.mMainText = MainText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    c(BR.mainText);
    v();
  }

  @Override
  public void enableCaptionText() {
    this.mShowCaptionText = true;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    c(BR.showCaptionText);
    v();
  }

  @Override
  public void setShowSelectionTick(@Nullable Boolean ShowSelectionTick) {
    this.mShowSelectionTick = ShowSelectionTick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    c(BR.showSelectionTick);
    v();
  }

  @Override
  public void j() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock. A setter that runs during the view updates sets
      // its bit again, and that value is applied on the next pass.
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

    // Every mask includes 0x20, so a full rebind updates all views whichever setters ran. For
    // example, 0x24 fires on a tick change (0x4) or on a full rebind (0x20).
    if ((dirtyFlags & 0x24L) != 0) {
      showSelectionTickBoolean = p_2.w(showSelectionTick);
      if((dirtyFlags & 0x24L) != 0) {
        if(showSelectionTickBoolean) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
        // Despite its name, this value drives selectionTickImage at the end of the method.
        showSelectionTickCaptionTVVISIBLEGONE = showSelectionTickBoolean ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x30L) != 0) {
      showCaptionTextBoolean = p_2.w(showCaptionText);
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
    if ((dirtyFlags & 0x21L) != 0) {
        TextBindingAdapter.setText(this.captionTV, captionText);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.captionTV.setVisibility(showCaptionTextViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.iconView.setImageDrawable(icon);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        TextBindingAdapter.setText(this.mainTV, mainText);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.selectionTickImage.setVisibility(showSelectionTickCaptionTVVISIBLEGONE);
    }
  }
}

/*
 * Concrete binding for the drawing pad. Its slot array holds the root in slot 0, the four included
 * color-circle bindings in slots 1 to 4 and three plain views in slots 5 to 7. Dirty bits 0x1 to
 * 0x8 record a full change in each child, and 0x10 records a full invalidation of this binding.
 * executeBindings takes a snapshot of the flags and clears them under the lock. It sets the
 * swatches' content descriptions only when 0x10 was set, then flushes each child's pending
 * bindings.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;

public class ItemSignSdkDrawingPadBindingImpl extends ItemSignSdkDrawingPadBinding {
  /**
   * 8 matches the slot count passed to ViewDataBinding.s in the constructor.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
      8);
  static {
    // All four entries use the same layout; they differ only by the slot each one fills.
    String[] includeLayoutNames = new String[] {"layout_zs_sdk_color_circle", 
    "layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle"};
    // Slots 1 to 4 receive the included bindings. Slot 1 becomes the first color, 2 the second, 3
    // the third and 4 the recent color, as the constructor's casts show.
    int[] includeIds = new int[] {
                    1,
                    2,
                    3,
                    4};
    int[] includeLayouts = new int[] {
                    R.layout.layout_zs_sdk_color_circle,
                    R.layout.layout_zs_sdk_color_circle,
                    R.layout.layout_zs_sdk_color_circle,
                    R.layout.layout_zs_sdk_color_circle};
    // Index 0 means the includes sit directly under the root view held in slot 0.
    sIncludes.setIncludes(0,        includeLayoutNames,
          includeIds  ,
          includeLayouts
        );
  }

  /**
   * Plain views take slots 5 to 7, after the include slots, so the two ranges never overlap.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.drawingPadAddColor, 5);
    sViewsWithIds.put(R.id.drawingPadSeekBar, 6);
    sViewsWithIds.put(R.id.drawingPadClear, 7);
  }

  /**
   * Root view kept only so its mapping tag can be cleared; no field in the parent exposes it.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x10L.
   */
  private long mDirtyFlags = -1;
  public ItemSignSdkDrawingPadBindingImpl(View root) {
    // 8 slots: root (0), four includes (1 to 4) and three ids (5 to 7).
    this(root, mapBindings(null, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemSignSdkDrawingPadBindingImpl(View root, Object[] bindings) {
    super(null, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
        , (com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) bindings[1]
        , (com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) bindings[4]
        , (com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) bindings[2]
        , (android.widget.SeekBar) bindings[6]
        , (com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) bindings[3]
        );
    // Links each child to this binding so that the child's rebind requests go through this one and
    // run as part of its executeBindings.
    setContainedBinding(this.drawingPadFirstColor);
    setContainedBinding(this.drawingPadRecentColor);
    setContainedBinding(this.drawingPadSecondColor);
    setContainedBinding(this.drawingPadThirdColor);
    // Read after the super call because it is not a parent field; it is cast from the root slot.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view for later lookups on the same view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the only bit executeBindings checks before setting content descriptions, so a
        // full invalidation always reapplies them.
        mDirtyFlags = 0x10L;
    }
    // Children are invalidated too, so a full rebind refreshes every swatch and not only this
    // binding.
    this.drawingPadFirstColor.invalidateAll();
    this.drawingPadSecondColor.invalidateAll();
    this.drawingPadThirdColor.invalidateAll();
    this.drawingPadRecentColor.invalidateAll();
    // Schedules one executeBindings for the whole tree; the children's own rebinds run from inside
    // it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own bits are checked first, without calling into the children.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Then each child is asked in turn, and the first one with pending work ends the check with
    // true.
    if (drawingPadFirstColor.hasPendingBindings()) {
        return true;
    }
    if (drawingPadSecondColor.hasPendingBindings()) {
        return true;
    }
    if (drawingPadThirdColor.hasPendingBindings()) {
        return true;
    }
    if (drawingPadRecentColor.hasPendingBindings()) {
        return true;
    }
    // Reached only when this binding and all four children have nothing pending.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each included color circle marks its own dirty bit when it changes as a whole
    switch (localFieldId) {
      case 0 : {
        LayoutZsSdkColorCircleBinding binding = (LayoutZsSdkColorCircleBinding) object;
        // Only a whole-object change (BR._all) counts; any other field id falls through to break
        // and returns false.
        if (fieldId == BR._all) {
          synchronized(this) {
              // Local field 0 gets bit 0x1; fields 1, 2 and 3 get 0x2, 0x4 and 0x8 in the same
              // pattern.
              mDirtyFlags |= 0x1L;
          }
          // Returning true tells the base class this change needs a rebind.
          return true;
        }
        break;
      }
      case 1 : {
        LayoutZsSdkColorCircleBinding binding = (LayoutZsSdkColorCircleBinding) object;
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
        break;
      }
      case 2 : {
        LayoutZsSdkColorCircleBinding binding = (LayoutZsSdkColorCircleBinding) object;
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
        }
        break;
      }
      case 3 : {
        LayoutZsSdkColorCircleBinding binding = (LayoutZsSdkColorCircleBinding) object;
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
        }
        break;
      }
    }
    // Unknown local field ids, and non-_all changes, are reported as no change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every variableId is rejected.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied to a local and zeroed in one locked step, so bits set during the work
    // below wait for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after invalidateAll the flags are 0x10, so the descriptions are set. After a change
    // only in a child, for example 0x2, this block is skipped and only the children are flushed.
    if ((dirtyFlags & 0x10L) != 0) {
      // Descriptions come from string resources through the root view's resources, so they follow
      // the current locale at bind time.
      this.drawingPadFirstColor.setContentDescription(getRoot().getResources().getString(R.string.zsign_sdk_content_description_edit_fields_font_color_black));
      this.drawingPadRecentColor.setContentDescription(getRoot().getResources().getString(R.string.zsign_sdk_content_description_edit_fields_font_color_green));
      this.drawingPadSecondColor.setContentDescription(getRoot().getResources().getString(R.string.zsign_sdk_content_description_edit_fields_font_color_blue));
      this.drawingPadThirdColor.setContentDescription(getRoot().getResources().getString(R.string.zsign_sdk_content_description_edit_fields_font_color_red));
    }
    // Runs each child's pending bindings now, in first, second, third, recent order, whether or
    // not this binding's own bits were set.
    executeBindingsOn(drawingPadFirstColor);
    executeBindingsOn(drawingPadSecondColor);
    executeBindingsOn(drawingPadThirdColor);
    executeBindingsOn(drawingPadRecentColor);
  }
}

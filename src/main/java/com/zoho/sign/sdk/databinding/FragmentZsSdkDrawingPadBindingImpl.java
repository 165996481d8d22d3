/*
 * Implements the drawing-pad binding in three steps. It maps the inflated views into numbered
 * slots, records which values changed in the bit mask mDirtyFlags, and applies them in
 * executeBindings. setTitle, and changes reported by the included drawingItem binding, set bits
 * and request a rebind. executeBindings later takes and clears the mask under the same lock and
 * updates only what the bits select. invalidateAll marks everything dirty and passes the
 * invalidation on to the included binding.
 */
package com.zoho.sign.sdk.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zoho.sign.sdk.AppResources;
import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.views.DrawingView;

public class FragmentZsSdkDrawingPadBindingImpl extends FragmentZsSdkDrawingPadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the toolbar, 2 the included item layout, and 3
        // to 6 the views listed in sViewsWithIds. The include is declared on slot 0, the view that
        // contains it.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"item_sign_sdk_drawing_pad"}, new int[]{2}, new int[]{AppResources.layout.item_sign_sdk_drawing_pad});
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id and stored at these slot numbers; the
        // casts in the constructor depend on them.
        sViewsWithIds.put(AppResources.ViewIds.drawingPadSaveBtn, 3);
        sViewsWithIds.put(AppResources.ViewIds.drawingViewContainer, 4);
        sViewsWithIds.put(AppResources.ViewIds.drawingView, 5);
        sViewsWithIds.put(AppResources.ViewIds.bottom_divider, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the first pass treats every value as changed.
     */
    private long mDirtyFlags = -1L;

    public FragmentZsSdkDrawingPadBindingImpl(@NonNull View root) {
        // mapBindings fills the seven slots from the view tree using the include and id tables,
        // then the private constructor casts each slot to its field.
        this(root, mapBindings(null, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentZsSdkDrawingPadBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (View) bindings[6]
            , (ItemSignSdkDrawingPadBinding) bindings[2]
            , (MaterialButton) bindings[3]
            , (DrawingView) bindings[5]
            , (FrameLayout) bindings[4]
            , (MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the toolbar removes the markers used during mapping,
        // so they do not remain as the views' tags.
        this.mboundView0.setTag(null);
        this.toolBar.setTag(null);
        // Registers drawingItem as contained in this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.drawingItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. executeBindings tests it together with the title
                // bit, so the toolbar title is reapplied even without a setTitle call.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        drawingItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit, or if the included binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (drawingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The value is stored before the flag is set, so the executeBindings pass that
            // consumes the flag reads the new title.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the title property and schedules executeBindings rather than
        // setting the toolbar title directly.
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is drawingItem, the only observed field, matching the count of 1
            // passed to the superclass.
            case 0 :
                return onChangeDrawingItem((ItemSignSdkDrawingPadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawingItem(ItemSignSdkDrawingPadBinding DrawingItem, int fieldId) {
        // Only a change to all properties (BR._all) marks drawingItem dirty; returning true asks
        // the base class to rebind. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.title == variableId) {
      // The cast throws ClassCastException if a non-String is passed for BR.title. Any other id
      // leaves the binding untouched and returns false.
      setTitle((String) variable);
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
            // Copy and clear under the lock, so flags set during the update are kept for the next
            // pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // Example: after only setTitle, the mask is 0x2, and 0x2 & 0x6 is non-zero, so the toolbar
        // updates. If only drawingItem changed (0x1), 0x1 & 0x6 is 0 and the toolbar is left
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolBar.setTitle(title);
        }
        // The included binding runs its own pending updates on every pass, whatever the flags
        // here.
        executeBindingsOn(drawingItem);
    }
    /* flag mapping
        flag 0 (0x1L): drawingItem
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}

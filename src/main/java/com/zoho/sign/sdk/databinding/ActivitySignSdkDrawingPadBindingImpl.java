/*
 * Connects the drawing pad screen's views to one string variable, the title, and passes binding
 * work on to the included colour/pen row. The public constructor lets mapBindings fill a ten-slot
 * array from the static tables. The private constructor hands those slots to the parent binding,
 * makes the row a contained binding and calls invalidateAll, so the first pass writes everything.
 * setTitle and invalidateAll set bits in mDirtyFlags under this object's lock. executeBindings
 * takes and clears those bits, writes the title only when a title bit is set, then runs the row's
 * bindings.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;

/**
 * Binding of the drawing pad screen: its toolbar title shows the title variable; the colour/pen
 * row below the pad is the included item_sign_sdk_drawing_pad binding.
 */
public class ActivitySignSdkDrawingPadBindingImpl extends ActivitySignSdkDrawingPadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root ConstraintLayout, 1 the included row, and 2 to 9 the id-mapped
        // views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root, slot 0, holds one include whose binding goes into slot 1; the three arrays are
        // read by position, so they must stay the same length.
        sIncludes.setIncludes(0,
            new String[] {"item_sign_sdk_drawing_pad"},
            new int[] {1},
            new int[] {R.layout.item_sign_sdk_drawing_pad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawingPadToolBarTitle, 2);
        sViewsWithIds.put(R.id.drawingPadBackArrow, 3);
        sViewsWithIds.put(R.id.drawingPadSaveBtn, 4);
        sViewsWithIds.put(R.id.drawingView, 5);
        sViewsWithIds.put(R.id.drawingViewContainer, 6);
        sViewsWithIds.put(R.id.endSpacer, 7);
        sViewsWithIds.put(R.id.startSpacer, 8);
        sViewsWithIds.put(R.id.toolbarGuideLine, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySignSdkDrawingPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignSdkDrawingPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the included row's binding.
        super(bindingComponent, root, 1
            , (com.zoho.sign.sdk.databinding.ItemSignSdkDrawingPadBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.zoho.sign.sdk.views.DrawingView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must follow super(), which stores drawingItem; it makes this binding the container of
        // the row's binding.
        setContainedBinding(this.drawingItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        drawingItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return drawingItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.title is accepted; any other id returns false with nothing changed, and a
        // non-String value for title throws ClassCastException.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Example: once the first pass has cleared the flags, setTitle("Sign") leaves 0x2, the
            // next pass finds 0x2 & 0x6 = 0x2, and the toolbar shows Sign.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        drawingItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes inside the included row never set a bit here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock means a setTitle that lands
            // while views are being updated keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // 0x2: title changed; 0x4: everything.
        if ((dirtyFlags & 0x6L) != 0) {
            // With flags 0 the toolbar text is left alone; a full invalidate with no title ever
            // set writes null.
            TextViewBindingAdapter.setText(this.drawingPadToolBarTitle, title);
        }
        executeBindingsOn(drawingItem);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps references to a radio-button list row: a delete image, an edit text and a selection image,
 * with nothing bound. The constructor maps four slots, clears the root's tag and calls
 * invalidateAll; executeBindings only clears mDirtyFlags, so a pass never touches the views.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.sign.sdk.R;

public class LayoutSignSdkRadioButtonListItemBindingImpl extends LayoutSignSdkRadioButtonListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Slot 0 is the root layout; the views below take slots 1 to 3, in the constructor's order. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sign_sdk_radio_button_delete, 1);
        sViewsWithIds.put(R.id.sign_sdk_radio_button_edit_text, 2);
        sViewsWithIds.put(R.id.sign_sdk_radio_button_list_item_selection, 3);
    }

    public LayoutSignSdkRadioButtonListItemBindingImpl(View view) {
        // Four slots: the root plus three id-mapped views; no DataBindingComponent.
        this(view, mapBindings(null, view, 4, LayoutSignSdkRadioButtonListItemBindingImpl.sIncludes, LayoutSignSdkRadioButtonListItemBindingImpl.sViewsWithIds));
    }

    private LayoutSignSdkRadioButtonListItemBindingImpl(View view, Object[] bindings) {
        // The parent takes delete, edit text and selection in slot order 1 to 3; a view of another
        // type makes the cast throw.
        super(null, view, (ShapeableImageView) bindings[1], (TextInputEditText) bindings[2], (ShapeableImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /** The layout binds no variables. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so callers get false and nothing changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit used; this replaces the -1L initial value during construction.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

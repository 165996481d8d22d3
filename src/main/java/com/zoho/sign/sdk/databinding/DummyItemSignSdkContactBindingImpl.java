/*
 * Concrete binding for the contact row. The layout has no bindable values, so the binding only
 * maps the layout's views onto the fields at construction. The dirty flag exists so the
 * data-binding framework can ask whether a pass is pending; executeBindings just clears it without
 * touching any view.
 */
package com.zoho.sign.sdk.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;

public class DummyItemSignSdkContactBindingImpl extends DummyItemSignSdkContactBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. The root takes slot 0, which
     * mapBindings fills itself, so it needs no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        DummyItemSignSdkContactBindingImpl.sViewsWithIds.put(AppResources.ViewIds.contact_icon_layout, 1);
        DummyItemSignSdkContactBindingImpl.sViewsWithIds.put(AppResources.ViewIds.contact_icon_txt, 2);
        DummyItemSignSdkContactBindingImpl.sViewsWithIds.put(AppResources.ViewIds.contact_fields_layout, 3);
        DummyItemSignSdkContactBindingImpl.sViewsWithIds.put(AppResources.ViewIds.contact_name_txt, 4);
        DummyItemSignSdkContactBindingImpl.sViewsWithIds.put(AppResources.ViewIds.contact_email_txt, 5);
        DummyItemSignSdkContactBindingImpl.sViewsWithIds.put(AppResources.ViewIds.contact_tick_img, 6);
        DummyItemSignSdkContactBindingImpl.sViewsWithIds.put(AppResources.ViewIds.contact_item_group, 7);
    }

    public DummyItemSignSdkContactBindingImpl(View view) {
        // 8 slots: the root plus the seven IDs registered above.
        this(view, mapBindings(null, view, 8, DummyItemSignSdkContactBindingImpl.sIncludes, DummyItemSignSdkContactBindingImpl.sViewsWithIds));
    }

    // Takes the views mapped from the layout, indexed by their binding position.
    private DummyItemSignSdkContactBindingImpl(View view, Object[] bindings) {
        // Arguments follow the constructor's field order, so slots are taken out of order. For
        // example, slot 5 is the email text, 4 the name text and 0 the root layout.
        super(null, view, (TextView)bindings[5], (LinearLayout)bindings[3], (LinearLayout)bindings[1], (MaterialTextView)bindings[2], (Group)bindings[7], (ConstraintLayout)bindings[0], (TextView)bindings[4], (ImageView)bindings[6]);
        // Only the root's tag is cleared; the other views were located through the ID table.
        this.contactItemRootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is rejected and nothing is stored.
    return false;
  }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L ? true : false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work as pending; 1 is the only bit used.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

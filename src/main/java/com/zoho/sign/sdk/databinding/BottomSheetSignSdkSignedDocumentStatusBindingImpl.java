/*
 * Binds the signed-document status bottom sheet: a status area with icon, message and in-person
 * message, option, mail and download buttons, and a frame holding a page list, progress bar and
 * message. The root ConstraintLayout is kept privately in mboundView0 because it is not one of the
 * views passed to the base class. Construction runs in a fixed order: the library fills a 16-slot
 * array, the base class receives the typed views, the root tag is cleared and the binding attached
 * to the root, then invalidateAll marks everything dirty. With no variables, the flag word is the
 * only state.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class BottomSheetSignSdkSignedDocumentStatusBindingImpl extends BottomSheetSignSdkSignedDocumentStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds slot 0, the root; it is not passed to the base class, so this field is the only
     * reference the binding keeps to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Fifteen ids fill slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signSdkSignedDocStatusLayout, 1);
        sViewsWithIds.put(R.id.signSdkSignedDocStatusIconCircle, 2);
        sViewsWithIds.put(R.id.signSdkSignedDocStatusIcon, 3);
        sViewsWithIds.put(R.id.signSdkSignedDocStatusMessage, 4);
        sViewsWithIds.put(R.id.signSdkSignedDocStatusInPersonLayout, 5);
        sViewsWithIds.put(R.id.signSdkSignedDocStatusInPersonMessage, 6);
        sViewsWithIds.put(R.id.signSdkSignedDocStatusOptionBtn, 7);
        sViewsWithIds.put(R.id.signSdkSignedDocStatusDownloadAndMailOptionLayout, 8);
        sViewsWithIds.put(R.id.signSdkSignedDocStatusMailBtn, 9);
        sViewsWithIds.put(R.id.signSdkSignedDocStatusDownloadBtn, 10);
        sViewsWithIds.put(R.id.signSdkSignedStatusFrameLayout, 11);
        sViewsWithIds.put(R.id.signSdkSignedDocPagerLayout, 12);
        sViewsWithIds.put(R.id.signSdkSignedDocRecyclerView, 13);
        sViewsWithIds.put(R.id.signSdkSignedStatusDocProgress, 14);
        sViewsWithIds.put(R.id.signSdkSignedStatusDocMessage, 15);
    }

    public BottomSheetSignSdkSignedDocumentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BottomSheetSignSdkSignedDocumentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts use full class names; MaterialButton is expected at slots 7, 9 and 10,
        // RecyclerView at 13 and ProgressBar at 14, and a different view class in the layout
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ProgressBar) bindings[14]
                , (android.widget.FrameLayout) bindings[11]
        );
        // The cast requires the layout's top element to be a ConstraintLayout, since slot 0 holds
        // the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // initialize mRoot views
        setRootTag(root);

        // initialize values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1; nothing else reads individual bits.
            mDirtyFlags = 1L;
        }
        U0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false as no observable field was registered.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Tests for any nonzero value, so the starting -1 also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No bound variables; only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }
}

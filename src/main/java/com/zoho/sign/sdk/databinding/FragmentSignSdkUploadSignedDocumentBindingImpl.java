/*
 * Concrete binding for the upload-signed-document layout that only collects views. mapBindings
 * fills a 22-slot array, placing the root at slot 0 and each id in sViewsWithIds at its listed
 * slot. The private constructor passes those slots to the parent's final fields. The layout has no
 * variables and no observed fields, so the binding methods only maintain the single dirty flag.
 */
package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.sign.sdk.R;

public class FragmentSignSdkUploadSignedDocumentBindingImpl extends FragmentSignSdkUploadSignedDocumentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets the array slot that the private constructor casts. For example,
        // R.id.startSpacer goes to 1, and bindings[1] is passed as the startSpacer Guideline.
        // Changing a slot on only one side breaks that pairing.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startSpacer, 1);
        sViewsWithIds.put(R.id.endSpacer, 2);
        sViewsWithIds.put(R.id.toolbarGuideLine, 3);
        sViewsWithIds.put(R.id.uploadSignedDocBackArrowBtn, 4);
        sViewsWithIds.put(R.id.uploadSignedDocTitle, 5);
        sViewsWithIds.put(R.id.uploadSignedDocFrame, 6);
        sViewsWithIds.put(R.id.ownerLayout, 7);
        sViewsWithIds.put(R.id.uploadSignedDocNotes, 8);
        sViewsWithIds.put(R.id.uploadSignedDocSigner, 9);
        sViewsWithIds.put(R.id.uploadSignedDocumentAddBtn, 10);
        sViewsWithIds.put(R.id.signerLayout, 11);
        sViewsWithIds.put(R.id.physicallySignedStep1, 12);
        sViewsWithIds.put(R.id.physicallySignedDownloadNote, 13);
        sViewsWithIds.put(R.id.physicallySignedDownloadBtn, 14);
        sViewsWithIds.put(R.id.physicallySignedStep2, 15);
        sViewsWithIds.put(R.id.physicallySignedUploadNote, 16);
        sViewsWithIds.put(R.id.physicallySignedUploadBtn, 17);
        sViewsWithIds.put(R.id.uploadSignedDocListTitle, 18);
        sViewsWithIds.put(R.id.uploadSignedDocumentList, 19);
        sViewsWithIds.put(R.id.uploadSignedDocAgreeCheckBox, 20);
        sViewsWithIds.put(R.id.uploadSignedDocumentConfirmBtn, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Starting at -1 keeps the binding dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public FragmentSignSdkUploadSignedDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 is the root plus the 21 views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSignSdkUploadSignedDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange: nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag then ties this binding to the root
        // view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so any id and value are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no field is observed, so every change callback returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are written, so a pass only clears the flag. hasPendingBindings is true
        // only between invalidateAll and the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

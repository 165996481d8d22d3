/*
 * Binds the upload document options bottom sheet, whose views form two rows of options: file,
 * photo and scan in the first, and CRM attachment, CRM template and mail merge in the second. Each
 * option has a layout, an image, a text and a Group, so 27 ids map to slots 1 to 27, with the root
 * LinearLayout in slot 0. The constructor passes all 28 typed views to the base class, clears the
 * root tag, attaches the binding and marks it dirty. No variables or observable fields are bound,
 * so the only state is the dirty flag word under the instance lock.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

public class BottomsheetSignSdkUploadDocumentOptionsBindingImpl extends BottomsheetSignSdkUploadDocumentOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so the binding reads as pending before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Each option's layout, image and text take three consecutive slots, for example file is
        // 3, 4, 5 and photo is 6, 7, 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uploadDocOptnTitle, 1);
        sViewsWithIds.put(R.id.upload_doc_first_row, 2);
        sViewsWithIds.put(R.id.upload_doc_option_file_layout, 3);
        sViewsWithIds.put(R.id.uploadDocOptionFile, 4);
        sViewsWithIds.put(R.id.upload_doc_option_file_txt, 5);
        sViewsWithIds.put(R.id.upload_doc_option_photo_layout, 6);
        sViewsWithIds.put(R.id.uploadDocOptionPhoto, 7);
        sViewsWithIds.put(R.id.upload_doc_option_photo_txt, 8);
        sViewsWithIds.put(R.id.upload_doc_option_scan_layout, 9);
        sViewsWithIds.put(R.id.uploadDocOptionScan, 10);
        sViewsWithIds.put(R.id.upload_doc_option_scan_txt, 11);
        // The first row's Groups follow its options in reverse order, scan 12, photo 13, file 14;
        // the second row repeats this with 25 to 27.
        sViewsWithIds.put(R.id.uploadDocOptionScanGroup, 12);
        sViewsWithIds.put(R.id.uploadDocOptionPhotoGroup, 13);
        sViewsWithIds.put(R.id.uploadDocOptionFileGroup, 14);
        sViewsWithIds.put(R.id.uploadDocSecondRow, 15);
        sViewsWithIds.put(R.id.uploadDocOptionCrmAttachmentLayout, 16);
        sViewsWithIds.put(R.id.uploadDocOptionCrmAttachment, 17);
        sViewsWithIds.put(R.id.uploadDocOptionCrmAttachmentText, 18);
        sViewsWithIds.put(R.id.uploadDocOptionCrmTemplateLayout, 19);
        sViewsWithIds.put(R.id.uploadDocOptionCrmTemplate, 20);
        sViewsWithIds.put(R.id.uploadDocOptionCrmTemplateText, 21);
        sViewsWithIds.put(R.id.uploadDocOptionMailMergeLayout, 22);
        sViewsWithIds.put(R.id.uploadDocOptionMailMerge, 23);
        sViewsWithIds.put(R.id.uploadDocOptionMailMergeText, 24);
        sViewsWithIds.put(R.id.uploadDocOptionMailMergeGroup, 25);
        sViewsWithIds.put(R.id.uploadDocOptionCrmTemplateGroup, 26);
        sViewsWithIds.put(R.id.uploadDocOptionCrmAttachmentGroup, 27);
    }

    public BottomsheetSignSdkUploadDocumentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the highest slot, 27, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private BottomsheetSignSdkUploadDocumentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes options in the order CRM attachment, CRM template, file, mail
        // merge, photo, scan, each as image, Group, layout, text, so the file option arrives as
        // slots 4, 14, 3, 5. This order and the casts must stay in step with the base class, since
        // a wrong slot either throws ClassCastException or binds the wrong view of the same type.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[17]
                , (androidx.constraintlayout.widget.Group) bindings[27]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (androidx.constraintlayout.widget.Group) bindings[26]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[23]
                , (androidx.constraintlayout.widget.Group) bindings[25]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the root's layout tag once the views are found.
        this.uploadOptionsLayout.setTag(null);
        // initialize mRoot views
        setRootTag(root);

        // initialize values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit under the lock that executeBindings also takes.
            mDirtyFlags = 1L;
        }
        U0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false as no observed field can change.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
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
        // Returns true for every id and keeps no variable.
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Click listener for the fields-count bottom sheet whose action depends on which constructor built
 * it, not on a number the caller passes. Both branches call an instance method on the fragment,
 * passing the binding and the fragment itself as arguments.
 */
package com.zoho.sign.sdk.editor.fragment;

import android.view.View;

import com.zoho.sign.sdk.databinding.BottomSheetEditorFieldsCountBinding;

public final class FieldsCountClickListener implements View.OnClickListener {
    public final int selector;
    public final BottomSheetEditorFieldsCountBinding binding;
    public final ZSSDKEditorFieldsCountBottomSheetFragment fragment;

    /**
     * Binding-first argument order fixes selector 1, so clicks go to onConfirmClicked. Swapping
     * the two arguments picks the other constructor and the date-time action instead.
     */
    public FieldsCountClickListener(BottomSheetEditorFieldsCountBinding bottomSheetEditorFieldsCountBinding, ZSSDKEditorFieldsCountBottomSheetFragment zSSDKEditorFieldsCountBottomSheetFragment) {
        this.selector = 1;
        this.binding = bottomSheetEditorFieldsCountBinding;
        this.fragment = zSSDKEditorFieldsCountBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZSSDKEditorFieldsCountBottomSheetFragment zSSDKEditorFieldsCountBottomSheetFragment = this.fragment;
        BottomSheetEditorFieldsCountBinding bottomSheetEditorFieldsCountBinding = this.binding;
        switch (this.selector) {
            case 0:
                zSSDKEditorFieldsCountBottomSheetFragment.showDateTimePicker(bottomSheetEditorFieldsCountBinding, zSSDKEditorFieldsCountBottomSheetFragment);
                return;
            default:
                zSSDKEditorFieldsCountBottomSheetFragment.onConfirmClicked(bottomSheetEditorFieldsCountBinding, zSSDKEditorFieldsCountBottomSheetFragment);
                return;
        }
    }

    /**
     * Fragment-first argument order fixes selector 0, so clicks open the date-time picker through
     * showDateTimePicker.
     */
    public FieldsCountClickListener(ZSSDKEditorFieldsCountBottomSheetFragment zSSDKEditorFieldsCountBottomSheetFragment, BottomSheetEditorFieldsCountBinding bottomSheetEditorFieldsCountBinding) {
        this.selector = 0;
        this.fragment = zSSDKEditorFieldsCountBottomSheetFragment;
        this.binding = bottomSheetEditorFieldsCountBinding;
    }
}

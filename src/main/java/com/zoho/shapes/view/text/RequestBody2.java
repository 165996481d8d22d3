/*
 * Handles clicks for several unrelated screens with one listener class: the id given at
 * construction picks which action runs, and the stored target is cast to the type that action
 * needs. Ids 0 to 5 each have their own action, and any other id takes the default branch.
 */
package com.zoho.shapes.view.text;

import app.ui.clicklisteners.ChoiceListener;

import android.view.View;

import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKFilterBaseBottomSheetDialogFragment;
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener;
import com.zoho.sign.sdk.creator.viewholder.ZSSDKAddDocumentViewHolder;
import com.zoho.sign.sdk.databinding.FragmentZsSdkFontPickerBinding;
import com.zoho.sign.sdk.fragment.ZSSDKNoEntryPageDialogFragment;
import com.zoho.sign.sdk.fragment.ZSSDKNoEntryPageDialogFragment$setupEventClickListener$1$1;
import com.zoho.sign.sdk.pdfviewer.activity.ZSSDKPdfViewerActivity;
import com.zoho.sign.sdk.profile.fragments.ZSSDKFontPickerFragment;
import com.zoho.sign.sdk.util.ZSSDKUtil;

public final class RequestBody2 implements View.OnClickListener {
    // selects which click action runs for the target
    public final int listenerId;
    /**
     * Its runtime type must match the cast used for the chosen id, or the click throws a
     * ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of the field order above.
     */
    public RequestBody2(Object obj, int i) {
        this.listenerId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // For example, an instance built with id 5 calls onAddDocumentClicked on its target, while
        // one built with id 9 or -1 falls to the default branch and triggers a back press.
        switch (this.listenerId) {
            case 0:
                CursorEditor.MiddleHandleView.onHandleClick((CursorEditor) this.target, view);
                return;
            case 1:
                ((ZSSDKFilterBaseBottomSheetDialogFragment) this.target).onFilterReset();
                return;
            case 2:
                ((ChoiceListener) this.target).onChoice(3);
                return;
            case 3:
                ZSSDKNoEntryPageDialogFragment.Companion companion = ZSSDKNoEntryPageDialogFragment.Companion;
                // Passes an empty string and -1 to the client callback, with a callback object
                // that wraps the target fragment.
                ZSSDKUtil.INSTANCE.getSdkInstance().getClientCallback().onEventAction("", -1,
                        new ZSSDKNoEntryPageDialogFragment$setupEventClickListener$1$1((ZSSDKNoEntryPageDialogFragment) this.target));
                return;
            case 4:
                ZSSDKFontPickerFragment.Companion companion2 = ZSSDKFontPickerFragment.Companion;
                ((FragmentZsSdkFontPickerBinding) this.target).credentialEditText.setText("");
                return;
            case 5:
                int i = ZSSDKAddDocumentViewHolder.VIEW_TYPE;
                ZSSDKUploadDocClickListener zSSDKUploadDocClickListener = (ZSSDKUploadDocClickListener) this.target;
                // Only this branch checks for null; in every other branch a null target throws a
                // NullPointerException.
                if (zSSDKUploadDocClickListener != null) {
                    zSSDKUploadDocClickListener.onAddDocumentClicked();
                    return;
                }
                return;
            default:
                int i2 = ZSSDKPdfViewerActivity.REQUEST_CODE;
                ((ZSSDKPdfViewerActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}

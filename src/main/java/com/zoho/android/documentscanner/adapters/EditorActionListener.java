/*
 * Routes an editor action from a text field to one of four handlers chosen by type, with two
 * untyped objects whose classes depend on that type. Types 0, 1 and 2 call adapter handlers and
 * then return false, so the action is reported as not consumed. Any other type returns the OTP
 * fragment handler's own result.
 */
package com.zoho.android.documentscanner.adapters;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionAdapter;
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    /**
     * In type 1 this holds the holder and second holds the adapter, the reverse of types 0 and 2.
     */
    public final Object first;
    public final Object second;

    public EditorActionListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ChooseFolderAdapter chooseFolderAdapter;
        FolderDocumentListAdapter folderDocumentListAdapter;
        WorkFlowActionAdapter workFlowActionAdapter;
        switch (this.type) {
            case 0:
                chooseFolderAdapter = (ChooseFolderAdapter) this.first;
                ChooseFolderAdapter.onEditorAction(chooseFolderAdapter, (ChooseFolderAdapter.ChooseFolderHolder) this.second, i, keyEvent);
                break;
            case 1:
                folderDocumentListAdapter = (FolderDocumentListAdapter) this.second;
                // Only this handler receives the TextView itself.
                FolderDocumentListAdapter.onFolderEditorAction((FolderDocumentListAdapter.FolderListHolder) this.first, folderDocumentListAdapter, textView, i, keyEvent);
                break;
            case 2:
                workFlowActionAdapter = (WorkFlowActionAdapter) this.first;
                WorkFlowActionAdapter.onTitleEditorAction(workFlowActionAdapter, (WorkFlowActionAdapter.TitleHolder) this.second, i);
                break;
            default:
                // Here first is the edit text and second is the fragment.
                return ZSSDKOTPFragment.handleEnterKey((TextInputEditText) this.first, (ZSSDKOTPFragment) this.second, i, keyEvent);
        }
        return false;
    }
}

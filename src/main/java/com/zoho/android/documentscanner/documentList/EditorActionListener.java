/*
 * Stores the context, folder entry, adapter, edit field and label for one list item. On each
 * editor action from the text field, it passes them, with the action id and key event, to the
 * adapter's rename handler and returns that result as whether the action was consumed.
 */
package com.zoho.android.documentscanner.documentList;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Forwards editor actions of an item's text field to the adapter.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final CustomEditText editText;
    public final Context context;
    public final CustomTextView label;
    public final NewDocumentListAdapter adapter;
    public final FolderDocument folder;

    public EditorActionListener(
            Context context,
            FolderDocument folder,
            NewDocumentListAdapter adapter,
            CustomEditText editText,
            CustomTextView label
    ) {
        this.editText = editText;
        this.context = context;
        this.label = label;
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        FolderDocument folder = this.folder;
        Context context = this.context;
        CustomTextView label = this.label;
        // The stored editText is passed on rather than the textView parameter, and the adapter is
        // also given itself as an argument.
        return adapter.onRenameEditorAction(
                editText, context, label, adapter, folder, actionId, keyEvent);
    }
}

/*
 * Serves as the button listener for two kinds of dialog: a permission prompt that launches a
 * permission request, and a text-entry dialog that hands the typed text to a callback. What target
 * and value hold depends on kind, so both must match the kind given.
 */
package com.zoho.sign.sdk.extension;

import android.content.DialogInterface;

import com.zoho.sign.sdk.databinding.DialogEditTextBinding;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public DialogButtonClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // Kind 0: target is a permission ActivityResultLauncher and value is the permission string. The
            // dialog is cancelled before the launch.
            case 0:
                dialog.cancel();
                String str = (String) this.value;
                ((ActivityResultLauncher<String>) this.target).launch(str, null);
                return;
            // Any other kind: target is an optional `Function1` and value is the
            // `DialogEditTextBinding`. With no callback the click does nothing.
            default:
                Function1 target = (Function1) this.target;
                if (target != null) {
                    DialogEditTextBinding dialogEditTextBinding = (DialogEditTextBinding) this.value;
                    // `String.valueOf` turns a null `Editable` into the text "null" instead of
                    // throwing.
                    target.invoke(String.valueOf(dialogEditTextBinding.dialogET.getText()));
                    return;
                }
                return;
        }
    }
}

/*
 * Kotlin Function1 bound to a SettingsActivityV2. Mode 0 installs the received
 * NoteBookSelectionListener on the activity; any other mode shows or hides the progress dialog
 * according to a Boolean argument.
 */
package com.zoho.android.documentscanner.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsValueChangeHandler implements Function1 {
    public final int mode;
    public final SettingsActivityV2 activity;

    public SettingsValueChangeHandler(SettingsActivityV2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsActivityV2 a = activity;
        switch (mode) {
            case 0:
                a.setNoteBookSelectionListener((SettingsActivityV2.NoteBookSelectionListener) obj);
                return Unit.INSTANCE;
            default:
                // Unboxing a null argument throws NullPointerException; true shows the dialog and
                // false hides it.
                boolean z = (Boolean) obj;
                int i = SettingsActivityV2.$stable;
                if (z) {
                    a.showProgressDialog();
                } else {
                    a.hideProgressDialog();
                }
                return Unit.INSTANCE;
        }
    }
}

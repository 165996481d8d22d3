/*
 * Routes a tapped contact suggestion to one of three dialog fragments chosen by mode: 0 to
 * ZSSDKAddRecipientFragment, 1 to ZSSDKAddWitnessRecipientFragment, anything else to
 * ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment. Each handler gets the target cast to
 * EditText, the captured auto-complete view and the tapped position.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.zoho.sign.sdk.editor.fragment.ZSSDKForwardRequestBottomSheetDialogFragment;
import com.zoho.sign.sdk.editor.fragment.ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment;

public final class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    /**
     * Held as a plain DialogFragment and cast per branch, so mode must match the fragment's class
     * or the cast throws ClassCastException.
     */
    public final androidx.fragment.app.DialogFragment fragment;
    public final Object target;
    public final AutoCompleteTextView view;

    public AutoCompleteItemClickListener(androidx.fragment.app.DialogFragment fragment, Object target, AutoCompleteTextView view, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.target = target;
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                ZSSDKAddRecipientFragment.onUserContactSuggestionClick(
                    (ZSSDKAddRecipientFragment) this.fragment, (EditText) this.target, this.view, position);
                break;
            case 1:
                ZSSDKAddWitnessRecipientFragment.onContactSuggestionSelected(
                    (ZSSDKAddWitnessRecipientFragment) this.fragment, (EditText) this.target, this.view, position);
                break;
            // The default branch calls an instance method, where modes 0 and 1 call static helpers
            // that take the fragment first.
            default:
                ((ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment) this.fragment).onSuggestionClicked(
                    (EditText) this.target, this.view, position);
                break;
        }
    }
}

/*
 * Forwards a tapped suggestion in an add-recipient drop-down to
 * ZSSDKAddRecipientFragment.onSuggestionItemClick, along with the text view and two input layouts
 * captured at construction.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class AddRecipientItemClickListener implements AdapterView.OnItemClickListener {
    public final ZSSDKAddRecipientFragment fragment;
    public final AutoCompleteTextView view;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;

    public AddRecipientItemClickListener(ZSSDKAddRecipientFragment fragment,
                                          AutoCompleteTextView view,
                                          TextInputLayout firstLayout,
                                          TextInputLayout secondLayout) {
        this.fragment = fragment;
        this.view = view;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position is passed on; the AdapterView, row view and id are dropped, so the handler
        // must find the item from position, and the stored view field, not the row view parameter,
        // is what it receives.
        ZSSDKAddRecipientFragment.onSuggestionItemClick(
            this.fragment, this.view, this.firstLayout, this.secondLayout, position);
    }
}

/*
 * Two-action click handler for the language search: variant 0 clears the current search text, and
 * any other value calls toggleSearchBar on the same activity.
 */
package com.zoho.android.documentscanner.activities;

import android.view.View;

public final class LanguageSelectionClickListener implements View.OnClickListener {
    public final int variant;
    public final LanguageSelectionActivity activity;

    public LanguageSelectionClickListener(LanguageSelectionActivity languageSelectionActivity, int i) {
        this.variant = i;
        this.activity = languageSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.activity.clearSearchText();
                return;
            default:
                this.activity.toggleSearchBar();
                return;
        }
    }
}

/*
 * Opens the name template list of the fragment when the watched view gains focus. Losing focus
 * does nothing.
 */
package com.zoho.android.documentscanner.fragments.settings;

import android.view.View;

public final class NameTemplateFocusListener implements View.OnFocusChangeListener {
    public final NameTemplateFragment fragment;

    public NameTemplateFocusListener(NameTemplateFragment nameTemplateFragment) {
        this.fragment = nameTemplateFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = NameTemplateFragment.$stable;
        // z is true only when focus is gained.
        if (z) {
            this.fragment.showTemplateList();
        }
    }
}

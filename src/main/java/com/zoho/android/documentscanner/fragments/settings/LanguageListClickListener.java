/*
 * Forwards row clicks to the adapter's static item handler, passing the adapter and view holder
 * captured when the listener was created. The row is therefore identified by that holder, not by
 * the clicked view.
 */
package com.zoho.android.documentscanner.fragments.settings;

import android.view.View;

public final class LanguageListClickListener implements View.OnClickListener {
    public final TranslationLanguageListFragment.LanguageListAdapter adapter;
    public final TranslationLanguageListFragment.LanguageListAdapter.ViewHolder holder;

    public LanguageListClickListener(TranslationLanguageListFragment.LanguageListAdapter languageListAdapter, TranslationLanguageListFragment.LanguageListAdapter.ViewHolder viewHolder) {
        this.adapter = languageListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view argument is not used.
        TranslationLanguageListFragment.LanguageListAdapter.handleItemClick(this.adapter, this.holder);
    }
}

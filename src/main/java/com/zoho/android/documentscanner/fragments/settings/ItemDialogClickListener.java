/*
 * Dialog click listener that carries the picked item from construction instead of reading the
 * clicked index. Action 0 treats the fragment as CloudServiceFragment and the item as ListItems,
 * and forwards only the item's app ID. Any other code casts them to OCRLanguageListFragment and
 * OcrLanguage.
 */
package com.zoho.android.documentscanner.fragments.settings;

import android.content.DialogInterface;

import com.zoho.android.documentscanner.database.model.OcrLanguage;
import com.zoho.android.documentscanner.fragments.BaseFragment;
import com.zoho.android.documentscanner.services.ListItems;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BaseFragment fragment;
    /**
     * Its type must match the action code. A ListItems for 0 or an OcrLanguage otherwise, or the
     * cast fails on click.
     */
    public final Object item;

    public ItemDialogClickListener(BaseFragment baseFragment, Object obj, int i) {
        this.action = i;
        this.fragment = baseFragment;
        this.item = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.item;
        BaseFragment baseFragment = this.fragment;
        switch (this.action) {
            case 0:
                CloudServiceFragment.handleActionItem((CloudServiceFragment) baseFragment, ((ListItems) obj).getAppID());
                break;
            default:
                int i3 = OCRLanguageListFragment.$stable;
                ((OCRLanguageListFragment) baseFragment).returnSelectedLanguage((OcrLanguage) obj);
                break;
        }
    }
}

/*
 * Kotlin one-argument callback into DocumentListFragment: code 0 casts the argument to
 * PendingSyncStatus for onPendingSyncStatusChanged, and any other code casts it to String for
 * onTagFilterSelected. The handler's return value becomes the callback result, and an argument of
 * the wrong type throws ClassCastException.
 */
package com.zoho.android.documentscanner.fragments;

import com.zoho.android.documentscanner.helpers.PendingSyncStatus;

import kotlin.jvm.functions.Function1;

public final class DocumentListFunction implements Function1 {
    public final int action;
    public final DocumentListFragment fragment;

    public DocumentListFunction(DocumentListFragment documentListFragment, int i) {
        this.action = i;
        this.fragment = documentListFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.action) {
            case 0:
                return DocumentListFragment.onPendingSyncStatusChanged(this.fragment, (PendingSyncStatus) object);
            default:
                return DocumentListFragment.onTagFilterSelected(this.fragment, (String) object);
        }
    }
}

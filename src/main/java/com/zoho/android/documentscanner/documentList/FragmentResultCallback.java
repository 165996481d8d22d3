/*
 * Kotlin one-argument function that sends a value to one of three fragment updates chosen by mode.
 * Mode 0 treats the value as a Pair, mode 1 as a List, and any other mode as a Triple of three
 * lists for the adapter.
 */
package com.zoho.android.documentscanner.documentList;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentResultCallback implements Function1 {

    // Selects which fragment callback this function runs
    public final int mode;
    public final NewDocumentListFragment fragment;

    public FragmentResultCallback(NewDocumentListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NewDocumentListFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // Modes 0 and 1 return whatever the fragment's static helper returns; only the
                // default branch returns Unit itself.
                return NewDocumentListFragment.applyPairUpdate(fragment, (Pair) obj);
            case 1:
                return NewDocumentListFragment.applyListUpdate(fragment, (List) obj);
            default: {
                Triple result = (Triple) obj;
                NewDocumentListFragment.Companion companion = NewDocumentListFragment.Companion;
                // A null Triple skips the adapter update but still returns Unit. Otherwise its
                // three components are passed in order, with false as the last argument.
                if (result != null) {
                    fragment.updateAdapterLists((List) result.component1(), (List) result.component2(), (List) result.component3(), false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Kotlin supplier for the tagged document list: kind 0 builds the list fragment through the
 * activity, and any other kind creates a new AppPreferences bound to it.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.utils.AppPreferences;

import kotlin.jvm.functions.Function0;

public final class TaggedDocListSupplier implements Function0 {
    public final int kind;
    public final TaggedDocListActivity target;
    public TaggedDocListSupplier(TaggedDocListActivity target, int kind){this.kind=kind;this.target=target;}
    @Override public final Object invoke(){switch(kind){ case 0:return TaggedDocListActivity.createTaggedDocListFragment(target);default:return new AppPreferences(target); }}
}

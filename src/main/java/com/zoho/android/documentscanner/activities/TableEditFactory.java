/*
 * Kotlin factory for the table editor: kind 0 creates a DynamicModuleManager and any other kind a
 * UserPreferences, each built on the activity, with a new instance on every call.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.dynamic.DynamicModuleManager;
import com.zoho.android.documentscanner.utils.UserPreferences;

import kotlin.jvm.functions.Function0;

public final class TableEditFactory implements Function0 {
    public final int kind;
    public final TableEditActivity target;
    public TableEditFactory(TableEditActivity target, int kind){this.kind=kind;this.target=target;}
    @Override public final Object invoke(){switch(kind){ case 0:return new DynamicModuleManager(target);default:return new UserPreferences(target); }}
}

/*
 * Pairs a LanguageDao_Impl with one Language so that the language can be written through the
 * SQLiteConnection given to invoke. Class id 0 updates it and every other id inserts it, so an
 * unexpected id leads to an insert rather than an error.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.zoho.android.documentscanner.database.model.Language;

import kotlin.jvm.functions.Function1;

public final class LanguageDaoTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final Language $language;
    public final LanguageDao_Impl this$0;

    public LanguageDaoTransaction(LanguageDao_Impl impl, Language language, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.$language = language;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // The DAO's return value is passed back unchanged.
        switch (this.$r8$classId) {
            case 0:
                return LanguageDao_Impl.updateLanguageInTx(this.this$0, this.$language, (SQLiteConnection) connection);
            default:
                return LanguageDao_Impl.insertLanguageInTx(this.this$0, this.$language, (SQLiteConnection) connection);
        }
    }
}

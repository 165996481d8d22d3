/*
 * Carries a Date and a page unique name to PageDao_Impl through the SQLiteConnection passed to
 * invoke. Class id 0 calls clearOcrText, and any other id calls updateUploadPageRemoteVer. Both
 * calls receive the same date and name in the same order.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class PageDaoDateTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    /**
     * Passed to both DAO calls as is; a null date reaches them unchecked.
     */
    public final Date $date;
    public final String $uniqueName;
    public final PageDao_Impl this$0;

    public PageDaoDateTransaction(PageDao_Impl impl, Date date, String uniqueName, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.$date = date;
        this.$uniqueName = uniqueName;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return PageDao_Impl.clearOcrText(this.this$0, this.$date, this.$uniqueName, (SQLiteConnection) connection);
            default:
                return PageDao_Impl.updateUploadPageRemoteVer(this.this$0, this.$date, this.$uniqueName, (SQLiteConnection) connection);
        }
    }
}

/*
 * Deletes one `Page` row: the query matches on `_id`, and bind supplies that key from the entity
 * at placeholder 1.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.Page

internal class PageDeleteAdapter : EntityDeleteOrUpdateAdapter<Page>() {
    protected override fun createQuery(): String =
            "DELETE FROM `Page` WHERE `_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Page) {
        val _tmpId: Long? = entity._id
        // A null `_id` is bound as NULL, and `_id` = NULL is never true in SQL, so no row is
        // deleted.
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpId)
        }
    }
}

package com.zoho.apptics.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The steps from schema version N to N+1 of apptics-core.db. The tree keeps only the current
 * schema (10), so each step brings the file to it: missing tables and indexes are created and
 * missing columns are added with their type's empty value; stored rows are kept.
 */
internal class AppticsSchemaMigration(startVersion: Int) : Migration(startVersion, startVersion + 1) {
    override fun migrate(db: SupportSQLiteDatabase) {
        for (statement in APPTICS_SCHEMA) {
            db.execSQL(statement)
            val table = Regex("^CREATE TABLE IF NOT EXISTS `(\\w+)` \\((.*)\\)$").find(statement) ?: continue
            val existing = db.query("PRAGMA table_info(`${table.groupValues[1]}`)").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(1) else null }.toSet()
            }
            Regex("`(\\w+)` (TEXT|INTEGER)( NOT NULL)?(?=,|$)").findAll(table.groupValues[2])
                .filter { it.groupValues[1] !in existing }
                .forEach { db.execSQL("ALTER TABLE `${table.groupValues[1]}` ADD COLUMN ${it.value}" + if (it.groupValues[3].isEmpty()) "" else if (it.groupValues[2] == "TEXT") " DEFAULT ''" else " DEFAULT 0") }
        }
    }
}

internal fun migration1() = AppticsSchemaMigration(1)
internal fun migration2() = AppticsSchemaMigration(2)
internal fun migration3() = AppticsSchemaMigration(3)
internal fun migration4() = AppticsSchemaMigration(4)
internal fun migration5() = AppticsSchemaMigration(5)
internal fun migration6() = AppticsSchemaMigration(6)
internal fun migration7() = AppticsSchemaMigration(7)
internal fun migration8() = AppticsSchemaMigration(8)
internal fun migration9() = AppticsSchemaMigration(9)

/*
 * Tells Room how to build, drop, open and check an SQLite schema at version 14. The schema holds
 * folders, documents, pages, tags, reminders, sync entries, workflows, languages, plans and
 * contact data. On a new database Room runs createAllTables, which issues the CREATE TABLE and
 * CREATE UNIQUE INDEX statements and stores the identity hash, and then the empty onCreate. Around
 * migrations Room calls onPreMigrate, then onValidateSchema to compare each table with the layout
 * it expects, then onPostMigrate, and onOpen runs when the database is opened. The SQL text in
 * createAllTables and the TableInfo objects in onValidateSchema describe the same schema twice, so
 * they must be edited together.
 */
package com.zoho.android.documentscanner.database.utils

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The first string passed here is the identity hash that `createAllTables` writes into room_master_table at the
 * end of table creation. The two literals must stay identical. If one is changed without the
 * other, a freshly created database records a hash that differs from the one this delegate was
 * built with.
 */
internal class DocScannerOpenDelegate(private val database: DocScannerDatabase_Impl) : RoomOpenDelegate(14, "9809a77959524ccdfe9e90995c124379", "d55f23e481a669efceec8f6807c29790") {

    // Creates all tables and indices and stores the schema identity hash.
    override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS makes this a no-op when a `Folder` table is already there, even one with
        // an older layout. Only `onValidateSchema` reports such a difference. Because `parentFolderId` references
        // `Folder` itself with ON DELETE CASCADE, deleting one folder also deletes its subfolders.
        // It also deletes, through `Document.folderId`, `Page.documentId`, `Reminder.modelId` and
        // `DocumentTagJoin.documentId`, every document, page, reminder and tag link beneath them.
        // `Tag` rows themselves stay. A null `parentFolderId` references nothing and is never
        // checked.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Folder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdDate` INTEGER, `modifiedDate` INTEGER, `parentFolderId` INTEGER, `folderName` TEXT NOT NULL, `locked` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `removed` INTEGER NOT NULL, `coverImagePath` TEXT NOT NULL, `uploadFolderLocalVer` INTEGER, `uploadFolderRemoteVer` INTEGER, `remoteFolderFileId` TEXT, `isImageUpdated` INTEGER NOT NULL, `isNewlyCreated` INTEGER NOT NULL, FOREIGN KEY(`parentFolderId`) REFERENCES `Folder`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index is UNIQUE and `remoteFolderFileId` is nullable, and SQLite treats each NULL
        // as distinct. Any number of folders may hold NULL here. Once one row holds a given
        // non-null id, inserting a second row with that value, or updating one to it, fails with a
        // UNIQUE constraint error. The index name follows the index_<table>_<column> form that
        // onValidateSchema expects word for word, so renaming it here alone makes validation fail.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Folder_remoteFolderFileId` ON `Folder` (`remoteFolderFileId`)")
        // `folderId` is nullable, so a document can exist with no folder. A NULL there is never
        // checked against `Folder`, and such a row is untouched by any folder deletion. While
        // enforcement is on, a non-null value must match an existing `Folder._id`: inserting a
        // document with folderId 7 when no folder 7 exists fails. CREATE TABLE itself does not
        // check that the referenced table exists, so this statement would succeed even before
        // `Folder` was created.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uniqueName` TEXT NOT NULL, `createdDate` INTEGER, `modifiedDate` INTEGER, `documentName` TEXT NOT NULL, `locked` INTEGER NOT NULL, `count` INTEGER NOT NULL, `folderId` INTEGER, `trashed` INTEGER NOT NULL, `removed` INTEGER NOT NULL, `uploadDocLocalVer` INTEGER, `uploadDocRemoteVer` INTEGER, `remoteDocFileId` TEXT, `remoteDocJsonFileId` TEXT, `noNeedToDriveSync` INTEGER NOT NULL, `autoUploadPdfLocalVersion` INTEGER NOT NULL, `autoUploadPDfRemoteVersion` INTEGER NOT NULL, `isSigned` INTEGER NOT NULL, `signedRequestId` TEXT, `signedDocumentId` TEXT, `signedDocPdfPath` TEXT, `signIntegrationId` TEXT, `sizeOfFiles` TEXT, `isDocCreatedByGuest` INTEGER NOT NULL, `languageCode` INTEGER, `documentType` TEXT NOT NULL, `documentResizePaperSize` TEXT NOT NULL, `documentResizeOrientation` TEXT NOT NULL, `isNewlyCreated` INTEGER NOT NULL, FOREIGN KEY(`folderId`) REFERENCES `Folder`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This follows the same rule as the `Folder` index. Many documents may have a NULL
        // `remoteDocFileId`, but each non-null value can appear in at most one row. A conflicting
        // insert raises a constraint error unless the statement names another conflict action.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Document_remoteDocFileId` ON `Document` (`remoteDocFileId`)")
        // `Page._id` has AUTOINCREMENT, so SQLite records the highest id ever used in its
        // sqlite_sequence table and does not reuse it. If pages 1 to 10 exist and page 10 is
        // deleted, the next insert gets 11, not 10. `_id` lacks NOT NULL, yet inserting NULL for
        // it still yields a fresh id rather than an error. `orderIndex` is REAL, so it can hold a
        // value such as 1.5 between 1.0 and 2.0. Deleting document 4 deletes each page whose
        // documentId is 4, while pages with a NULL documentId stay.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `unique_name` TEXT NOT NULL, `page_name` TEXT NOT NULL, `createdDate` INTEGER, `modifiedDate` INTEGER, `orderIndex` REAL NOT NULL, `documentId` INTEGER, `originalPath` TEXT NOT NULL, `previewPath` TEXT NOT NULL, `originalCroppedImagePath` TEXT NOT NULL, `markupPath` TEXT NOT NULL, `originalCroppedMarkupPath` TEXT NOT NULL, `cleanupInCroppedPath` TEXT NOT NULL, `cleanupInOriginalPath` TEXT NOT NULL, `type` TEXT NOT NULL, `textOcr` TEXT NOT NULL, `textOcrWithPosition` TEXT, `isOcrProcessed` INTEGER NOT NULL, `removed` INTEGER NOT NULL, `cropScaleRatio` REAL NOT NULL, `uploadPageLocalVer` INTEGER, `uploadPageRemoteVer` INTEGER, `remotePageFileId` TEXT, `remotePageJsonFileId` TEXT, `noNeedToDriveSync` INTEGER NOT NULL, `updateOriginalImage` INTEGER NOT NULL, `updatePreviewImage` INTEGER NOT NULL, `updateMarkupImage` INTEGER NOT NULL, `originalImageRemoteFileId` TEXT, `previewImageRemoteFileId` TEXT, `markUpImageRemoteFileId` TEXT, `isOcrEdited` INTEGER NOT NULL, `isOcrUploaded` INTEGER NOT NULL, `rotateDegrees` INTEGER NOT NULL, `cropPointsJsonString` TEXT, `autoUploadLocalVersion` INTEGER NOT NULL, `autoUploadRemoteVersion` INTEGER NOT NULL, `imageFilterType` INTEGER NOT NULL, `signedPageImgPath` TEXT, `thickness` INTEGER NOT NULL, `htmlPath` TEXT NOT NULL, `tablePath` TEXT NOT NULL, `includePageImageType` INTEGER NOT NULL, `ocrPageType` TEXT NOT NULL, `pageSummary` TEXT, `pageBrightness` INTEGER NOT NULL, `pageContrast` INTEGER NOT NULL, `pageResizeRatioJsonString` TEXT NOT NULL, `pageResizePaperSize` TEXT NOT NULL, `pageResizeOrientation` TEXT NOT NULL, `pixelEdited` INTEGER NOT NULL, FOREIGN KEY(`documentId`) REFERENCES `Document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Like the other remote-id indexes, this one is unique over non-null values only, so two
        // pages can both hold NULL in `remotePageFileId`.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Page_remotePageFileId` ON `Page` (`remotePageFileId`)")
        // `CloudItems` declares no foreign keys and no indexes. Its `appID` and `folderLocationID`
        // are therefore plain values that SQLite never checks against another table, and
        // onValidateSchema expects empty sets for it. The capitalised `UploadOnWifi` must keep
        // exactly this spelling in the TableInfo map key and Column name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CloudItems` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appName` TEXT, `folderLocationID` TEXT, `folderName` TEXT, `isDefault` INTEGER NOT NULL, `UploadOnWifi` INTEGER NOT NULL, `fileFormat` TEXT NOT NULL, `appID` INTEGER)")
        // The composite PRIMARY KEY allows one row per (documentId, tagId) pair. Linking document
        // 5 to tag 2 twice fails on the second insert unless the statement names a conflict
        // action, while linking document 5 to tags 2 and 3 gives two rows. This table references
        // `Tag` before `Tag` is created. SQLite accepts that because a REFERENCES clause is only
        // checked when rows change with enforcement on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DocumentTagJoin` (`name` TEXT NOT NULL, `documentId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`documentId`, `tagId`), FOREIGN KEY(`documentId`) REFERENCES `Document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `Tag`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // `Tag` declares no foreign key of its own and is only the target of
        // `DocumentTagJoin.tagId`. Its `_id` uses AUTOINCREMENT, so the id of a deleted tag is not
        // handed to a later tag.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `tagName` TEXT NOT NULL, `removed` INTEGER NOT NULL, `createdDate` INTEGER, `modifiedDate` INTEGER, `uploadTagLocalVer` INTEGER, `uploadTagRemoteVer` INTEGER, `remoteTagId` TEXT)")
        // This index is unique over non-null `remoteTagId` values, so any number of tags can hold
        // NULL.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Tag_remoteTagId` ON `Tag` (`remoteTagId`)")
        // `WorkFlow` has no foreign keys. `WorkFlowItems.workParentFlowID` is TEXT and is not
        // declared as a reference to this table. Deleting a `WorkFlow` row therefore leaves
        // `WorkFlowItems` rows untouched, and SQLite does not check that value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkFlow` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workFlowName` TEXT, `workFlowID` TEXT, `createdDate` INTEGER, `modifiedDate` INTEGER, `uploadWorkFlowLocalVer` INTEGER, `uploadWorkFlowRemoteVer` INTEGER, `removed` INTEGER NOT NULL, `remoteWorkFlowId` TEXT)")
        // This index is unique over non-null `remoteWorkFlowId`, so NULLs may repeat.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkFlow_remoteWorkFlowId` ON `WorkFlow` (`remoteWorkFlowId`)")
        // `_id` is declared INTEGER with a separate PRIMARY KEY(`_id`) clause and no
        // AUTOINCREMENT, so SQLite picks max(rowid)+1 for a new row and ids can be reused. With
        // rows 1, 2 and 3, deleting 3 and inserting again yields 3. Inserting NULL for `_id` gets
        // a new id in the same way. `folderID` and `emailContactList` are the only NOT NULL text
        // columns here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkFlowItems` (`_id` INTEGER, `workParentFlowID` TEXT, `appID` INTEGER, `appName` TEXT, `folderName` TEXT, `folderID` TEXT NOT NULL, `fileFormat` TEXT, `orderIndex` REAL NOT NULL, `remoteWorkFlowActionId` TEXT, `uploadWorkFlowLocalVer` INTEGER, `uploadWorkFlowRemoteVer` INTEGER, `removed` INTEGER NOT NULL, `emailContactList` TEXT NOT NULL, PRIMARY KEY(`_id`))")
        // This index is unique over non-null `remoteWorkFlowActionId`. Rows without that value may
        // all hold NULL, but a repeated non-null value fails on insert.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkFlowItems_remoteWorkFlowActionId` ON `WorkFlowItems` (`remoteWorkFlowActionId`)")
        // A TEXT primary key does not alias the rowid, so SQLite keeps a hidden rowid plus an
        // automatic unique index on `languageCode`. SQLite would otherwise accept NULL in a
        // non-INTEGER primary key column, so the explicit NOT NULL is what rejects a row without a
        // code. A second row with an existing code conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Language` (`languageCode` TEXT NOT NULL, `languageName` TEXT, `isStable` INTEGER, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`languageCode`))")
        // `languageCode` here is an INTEGER primary key without AUTOINCREMENT, so the value given
        // on insert becomes the rowid itself. Inserting code 12 twice conflicts on the second
        // insert. The column shares its name with the TEXT key of `Language` but is typed
        // differently. `Document.languageCode` is also INTEGER, but it carries no reference to
        // either table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OcrLanguage` (`languageCode` INTEGER NOT NULL, `languageName` TEXT, `isSelected` INTEGER NOT NULL, `isZLabsLanguage` INTEGER, `zLabsCode` TEXT, PRIMARY KEY(`languageCode`))")
        // The key column here is `reminderId`, not `_id`, and several columns use snake_case
        // names. The TableInfo entries in onValidateSchema repeat these exact spellings. A
        // reminder with a NULL `modelId` is never checked against `Document` and is not removed by
        // any cascade. `removed` is nullable here, unlike the `removed` columns of Folder,
        // Document, Page, Tag, WorkFlow and WorkFlowItems.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Reminder` (`reminderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `recurrence_value` TEXT, `reminder_time` INTEGER, `latitude` TEXT, `longitude` TEXT, `city` TEXT, `removed` INTEGER, `status` INTEGER NOT NULL, `created_date` INTEGER, `modified_date` INTEGER, `modelType` INTEGER, `read` INTEGER, `modelId` INTEGER, `uploadRemLocalVer` INTEGER, `uploadRemRemoteVer` INTEGER, `remoteReminderId` TEXT, FOREIGN KEY(`modelId`) REFERENCES `Document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index is unique over non-null `remoteReminderId`, so reminders without a remote id
        // may all hold NULL.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Reminder_remoteReminderId` ON `Reminder` (`remoteReminderId`)")
        // Every column is NOT NULL. `modelId` and `modelType` are plain integers with no declared
        // reference, so a notification row is never checked on insert and is not deleted when rows
        // of another table are removed.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelType` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `read` INTEGER NOT NULL, `msg` TEXT NOT NULL, `title` TEXT NOT NULL, `remoteId` TEXT NOT NULL, `status` INTEGER NOT NULL)")
        // Every column is NOT NULL, and none references another table. `modelId`, `parentId` and
        // `remoteId` are stored as given and are not removed by the cascades that clear folders,
        // documents or pages.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Sync` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncModel` TEXT NOT NULL, `modelId` INTEGER NOT NULL, `syncType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `imageType` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `remoteId` TEXT NOT NULL, `waitForParent` INTEGER NOT NULL, `needToGetChild` INTEGER NOT NULL, `parentRemoteId` TEXT NOT NULL, `lastExecutedTime` INTEGER NOT NULL)")
        // The key `_id` is the last column, after eleven data columns. SQLite allows the key
        // anywhere, and the expected columns are held in a map keyed by name, so only each
        // column's own declaration has to agree.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FeatureMetaData` (`feature_id` TEXT, `feature_name` TEXT, `source` TEXT, `type` TEXT, `feature_title` TEXT, `totalLimit` TEXT, `feature_description` TEXT, `feature_enabled` INTEGER NOT NULL, `start_date` INTEGER, `end_date` INTEGER, `feature_limit` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // Every column except `_id` is nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PaidPlanDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zoho_store_plan_id` INTEGER, `scanner_plan_id` TEXT, `payment_frequency` INTEGER, `purchase_time` INTEGER, `expiry_time` INTEGER, `platform` TEXT, `purchase_source` TEXT, `plan_status` INTEGER, `source` TEXT, `plan_name` TEXT)")
        // With `scanner_plan_id` unique, at most one row can hold a given non-null plan id. Rows
        // with NULL there are unrestricted.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PaidPlanDetails_scanner_plan_id` ON `PaidPlanDetails` (`scanner_plan_id`)")
        // This table's key is named `id` rather than `_id`, as in CrmOrganization, CrmModule and
        // Contact, and the validation entries use that same spelling.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StorageData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storageType` TEXT NOT NULL, `storageValue` TEXT, `premiumPlanValue` TEXT, `basicPlanValue` TEXT)")
        // `storageType` is NOT NULL and unique, so the table holds at most one row per storage
        // type. After one row with storageType X exists, a second insert with X fails unless the
        // statement picks another conflict action such as REPLACE, which deletes the first row
        // before inserting.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StorageData_storageType` ON `StorageData` (`storageType`)")
        // `TempPage` repeats a subset of the image-path and editing columns of `Page`, but it
        // declares no reference to `Page` or `Document`. Rows here are therefore untouched by the
        // document and page cascades.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TempPage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `tempId` INTEGER, `originalPath` TEXT NOT NULL, `previewPath` TEXT NOT NULL, `originalCroppedImagePath` TEXT NOT NULL, `markupPath` TEXT NOT NULL, `cleanupInCroppedPath` TEXT NOT NULL, `cleanupInOriginalPath` TEXT NOT NULL, `originalCroppedMarkupPath` TEXT NOT NULL, `cropPointsJsonString` TEXT, `cropScaleRatio` REAL NOT NULL, `imageFilterType` INTEGER NOT NULL, `rotateDegrees` INTEGER NOT NULL, `pageBrightness` INTEGER NOT NULL, `pageContrast` INTEGER NOT NULL, `pageResizeRatioJsonString` TEXT NOT NULL, `pageResizePaperSize` TEXT NOT NULL, `pageResizeOrientation` TEXT NOT NULL)")
        // `tempId` is nullable yet unique, so many rows may lack a `tempId`, but each non-null
        // `tempId` appears only once.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TempPage_tempId` ON `TempPage` (`tempId`)")
        // Besides `id`, only `isSelected` is NOT NULL. `crmOrgId` is plain TEXT that no other
        // table references through a declared key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CrmOrganization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `userStatus` TEXT, `type` TEXT, `administrator` TEXT, `defaultOrganization` TEXT, `crmOrgId` TEXT, `isSelected` INTEGER NOT NULL)")
        // `orgId` is TEXT with no REFERENCES clause, so SQLite does not tie these rows to
        // `CrmOrganization`. Deleting an organization row leaves module rows in place. Besides
        // `id`, only `isSelected` is NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CrmModule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT, `apiName` TEXT, `moduleName` TEXT, `status` TEXT, `accessType` TEXT, `isSelected` INTEGER NOT NULL)")
        // `documentId` is a plain nullable INTEGER, so contact rows survive the deletion of the
        // document whose id they store. Besides `id`, only `isFromQrMode` is NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentId` INTEGER, `profileImagePath` TEXT, `contactDetailsJson` TEXT, `crmOrgId` TEXT, `crmModuleName` TEXT, `lastSavedOrUpdatedTime` INTEGER, `crmIntegrationId` TEXT, `isFromQrMode` INTEGER NOT NULL)")
        // All three columns are NOT NULL. `languageCode` is an INTEGER key without AUTOINCREMENT,
        // as in `OcrLanguage`, so the code given on insert becomes the rowid.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BusinessCardLanguage` (`languageCode` INTEGER NOT NULL, `languageName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`languageCode`))")
        // This table is not dropped by `dropAllTables`, so its row outlives a drop of the schema tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // `id` is the primary key and is always given the same literal. INSERT OR REPLACE
        // therefore keeps exactly one row, and running `createAllTables` again overwrites the hash instead of
        // adding a second row. The hash literal must equal the first string in the constructor
        // call.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9809a77959524ccdfe9e90995c124379')")
    }

    // Drops every table of the schema.
    override fun dropAllTables(connection: SQLiteConnection) {
        // Each table is dropped with IF EXISTS, so a table that is already missing is skipped
        // without error. DROP TABLE also removes that table's indexes, which is why no DROP INDEX
        // statements follow. If foreign key enforcement is on when this runs, SQLite first
        // performs an implicit DELETE on each dropped table. Dropping `Folder` first therefore
        // runs its delete cascades before the child tables are dropped.
        connection.execSQL("DROP TABLE IF EXISTS `Folder`")
        connection.execSQL("DROP TABLE IF EXISTS `Document`")
        connection.execSQL("DROP TABLE IF EXISTS `Page`")
        connection.execSQL("DROP TABLE IF EXISTS `CloudItems`")
        // `DocumentTagJoin` is dropped before `Tag`. With enforcement on, the implicit DELETE of
        // `Tag` would fail while any link row still pointed at a tag, because that key has NO
        // ACTION. Link rows of documents with a NULL folderId survive the `Folder` cascade, so
        // removing the join table first is what leaves nothing referencing `Tag`.
        connection.execSQL("DROP TABLE IF EXISTS `DocumentTagJoin`")
        connection.execSQL("DROP TABLE IF EXISTS `Tag`")
        connection.execSQL("DROP TABLE IF EXISTS `WorkFlow`")
        connection.execSQL("DROP TABLE IF EXISTS `WorkFlowItems`")
        connection.execSQL("DROP TABLE IF EXISTS `Language`")
        connection.execSQL("DROP TABLE IF EXISTS `OcrLanguage`")
        connection.execSQL("DROP TABLE IF EXISTS `Reminder`")
        connection.execSQL("DROP TABLE IF EXISTS `Notification`")
        connection.execSQL("DROP TABLE IF EXISTS `Sync`")
        connection.execSQL("DROP TABLE IF EXISTS `FeatureMetaData`")
        connection.execSQL("DROP TABLE IF EXISTS `PaidPlanDetails`")
        connection.execSQL("DROP TABLE IF EXISTS `StorageData`")
        connection.execSQL("DROP TABLE IF EXISTS `TempPage`")
        connection.execSQL("DROP TABLE IF EXISTS `CrmOrganization`")
        connection.execSQL("DROP TABLE IF EXISTS `CrmModule`")
        connection.execSQL("DROP TABLE IF EXISTS `Contact`")
        connection.execSQL("DROP TABLE IF EXISTS `BusinessCardLanguage`")
    }

    /**
     * Room runs this after createAllTables when it creates a new database. It is empty, so a new
     * database starts with no rows apart from the identity hash in room_master_table.
     */
    override fun onCreate(connection: SQLiteConnection) {}

    // Enables foreign keys and hands the opened connection to the database.
    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    /**
     * Room calls this after the migrations and the schema check. It is empty, so nothing is
     * re-created or filled once a migration completes.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * Room calls this before running migrations. `dropFtsSyncTriggers` removes the triggers Room
     * generates to keep full-text search tables in step with their content tables. createAllTables
     * declares no FTS table, so on this schema it only has work to do if such triggers already
     * exist in the file.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    // Compares the expected layout of every table with the one found in the database.
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // This map is keyed by column name, and each key repeats the first constructor argument.
        // The entries must match the columns of the `Folder` CREATE statement in `createAllTables` one for one.
        val _columnsFolder = mutableMapOf<String, TableInfo.Column>().apply {
            // The fourth argument is the column's position in the primary key. It is 1 for a sole
            // key column such as `_id` and 0 for each non-key column, while `DocumentTagJoin` uses
            // 1 and 2 for its two-column key. The third argument is true exactly where the CREATE
            // statement says NOT NULL. The fifth is null because no column in the schema declares
            // a DEFAULT.
            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
            put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
            put("createdDate", TableInfo.Column("createdDate", "INTEGER", false, 0, null, 1))
            put("modifiedDate", TableInfo.Column("modifiedDate", "INTEGER", false, 0, null, 1))
            // `parentFolderId` is false because the CREATE statement allows NULL. Turning it into
            // NOT NULL in SQL without changing this entry, or the reverse, makes the `Folder`
            // comparison fail.
            put("parentFolderId", TableInfo.Column("parentFolderId", "INTEGER", false, 0, null, 1))
            put("folderName", TableInfo.Column("folderName", "TEXT", true, 0, null, 1))
            put("locked", TableInfo.Column("locked", "INTEGER", true, 0, null, 1))
            put("trashed", TableInfo.Column("trashed", "INTEGER", true, 0, null, 1))
            put("removed", TableInfo.Column("removed", "INTEGER", true, 0, null, 1))
            put("coverImagePath", TableInfo.Column("coverImagePath", "TEXT", true, 0, null, 1))
            put("uploadFolderLocalVer", TableInfo.Column("uploadFolderLocalVer", "INTEGER", false, 0, null, 1))
            put("uploadFolderRemoteVer", TableInfo.Column("uploadFolderRemoteVer", "INTEGER", false, 0, null, 1))
            put("remoteFolderFileId", TableInfo.Column("remoteFolderFileId", "TEXT", false, 0, null, 1))
            put("isImageUpdated", TableInfo.Column("isImageUpdated", "INTEGER", true, 0, null, 1))
            put("isNewlyCreated", TableInfo.Column("isNewlyCreated", "INTEGER", true, 0, null, 1))
        }
        val _foreignKeysFolder = mutableSetOf<TableInfo.ForeignKey>().apply {
            // The arguments are: the referenced table, the ON DELETE action, the ON UPDATE action,
            // the local columns, and the referenced columns. They mirror `REFERENCES Folder(_id)
            // ON UPDATE NO ACTION ON DELETE CASCADE` in `createAllTables`. This is the self-reference from
            // `parentFolderId` to `Folder._id`.
            add(TableInfo.ForeignKey("Folder", "CASCADE", "NO ACTION",listOf("parentFolderId"), listOf("_id")))
        }
        val _indicesFolder = mutableSetOf<TableInfo.Index>().apply {
            // The arguments are: the index name, true for UNIQUE, the indexed columns, and their
            // sort orders. "ASC" is listed because the CREATE UNIQUE INDEX in `createAllTables` gives no order,
            // and SQLite then sorts ascending.
            add(TableInfo.Index("index_Folder_remoteFolderFileId", true,
                listOf("remoteFolderFileId"), listOf("ASC")))
        }
        // The first argument must equal the table name passed to TableInfo.read and used in the
        // CREATE statement. The expected and found objects are compared by name as well as by
        // columns, keys and indexes.
        val _infoFolder = TableInfo("Folder", _columnsFolder, _foreignKeysFolder, _indicesFolder)
        // The layout read from `connection` is compared as a whole with the one built above. Any
        // column, key or index added to the `Folder` CREATE statement in `createAllTables` has to be added here
        // too.
        val _existingFolder = TableInfo.read(connection, "Folder")
        // This returns on the first table whose layout differs, so later tables are not read. The
        // message names the table and lists the expected layout before the one found. Each table
        // below follows the same pattern, in the same order as `createAllTables` creates them.
        if (!_infoFolder.equals(_existingFolder)) return RoomOpenDelegate.ValidationResult(false, "Folder(com.zoho.android.documentscanner.database.model.Folder).\n Expected:\n$_infoFolder\n Found:\n$_existingFolder")

        // `Document` is checked only after `Folder` has passed, because the Folder branch returns
        // early. This map must list the columns of the `Document` CREATE statement one for one. A
        // column present in the database but missing here, or the reverse, makes the maps unequal.
        val _columnsDocument = mutableMapOf<String, TableInfo.Column>().apply {
            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
            put("uniqueName", TableInfo.Column("uniqueName", "TEXT", true, 0, null, 1))
            put("createdDate", TableInfo.Column("createdDate", "INTEGER", false, 0, null, 1))
            put("modifiedDate", TableInfo.Column("modifiedDate", "INTEGER", false, 0, null, 1))
            put("documentName", TableInfo.Column("documentName", "TEXT", true, 0, null, 1))
            put("locked", TableInfo.Column("locked", "INTEGER", true, 0, null, 1))
            put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
            put("folderId", TableInfo.Column("folderId", "INTEGER", false, 0, null, 1))
            put("trashed", TableInfo.Column("trashed", "INTEGER", true, 0, null, 1))
            put("removed", TableInfo.Column("removed", "INTEGER", true, 0, null, 1))
            put("uploadDocLocalVer", TableInfo.Column("uploadDocLocalVer", "INTEGER", false, 0, null, 1))
            put("uploadDocRemoteVer", TableInfo.Column("uploadDocRemoteVer", "INTEGER", false, 0, null, 1))
            put("remoteDocFileId", TableInfo.Column("remoteDocFileId", "TEXT", false, 0, null, 1))
            put("remoteDocJsonFileId", TableInfo.Column("remoteDocJsonFileId", "TEXT", false, 0, null, 1))
            put("noNeedToDriveSync", TableInfo.Column("noNeedToDriveSync", "INTEGER", true, 0, null, 1))
            put("autoUploadPdfLocalVersion", TableInfo.Column("autoUploadPdfLocalVersion", "INTEGER", true, 0, null, 1))
            put("autoUploadPDfRemoteVersion", TableInfo.Column("autoUploadPDfRemoteVersion", "INTEGER", true, 0, null, 1))
            put("isSigned", TableInfo.Column("isSigned", "INTEGER", true, 0, null, 1))
            put("signedRequestId", TableInfo.Column("signedRequestId", "TEXT", false, 0, null, 1))
            put("signedDocumentId", TableInfo.Column("signedDocumentId", "TEXT", false, 0, null, 1))
            put("signedDocPdfPath", TableInfo.Column("signedDocPdfPath", "TEXT", false, 0, null, 1))
            put("signIntegrationId", TableInfo.Column("signIntegrationId", "TEXT", false, 0, null, 1))
            put("sizeOfFiles", TableInfo.Column("sizeOfFiles", "TEXT", false, 0, null, 1))
            put("isDocCreatedByGuest", TableInfo.Column("isDocCreatedByGuest", "INTEGER", true, 0, null, 1))
            put("languageCode", TableInfo.Column("languageCode", "INTEGER", false, 0, null, 1))
            put("documentType", TableInfo.Column("documentType", "TEXT", true, 0, null, 1))
            put("documentResizePaperSize", TableInfo.Column("documentResizePaperSize", "TEXT", true, 0, null, 1))
            put("documentResizeOrientation", TableInfo.Column("documentResizeOrientation", "TEXT", true, 0, null, 1))
            put("isNewlyCreated", TableInfo.Column("isNewlyCreated", "INTEGER", true, 0, null, 1))
        }
        val _foreignKeysDocument = mutableSetOf<TableInfo.ForeignKey>().apply {
            // This mirrors `FOREIGN KEY(folderId) REFERENCES Folder(_id) ON DELETE CASCADE`. The
            // action strings are the uppercase SQL words, CASCADE for delete and NO ACTION for
            // update, and a different spelling would not compare equal to what is read back.
            add(TableInfo.ForeignKey("Folder", "CASCADE", "NO ACTION", listOf("folderId"), listOf("_id")))
        }
        val _indicesDocument = mutableSetOf<TableInfo.Index>().apply {
            // This expects the one unique index created on `Document`. The boolean true matches
            // CREATE UNIQUE INDEX, so a plain CREATE INDEX with the same name would not match.
            add(TableInfo.Index("index_Document_remoteDocFileId", true,
                listOf("remoteDocFileId"), listOf("ASC")))
        }
        val _infoDocument = TableInfo("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument)
        // The found side is read back from the database file for `Document`, not from the entity
        // class. A database altered by a migration is judged by what that migration actually
        // produced.
        val _existingDocument = TableInfo.read(connection, "Document")
        if (!_infoDocument.equals(_existingDocument)) return RoomOpenDelegate.ValidationResult(false, "Document(com.zoho.android.documentscanner.database.model.Document).\n Expected:\n$_infoDocument\n Found:\n$_existingDocument")

        // `Page` has the widest column map in this method. Each column added to the `Page` CREATE
        // statement needs a matching entry here with the same name, type string, NOT NULL flag and
        // key position, or validation of `Page` fails.
        val _columnsPage = mutableMapOf<String, TableInfo.Column>().apply {
            // Here the flag is false although `_id` is the key, because the `Page` CREATE in `createAllTables`
            // omits NOT NULL on `_id`. The flag follows the declaration, not the key role.
            // `TempPage._id` below is the same.
            put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, 1))
            put("unique_name", TableInfo.Column("unique_name", "TEXT", true, 0, null, 1))
            put("page_name", TableInfo.Column("page_name", "TEXT", true, 0, null, 1))
            put("createdDate", TableInfo.Column("createdDate", "INTEGER", false, 0, null, 1))
            put("modifiedDate", TableInfo.Column("modifiedDate", "INTEGER", false, 0, null, 1))
            // `orderIndex` and `cropScaleRatio` use the type string REAL, matching their SQL
            // declarations. Each other column of `Page` is INTEGER or TEXT.
            put("orderIndex", TableInfo.Column("orderIndex", "REAL", true, 0, null, 1))
            put("documentId", TableInfo.Column("documentId", "INTEGER", false, 0, null, 1))
            put("originalPath", TableInfo.Column("originalPath", "TEXT", true, 0, null, 1))
            put("previewPath", TableInfo.Column("previewPath", "TEXT", true, 0, null, 1))
            put("originalCroppedImagePath", TableInfo.Column("originalCroppedImagePath", "TEXT", true, 0, null, 1))
            put("markupPath", TableInfo.Column("markupPath", "TEXT", true, 0, null, 1))
            put("originalCroppedMarkupPath", TableInfo.Column("originalCroppedMarkupPath", "TEXT", true, 0, null, 1))
            put("cleanupInCroppedPath", TableInfo.Column("cleanupInCroppedPath", "TEXT", true, 0, null, 1))
            put("cleanupInOriginalPath", TableInfo.Column("cleanupInOriginalPath", "TEXT", true, 0, null, 1))
            put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
            put("textOcr", TableInfo.Column("textOcr", "TEXT", true, 0, null, 1))
            put("textOcrWithPosition", TableInfo.Column("textOcrWithPosition", "TEXT", false, 0, null, 1))
            put("isOcrProcessed", TableInfo.Column("isOcrProcessed", "INTEGER", true, 0, null, 1))
            put("removed", TableInfo.Column("removed", "INTEGER", true, 0, null, 1))
            put("cropScaleRatio", TableInfo.Column("cropScaleRatio", "REAL", true, 0, null, 1))
            put("uploadPageLocalVer", TableInfo.Column("uploadPageLocalVer", "INTEGER", false, 0, null, 1))
            put("uploadPageRemoteVer", TableInfo.Column("uploadPageRemoteVer", "INTEGER", false, 0, null, 1))
            put("remotePageFileId", TableInfo.Column("remotePageFileId", "TEXT", false, 0, null, 1))
            put("remotePageJsonFileId", TableInfo.Column("remotePageJsonFileId", "TEXT", false, 0, null, 1))
            put("noNeedToDriveSync", TableInfo.Column("noNeedToDriveSync", "INTEGER", true, 0, null, 1))
            put("updateOriginalImage", TableInfo.Column("updateOriginalImage", "INTEGER", true, 0, null, 1))
            put("updatePreviewImage", TableInfo.Column("updatePreviewImage", "INTEGER", true, 0, null, 1))
            put("updateMarkupImage", TableInfo.Column("updateMarkupImage", "INTEGER", true, 0, null, 1))
            put("originalImageRemoteFileId", TableInfo.Column("originalImageRemoteFileId", "TEXT", false, 0, null, 1))
            put("previewImageRemoteFileId", TableInfo.Column("previewImageRemoteFileId", "TEXT", false, 0, null, 1))
            put("markUpImageRemoteFileId", TableInfo.Column("markUpImageRemoteFileId", "TEXT", false, 0, null, 1))
            put("isOcrEdited", TableInfo.Column("isOcrEdited", "INTEGER", true, 0, null, 1))
            put("isOcrUploaded", TableInfo.Column("isOcrUploaded", "INTEGER", true, 0, null, 1))
            put("rotateDegrees", TableInfo.Column("rotateDegrees", "INTEGER", true, 0, null, 1))
            put("cropPointsJsonString", TableInfo.Column("cropPointsJsonString", "TEXT", false, 0, null, 1))
            put("autoUploadLocalVersion", TableInfo.Column("autoUploadLocalVersion", "INTEGER", true, 0, null, 1))
            put("autoUploadRemoteVersion", TableInfo.Column("autoUploadRemoteVersion", "INTEGER", true, 0, null, 1))
            put("imageFilterType", TableInfo.Column("imageFilterType", "INTEGER", true, 0, null, 1))
            put("signedPageImgPath", TableInfo.Column("signedPageImgPath", "TEXT", false, 0, null, 1))
            put("thickness", TableInfo.Column("thickness", "INTEGER", true, 0, null, 1))
            put("htmlPath", TableInfo.Column("htmlPath", "TEXT", true, 0, null, 1))
            put("tablePath", TableInfo.Column("tablePath", "TEXT", true, 0, null, 1))
            put("includePageImageType", TableInfo.Column("includePageImageType", "INTEGER", true, 0, null, 1))
            put("ocrPageType", TableInfo.Column("ocrPageType", "TEXT", true, 0, null, 1))
            put("pageSummary", TableInfo.Column("pageSummary", "TEXT", false, 0, null, 1))
            put("pageBrightness", TableInfo.Column("pageBrightness", "INTEGER", true, 0, null, 1))
            put("pageContrast", TableInfo.Column("pageContrast", "INTEGER", true, 0, null, 1))
            put("pageResizeRatioJsonString", TableInfo.Column("pageResizeRatioJsonString", "TEXT", true, 0, null, 1))
            put("pageResizePaperSize", TableInfo.Column("pageResizePaperSize", "TEXT", true, 0, null, 1))
            put("pageResizeOrientation", TableInfo.Column("pageResizeOrientation", "TEXT", true, 0, null, 1))
            put("pixelEdited", TableInfo.Column("pixelEdited", "INTEGER", true, 0, null, 1))
        }
        val _foreignKeysPage = mutableSetOf<TableInfo.ForeignKey>().apply {
            // The cascade from `documentId` to `Document._id` must be listed here exactly as
            // created. Changing or removing ON DELETE CASCADE in the SQL alone would leave this
            // expected key unmatched.
            add(TableInfo.ForeignKey("Document", "CASCADE", "NO ACTION", listOf("documentId"), listOf("_id")))
        }
        val _indicesPage = mutableSetOf<TableInfo.Index>().apply {
            add(TableInfo.Index("index_Page_remotePageFileId", true, listOf("remotePageFileId"), listOf("ASC")))
        }
        val _infoPage = TableInfo("Page", _columnsPage, _foreignKeysPage, _indicesPage)
        val _existingPage = TableInfo.read(connection, "Page")
        if (!_infoPage.equals(_existingPage)) return RoomOpenDelegate.ValidationResult(false, "Page(com.zoho.android.documentscanner.database.model.Page).\n Expected:\n$_infoPage\n Found:\n$_existingPage")

        val _columnsCloudItems = mutableMapOf<String, TableInfo.Column>().apply {
            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
            put("appName", TableInfo.Column("appName", "TEXT", false, 0, null, 1))
            put("folderLocationID", TableInfo.Column("folderLocationID", "TEXT", false, 0, null, 1))
            put("folderName", TableInfo.Column("folderName", "TEXT", false, 0, null, 1))
            put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1))
            put("UploadOnWifi", TableInfo.Column("UploadOnWifi", "INTEGER", true, 0, null, 1))
            put("fileFormat", TableInfo.Column("fileFormat", "TEXT", true, 0, null, 1))
            put("appID", TableInfo.Column("appID", "INTEGER", false, 0, null, 1))
        }
        // An empty set means the check expects `CloudItems` to have no foreign keys at all. Adding
        // a REFERENCES clause to its CREATE statement requires adding the matching ForeignKey
        // here.
        val _foreignKeysCloudItems = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesCloudItems = mutableSetOf<TableInfo.Index>()
        val _infoCloudItems = TableInfo("CloudItems", _columnsCloudItems, _foreignKeysCloudItems, _indicesCloudItems)
        val _existingCloudItems = TableInfo.read(connection, "CloudItems")
        if (!_infoCloudItems.equals(_existingCloudItems)) return RoomOpenDelegate.ValidationResult(false, "CloudItems(com.zoho.android.documentscanner.database.model.CloudItems).\n Expected:\n$_infoCloudItems\n Found:\n$_existingCloudItems")

        val _columnsDocumentTagJoin = mutableMapOf<String, TableInfo.Column>().apply {
            put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
            // `documentId` and `tagId` carry key positions 1 and 2, following their order in
            // PRIMARY KEY(documentId, tagId). Declaring the key as (tagId, documentId) in SQL
            // would swap these numbers and fail the check. Both columns are flagged NOT NULL, as
            // declared.
            put("documentId", TableInfo.Column("documentId", "INTEGER", true, 1, null, 1))
            put("tagId", TableInfo.Column("tagId", "INTEGER", true, 2, null, 1))
        }
        val _foreignKeysDocumentTagJoin = mutableSetOf<TableInfo.ForeignKey>().apply {
            add(TableInfo.ForeignKey("Document", "CASCADE", "NO ACTION", listOf("documentId"), listOf("_id")))
            // Both actions are NO ACTION, matching `createAllTables`. While enforcement is on, a `Tag` row
            // cannot be deleted until no `DocumentTagJoin` row points at it.
            add(TableInfo.ForeignKey("Tag", "NO ACTION", "NO ACTION", listOf("tagId"), listOf("_id")))
        }
        // No CREATE INDEX is issued for `DocumentTagJoin`, so the expected index set is empty.
        val _indicesDocumentTagJoin = mutableSetOf<TableInfo.Index>()
        val _infoDocumentTagJoin = TableInfo("DocumentTagJoin", _columnsDocumentTagJoin, _foreignKeysDocumentTagJoin, _indicesDocumentTagJoin)
        val _existingDocumentTagJoin = TableInfo.read(connection, "DocumentTagJoin")
        if (!_infoDocumentTagJoin.equals(_existingDocumentTagJoin)) return RoomOpenDelegate.ValidationResult(false, "DocumentTagJoin(com.zoho.android.documentscanner.database.model.DocumentTagJoin).\n Expected:\n$_infoDocumentTagJoin\n Found:\n$_existingDocumentTagJoin")

        val _columnsTag = mutableMapOf<String, TableInfo.Column>().apply {
            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
            put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
            put("tagName", TableInfo.Column("tagName", "TEXT", true, 0, null, 1))
            put("removed", TableInfo.Column("removed", "INTEGER", true, 0, null, 1))
            put("createdDate", TableInfo.Column("createdDate", "INTEGER", false, 0, null, 1))
            put("modifiedDate", TableInfo.Column("modifiedDate", "INTEGER", false, 0, null, 1))
            put("uploadTagLocalVer", TableInfo.Column("uploadTagLocalVer", "INTEGER", false, 0, null, 1))
            put("uploadTagRemoteVer", TableInfo.Column("uploadTagRemoteVer", "INTEGER", false, 0, null, 1))
            put("remoteTagId", TableInfo.Column("remoteTagId", "TEXT", false, 0, null, 1))
        }
        val _foreignKeysTag = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesTag = mutableSetOf<TableInfo.Index>().apply {
            add(TableInfo.Index("index_Tag_remoteTagId", true, listOf("remoteTagId"), listOf("ASC")))
        }
        val _infoTag = TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag)
        val _existingTag = TableInfo.read(connection, "Tag")
        if (!_infoTag.equals(_existingTag)) return RoomOpenDelegate.ValidationResult(false, "Tag(com.zoho.android.documentscanner.database.model.Tag).\n Expected:\n$_infoTag\n Found:\n$_existingTag")

        val _columnsWorkFlow = mutableMapOf<String, TableInfo.Column>().apply {
            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
            put("workFlowName", TableInfo.Column("workFlowName", "TEXT", false, 0, null, 1))
            put("workFlowID", TableInfo.Column("workFlowID", "TEXT", false, 0, null, 1))
            put("createdDate", TableInfo.Column("createdDate", "INTEGER", false, 0, null, 1))
            put("modifiedDate", TableInfo.Column("modifiedDate", "INTEGER", false, 0, null, 1))
            put("uploadWorkFlowLocalVer", TableInfo.Column("uploadWorkFlowLocalVer", "INTEGER", false, 0, null, 1))
            put("uploadWorkFlowRemoteVer", TableInfo.Column("uploadWorkFlowRemoteVer", "INTEGER", false, 0, null, 1))
            put("removed", TableInfo.Column("removed", "INTEGER", true, 0, null, 1))
            put("remoteWorkFlowId", TableInfo.Column("remoteWorkFlowId", "TEXT", false, 0, null, 1))
        }
        val _foreignKeysWorkFlow = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesWorkFlow = mutableSetOf<TableInfo.Index>().apply {
            add(TableInfo.Index("index_WorkFlow_remoteWorkFlowId", true, listOf("remoteWorkFlowId"), listOf("ASC")))
        }
        val _infoWorkFlow = TableInfo("WorkFlow", _columnsWorkFlow, _foreignKeysWorkFlow, _indicesWorkFlow)
        val _existingWorkFlow = TableInfo.read(connection, "WorkFlow")
        if (!_infoWorkFlow.equals(_existingWorkFlow)) return RoomOpenDelegate.ValidationResult(false, "WorkFlow(com.zoho.android.documentscanner.database.model.WorkFlow).\n Expected:\n$_infoWorkFlow\n Found:\n$_existingWorkFlow")

        val _columnsWorkFlowItems = mutableMapOf<String, TableInfo.Column>().apply {
            // The flag is false because `_id` carries no NOT NULL in `createAllTables`. As an INTEGER key it
            // still aliases the rowid.
            put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, 1))
            put("workParentFlowID", TableInfo.Column("workParentFlowID", "TEXT", false, 0, null, 1))
            put("appID", TableInfo.Column("appID", "INTEGER", false, 0, null, 1))
            put("appName", TableInfo.Column("appName", "TEXT", false, 0, null, 1))
            put("folderName", TableInfo.Column("folderName", "TEXT", false, 0, null, 1))
            put("folderID", TableInfo.Column("folderID", "TEXT", true, 0, null, 1))
            put("fileFormat", TableInfo.Column("fileFormat", "TEXT", false, 0, null, 1))
            put("orderIndex", TableInfo.Column("orderIndex", "REAL", true, 0, null, 1))
            put("remoteWorkFlowActionId", TableInfo.Column("remoteWorkFlowActionId", "TEXT", false, 0, null, 1))
            put("uploadWorkFlowLocalVer", TableInfo.Column("uploadWorkFlowLocalVer", "INTEGER", false, 0, null, 1))
            put("uploadWorkFlowRemoteVer", TableInfo.Column("uploadWorkFlowRemoteVer", "INTEGER", false, 0, null, 1))
            put("removed", TableInfo.Column("removed", "INTEGER", true, 0, null, 1))
            put("emailContactList", TableInfo.Column("emailContactList", "TEXT", true, 0, null, 1))
        }
        val _foreignKeysWorkFlowItems = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesWorkFlowItems = mutableSetOf<TableInfo.Index>().apply {
            add(TableInfo.Index("index_WorkFlowItems_remoteWorkFlowActionId", true, listOf("remoteWorkFlowActionId"), listOf("ASC")))
        }
        val _infoWorkFlowItems = TableInfo("WorkFlowItems", _columnsWorkFlowItems, _foreignKeysWorkFlowItems, _indicesWorkFlowItems)
        val _existingWorkFlowItems = TableInfo.read(connection, "WorkFlowItems")
        if (!_infoWorkFlowItems.equals(_existingWorkFlowItems)) return RoomOpenDelegate.ValidationResult(false, "WorkFlowItems(com.zoho.android.documentscanner.database.model.WorkFlowItems).\n Expected:\n$_infoWorkFlowItems\n Found:\n$_existingWorkFlowItems")

        val _columnsLanguage = mutableMapOf<String, TableInfo.Column>().apply {
            // Here the key is the TEXT column `languageCode` at position 1, flagged NOT NULL as
            // the SQL declares it. The table has no `_id`.
            put("languageCode", TableInfo.Column("languageCode", "TEXT", true, 1, null, 1))
            put("languageName", TableInfo.Column("languageName", "TEXT", false, 0, null, 1))
            put("isStable", TableInfo.Column("isStable", "INTEGER", false, 0, null, 1))
            put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1))
        }
        val _foreignKeysLanguage = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesLanguage = mutableSetOf<TableInfo.Index>()
        val _infoLanguage = TableInfo("Language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage)
        val _existingLanguage = TableInfo.read(connection, "Language")
        if (!_infoLanguage.equals(_existingLanguage)) return RoomOpenDelegate.ValidationResult(false, "Language(com.zoho.android.documentscanner.database.model.Language).\n Expected:\n$_infoLanguage\n Found:\n$_existingLanguage")

        val _columnsOcrLanguage = mutableMapOf<String, TableInfo.Column>().apply {
            // This is the same column name as in `Language`, but typed INTEGER. The type string
            // must match each table's own declaration, so copying entries between the two maps
            // would break the check.
            put("languageCode", TableInfo.Column("languageCode", "INTEGER", true, 1, null, 1))
            put("languageName", TableInfo.Column("languageName", "TEXT", false, 0, null, 1))
            put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1))
            put("isZLabsLanguage", TableInfo.Column("isZLabsLanguage", "INTEGER", false, 0, null, 1))
            put("zLabsCode", TableInfo.Column("zLabsCode", "TEXT", false, 0, null, 1))
        }
        val _foreignKeysOcrLanguage = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesOcrLanguage = mutableSetOf<TableInfo.Index>()
        val _infoOcrLanguage = TableInfo("OcrLanguage", _columnsOcrLanguage, _foreignKeysOcrLanguage, _indicesOcrLanguage)
        val _existingOcrLanguage = TableInfo.read(connection, "OcrLanguage")
        if (!_infoOcrLanguage.equals(_existingOcrLanguage)) return RoomOpenDelegate.ValidationResult(false, "OcrLanguage(com.zoho.android.documentscanner.database.model.OcrLanguage).\n Expected:\n$_infoOcrLanguage\n Found:\n$_existingOcrLanguage")

        val _columnsReminder = mutableMapOf<String, TableInfo.Column>().apply {
            // The key column is `reminderId`, so position 1 sits on it rather than on an `_id`.
            put("reminderId", TableInfo.Column("reminderId", "INTEGER", true, 1, null, 1))
            put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
            put("recurrence_value", TableInfo.Column("recurrence_value", "TEXT", false, 0, null, 1))
            put("reminder_time", TableInfo.Column("reminder_time", "INTEGER", false, 0, null, 1))
            put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, 1))
            put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, 1))
            put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
            // `removed` is flagged false because the `Reminder` CREATE statement leaves it
            // nullable, unlike `status`, which is NOT NULL.
            put("removed", TableInfo.Column("removed", "INTEGER", false, 0, null, 1))
            put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
            put("created_date", TableInfo.Column("created_date", "INTEGER", false, 0, null, 1))
            put("modified_date", TableInfo.Column("modified_date", "INTEGER", false, 0, null, 1))
            put("modelType", TableInfo.Column("modelType", "INTEGER", false, 0, null, 1))
            put("read", TableInfo.Column("read", "INTEGER", false, 0, null, 1))
            put("modelId", TableInfo.Column("modelId", "INTEGER", false, 0, null, 1))
            put("uploadRemLocalVer", TableInfo.Column("uploadRemLocalVer", "INTEGER", false, 0, null, 1))
            put("uploadRemRemoteVer", TableInfo.Column("uploadRemRemoteVer", "INTEGER", false, 0, null, 1))
            put("remoteReminderId", TableInfo.Column("remoteReminderId", "TEXT", false, 0, null, 1))
        }
        val _foreignKeysReminder = mutableSetOf<TableInfo.ForeignKey>().apply {
            // The local column of this cascade is `modelId`, not the `documentId` name used by
            // `Page` and `DocumentTagJoin`. The ForeignKey lists the local name exactly as
            // declared.
            add(TableInfo.ForeignKey("Document", "CASCADE", "NO ACTION", listOf("modelId"), listOf("_id")))
        }
        val _indicesReminder = mutableSetOf<TableInfo.Index>().apply {
            add(TableInfo.Index("index_Reminder_remoteReminderId", true, listOf("remoteReminderId"), listOf("ASC")))
        }
        val _infoReminder = TableInfo("Reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder)
        val _existingReminder = TableInfo.read(connection, "Reminder")
        if (!_infoReminder.equals(_existingReminder)) return RoomOpenDelegate.ValidationResult(false, "Reminder(com.zoho.android.documentscanner.database.model.Reminder).\n Expected:\n$_infoReminder\n Found:\n$_existingReminder")

        val _columnsNotification = mutableMapOf<String, TableInfo.Column>().apply {
            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
            put("modelType", TableInfo.Column("modelType", "INTEGER", true, 0, null, 1))
            put("modelId", TableInfo.Column("modelId", "INTEGER", true, 0, null, 1))
            put("read", TableInfo.Column("read", "INTEGER", true, 0, null, 1))
            put("msg", TableInfo.Column("msg", "TEXT", true, 0, null, 1))
            put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
            put("remoteId", TableInfo.Column("remoteId", "TEXT", true, 0, null, 1))
            put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        }
        // `Notification` declares no references, so its expected foreign key set is empty even
        // though `modelId` is NOT NULL.
        val _foreignKeysNotification = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesNotification = mutableSetOf<TableInfo.Index>()
        val _infoNotification = TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification)
        val _existingNotification = TableInfo.read(connection, "Notification")
        if (!_infoNotification.equals(_existingNotification)) return RoomOpenDelegate.ValidationResult(false, "Notification(com.zoho.android.documentscanner.database.model.Notification).\n Expected:\n$_infoNotification\n Found:\n$_existingNotification")

        // Each `Sync` entry is flagged true, matching a CREATE statement in which every column is
        // NOT NULL.
        val _columnsSync = mutableMapOf<String, TableInfo.Column>().apply {
            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
            put("syncModel", TableInfo.Column("syncModel", "TEXT", true, 0, null, 1))
            put("modelId", TableInfo.Column("modelId", "INTEGER", true, 0, null, 1))
            put("syncType", TableInfo.Column("syncType", "INTEGER", true, 0, null, 1))
            put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
            put("imageType", TableInfo.Column("imageType", "TEXT", true, 0, null, 1))
            put("parentId", TableInfo.Column("parentId", "INTEGER", true, 0, null, 1))
            put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, 1))
            put("remoteId", TableInfo.Column("remoteId", "TEXT", true, 0, null, 1))
            put("waitForParent", TableInfo.Column("waitForParent", "INTEGER", true, 0, null, 1))
            put("needToGetChild", TableInfo.Column("needToGetChild", "INTEGER", true, 0, null, 1))
            put("parentRemoteId", TableInfo.Column("parentRemoteId", "TEXT", true, 0, null, 1))
            put("lastExecutedTime", TableInfo.Column("lastExecutedTime", "INTEGER", true, 0, null, 1))
        }
        val _foreignKeysSync = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSync = mutableSetOf<TableInfo.Index>()
        val _infoSync = TableInfo("Sync", _columnsSync, _foreignKeysSync, _indicesSync)
        val _existingSync = TableInfo.read(connection, "Sync")
        if (!_infoSync.equals(_existingSync)) return RoomOpenDelegate.ValidationResult(false, "Sync(com.zoho.android.documentscanner.database.model.Sync).\n Expected:\n$_infoSync\n Found:\n$_existingSync")

        val _columnsFeatureMetaData = mutableMapOf<String, TableInfo.Column>().apply {
            // Most `FeatureMetaData` columns are nullable. Only `feature_enabled`, `feature_limit`
            // and the key `_id` are flagged true.
            put("feature_id", TableInfo.Column("feature_id", "TEXT", false, 0, null, 1))
            put("feature_name", TableInfo.Column("feature_name", "TEXT", false, 0, null, 1))
            put("source", TableInfo.Column("source", "TEXT", false, 0, null, 1))
            put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
            put("feature_title", TableInfo.Column("feature_title", "TEXT", false, 0, null, 1))
            put("totalLimit", TableInfo.Column("totalLimit", "TEXT", false, 0, null, 1))
            put("feature_description", TableInfo.Column("feature_description", "TEXT", false, 0, null, 1))
            put("feature_enabled", TableInfo.Column("feature_enabled", "INTEGER", true, 0, null, 1))
            put("start_date", TableInfo.Column("start_date", "INTEGER", false, 0, null, 1))
            put("end_date", TableInfo.Column("end_date", "INTEGER", false, 0, null, 1))
            put("feature_limit", TableInfo.Column("feature_limit", "INTEGER", true, 0, null, 1))
            // `_id` is listed last to match its place at the end of the `FeatureMetaData` CREATE
            // in `createAllTables`. It is still the sole key column, so its position is 1.
            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
        }
        val _foreignKeysFeatureMetaData = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesFeatureMetaData = mutableSetOf<TableInfo.Index>()
        val _infoFeatureMetaData = TableInfo("FeatureMetaData", _columnsFeatureMetaData, _foreignKeysFeatureMetaData, _indicesFeatureMetaData)
        val _existingFeatureMetaData = TableInfo.read(connection, "FeatureMetaData")
        if (!_infoFeatureMetaData.equals(_existingFeatureMetaData)) return RoomOpenDelegate.ValidationResult(false, "FeatureMetaData(com.zoho.android.documentscanner.database.model.FeatureMetaData).\n Expected:\n$_infoFeatureMetaData\n Found:\n$_existingFeatureMetaData")

        val _columnsPaidPlanDetails = mutableMapOf<String, TableInfo.Column>().apply {
            put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
            put("zoho_store_plan_id", TableInfo.Column("zoho_store_plan_id", "INTEGER", false, 0, null, 1))
            // `scanner_plan_id` stays nullable (false) while also being covered by the unique
            // index below. The NOT NULL flag and the unique index are compared separately.
            put("scanner_plan_id", TableInfo.Column("scanner_plan_id", "TEXT", false, 0, null, 1))
            put("payment_frequency", TableInfo.Column("payment_frequency", "INTEGER", false, 0, null, 1))
            put("purchase_time", TableInfo.Column("purchase_time", "INTEGER", false, 0, null, 1))
            put("expiry_time", TableInfo.Column("expiry_time", "INTEGER", false, 0, null, 1))
            put("platform", TableInfo.Column("platform", "TEXT", false, 0, null, 1))
            put("purchase_source", TableInfo.Column("purchase_source", "TEXT", false, 0, null, 1))
            put("plan_status", TableInfo.Column("plan_status", "INTEGER", false, 0, null, 1))
            put("source", TableInfo.Column("source", "TEXT", false, 0, null, 1))
            put("plan_name", TableInfo.Column("plan_name", "TEXT", false, 0, null, 1))
        }
        val _foreignKeysPaidPlanDetails = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesPaidPlanDetails = mutableSetOf<TableInfo.Index>().apply {
            add(TableInfo.Index("index_PaidPlanDetails_scanner_plan_id", true, listOf("scanner_plan_id"), listOf("ASC")))
        }
        val _infoPaidPlanDetails = TableInfo("PaidPlanDetails", _columnsPaidPlanDetails, _foreignKeysPaidPlanDetails, _indicesPaidPlanDetails)
        val _existingPaidPlanDetails = TableInfo.read(connection, "PaidPlanDetails")
        if (!_infoPaidPlanDetails.equals(_existingPaidPlanDetails)) return RoomOpenDelegate.ValidationResult(false, "PaidPlanDetails(com.zoho.android.documentscanner.database.model.PaidPlanDetails).\n Expected:\n$_infoPaidPlanDetails\n Found:\n$_existingPaidPlanDetails")

        val _columnsStorageData = mutableMapOf<String, TableInfo.Column>().apply {
            // The key here is `id` at position 1. The same spelling must appear in the SQL, in
            // this map key and in the Column name.
            put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            put("storageType", TableInfo.Column("storageType", "TEXT", true, 0, null, 1))
            put("storageValue", TableInfo.Column("storageValue", "TEXT", false, 0, null, 1))
            put("premiumPlanValue", TableInfo.Column("premiumPlanValue", "TEXT", false, 0, null, 1))
            put("basicPlanValue", TableInfo.Column("basicPlanValue", "TEXT", false, 0, null, 1))
        }
        val _foreignKeysStorageData = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStorageData = mutableSetOf<TableInfo.Index>().apply {
            add(TableInfo.Index("index_StorageData_storageType", true, listOf("storageType"), listOf("ASC")))
        }
        val _infoStorageData = TableInfo("StorageData", _columnsStorageData, _foreignKeysStorageData, _indicesStorageData)
        val _existingStorageData = TableInfo.read(connection, "StorageData")
        if (!_infoStorageData.equals(_existingStorageData)) return RoomOpenDelegate.ValidationResult(false, "StorageData(com.zoho.android.documentscanner.database.model.StorageData).\n Expected:\n$_infoStorageData\n Found:\n$_existingStorageData")

        val _columnsTempPage = mutableMapOf<String, TableInfo.Column>().apply {
            put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, 1))
            // `tempId` is nullable (false), and the unique index below makes it unique among
            // non-null values.
            put("tempId", TableInfo.Column("tempId", "INTEGER", false, 0, null, 1))
            put("originalPath", TableInfo.Column("originalPath", "TEXT", true, 0, null, 1))
            put("previewPath", TableInfo.Column("previewPath", "TEXT", true, 0, null, 1))
            put("originalCroppedImagePath", TableInfo.Column("originalCroppedImagePath", "TEXT", true, 0, null, 1))
            put("markupPath", TableInfo.Column("markupPath", "TEXT", true, 0, null, 1))
            put("cleanupInCroppedPath", TableInfo.Column("cleanupInCroppedPath", "TEXT", true, 0, null, 1))
            put("cleanupInOriginalPath", TableInfo.Column("cleanupInOriginalPath", "TEXT", true, 0, null, 1))
            put("originalCroppedMarkupPath", TableInfo.Column("originalCroppedMarkupPath", "TEXT", true, 0, null, 1))
            put("cropPointsJsonString", TableInfo.Column("cropPointsJsonString", "TEXT", false, 0, null, 1))
            put("cropScaleRatio", TableInfo.Column("cropScaleRatio", "REAL", true, 0, null, 1))
            put("imageFilterType", TableInfo.Column("imageFilterType", "INTEGER", true, 0, null, 1))
            put("rotateDegrees", TableInfo.Column("rotateDegrees", "INTEGER", true, 0, null, 1))
            put("pageBrightness", TableInfo.Column("pageBrightness", "INTEGER", true, 0, null, 1))
            put("pageContrast", TableInfo.Column("pageContrast", "INTEGER", true, 0, null, 1))
            put("pageResizeRatioJsonString", TableInfo.Column("pageResizeRatioJsonString", "TEXT", true, 0, null, 1))
            put("pageResizePaperSize", TableInfo.Column("pageResizePaperSize", "TEXT", true, 0, null, 1))
            put("pageResizeOrientation", TableInfo.Column("pageResizeOrientation", "TEXT", true, 0, null, 1))
        }
        val _foreignKeysTempPage = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesTempPage = mutableSetOf<TableInfo.Index>().apply {
            add(TableInfo.Index("index_TempPage_tempId", true, listOf("tempId"), listOf("ASC")))
        }
        val _infoTempPage = TableInfo("TempPage", _columnsTempPage, _foreignKeysTempPage, _indicesTempPage)
        val _existingTempPage = TableInfo.read(connection, "TempPage")
        if (!_infoTempPage.equals(_existingTempPage)) return RoomOpenDelegate.ValidationResult(false, "TempPage(com.zoho.android.documentscanner.database.model.TempPage).\n Expected:\n$_infoTempPage\n Found:\n$_existingTempPage")

        // `CrmOrganization`, `CrmModule` and `Contact` use `id` as the key name. Their blocks
        // otherwise follow the same pattern, with no foreign keys or indexes expected.
        val _columnsCrmOrganization = mutableMapOf<String, TableInfo.Column>().apply {
            put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
            put("userStatus", TableInfo.Column("userStatus", "TEXT", false, 0, null, 1))
            put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
            put("administrator", TableInfo.Column("administrator", "TEXT", false, 0, null, 1))
            put("defaultOrganization", TableInfo.Column("defaultOrganization", "TEXT", false, 0, null, 1))
            put("crmOrgId", TableInfo.Column("crmOrgId", "TEXT", false, 0, null, 1))
            put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1))
        }
        val _foreignKeysCrmOrganization = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesCrmOrganization = mutableSetOf<TableInfo.Index>()
        val _infoCrmOrganization = TableInfo("CrmOrganization", _columnsCrmOrganization, _foreignKeysCrmOrganization, _indicesCrmOrganization)
        val _existingCrmOrganization = TableInfo.read(connection, "CrmOrganization")
        if (!_infoCrmOrganization.equals(_existingCrmOrganization)) return RoomOpenDelegate.ValidationResult(false, "CrmOrganization(com.zoho.android.documentscanner.database.model.CrmOrganization).\n Expected:\n$_infoCrmOrganization\n Found:\n$_existingCrmOrganization")

        val _columnsCrmModule = mutableMapOf<String, TableInfo.Column>().apply {
            put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            put("orgId", TableInfo.Column("orgId", "TEXT", false, 0, null, 1))
            put("apiName", TableInfo.Column("apiName", "TEXT", false, 0, null, 1))
            put("moduleName", TableInfo.Column("moduleName", "TEXT", false, 0, null, 1))
            put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
            put("accessType", TableInfo.Column("accessType", "TEXT", false, 0, null, 1))
            put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1))
        }
        val _foreignKeysCrmModule = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesCrmModule = mutableSetOf<TableInfo.Index>()
        val _infoCrmModule = TableInfo("CrmModule", _columnsCrmModule, _foreignKeysCrmModule, _indicesCrmModule)
        val _existingCrmModule = TableInfo.read(connection, "CrmModule")
        if (!_infoCrmModule.equals(_existingCrmModule)) return RoomOpenDelegate.ValidationResult(false, "CrmModule(com.zoho.android.documentscanner.database.model.CrmModule).\n Expected:\n$_infoCrmModule\n Found:\n$_existingCrmModule")

        val _columnsContact = mutableMapOf<String, TableInfo.Column>().apply {
            put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            put("documentId", TableInfo.Column("documentId", "INTEGER", false, 0, null, 1))
            put("profileImagePath", TableInfo.Column("profileImagePath", "TEXT", false, 0, null, 1))
            put("contactDetailsJson", TableInfo.Column("contactDetailsJson", "TEXT", false, 0, null, 1))
            put("crmOrgId", TableInfo.Column("crmOrgId", "TEXT", false, 0, null, 1))
            put("crmModuleName", TableInfo.Column("crmModuleName", "TEXT", false, 0, null, 1))
            put("lastSavedOrUpdatedTime", TableInfo.Column("lastSavedOrUpdatedTime", "INTEGER", false, 0, null, 1))
            put("crmIntegrationId", TableInfo.Column("crmIntegrationId", "TEXT", false, 0, null, 1))
            put("isFromQrMode", TableInfo.Column("isFromQrMode", "INTEGER", true, 0, null, 1))
        }
        // Empty because the `Contact` CREATE in `createAllTables` declares no foreign key on `documentId`.
        val _foreignKeysContact = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesContact = mutableSetOf<TableInfo.Index>()
        val _infoContact = TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact)
        val _existingContact = TableInfo.read(connection, "Contact")
        if (!_infoContact.equals(_existingContact)) return RoomOpenDelegate.ValidationResult(false, "Contact(com.zoho.android.documentscanner.database.model.Contact).\n Expected:\n$_infoContact\n Found:\n$_existingContact")

        // `BusinessCardLanguage` is the last table checked, matching its place as the last CREATE
        // in createAllTables. All three of its columns are flagged true.
        val _columnsBusinessCardLanguage = mutableMapOf<String, TableInfo.Column>().apply {
            put("languageCode", TableInfo.Column("languageCode", "INTEGER", true, 1, null, 1))
            put("languageName", TableInfo.Column("languageName", "TEXT", true, 0, null, 1))
            put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1))
        }
        val _foreignKeysBusinessCardLanguage = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesBusinessCardLanguage = mutableSetOf<TableInfo.Index>()
        val _infoBusinessCardLanguage = TableInfo("BusinessCardLanguage", _columnsBusinessCardLanguage, _foreignKeysBusinessCardLanguage, _indicesBusinessCardLanguage)
        val _existingBusinessCardLanguage = TableInfo.read(connection, "BusinessCardLanguage")
        if (!_infoBusinessCardLanguage.equals(_existingBusinessCardLanguage)) return RoomOpenDelegate.ValidationResult(false, "BusinessCardLanguage(com.zoho.android.documentscanner.database.model.BusinessCardLanguage).\n Expected:\n$_infoBusinessCardLanguage\n Found:\n$_existingBusinessCardLanguage")

        // This is reached only when each of the tables matched. The valid result carries no
        // message, and Room continues opening the database.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}

package com.zoho.android.documentscanner.database.utils

import F3.ApiRequestBuilder
import F3.ElementTransitionRunnable
import F3.PayloadBuilder
import F3.RequestLambda
import K3.SqliteConnection
import L7.LayoutRefreshRunnable
import androidx.room.e0_2
import api.responsemeta.SqlUtil
import api.responsemeta.TableInfoReader
import api.responsemeta.u_2

/**
 * The first string passed here is the identity hash that `a` writes into room_master_table at the
 * end of table creation. The two literals must stay identical. If one is changed without the
 * other, a freshly created database records a hash that differs from the one this delegate was
 * built with.
 */
class DocScannerOpenDelegate(private val database: DocScannerDatabase_Impl) : e0_2(14, "9809a77959524ccdfe9e90995c124379", "d51ebb4abb86cec75dc9969678cc14d2") {

    // Creates all tables and indices and stores the schema identity hash.
    override fun a(connection: SqliteConnection) {
        // IF NOT EXISTS makes this a no-op when a `Folder` table is already there, even one with
        // an older layout. Only `j` reports such a difference. Because `parentFolderId` references
        // `Folder` itself with ON DELETE CASCADE, deleting one folder also deletes its subfolders.
        // It also deletes, through `Document.folderId`, `Page.documentId`, `Reminder.modelId` and
        // `DocumentTagJoin.documentId`, every document, page, reminder and tag link beneath them.
        // `Tag` rows themselves stay. A null `parentFolderId` references nothing and is never
        // checked.
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `Folder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdDate` INTEGER, `modifiedDate` INTEGER, `parentFolderId` INTEGER, `folderName` TEXT NOT NULL, `locked` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `removed` INTEGER NOT NULL, `coverImagePath` TEXT NOT NULL, `uploadFolderLocalVer` INTEGER, `uploadFolderRemoteVer` INTEGER, `remoteFolderFileId` TEXT, `isImageUpdated` INTEGER NOT NULL, `isNewlyCreated` INTEGER NOT NULL, FOREIGN KEY(`parentFolderId`) REFERENCES `Folder`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite treats NULLs in a UNIQUE index as distinct. Any number of folders may have a null
        // `remoteFolderFileId`, but two rows with the same non-null value are rejected. The same
        // holds for every other unique index created here on a nullable column.
        SqlUtil.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Folder_remoteFolderFileId` ON `Folder` (`remoteFolderFileId`)")
        // `folderId` is nullable, and a null value is not checked against `Folder`. A document
        // with a null `folderId` belongs to no folder and is not removed by any folder delete.
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `Document` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uniqueName` TEXT NOT NULL, `createdDate` INTEGER, `modifiedDate` INTEGER, `documentName` TEXT NOT NULL, `locked` INTEGER NOT NULL, `count` INTEGER NOT NULL, `folderId` INTEGER, `trashed` INTEGER NOT NULL, `removed` INTEGER NOT NULL, `uploadDocLocalVer` INTEGER, `uploadDocRemoteVer` INTEGER, `remoteDocFileId` TEXT, `remoteDocJsonFileId` TEXT, `noNeedToDriveSync` INTEGER NOT NULL, `autoUploadPdfLocalVersion` INTEGER NOT NULL, `autoUploadPDfRemoteVersion` INTEGER NOT NULL, `isSigned` INTEGER NOT NULL, `signedRequestId` TEXT, `signedDocumentId` TEXT, `signedDocPdfPath` TEXT, `signIntegrationId` TEXT, `sizeOfFiles` TEXT, `isDocCreatedByGuest` INTEGER NOT NULL, `languageCode` INTEGER, `documentType` TEXT NOT NULL, `documentResizePaperSize` TEXT NOT NULL, `documentResizeOrientation` TEXT NOT NULL, `isNewlyCreated` INTEGER NOT NULL, FOREIGN KEY(`folderId`) REFERENCES `Folder`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        SqlUtil.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Document_remoteDocFileId` ON `Document` (`remoteDocFileId`)")
        // Unlike most tables here, `_id` has no NOT NULL. It is still an INTEGER PRIMARY KEY and
        // so aliases the rowid, so inserting null makes SQLite assign the next id. AUTOINCREMENT
        // stops ids of deleted rows from being handed out again.
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `Page` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `unique_name` TEXT NOT NULL, `page_name` TEXT NOT NULL, `createdDate` INTEGER, `modifiedDate` INTEGER, `orderIndex` REAL NOT NULL, `documentId` INTEGER, `originalPath` TEXT NOT NULL, `previewPath` TEXT NOT NULL, `originalCroppedImagePath` TEXT NOT NULL, `markupPath` TEXT NOT NULL, `originalCroppedMarkupPath` TEXT NOT NULL, `cleanupInCroppedPath` TEXT NOT NULL, `cleanupInOriginalPath` TEXT NOT NULL, `type` TEXT NOT NULL, `textOcr` TEXT NOT NULL, `textOcrWithPosition` TEXT, `isOcrProcessed` INTEGER NOT NULL, `removed` INTEGER NOT NULL, `cropScaleRatio` REAL NOT NULL, `uploadPageLocalVer` INTEGER, `uploadPageRemoteVer` INTEGER, `remotePageFileId` TEXT, `remotePageJsonFileId` TEXT, `noNeedToDriveSync` INTEGER NOT NULL, `updateOriginalImage` INTEGER NOT NULL, `updatePreviewImage` INTEGER NOT NULL, `updateMarkupImage` INTEGER NOT NULL, `originalImageRemoteFileId` TEXT, `previewImageRemoteFileId` TEXT, `markUpImageRemoteFileId` TEXT, `isOcrEdited` INTEGER NOT NULL, `isOcrUploaded` INTEGER NOT NULL, `rotateDegrees` INTEGER NOT NULL, `cropPointsJsonString` TEXT, `autoUploadLocalVersion` INTEGER NOT NULL, `autoUploadRemoteVersion` INTEGER NOT NULL, `imageFilterType` INTEGER NOT NULL, `signedPageImgPath` TEXT, `thickness` INTEGER NOT NULL, `htmlPath` TEXT NOT NULL, `tablePath` TEXT NOT NULL, `includePageImageType` INTEGER NOT NULL, `ocrPageType` TEXT NOT NULL, `pageSummary` TEXT, `pageBrightness` INTEGER NOT NULL, `pageContrast` INTEGER NOT NULL, `pageResizeRatioJsonString` TEXT NOT NULL, `pageResizePaperSize` TEXT NOT NULL, `pageResizeOrientation` TEXT NOT NULL, `pixelEdited` INTEGER NOT NULL, FOREIGN KEY(`documentId`) REFERENCES `Document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        SqlUtil.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Page_remotePageFileId` ON `Page` (`remotePageFileId`)")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `CloudItems` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appName` TEXT, `folderLocationID` TEXT, `folderName` TEXT, `isDefault` INTEGER NOT NULL, `UploadOnWifi` INTEGER NOT NULL, `fileFormat` TEXT NOT NULL, `appID` INTEGER)")
        // This references `Tag` before `Tag` is created on the next line. SQLite resolves foreign
        // keys only when rows are written, so creation order does not have to follow references.
        // The composite key (`documentId`, `tagId`) allows each tag at most once per document.
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `DocumentTagJoin` (`name` TEXT NOT NULL, `documentId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`documentId`, `tagId`), FOREIGN KEY(`documentId`) REFERENCES `Document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `Tag`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `Tag` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `tagName` TEXT NOT NULL, `removed` INTEGER NOT NULL, `createdDate` INTEGER, `modifiedDate` INTEGER, `uploadTagLocalVer` INTEGER, `uploadTagRemoteVer` INTEGER, `remoteTagId` TEXT)")
        SqlUtil.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Tag_remoteTagId` ON `Tag` (`remoteTagId`)")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `WorkFlow` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workFlowName` TEXT, `workFlowID` TEXT, `createdDate` INTEGER, `modifiedDate` INTEGER, `uploadWorkFlowLocalVer` INTEGER, `uploadWorkFlowRemoteVer` INTEGER, `removed` INTEGER NOT NULL, `remoteWorkFlowId` TEXT)")
        SqlUtil.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkFlow_remoteWorkFlowId` ON `WorkFlow` (`remoteWorkFlowId`)")
        // `_id` is made the key by a table-level PRIMARY KEY rather than inline. Being INTEGER, it
        // still aliases the rowid. Without AUTOINCREMENT, SQLite may reuse the id of the
        // highest-numbered row after it is deleted, which the AUTOINCREMENT tables here never do.
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `WorkFlowItems` (`_id` INTEGER, `workParentFlowID` TEXT, `appID` INTEGER, `appName` TEXT, `folderName` TEXT, `folderID` TEXT NOT NULL, `fileFormat` TEXT, `orderIndex` REAL NOT NULL, `remoteWorkFlowActionId` TEXT, `uploadWorkFlowLocalVer` INTEGER, `uploadWorkFlowRemoteVer` INTEGER, `removed` INTEGER NOT NULL, `emailContactList` TEXT NOT NULL, PRIMARY KEY(`_id`))")
        SqlUtil.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkFlowItems_remoteWorkFlowActionId` ON `WorkFlowItems` (`remoteWorkFlowActionId`)")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `Language` (`languageCode` TEXT NOT NULL, `languageName` TEXT, `isStable` INTEGER, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`languageCode`))")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `OcrLanguage` (`languageCode` INTEGER NOT NULL, `languageName` TEXT, `isSelected` INTEGER NOT NULL, `isZLabsLanguage` INTEGER, `zLabsCode` TEXT, PRIMARY KEY(`languageCode`))")
        // `modelId` always references `Document`, whatever `modelType` holds. While enforcement is
        // on, any non-null `modelId` must be an existing document id. The reminder is deleted
        // together with that document.
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `Reminder` (`reminderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `recurrence_value` TEXT, `reminder_time` INTEGER, `latitude` TEXT, `longitude` TEXT, `city` TEXT, `removed` INTEGER, `status` INTEGER NOT NULL, `created_date` INTEGER, `modified_date` INTEGER, `modelType` INTEGER, `read` INTEGER, `modelId` INTEGER, `uploadRemLocalVer` INTEGER, `uploadRemRemoteVer` INTEGER, `remoteReminderId` TEXT, FOREIGN KEY(`modelId`) REFERENCES `Document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        SqlUtil.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Reminder_remoteReminderId` ON `Reminder` (`remoteReminderId`)")
        // `modelId` here has no foreign key, so notification rows stay when the row they point at
        // is deleted.
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `Notification` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelType` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `read` INTEGER NOT NULL, `msg` TEXT NOT NULL, `title` TEXT NOT NULL, `remoteId` TEXT NOT NULL, `status` INTEGER NOT NULL)")
        // Neither `modelId` nor `parentId` is a foreign key, so nothing stops them from naming
        // rows that no longer exist.
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `Sync` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncModel` TEXT NOT NULL, `modelId` INTEGER NOT NULL, `syncType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `imageType` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `remoteId` TEXT NOT NULL, `waitForParent` INTEGER NOT NULL, `needToGetChild` INTEGER NOT NULL, `parentRemoteId` TEXT NOT NULL, `lastExecutedTime` INTEGER NOT NULL)")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `FeatureMetaData` (`feature_id` TEXT, `feature_name` TEXT, `source` TEXT, `type` TEXT, `feature_title` TEXT, `totalLimit` TEXT, `feature_description` TEXT, `feature_enabled` INTEGER NOT NULL, `start_date` INTEGER, `end_date` INTEGER, `feature_limit` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `PaidPlanDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zoho_store_plan_id` INTEGER, `scanner_plan_id` TEXT, `payment_frequency` INTEGER, `purchase_time` INTEGER, `expiry_time` INTEGER, `platform` TEXT, `purchase_source` TEXT, `plan_status` INTEGER, `source` TEXT, `plan_name` TEXT)")
        SqlUtil.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_PaidPlanDetails_scanner_plan_id` ON `PaidPlanDetails` (`scanner_plan_id`)")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `StorageData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storageType` TEXT NOT NULL, `storageValue` TEXT, `premiumPlanValue` TEXT, `basicPlanValue` TEXT)")
        // `storageType` is NOT NULL and unique, so the table holds at most one row per
        // `storageType` value.
        SqlUtil.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_StorageData_storageType` ON `StorageData` (`storageType`)")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `TempPage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `tempId` INTEGER, `originalPath` TEXT NOT NULL, `previewPath` TEXT NOT NULL, `originalCroppedImagePath` TEXT NOT NULL, `markupPath` TEXT NOT NULL, `cleanupInCroppedPath` TEXT NOT NULL, `cleanupInOriginalPath` TEXT NOT NULL, `originalCroppedMarkupPath` TEXT NOT NULL, `cropPointsJsonString` TEXT, `cropScaleRatio` REAL NOT NULL, `imageFilterType` INTEGER NOT NULL, `rotateDegrees` INTEGER NOT NULL, `pageBrightness` INTEGER NOT NULL, `pageContrast` INTEGER NOT NULL, `pageResizeRatioJsonString` TEXT NOT NULL, `pageResizePaperSize` TEXT NOT NULL, `pageResizeOrientation` TEXT NOT NULL)")
        // `tempId` is nullable, so many rows may have a null `tempId`, but each non-null value
        // appears at most once.
        SqlUtil.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_TempPage_tempId` ON `TempPage` (`tempId`)")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `CrmOrganization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `userStatus` TEXT, `type` TEXT, `administrator` TEXT, `defaultOrganization` TEXT, `crmOrgId` TEXT, `isSelected` INTEGER NOT NULL)")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `CrmModule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT, `apiName` TEXT, `moduleName` TEXT, `status` TEXT, `accessType` TEXT, `isSelected` INTEGER NOT NULL)")
        // `documentId` has no foreign key, unlike `Page` and `Reminder`. Contact rows survive
        // deletion of their document.
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `Contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentId` INTEGER, `profileImagePath` TEXT, `contactDetailsJson` TEXT, `crmOrgId` TEXT, `crmModuleName` TEXT, `lastSavedOrUpdatedTime` INTEGER, `crmIntegrationId` TEXT, `isFromQrMode` INTEGER NOT NULL)")
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS `BusinessCardLanguage` (`languageCode` INTEGER NOT NULL, `languageName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`languageCode`))")
        // This table is not dropped by `b`, so its row outlives a drop of the schema tables.
        SqlUtil.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // `id` is the primary key and is always given the same literal. INSERT OR REPLACE
        // therefore keeps exactly one row, and running `a` again overwrites the hash instead of
        // adding a second row. The hash literal must equal the first string in the constructor
        // call.
        SqlUtil.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9809a77959524ccdfe9e90995c124379')")
    }

    // Drops every table of the schema.
    override fun b(connection: SqliteConnection) {
        // With foreign keys on, SQLite runs an implicit DELETE before each DROP TABLE, and that
        // delete fires the configured foreign key actions. Dropping `Folder` first cascades into
        // `Document`, `Page`, `Reminder` and `DocumentTagJoin` rows before those tables are
        // dropped. A table's indices are dropped along with it.
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `Folder`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `Document`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `Page`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `CloudItems`")
        // This must come before the `Tag` drop. `DocumentTagJoin.tagId` references `Tag` with ON
        // DELETE NO ACTION, so while enforcement is on, the implicit delete behind dropping `Tag`
        // fails if join rows still point at tags.
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `DocumentTagJoin`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `Tag`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `WorkFlow`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `WorkFlowItems`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `Language`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `OcrLanguage`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `Reminder`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `Notification`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `Sync`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `FeatureMetaData`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `PaidPlanDetails`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `StorageData`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `TempPage`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `CrmOrganization`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `CrmModule`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `Contact`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `BusinessCardLanguage`")
    }

    override fun f(connection: SqliteConnection) {}

    // Enables foreign keys and hands the opened connection to the database.
    override fun g(connection: SqliteConnection) {
        SqlUtil.execute(connection, "PRAGMA foreign_keys = ON")
        database.D(connection)
    }

    override fun h(connection: SqliteConnection) {}

    override fun i(connection: SqliteConnection) {
        u_2.a(connection)
    }

    // Compares the expected layout of every table with the one found in the database.
    override fun j(connection: SqliteConnection): LayoutRefreshRunnable {
        // This map is keyed by column name, and each key repeats the first constructor argument.
        // The entries must match the columns of the `Folder` CREATE statement in `a` one for one.
        val _columnsFolder = mutableMapOf<String, RequestLambda>().apply {
            // The arguments read as: column name, position in the primary key (0 when not part of
            // it), 1, declared type, whether the column is NOT NULL, and null. For example, `_id`
            // gets 1 and true because it is the sole key and declared NOT NULL. `createdDate` gets
            // 0 and false because it is a plain INTEGER without NOT NULL.
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", true, null))
            put("name", RequestLambda("name", 0, 1, "TEXT", true, null))
            put("createdDate", RequestLambda("createdDate", 0, 1, "INTEGER", false, null))
            put("modifiedDate", RequestLambda("modifiedDate", 0, 1, "INTEGER", false, null))
            put("parentFolderId", RequestLambda("parentFolderId", 0, 1, "INTEGER", false, null))
            put("folderName", RequestLambda("folderName", 0, 1, "TEXT", true, null))
            put("locked", RequestLambda("locked", 0, 1, "INTEGER", true, null))
            put("trashed", RequestLambda("trashed", 0, 1, "INTEGER", true, null))
            put("removed", RequestLambda("removed", 0, 1, "INTEGER", true, null))
            put("coverImagePath", RequestLambda("coverImagePath", 0, 1, "TEXT", true, null))
            put("uploadFolderLocalVer", RequestLambda("uploadFolderLocalVer", 0, 1, "INTEGER", false, null))
            put("uploadFolderRemoteVer", RequestLambda("uploadFolderRemoteVer", 0, 1, "INTEGER", false, null))
            put("remoteFolderFileId", RequestLambda("remoteFolderFileId", 0, 1, "TEXT", false, null))
            put("isImageUpdated", RequestLambda("isImageUpdated", 0, 1, "INTEGER", true, null))
            put("isNewlyCreated", RequestLambda("isNewlyCreated", 0, 1, "INTEGER", true, null))
        }
        // The set is built up with `add` so that tables without foreign keys can pass an empty
        // set, as `CloudItems` does below.
        val _foreignKeysFolder = mutableSetOf<ApiRequestBuilder>().apply {
            // The arguments are: the referenced table, the ON DELETE action, the ON UPDATE action,
            // the local columns, and the referenced columns. They mirror `REFERENCES Folder(_id)
            // ON UPDATE NO ACTION ON DELETE CASCADE` in `a`. This is the self-reference from
            // `parentFolderId` to `Folder._id`.
            add(ApiRequestBuilder("Folder", "CASCADE", "NO ACTION",listOf("parentFolderId"), listOf("_id")))
        }
        val _indicesFolder = mutableSetOf<ElementTransitionRunnable>().apply {
            // The arguments are: the index name, true for UNIQUE, the indexed columns, and their
            // sort orders. "ASC" is listed because the CREATE UNIQUE INDEX in `a` gives no order,
            // and SQLite then sorts ascending.
            add(ElementTransitionRunnable("index_Folder_remoteFolderFileId", true,
                listOf("remoteFolderFileId"), listOf("ASC")))
        }
        val _infoFolder = PayloadBuilder("Folder", _columnsFolder, _foreignKeysFolder, _indicesFolder)
        // The layout read from `connection` is compared as a whole with the one built above. Any
        // column, key or index added to the `Folder` CREATE statement in `a` has to be added here
        // too.
        val _existingFolder = TableInfoReader.read(connection, "Folder")
        // This returns on the first table whose layout differs, so later tables are not read. The
        // message names the table and lists the expected layout before the one found. Each table
        // below follows the same pattern, in the same order as `a` creates them.
        if (!_infoFolder.equals(_existingFolder)) return LayoutRefreshRunnable(false, "Folder(com.zoho.android.documentscanner.database.model.Folder).\n Expected:\n$_infoFolder\n Found:\n$_existingFolder")

        val _columnsDocument = mutableMapOf<String, RequestLambda>().apply {
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", true, null))
            put("uniqueName", RequestLambda("uniqueName", 0, 1, "TEXT", true, null))
            put("createdDate", RequestLambda("createdDate", 0, 1, "INTEGER", false, null))
            put("modifiedDate", RequestLambda("modifiedDate", 0, 1, "INTEGER", false, null))
            put("documentName", RequestLambda("documentName", 0, 1, "TEXT", true, null))
            put("locked", RequestLambda("locked", 0, 1, "INTEGER", true, null))
            put("count", RequestLambda("count", 0, 1, "INTEGER", true, null))
            put("folderId", RequestLambda("folderId", 0, 1, "INTEGER", false, null))
            put("trashed", RequestLambda("trashed", 0, 1, "INTEGER", true, null))
            put("removed", RequestLambda("removed", 0, 1, "INTEGER", true, null))
            put("uploadDocLocalVer", RequestLambda("uploadDocLocalVer", 0, 1, "INTEGER", false, null))
            put("uploadDocRemoteVer", RequestLambda("uploadDocRemoteVer", 0, 1, "INTEGER", false, null))
            put("remoteDocFileId", RequestLambda("remoteDocFileId", 0, 1, "TEXT", false, null))
            put("remoteDocJsonFileId", RequestLambda("remoteDocJsonFileId", 0, 1, "TEXT", false, null))
            put("noNeedToDriveSync", RequestLambda("noNeedToDriveSync", 0, 1, "INTEGER", true, null))
            put("autoUploadPdfLocalVersion", RequestLambda("autoUploadPdfLocalVersion", 0, 1, "INTEGER", true, null))
            put("autoUploadPDfRemoteVersion", RequestLambda("autoUploadPDfRemoteVersion", 0, 1, "INTEGER", true, null))
            put("isSigned", RequestLambda("isSigned", 0, 1, "INTEGER", true, null))
            put("signedRequestId", RequestLambda("signedRequestId", 0, 1, "TEXT", false, null))
            put("signedDocumentId", RequestLambda("signedDocumentId", 0, 1, "TEXT", false, null))
            put("signedDocPdfPath", RequestLambda("signedDocPdfPath", 0, 1, "TEXT", false, null))
            put("signIntegrationId", RequestLambda("signIntegrationId", 0, 1, "TEXT", false, null))
            put("sizeOfFiles", RequestLambda("sizeOfFiles", 0, 1, "TEXT", false, null))
            put("isDocCreatedByGuest", RequestLambda("isDocCreatedByGuest", 0, 1, "INTEGER", true, null))
            put("languageCode", RequestLambda("languageCode", 0, 1, "INTEGER", false, null))
            put("documentType", RequestLambda("documentType", 0, 1, "TEXT", true, null))
            put("documentResizePaperSize", RequestLambda("documentResizePaperSize", 0, 1, "TEXT", true, null))
            put("documentResizeOrientation", RequestLambda("documentResizeOrientation", 0, 1, "TEXT", true, null))
            put("isNewlyCreated", RequestLambda("isNewlyCreated", 0, 1, "INTEGER", true, null))
        }
        val _foreignKeysDocument = mutableSetOf<ApiRequestBuilder>().apply {
            add(ApiRequestBuilder("Folder", "CASCADE", "NO ACTION", listOf("folderId"), listOf("_id")))
        }
        val _indicesDocument = mutableSetOf<ElementTransitionRunnable>().apply {
            add(ElementTransitionRunnable("index_Document_remoteDocFileId", true,
                listOf("remoteDocFileId"), listOf("ASC")))
        }
        val _infoDocument = PayloadBuilder("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument)
        val _existingDocument = TableInfoReader.read(connection, "Document")
        if (!_infoDocument.equals(_existingDocument)) return LayoutRefreshRunnable(false, "Document(com.zoho.android.documentscanner.database.model.Document).\n Expected:\n$_infoDocument\n Found:\n$_existingDocument")

        val _columnsPage = mutableMapOf<String, RequestLambda>().apply {
            // Here the flag is false although `_id` is the key, because the `Page` CREATE in `a`
            // omits NOT NULL on `_id`. The flag follows the declaration, not the key role.
            // `TempPage._id` below is the same.
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", false, null))
            put("unique_name", RequestLambda("unique_name", 0, 1, "TEXT", true, null))
            put("page_name", RequestLambda("page_name", 0, 1, "TEXT", true, null))
            put("createdDate", RequestLambda("createdDate", 0, 1, "INTEGER", false, null))
            put("modifiedDate", RequestLambda("modifiedDate", 0, 1, "INTEGER", false, null))
            put("orderIndex", RequestLambda("orderIndex", 0, 1, "REAL", true, null))
            put("documentId", RequestLambda("documentId", 0, 1, "INTEGER", false, null))
            put("originalPath", RequestLambda("originalPath", 0, 1, "TEXT", true, null))
            put("previewPath", RequestLambda("previewPath", 0, 1, "TEXT", true, null))
            put("originalCroppedImagePath", RequestLambda("originalCroppedImagePath", 0, 1, "TEXT", true, null))
            put("markupPath", RequestLambda("markupPath", 0, 1, "TEXT", true, null))
            put("originalCroppedMarkupPath", RequestLambda("originalCroppedMarkupPath", 0, 1, "TEXT", true, null))
            put("cleanupInCroppedPath", RequestLambda("cleanupInCroppedPath", 0, 1, "TEXT", true, null))
            put("cleanupInOriginalPath", RequestLambda("cleanupInOriginalPath", 0, 1, "TEXT", true, null))
            put("type", RequestLambda("type", 0, 1, "TEXT", true, null))
            put("textOcr", RequestLambda("textOcr", 0, 1, "TEXT", true, null))
            put("textOcrWithPosition", RequestLambda("textOcrWithPosition", 0, 1, "TEXT", false, null))
            put("isOcrProcessed", RequestLambda("isOcrProcessed", 0, 1, "INTEGER", true, null))
            put("removed", RequestLambda("removed", 0, 1, "INTEGER", true, null))
            put("cropScaleRatio", RequestLambda("cropScaleRatio", 0, 1, "REAL", true, null))
            put("uploadPageLocalVer", RequestLambda("uploadPageLocalVer", 0, 1, "INTEGER", false, null))
            put("uploadPageRemoteVer", RequestLambda("uploadPageRemoteVer", 0, 1, "INTEGER", false, null))
            put("remotePageFileId", RequestLambda("remotePageFileId", 0, 1, "TEXT", false, null))
            put("remotePageJsonFileId", RequestLambda("remotePageJsonFileId", 0, 1, "TEXT", false, null))
            put("noNeedToDriveSync", RequestLambda("noNeedToDriveSync", 0, 1, "INTEGER", true, null))
            put("updateOriginalImage", RequestLambda("updateOriginalImage", 0, 1, "INTEGER", true, null))
            put("updatePreviewImage", RequestLambda("updatePreviewImage", 0, 1, "INTEGER", true, null))
            put("updateMarkupImage", RequestLambda("updateMarkupImage", 0, 1, "INTEGER", true, null))
            put("originalImageRemoteFileId", RequestLambda("originalImageRemoteFileId", 0, 1, "TEXT", false, null))
            put("previewImageRemoteFileId", RequestLambda("previewImageRemoteFileId", 0, 1, "TEXT", false, null))
            put("markUpImageRemoteFileId", RequestLambda("markUpImageRemoteFileId", 0, 1, "TEXT", false, null))
            put("isOcrEdited", RequestLambda("isOcrEdited", 0, 1, "INTEGER", true, null))
            put("isOcrUploaded", RequestLambda("isOcrUploaded", 0, 1, "INTEGER", true, null))
            put("rotateDegrees", RequestLambda("rotateDegrees", 0, 1, "INTEGER", true, null))
            put("cropPointsJsonString", RequestLambda("cropPointsJsonString", 0, 1, "TEXT", false, null))
            put("autoUploadLocalVersion", RequestLambda("autoUploadLocalVersion", 0, 1, "INTEGER", true, null))
            put("autoUploadRemoteVersion", RequestLambda("autoUploadRemoteVersion", 0, 1, "INTEGER", true, null))
            put("imageFilterType", RequestLambda("imageFilterType", 0, 1, "INTEGER", true, null))
            put("signedPageImgPath", RequestLambda("signedPageImgPath", 0, 1, "TEXT", false, null))
            put("thickness", RequestLambda("thickness", 0, 1, "INTEGER", true, null))
            put("htmlPath", RequestLambda("htmlPath", 0, 1, "TEXT", true, null))
            put("tablePath", RequestLambda("tablePath", 0, 1, "TEXT", true, null))
            put("includePageImageType", RequestLambda("includePageImageType", 0, 1, "INTEGER", true, null))
            put("ocrPageType", RequestLambda("ocrPageType", 0, 1, "TEXT", true, null))
            put("pageSummary", RequestLambda("pageSummary", 0, 1, "TEXT", false, null))
            put("pageBrightness", RequestLambda("pageBrightness", 0, 1, "INTEGER", true, null))
            put("pageContrast", RequestLambda("pageContrast", 0, 1, "INTEGER", true, null))
            put("pageResizeRatioJsonString", RequestLambda("pageResizeRatioJsonString", 0, 1, "TEXT", true, null))
            put("pageResizePaperSize", RequestLambda("pageResizePaperSize", 0, 1, "TEXT", true, null))
            put("pageResizeOrientation", RequestLambda("pageResizeOrientation", 0, 1, "TEXT", true, null))
            put("pixelEdited", RequestLambda("pixelEdited", 0, 1, "INTEGER", true, null))
        }
        val _foreignKeysPage = mutableSetOf<ApiRequestBuilder>().apply {
            add(ApiRequestBuilder("Document", "CASCADE", "NO ACTION", listOf("documentId"), listOf("_id")))
        }
        val _indicesPage = mutableSetOf<ElementTransitionRunnable>().apply {
            add(ElementTransitionRunnable("index_Page_remotePageFileId", true, listOf("remotePageFileId"), listOf("ASC")))
        }
        val _infoPage = PayloadBuilder("Page", _columnsPage, _foreignKeysPage, _indicesPage)
        val _existingPage = TableInfoReader.read(connection, "Page")
        if (!_infoPage.equals(_existingPage)) return LayoutRefreshRunnable(false, "Page(com.zoho.android.documentscanner.database.model.Page).\n Expected:\n$_infoPage\n Found:\n$_existingPage")

        val _columnsCloudItems = mutableMapOf<String, RequestLambda>().apply {
            // `CloudItems` has neither foreign keys nor indices, so its sets below stay empty.
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", true, null))
            put("appName", RequestLambda("appName", 0, 1, "TEXT", false, null))
            put("folderLocationID", RequestLambda("folderLocationID", 0, 1, "TEXT", false, null))
            put("folderName", RequestLambda("folderName", 0, 1, "TEXT", false, null))
            put("isDefault", RequestLambda("isDefault", 0, 1, "INTEGER", true, null))
            put("UploadOnWifi", RequestLambda("UploadOnWifi", 0, 1, "INTEGER", true, null))
            put("fileFormat", RequestLambda("fileFormat", 0, 1, "TEXT", true, null))
            put("appID", RequestLambda("appID", 0, 1, "INTEGER", false, null))
        }
        val _foreignKeysCloudItems = mutableSetOf<ApiRequestBuilder>()
        val _indicesCloudItems = mutableSetOf<ElementTransitionRunnable>()
        val _infoCloudItems = PayloadBuilder("CloudItems", _columnsCloudItems, _foreignKeysCloudItems, _indicesCloudItems)
        val _existingCloudItems = TableInfoReader.read(connection, "CloudItems")
        if (!_infoCloudItems.equals(_existingCloudItems)) return LayoutRefreshRunnable(false, "CloudItems(com.zoho.android.documentscanner.database.model.CloudItems).\n Expected:\n$_infoCloudItems\n Found:\n$_existingCloudItems")

        val _columnsDocumentTagJoin = mutableMapOf<String, RequestLambda>().apply {
            put("name", RequestLambda("name", 0, 1, "TEXT", true, null))
            // The primary key positions 1 and 2 follow the column order in `PRIMARY
            // KEY(documentId, tagId)`. `name` is not part of the key and gets 0.
            put("documentId", RequestLambda("documentId", 1, 1, "INTEGER", true, null))
            put("tagId", RequestLambda("tagId", 2, 1, "INTEGER", true, null))
        }
        val _foreignKeysDocumentTagJoin = mutableSetOf<ApiRequestBuilder>().apply {
            // Deleting a document removes its tag links through this CASCADE.
            add(ApiRequestBuilder("Document", "CASCADE", "NO ACTION", listOf("documentId"), listOf("_id")))
            // Both actions are NO ACTION, matching `a`. While enforcement is on, a `Tag` row
            // cannot be deleted until no `DocumentTagJoin` row points at it.
            add(ApiRequestBuilder("Tag", "NO ACTION", "NO ACTION", listOf("tagId"), listOf("_id")))
        }
        val _indicesDocumentTagJoin = mutableSetOf<ElementTransitionRunnable>()
        val _infoDocumentTagJoin = PayloadBuilder("DocumentTagJoin", _columnsDocumentTagJoin, _foreignKeysDocumentTagJoin, _indicesDocumentTagJoin)
        val _existingDocumentTagJoin = TableInfoReader.read(connection, "DocumentTagJoin")
        if (!_infoDocumentTagJoin.equals(_existingDocumentTagJoin)) return LayoutRefreshRunnable(false, "DocumentTagJoin(com.zoho.android.documentscanner.database.model.DocumentTagJoin).\n Expected:\n$_infoDocumentTagJoin\n Found:\n$_existingDocumentTagJoin")

        val _columnsTag = mutableMapOf<String, RequestLambda>().apply {
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", true, null))
            put("name", RequestLambda("name", 0, 1, "TEXT", true, null))
            put("tagName", RequestLambda("tagName", 0, 1, "TEXT", true, null))
            put("removed", RequestLambda("removed", 0, 1, "INTEGER", true, null))
            put("createdDate", RequestLambda("createdDate", 0, 1, "INTEGER", false, null))
            put("modifiedDate", RequestLambda("modifiedDate", 0, 1, "INTEGER", false, null))
            put("uploadTagLocalVer", RequestLambda("uploadTagLocalVer", 0, 1, "INTEGER", false, null))
            put("uploadTagRemoteVer", RequestLambda("uploadTagRemoteVer", 0, 1, "INTEGER", false, null))
            put("remoteTagId", RequestLambda("remoteTagId", 0, 1, "TEXT", false, null))
        }
        val _foreignKeysTag = mutableSetOf<ApiRequestBuilder>()
        val _indicesTag = mutableSetOf<ElementTransitionRunnable>().apply {
            add(ElementTransitionRunnable("index_Tag_remoteTagId", true, listOf("remoteTagId"), listOf("ASC")))
        }
        val _infoTag = PayloadBuilder("Tag", _columnsTag, _foreignKeysTag, _indicesTag)
        val _existingTag = TableInfoReader.read(connection, "Tag")
        if (!_infoTag.equals(_existingTag)) return LayoutRefreshRunnable(false, "Tag(com.zoho.android.documentscanner.database.model.Tag).\n Expected:\n$_infoTag\n Found:\n$_existingTag")

        val _columnsWorkFlow = mutableMapOf<String, RequestLambda>().apply {
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", true, null))
            put("workFlowName", RequestLambda("workFlowName", 0, 1, "TEXT", false, null))
            put("workFlowID", RequestLambda("workFlowID", 0, 1, "TEXT", false, null))
            put("createdDate", RequestLambda("createdDate", 0, 1, "INTEGER", false, null))
            put("modifiedDate", RequestLambda("modifiedDate", 0, 1, "INTEGER", false, null))
            put("uploadWorkFlowLocalVer", RequestLambda("uploadWorkFlowLocalVer", 0, 1, "INTEGER", false, null))
            put("uploadWorkFlowRemoteVer", RequestLambda("uploadWorkFlowRemoteVer", 0, 1, "INTEGER", false, null))
            put("removed", RequestLambda("removed", 0, 1, "INTEGER", true, null))
            put("remoteWorkFlowId", RequestLambda("remoteWorkFlowId", 0, 1, "TEXT", false, null))
        }
        val _foreignKeysWorkFlow = mutableSetOf<ApiRequestBuilder>()
        val _indicesWorkFlow = mutableSetOf<ElementTransitionRunnable>().apply {
            add(ElementTransitionRunnable("index_WorkFlow_remoteWorkFlowId", true, listOf("remoteWorkFlowId"), listOf("ASC")))
        }
        val _infoWorkFlow = PayloadBuilder("WorkFlow", _columnsWorkFlow, _foreignKeysWorkFlow, _indicesWorkFlow)
        val _existingWorkFlow = TableInfoReader.read(connection, "WorkFlow")
        if (!_infoWorkFlow.equals(_existingWorkFlow)) return LayoutRefreshRunnable(false, "WorkFlow(com.zoho.android.documentscanner.database.model.WorkFlow).\n Expected:\n$_infoWorkFlow\n Found:\n$_existingWorkFlow")

        val _columnsWorkFlowItems = mutableMapOf<String, RequestLambda>().apply {
            // The flag is false because `_id` carries no NOT NULL in `a`. As an INTEGER key it
            // still aliases the rowid.
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", false, null))
            put("workParentFlowID", RequestLambda("workParentFlowID", 0, 1, "TEXT", false, null))
            put("appID", RequestLambda("appID", 0, 1, "INTEGER", false, null))
            put("appName", RequestLambda("appName", 0, 1, "TEXT", false, null))
            put("folderName", RequestLambda("folderName", 0, 1, "TEXT", false, null))
            put("folderID", RequestLambda("folderID", 0, 1, "TEXT", true, null))
            put("fileFormat", RequestLambda("fileFormat", 0, 1, "TEXT", false, null))
            put("orderIndex", RequestLambda("orderIndex", 0, 1, "REAL", true, null))
            put("remoteWorkFlowActionId", RequestLambda("remoteWorkFlowActionId", 0, 1, "TEXT", false, null))
            put("uploadWorkFlowLocalVer", RequestLambda("uploadWorkFlowLocalVer", 0, 1, "INTEGER", false, null))
            put("uploadWorkFlowRemoteVer", RequestLambda("uploadWorkFlowRemoteVer", 0, 1, "INTEGER", false, null))
            put("removed", RequestLambda("removed", 0, 1, "INTEGER", true, null))
            put("emailContactList", RequestLambda("emailContactList", 0, 1, "TEXT", true, null))
        }
        val _foreignKeysWorkFlowItems = mutableSetOf<ApiRequestBuilder>()
        val _indicesWorkFlowItems = mutableSetOf<ElementTransitionRunnable>().apply {
            add(ElementTransitionRunnable("index_WorkFlowItems_remoteWorkFlowActionId", true, listOf("remoteWorkFlowActionId"), listOf("ASC")))
        }
        val _infoWorkFlowItems = PayloadBuilder("WorkFlowItems", _columnsWorkFlowItems, _foreignKeysWorkFlowItems, _indicesWorkFlowItems)
        val _existingWorkFlowItems = TableInfoReader.read(connection, "WorkFlowItems")
        if (!_infoWorkFlowItems.equals(_existingWorkFlowItems)) return LayoutRefreshRunnable(false, "WorkFlowItems(com.zoho.android.documentscanner.database.model.WorkFlowItems).\n Expected:\n$_infoWorkFlowItems\n Found:\n$_existingWorkFlowItems")

        val _columnsLanguage = mutableMapOf<String, RequestLambda>().apply {
            // `languageCode` is a TEXT key here, so it does not alias the rowid. `OcrLanguage` and
            // `BusinessCardLanguage` below use an INTEGER `languageCode` of the same name.
            put("languageCode", RequestLambda("languageCode", 1, 1, "TEXT", true, null))
            put("languageName", RequestLambda("languageName", 0, 1, "TEXT", false, null))
            put("isStable", RequestLambda("isStable", 0, 1, "INTEGER", false, null))
            put("isSelected", RequestLambda("isSelected", 0, 1, "INTEGER", true, null))
        }
        val _foreignKeysLanguage = mutableSetOf<ApiRequestBuilder>()
        val _indicesLanguage = mutableSetOf<ElementTransitionRunnable>()
        val _infoLanguage = PayloadBuilder("Language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage)
        val _existingLanguage = TableInfoReader.read(connection, "Language")
        if (!_infoLanguage.equals(_existingLanguage)) return LayoutRefreshRunnable(false, "Language(com.zoho.android.documentscanner.database.model.Language).\n Expected:\n$_infoLanguage\n Found:\n$_existingLanguage")

        val _columnsOcrLanguage = mutableMapOf<String, RequestLambda>().apply {
            put("languageCode", RequestLambda("languageCode", 1, 1, "INTEGER", true, null))
            put("languageName", RequestLambda("languageName", 0, 1, "TEXT", false, null))
            put("isSelected", RequestLambda("isSelected", 0, 1, "INTEGER", true, null))
            put("isZLabsLanguage", RequestLambda("isZLabsLanguage", 0, 1, "INTEGER", false, null))
            put("zLabsCode", RequestLambda("zLabsCode", 0, 1, "TEXT", false, null))
        }
        val _foreignKeysOcrLanguage = mutableSetOf<ApiRequestBuilder>()
        val _indicesOcrLanguage = mutableSetOf<ElementTransitionRunnable>()
        val _infoOcrLanguage = PayloadBuilder("OcrLanguage", _columnsOcrLanguage, _foreignKeysOcrLanguage, _indicesOcrLanguage)
        val _existingOcrLanguage = TableInfoReader.read(connection, "OcrLanguage")
        if (!_infoOcrLanguage.equals(_existingOcrLanguage)) return LayoutRefreshRunnable(false, "OcrLanguage(com.zoho.android.documentscanner.database.model.OcrLanguage).\n Expected:\n$_infoOcrLanguage\n Found:\n$_existingOcrLanguage")

        val _columnsReminder = mutableMapOf<String, RequestLambda>().apply {
            put("reminderId", RequestLambda("reminderId", 1, 1, "INTEGER", true, null))
            put("type", RequestLambda("type", 0, 1, "TEXT", true, null))
            put("recurrence_value", RequestLambda("recurrence_value", 0, 1, "TEXT", false, null))
            put("reminder_time", RequestLambda("reminder_time", 0, 1, "INTEGER", false, null))
            put("latitude", RequestLambda("latitude", 0, 1, "TEXT", false, null))
            put("longitude", RequestLambda("longitude", 0, 1, "TEXT", false, null))
            put("city", RequestLambda("city", 0, 1, "TEXT", false, null))
            // `removed` is nullable in `Reminder`, unlike the `removed` column of `Folder`,
            // `Document`, `Page`, `Tag`, `WorkFlow` and `WorkFlowItems`.
            put("removed", RequestLambda("removed", 0, 1, "INTEGER", false, null))
            put("status", RequestLambda("status", 0, 1, "INTEGER", true, null))
            put("created_date", RequestLambda("created_date", 0, 1, "INTEGER", false, null))
            put("modified_date", RequestLambda("modified_date", 0, 1, "INTEGER", false, null))
            put("modelType", RequestLambda("modelType", 0, 1, "INTEGER", false, null))
            put("read", RequestLambda("read", 0, 1, "INTEGER", false, null))
            put("modelId", RequestLambda("modelId", 0, 1, "INTEGER", false, null))
            put("uploadRemLocalVer", RequestLambda("uploadRemLocalVer", 0, 1, "INTEGER", false, null))
            put("uploadRemRemoteVer", RequestLambda("uploadRemRemoteVer", 0, 1, "INTEGER", false, null))
            put("remoteReminderId", RequestLambda("remoteReminderId", 0, 1, "TEXT", false, null))
        }
        val _foreignKeysReminder = mutableSetOf<ApiRequestBuilder>().apply {
            // The local column is `modelId`, not a column named after `Document`. This is the only
            // foreign key that `Reminder` declares.
            add(ApiRequestBuilder("Document", "CASCADE", "NO ACTION", listOf("modelId"), listOf("_id")))
        }
        val _indicesReminder = mutableSetOf<ElementTransitionRunnable>().apply {
            add(ElementTransitionRunnable("index_Reminder_remoteReminderId", true, listOf("remoteReminderId"), listOf("ASC")))
        }
        val _infoReminder = PayloadBuilder("Reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder)
        val _existingReminder = TableInfoReader.read(connection, "Reminder")
        if (!_infoReminder.equals(_existingReminder)) return LayoutRefreshRunnable(false, "Reminder(com.zoho.android.documentscanner.database.model.Reminder).\n Expected:\n$_infoReminder\n Found:\n$_existingReminder")

        val _columnsNotification = mutableMapOf<String, RequestLambda>().apply {
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", true, null))
            put("modelType", RequestLambda("modelType", 0, 1, "INTEGER", true, null))
            put("modelId", RequestLambda("modelId", 0, 1, "INTEGER", true, null))
            put("read", RequestLambda("read", 0, 1, "INTEGER", true, null))
            put("msg", RequestLambda("msg", 0, 1, "TEXT", true, null))
            put("title", RequestLambda("title", 0, 1, "TEXT", true, null))
            put("remoteId", RequestLambda("remoteId", 0, 1, "TEXT", true, null))
            put("status", RequestLambda("status", 0, 1, "INTEGER", true, null))
        }
        val _foreignKeysNotification = mutableSetOf<ApiRequestBuilder>()
        val _indicesNotification = mutableSetOf<ElementTransitionRunnable>()
        val _infoNotification = PayloadBuilder("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification)
        val _existingNotification = TableInfoReader.read(connection, "Notification")
        if (!_infoNotification.equals(_existingNotification)) return LayoutRefreshRunnable(false, "Notification(com.zoho.android.documentscanner.database.model.Notification).\n Expected:\n$_infoNotification\n Found:\n$_existingNotification")

        val _columnsSync = mutableMapOf<String, RequestLambda>().apply {
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", true, null))
            put("syncModel", RequestLambda("syncModel", 0, 1, "TEXT", true, null))
            put("modelId", RequestLambda("modelId", 0, 1, "INTEGER", true, null))
            put("syncType", RequestLambda("syncType", 0, 1, "INTEGER", true, null))
            put("status", RequestLambda("status", 0, 1, "INTEGER", true, null))
            put("imageType", RequestLambda("imageType", 0, 1, "TEXT", true, null))
            put("parentId", RequestLambda("parentId", 0, 1, "INTEGER", true, null))
            put("priority", RequestLambda("priority", 0, 1, "INTEGER", true, null))
            put("remoteId", RequestLambda("remoteId", 0, 1, "TEXT", true, null))
            put("waitForParent", RequestLambda("waitForParent", 0, 1, "INTEGER", true, null))
            put("needToGetChild", RequestLambda("needToGetChild", 0, 1, "INTEGER", true, null))
            put("parentRemoteId", RequestLambda("parentRemoteId", 0, 1, "TEXT", true, null))
            put("lastExecutedTime", RequestLambda("lastExecutedTime", 0, 1, "INTEGER", true, null))
        }
        val _foreignKeysSync = mutableSetOf<ApiRequestBuilder>()
        val _indicesSync = mutableSetOf<ElementTransitionRunnable>()
        val _infoSync = PayloadBuilder("Sync", _columnsSync, _foreignKeysSync, _indicesSync)
        val _existingSync = TableInfoReader.read(connection, "Sync")
        if (!_infoSync.equals(_existingSync)) return LayoutRefreshRunnable(false, "Sync(com.zoho.android.documentscanner.database.model.Sync).\n Expected:\n$_infoSync\n Found:\n$_existingSync")

        val _columnsFeatureMetaData = mutableMapOf<String, RequestLambda>().apply {
            // `feature_id` is nullable and not indexed, so the table may hold several rows with
            // the same or a null `feature_id`. Rows are told apart only by `_id`.
            put("feature_id", RequestLambda("feature_id", 0, 1, "TEXT", false, null))
            put("feature_name", RequestLambda("feature_name", 0, 1, "TEXT", false, null))
            put("source", RequestLambda("source", 0, 1, "TEXT", false, null))
            put("type", RequestLambda("type", 0, 1, "TEXT", false, null))
            put("feature_title", RequestLambda("feature_title", 0, 1, "TEXT", false, null))
            put("totalLimit", RequestLambda("totalLimit", 0, 1, "TEXT", false, null))
            put("feature_description", RequestLambda("feature_description", 0, 1, "TEXT", false, null))
            put("feature_enabled", RequestLambda("feature_enabled", 0, 1, "INTEGER", true, null))
            put("start_date", RequestLambda("start_date", 0, 1, "INTEGER", false, null))
            put("end_date", RequestLambda("end_date", 0, 1, "INTEGER", false, null))
            put("feature_limit", RequestLambda("feature_limit", 0, 1, "INTEGER", true, null))
            // `_id` is listed last to match its place at the end of the `FeatureMetaData` CREATE
            // in `a`. It is still the sole key column, so its position is 1.
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", true, null))
        }
        val _foreignKeysFeatureMetaData = mutableSetOf<ApiRequestBuilder>()
        val _indicesFeatureMetaData = mutableSetOf<ElementTransitionRunnable>()
        val _infoFeatureMetaData = PayloadBuilder("FeatureMetaData", _columnsFeatureMetaData, _foreignKeysFeatureMetaData, _indicesFeatureMetaData)
        val _existingFeatureMetaData = TableInfoReader.read(connection, "FeatureMetaData")
        if (!_infoFeatureMetaData.equals(_existingFeatureMetaData)) return LayoutRefreshRunnable(false, "FeatureMetaData(com.zoho.android.documentscanner.database.model.FeatureMetaData).\n Expected:\n$_infoFeatureMetaData\n Found:\n$_existingFeatureMetaData")

        val _columnsPaidPlanDetails = mutableMapOf<String, RequestLambda>().apply {
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", true, null))
            put("zoho_store_plan_id", RequestLambda("zoho_store_plan_id", 0, 1, "INTEGER", false, null))
            put("scanner_plan_id", RequestLambda("scanner_plan_id", 0, 1, "TEXT", false, null))
            put("payment_frequency", RequestLambda("payment_frequency", 0, 1, "INTEGER", false, null))
            put("purchase_time", RequestLambda("purchase_time", 0, 1, "INTEGER", false, null))
            put("expiry_time", RequestLambda("expiry_time", 0, 1, "INTEGER", false, null))
            put("platform", RequestLambda("platform", 0, 1, "TEXT", false, null))
            put("purchase_source", RequestLambda("purchase_source", 0, 1, "TEXT", false, null))
            put("plan_status", RequestLambda("plan_status", 0, 1, "INTEGER", false, null))
            put("source", RequestLambda("source", 0, 1, "TEXT", false, null))
            put("plan_name", RequestLambda("plan_name", 0, 1, "TEXT", false, null))
        }
        val _foreignKeysPaidPlanDetails = mutableSetOf<ApiRequestBuilder>()
        val _indicesPaidPlanDetails = mutableSetOf<ElementTransitionRunnable>().apply {
            // `scanner_plan_id` is nullable, so many plan rows may have a null `scanner_plan_id`,
            // but a given non-null value appears only once.
            add(ElementTransitionRunnable("index_PaidPlanDetails_scanner_plan_id", true, listOf("scanner_plan_id"), listOf("ASC")))
        }
        val _infoPaidPlanDetails = PayloadBuilder("PaidPlanDetails", _columnsPaidPlanDetails, _foreignKeysPaidPlanDetails, _indicesPaidPlanDetails)
        val _existingPaidPlanDetails = TableInfoReader.read(connection, "PaidPlanDetails")
        if (!_infoPaidPlanDetails.equals(_existingPaidPlanDetails)) return LayoutRefreshRunnable(false, "PaidPlanDetails(com.zoho.android.documentscanner.database.model.PaidPlanDetails).\n Expected:\n$_infoPaidPlanDetails\n Found:\n$_existingPaidPlanDetails")

        val _columnsStorageData = mutableMapOf<String, RequestLambda>().apply {
            put("id", RequestLambda("id", 1, 1, "INTEGER", true, null))
            put("storageType", RequestLambda("storageType", 0, 1, "TEXT", true, null))
            put("storageValue", RequestLambda("storageValue", 0, 1, "TEXT", false, null))
            put("premiumPlanValue", RequestLambda("premiumPlanValue", 0, 1, "TEXT", false, null))
            put("basicPlanValue", RequestLambda("basicPlanValue", 0, 1, "TEXT", false, null))
        }
        val _foreignKeysStorageData = mutableSetOf<ApiRequestBuilder>()
        val _indicesStorageData = mutableSetOf<ElementTransitionRunnable>().apply {
            add(ElementTransitionRunnable("index_StorageData_storageType", true, listOf("storageType"), listOf("ASC")))
        }
        val _infoStorageData = PayloadBuilder("StorageData", _columnsStorageData, _foreignKeysStorageData, _indicesStorageData)
        val _existingStorageData = TableInfoReader.read(connection, "StorageData")
        if (!_infoStorageData.equals(_existingStorageData)) return LayoutRefreshRunnable(false, "StorageData(com.zoho.android.documentscanner.database.model.StorageData).\n Expected:\n$_infoStorageData\n Found:\n$_existingStorageData")

        val _columnsTempPage = mutableMapOf<String, RequestLambda>().apply {
            put("_id", RequestLambda("_id", 1, 1, "INTEGER", false, null))
            put("tempId", RequestLambda("tempId", 0, 1, "INTEGER", false, null))
            put("originalPath", RequestLambda("originalPath", 0, 1, "TEXT", true, null))
            put("previewPath", RequestLambda("previewPath", 0, 1, "TEXT", true, null))
            put("originalCroppedImagePath", RequestLambda("originalCroppedImagePath", 0, 1, "TEXT", true, null))
            put("markupPath", RequestLambda("markupPath", 0, 1, "TEXT", true, null))
            put("cleanupInCroppedPath", RequestLambda("cleanupInCroppedPath", 0, 1, "TEXT", true, null))
            put("cleanupInOriginalPath", RequestLambda("cleanupInOriginalPath", 0, 1, "TEXT", true, null))
            put("originalCroppedMarkupPath", RequestLambda("originalCroppedMarkupPath", 0, 1, "TEXT", true, null))
            put("cropPointsJsonString", RequestLambda("cropPointsJsonString", 0, 1, "TEXT", false, null))
            put("cropScaleRatio", RequestLambda("cropScaleRatio", 0, 1, "REAL", true, null))
            put("imageFilterType", RequestLambda("imageFilterType", 0, 1, "INTEGER", true, null))
            put("rotateDegrees", RequestLambda("rotateDegrees", 0, 1, "INTEGER", true, null))
            put("pageBrightness", RequestLambda("pageBrightness", 0, 1, "INTEGER", true, null))
            put("pageContrast", RequestLambda("pageContrast", 0, 1, "INTEGER", true, null))
            put("pageResizeRatioJsonString", RequestLambda("pageResizeRatioJsonString", 0, 1, "TEXT", true, null))
            put("pageResizePaperSize", RequestLambda("pageResizePaperSize", 0, 1, "TEXT", true, null))
            put("pageResizeOrientation", RequestLambda("pageResizeOrientation", 0, 1, "TEXT", true, null))
        }
        val _foreignKeysTempPage = mutableSetOf<ApiRequestBuilder>()
        val _indicesTempPage = mutableSetOf<ElementTransitionRunnable>().apply {
            add(ElementTransitionRunnable("index_TempPage_tempId", true, listOf("tempId"), listOf("ASC")))
        }
        val _infoTempPage = PayloadBuilder("TempPage", _columnsTempPage, _foreignKeysTempPage, _indicesTempPage)
        val _existingTempPage = TableInfoReader.read(connection, "TempPage")
        if (!_infoTempPage.equals(_existingTempPage)) return LayoutRefreshRunnable(false, "TempPage(com.zoho.android.documentscanner.database.model.TempPage).\n Expected:\n$_infoTempPage\n Found:\n$_existingTempPage")

        val _columnsCrmOrganization = mutableMapOf<String, RequestLambda>().apply {
            put("id", RequestLambda("id", 1, 1, "INTEGER", true, null))
            put("name", RequestLambda("name", 0, 1, "TEXT", false, null))
            put("userStatus", RequestLambda("userStatus", 0, 1, "TEXT", false, null))
            put("type", RequestLambda("type", 0, 1, "TEXT", false, null))
            put("administrator", RequestLambda("administrator", 0, 1, "TEXT", false, null))
            put("defaultOrganization", RequestLambda("defaultOrganization", 0, 1, "TEXT", false, null))
            put("crmOrgId", RequestLambda("crmOrgId", 0, 1, "TEXT", false, null))
            put("isSelected", RequestLambda("isSelected", 0, 1, "INTEGER", true, null))
        }
        val _foreignKeysCrmOrganization = mutableSetOf<ApiRequestBuilder>()
        val _indicesCrmOrganization = mutableSetOf<ElementTransitionRunnable>()
        val _infoCrmOrganization = PayloadBuilder("CrmOrganization", _columnsCrmOrganization, _foreignKeysCrmOrganization, _indicesCrmOrganization)
        val _existingCrmOrganization = TableInfoReader.read(connection, "CrmOrganization")
        if (!_infoCrmOrganization.equals(_existingCrmOrganization)) return LayoutRefreshRunnable(false, "CrmOrganization(com.zoho.android.documentscanner.database.model.CrmOrganization).\n Expected:\n$_infoCrmOrganization\n Found:\n$_existingCrmOrganization")

        val _columnsCrmModule = mutableMapOf<String, RequestLambda>().apply {
            put("id", RequestLambda("id", 1, 1, "INTEGER", true, null))
            put("orgId", RequestLambda("orgId", 0, 1, "TEXT", false, null))
            put("apiName", RequestLambda("apiName", 0, 1, "TEXT", false, null))
            put("moduleName", RequestLambda("moduleName", 0, 1, "TEXT", false, null))
            put("status", RequestLambda("status", 0, 1, "TEXT", false, null))
            put("accessType", RequestLambda("accessType", 0, 1, "TEXT", false, null))
            put("isSelected", RequestLambda("isSelected", 0, 1, "INTEGER", true, null))
        }
        val _foreignKeysCrmModule = mutableSetOf<ApiRequestBuilder>()
        val _indicesCrmModule = mutableSetOf<ElementTransitionRunnable>()
        val _infoCrmModule = PayloadBuilder("CrmModule", _columnsCrmModule, _foreignKeysCrmModule, _indicesCrmModule)
        val _existingCrmModule = TableInfoReader.read(connection, "CrmModule")
        if (!_infoCrmModule.equals(_existingCrmModule)) return LayoutRefreshRunnable(false, "CrmModule(com.zoho.android.documentscanner.database.model.CrmModule).\n Expected:\n$_infoCrmModule\n Found:\n$_existingCrmModule")

        val _columnsContact = mutableMapOf<String, RequestLambda>().apply {
            put("id", RequestLambda("id", 1, 1, "INTEGER", true, null))
            put("documentId", RequestLambda("documentId", 0, 1, "INTEGER", false, null))
            put("profileImagePath", RequestLambda("profileImagePath", 0, 1, "TEXT", false, null))
            put("contactDetailsJson", RequestLambda("contactDetailsJson", 0, 1, "TEXT", false, null))
            put("crmOrgId", RequestLambda("crmOrgId", 0, 1, "TEXT", false, null))
            put("crmModuleName", RequestLambda("crmModuleName", 0, 1, "TEXT", false, null))
            put("lastSavedOrUpdatedTime", RequestLambda("lastSavedOrUpdatedTime", 0, 1, "INTEGER", false, null))
            put("crmIntegrationId", RequestLambda("crmIntegrationId", 0, 1, "TEXT", false, null))
            put("isFromQrMode", RequestLambda("isFromQrMode", 0, 1, "INTEGER", true, null))
        }
        // Empty because the `Contact` CREATE in `a` declares no foreign key on `documentId`.
        val _foreignKeysContact = mutableSetOf<ApiRequestBuilder>()
        val _indicesContact = mutableSetOf<ElementTransitionRunnable>()
        val _infoContact = PayloadBuilder("Contact", _columnsContact, _foreignKeysContact, _indicesContact)
        val _existingContact = TableInfoReader.read(connection, "Contact")
        if (!_infoContact.equals(_existingContact)) return LayoutRefreshRunnable(false, "Contact(com.zoho.android.documentscanner.database.model.Contact).\n Expected:\n$_infoContact\n Found:\n$_existingContact")

        val _columnsBusinessCardLanguage = mutableMapOf<String, RequestLambda>().apply {
            put("languageCode", RequestLambda("languageCode", 1, 1, "INTEGER", true, null))
            put("languageName", RequestLambda("languageName", 0, 1, "TEXT", true, null))
            put("isSelected", RequestLambda("isSelected", 0, 1, "INTEGER", true, null))
        }
        val _foreignKeysBusinessCardLanguage = mutableSetOf<ApiRequestBuilder>()
        val _indicesBusinessCardLanguage = mutableSetOf<ElementTransitionRunnable>()
        val _infoBusinessCardLanguage = PayloadBuilder("BusinessCardLanguage", _columnsBusinessCardLanguage, _foreignKeysBusinessCardLanguage, _indicesBusinessCardLanguage)
        val _existingBusinessCardLanguage = TableInfoReader.read(connection, "BusinessCardLanguage")
        if (!_infoBusinessCardLanguage.equals(_existingBusinessCardLanguage)) return LayoutRefreshRunnable(false, "BusinessCardLanguage(com.zoho.android.documentscanner.database.model.BusinessCardLanguage).\n Expected:\n$_infoBusinessCardLanguage\n Found:\n$_existingBusinessCardLanguage")

        // This is reached only when every table above matched its expected layout.
        return LayoutRefreshRunnable(true, null)
    }
}

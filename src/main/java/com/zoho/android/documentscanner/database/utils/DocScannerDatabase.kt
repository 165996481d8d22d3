/*
 * Defines the app's Room database: abstract DAO getters that Room implements, a chain of schema
 * migrations from version 1 up to 14, and one lazily built, process-wide instance.
 * getOrCreateInstance builds the database once under a lock and registers every migration, so Room
 * can move an older database on disk forward one version at a time before it is used. Each
 * migration edits the SQLite schema with raw SQL: it adds columns, rebuilds tables, creates
 * indexes or rewrites stored values. Room checks the result against what it expects from the
 * entities, and opening fails on a mismatch. The migrations share only the execAll helper, and
 * every caller shares the INSTANCE field.
 */
package com.zoho.android.documentscanner.database.utils

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.dao.BusinessCardLanguageDao
import com.zoho.android.documentscanner.database.dao.CloudServiceDao
import com.zoho.android.documentscanner.database.dao.ContactDao
import com.zoho.android.documentscanner.database.dao.CrmModuleDao
import com.zoho.android.documentscanner.database.dao.CrmOrganizationDao
import com.zoho.android.documentscanner.database.dao.DocumentDao
import com.zoho.android.documentscanner.database.dao.DocumentTagJoinDao
import com.zoho.android.documentscanner.database.dao.FeatureMetaDataDao
import com.zoho.android.documentscanner.database.dao.FolderDao
import com.zoho.android.documentscanner.database.dao.LanguageDao
import com.zoho.android.documentscanner.database.dao.NotificationDao
import com.zoho.android.documentscanner.database.dao.OcrLanguageDao
import com.zoho.android.documentscanner.database.dao.PageDao
import com.zoho.android.documentscanner.database.dao.PaidPlanDetailsDao
import com.zoho.android.documentscanner.database.dao.ReminderDao
import com.zoho.android.documentscanner.database.dao.StorageDataDao
import com.zoho.android.documentscanner.database.dao.SyncDao
import com.zoho.android.documentscanner.database.dao.TagDao
import com.zoho.android.documentscanner.database.dao.TempPageDao
import com.zoho.android.documentscanner.database.dao.WorkFlowServiceDao
import com.zoho.android.documentscanner.database.dao.WorkFlowServiceItemDao

/**
 * Room generates the concrete subclass of this abstract class. It is never constructed directly;
 * callers get it through getOrCreateInstance, which builds it with Room.databaseBuilder.
 */
abstract class DocScannerDatabase : RoomDatabase() {

    /**
     * Room's generated code implements each abstract getter, and each one returns the DAO for its
     * tables. Callers reach them through the shared instance, so all DAOs work on the same
     * database file.
     */
    abstract fun getDocumentDao(): DocumentDao
    abstract fun getFolderDao(): FolderDao
    abstract fun getPageDao(): PageDao
    abstract fun getLanguageDao(): LanguageDao
    abstract fun getTagDao(): TagDao
    abstract fun getContactDao(): ContactDao
    abstract fun getDocumentTagJoinDao(): DocumentTagJoinDao
    abstract fun getOcrLanguageDao(): OcrLanguageDao
    abstract fun getCloudServiceDao() : CloudServiceDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getSyncDao(): SyncDao
    abstract fun getTempPageDao(): TempPageDao
    abstract fun getFeatureMetaDataDao(): FeatureMetaDataDao
    abstract fun getPaidPlanDetailsDao(): PaidPlanDetailsDao
    abstract fun getStorageDataDao(): StorageDataDao
    abstract fun getReminderDao(): ReminderDao

    abstract fun getWorkFlowServiceDao(): WorkFlowServiceDao

    abstract fun getWorkFlowServiceItemDao(): WorkFlowServiceItemDao

    abstract fun getCrmOrganizationDao(): CrmOrganizationDao

    abstract fun getBusinessCardLanguageDao(): BusinessCardLanguageDao

    abstract fun getCrmModuleDao(): CrmModuleDao

    companion object {

        @Volatile
        private var INSTANCE: DocScannerDatabase? = null

        // Runs the given statements one after another on the migrating database.
        private fun execAll(database: SupportSQLiteDatabase, vararg sql: String) = sql.forEach(database::execSQL)

         /**
          * Version 1 to 2 changes no schema; it only seeds a Language row for Japanese.
          */
         val migrationV1_2: Migration =
            object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // isSelected is stored as 0, so the added language starts unselected.
                    val values = ContentValues().apply {
                        put("languageCode", "ja")
                        put("languageName", "Japanese")
                        put("isSelected", 0)
                    }
                    // CONFLICT_REPLACE means that if this row clashes with an existing one on a
                    // primary or unique key, the old row is deleted and this one written, rather
                    // than the migration failing.
                    database.insert("Language", SQLiteDatabase.CONFLICT_REPLACE, values)
                }
            }

        /**
         * Version 2 to 3 adds isStable as a nullable column, so every existing Language row reads
         * NULL for it until it is written.
         */
        val migrationV2_3: Migration =
            object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "ALTER TABLE Language ADD COLUMN isStable Integer"
                    )
                }
            }

        /**
         * Version 3 to 4 adds a nullable sizeOfFiles text column to Document; existing documents
         * get NULL.
         */
        val migrationV3_4: Migration =
            object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Document ADD COLUMN sizeOfFiles TEXT")
                }
            }

        /**
         * Version 4 to 5 adds two nullable OcrLanguage columns. isZLabsLanguage is NULL on
         * existing rows, which matters for the delete in the next migration.
         */
        val migrationV4_5: Migration =
            object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE OcrLanguage ADD COLUMN isZLabsLanguage Integer")
                    database.execSQL("ALTER TABLE OcrLanguage ADD COLUMN zLabsCode Text")
                }
            }

        /**
         * Version 5 to 6 adds languageCode to Document and removes OcrLanguage rows flagged
         * isZLabsLanguage = 1. Rows whose flag is NULL or 0 fail that comparison and are kept,
         * including rows carried over from before version 5 that were never set.
         */
        val migrationV5_6: Migration =
            object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Document ADD COLUMN languageCode Integer")
                    database.execSQL("DELETE FROM OcrLanguage WHERE isZLabsLanguage = 1")

                }
            }

        /**
         * Version 6 to 7 adds NOT NULL columns. SQLite requires a non-null default for such a
         * column added by ALTER TABLE, so existing rows take '' for the type and path columns and
         * 1 for thickness.
         */
        val migrationV6_7: Migration =
            object : Migration(6, 7) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Document ADD COLUMN documentType TEXT NOT NULL DEFAULT ''")
                    database.execSQL("ALTER TABLE Page ADD COLUMN htmlPath TEXT NOT NULL DEFAULT ''")
                    database.execSQL("ALTER TABLE Page ADD COLUMN tablePath TEXT NOT NULL DEFAULT ''")
                    database.execSQL("ALTER TABLE Page ADD COLUMN thickness Integer NOT NULL DEFAULT 1")
                }
            }

        /**
         * Version 7 to 8 is the largest step. It rebuilds Folder and Page to change their
         * constraints, normalizes document types, adds tables and columns, and creates unique
         * indexes on remote ids. Its statements depend on running in the order written, as noted
         * at each step.
         */
        val migrationV7_8: Migration =
            object : Migration(7, 8) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // parentFolderId is added to the old Folder first so that the copy below can
                    // select it; otherwise the INSERT ... SELECT would fail on an unknown column.
                    database.execSQL("ALTER TABLE Folder ADD COLUMN parentFolderId INTEGER")

                    // SQLite's ALTER TABLE cannot add a foreign key, so a new table with the
                    // parentFolderId reference is created and filled from Folder. With ON DELETE
                    // CASCADE and foreign keys enforced, deleting a folder also deletes the
                    // folders whose parentFolderId points at it.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS FolderTemp(`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`name` TEXT NOT NULL, `createdDate` INTEGER, `modifiedDate` INTEGER, `parentFolderId` INTEGER, " +
                                "`folderName` TEXT NOT NULL, `locked` INTEGER NOT NULL, `trashed` INTEGER NOT NULL, `removed` INTEGER NOT NULL, " +
                                "`coverImagePath` TEXT NOT NULL, `uploadFolderLocalVer` INTEGER, `uploadFolderRemoteVer` INTEGER, " +
                                "`remoteFolderFileId` TEXT, `isImageUpdated` INTEGER NOT NULL, FOREIGN KEY(`parentFolderId`) REFERENCES " +
                                "`Folder`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                    )

                    // Copies each Folder row with its _id unchanged, so any stored reference to a
                    // folder id still matches the same folder after the swap.
                    database.execSQL(
                        "INSERT INTO FolderTemp(_id,name,createdDate,modifiedDate,parentFolderId,folderName,locked,trashed,removed,coverImagePath,uploadFolderLocalVer,uploadFolderRemoteVer,remoteFolderFileId,isImageUpdated) SELECT _id,name,createdDate,modifiedDate,parentFolderId,folderName,locked,trashed,removed,coverImagePath,uploadFolderLocalVer,uploadFolderRemoteVer,remoteFolderFileId,isImageUpdated FROM Folder"
                    )


                   // Drops the old Folder and renames the copy into its place, then builds
                   // PageTemp the same way to give Page its documentId foreign key and the new
                   // includePageImageType and ocrPageType columns. The old Page has neither
                   // column, so the SELECT supplies the literals 0 and '' for them. isOcrUploaded
                   // is left out of the column list and takes its default of 0.
                   execAll(database,
                       "DROP TABLE Folder",
                       "ALTER TABLE FolderTemp RENAME TO Folder",
                       "CREATE TABLE IF NOT EXISTS PageTemp(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `unique_name` TEXT NOT NULL, `page_name` TEXT NOT NULL, `createdDate` INTEGER, `modifiedDate` INTEGER, `orderIndex` REAL NOT NULL, `documentId` INTEGER, `originalPath` TEXT NOT NULL, `previewPath` TEXT NOT NULL, `markupPath` TEXT NOT NULL, `type` TEXT NOT NULL, `textOcr` TEXT NOT NULL, `isOcrProcessed` INTEGER NOT NULL, `removed` INTEGER NOT NULL, `cropScaleRatio` REAL NOT NULL, `uploadPageLocalVer` INTEGER, `uploadPageRemoteVer` INTEGER, `remotePageFileId` TEXT, `remotePageJsonFileId` TEXT, `noNeedToDriveSync` INTEGER NOT NULL, `updateOriginalImage` INTEGER NOT NULL, `updatePreviewImage` INTEGER NOT NULL, `updateMarkupImage` INTEGER NOT NULL, `originalImageRemoteFileId` TEXT, `previewImageRemoteFileId` TEXT, `isOcrEdited` INTEGER NOT NULL, `isOcrUploaded` INTEGER NOT NULL DEFAULT 0, `markUpImageRemoteFileId` TEXT, `rotateDegrees` INTEGER NOT NULL, `cropPointsJsonString` TEXT, `autoUploadLocalVersion` INTEGER NOT NULL, `autoUploadRemoteVersion` INTEGER NOT NULL, `imageFilterType` INTEGER NOT NULL, `signedPageImgPath` TEXT, `thickness` INTEGER NOT NULL, `htmlPath` TEXT NOT NULL, `tablePath` TEXT NOT NULL, `includePageImageType` INTEGER NOT NULL DEFAULT 0, `ocrPageType` TEXT NOT NULL, FOREIGN KEY(`documentId`) REFERENCES `Document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
                       "INSERT INTO PageTemp(_id, unique_name, page_name, createdDate, modifiedDate, orderIndex, documentId, originalPath, previewPath, markupPath, type, textOcr, isOcrProcessed, removed, cropScaleRatio, uploadPageLocalVer, uploadPageRemoteVer, remotePageFileId, remotePageJsonFileId, noNeedToDriveSync, updateOriginalImage, updatePreviewImage, updateMarkupImage, originalImageRemoteFileId, previewImageRemoteFileId, isOcrEdited, markUpImageRemoteFileId, rotateDegrees, cropPointsJsonString, autoUploadLocalVersion, autoUploadRemoteVersion, imageFilterType, signedPageImgPath, thickness, htmlPath, tablePath, includePageImageType, ocrPageType) SELECT _id, unique_name, page_name, createdDate, modifiedDate, orderIndex, documentId, originalPath, previewPath, markupPath, type, textOcr, isOcrProcessed, removed, cropScaleRatio, uploadPageLocalVer, uploadPageRemoteVer, remotePageFileId, remotePageJsonFileId, noNeedToDriveSync, updateOriginalImage, updatePreviewImage, updateMarkupImage, originalImageRemoteFileId, previewImageRemoteFileId, isOcrEdited, markUpImageRemoteFileId, rotateDegrees, cropPointsJsonString, autoUploadLocalVersion, autoUploadRemoteVersion, imageFilterType, signedPageImgPath, thickness, htmlPath, tablePath, 0, '' FROM Page")

                   // Once Page is swapped in, each page's ocrPageType comes from its document. A
                   // documentType that is NULL, blank after TRIM, or 'document' gives 'text', and
                   // any other value is copied, so a page whose document still has the '' default
                   // from 6 to 7 ends up as 'text'. Only after that is every Document's
                   // documentType reset to 'document'; running the reset first would turn every
                   // page into 'text' and lose the old types.
                   execAll(database,
                       "DROP TABLE Page",
                       "ALTER TABLE PageTemp RENAME TO Page" ,

                       "\n                         UPDATE Page\n                         SET ocrPageType = (\n                             SELECT \n                                 CASE \n                                     WHEN Document.documentType IS NULL OR TRIM(Document.documentType) = '' OR Document.documentType = 'document'\n                                         THEN 'text'\n                                     ELSE Document.documentType\n                                 END\n                             FROM Document\n                             WHERE Document._id = Page.documentId\n                         )\n                     " ,

                       "UPDATE Document SET documentType = 'document'")


                    // Adds the guest flag to Document with default 0 and creates the Sync,
                    // FeatureMetaData and PaidPlanDetails tables. IF NOT EXISTS lets a statement
                    // pass when a table of that name is already present, and that table keeps its
                    // own columns. feature_limit becomes -1 when an insert omits it.
                    execAll(database,
                        "ALTER TABLE Document ADD COLUMN isDocCreatedByGuest INTEGER NOT NULL DEFAULT 0",
                        "CREATE TABLE IF NOT EXISTS Sync (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncModel` TEXT NOT NULL," +
                                "`imageType` TEXT NOT NULL,`parentId` INTEGER NOT NULL,`remoteId` TEXT NOT NULL,`parentRemoteId` TEXT NOT NULL," +
                                "`syncType` INTEGER NOT NULL,`priority` INTEGER NOT NULL,`status` INTEGER NOT NULL,`waitForParent` INTEGER NOT NULL, " +
                                "`needToGetChild` INTEGER NOT NULL, `modelId` INTEGER NOT NULL,`lastExecutedTime` INTEGER NOT NULL)",

                        "CREATE TABLE IF NOT EXISTS FeatureMetaData(`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feature_id` TEXT," +
                                "`feature_name` TEXT,`source` TEXT,`type` TEXT,`feature_title` TEXT,`feature_description` TEXT, " +
                                "`feature_enabled` INTEGER NOT NULL, `feature_limit` INTEGER NOT NULL DEFAULT -1 , 'start_date' INTEGER, " +
                                "'end_date' INTEGER)" ,

                        "CREATE TABLE IF NOT EXISTS PaidPlanDetails(`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                                "`zoho_store_plan_id` INTEGER, " + "`scanner_plan_id` TEXT, `payment_frequency` INTEGER, `purchase_time` INTEGER," +
                                " `expiry_time` INTEGER, `platform` TEXT, `plan_status` INTEGER, `source` TEXT, `plan_name` TEXT, " +
                                "`purchase_source` TEXT)")

                    // Adds remote id and date columns to Reminder, Tag and WorkFlow. They are
                    // nullable, so existing rows read NULL, which the unique indexes below accept.
                    execAll(database,
                        "ALTER TABLE Reminder ADD COLUMN remoteReminderId Text",
                        "ALTER TABLE Tag ADD COLUMN remoteTagId Text",
                        "ALTER TABLE WorkFlow ADD COLUMN createdDate INTEGER",
                        "ALTER TABLE WorkFlow ADD COLUMN modifiedDate INTEGER")

                    // WorkFlow gets removed with default 0, so existing workflows count as not
                    // removed, plus nullable remote id and version columns.
                    execAll(database,
                        "ALTER TABLE WorkFlow ADD COLUMN removed INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE WorkFlow ADD COLUMN remoteWorkFlowId Text",
                        "ALTER TABLE WorkFlow ADD COLUMN uploadWorkFlowLocalVer INTEGER",
                        "ALTER TABLE WorkFlow ADD COLUMN uploadWorkFlowRemoteVer INTEGER")

                    // WorkFlowItems gets the same removed flag and nullable remote and version
                    // columns. It also gets orderIndex, which starts at 0.0 for every existing
                    // item, so all existing items hold equal positions.
                    execAll(database,
                        "ALTER TABLE WorkFlowItems ADD COLUMN removed INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE WorkFlowItems ADD COLUMN orderIndex REAL NOT NULL DEFAULT 0.0",
                        "ALTER TABLE WorkFlowItems ADD COLUMN remoteWorkFlowActionId Text",
                        "ALTER TABLE WorkFlowItems ADD COLUMN uploadWorkFlowLocalVer INTEGER"
                    )


                    // Each remote id gets a unique index. In SQLite a unique index allows any
                    // number of NULLs but fails to build if two rows hold the same non-null value,
                    // so the migration throws if existing Folder, Document or Page rows share a
                    // remote file id. remoteDocFileId is not added here and has to exist on
                    // Document already.
                    execAll(database, "ALTER TABLE WorkFlowItems ADD COLUMN uploadWorkFlowRemoteVer INTEGER",
                        "CREATE UNIQUE INDEX IF NOT EXISTS index_Folder_remoteFolderFileId ON Folder(remoteFolderFileId) " ,
                        "CREATE UNIQUE INDEX IF NOT EXISTS index_Document_remoteDocFileId ON Document(remoteDocFileId) " ,
                        "CREATE UNIQUE INDEX IF NOT EXISTS index_Page_remotePageFileId ON Page(remotePageFileId) ")



                    // Same rule for the remote id columns added above in this migration. They are
                    // new and hold only NULL, so these indexes meet no duplicates.
                    execAll(database,"CREATE UNIQUE INDEX IF NOT EXISTS index_Reminder_remoteReminderId ON Reminder(remoteReminderId) " ,
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_Tag_remoteTagId ON Tag(remoteTagId) " ,
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_WorkFlow_remoteWorkFlowId ON WorkFlow(remoteWorkFlowId) " ,
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_WorkFlowItems_remoteWorkFlowActionId ON WorkFlowItems(remoteWorkFlowActionId) ")

                    // Makes scanner_plan_id unique, so at most one PaidPlanDetails row holds each
                    // non-null plan id.
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_PaidPlanDetails_scanner_plan_id ON PaidPlanDetails(scanner_plan_id) ")


                    // StorageData columns fall back to the text 'undefined' when an insert omits
                    // them; storageType is also NOT NULL.
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS StorageData (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "storageType TEXT NOT NULL DEFAULT 'undefined', " + "storageValue TEXT DEFAULT 'undefined', " + "premiumPlanValue TEXT DEFAULT 'undefined', " + "basicPlanValue TEXT DEFAULT 'undefined'" + ")"
                    )


                    // The unique index allows one StorageData row per storageType, so a second
                    // insert with the same type conflicts.
                    database.execSQL( "CREATE UNIQUE INDEX IF NOT EXISTS index_StorageData_storageType ON StorageData(storageType)" )


                }

            }

        /**
         * Version 8 to 9 adds three nullable text columns; existing pages and feature rows get
         * NULL.
         */
        val migrationV8_9: Migration =
            object : Migration(8, 9) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Page ADD COLUMN textOcrWithPosition TEXT")

                    database.execSQL("ALTER TABLE FeatureMetaData ADD COLUMN totalLimit TEXT")

                    database.execSQL("ALTER TABLE Page ADD COLUMN pageSummary TEXT")

                }
            }

        /**
         * Version 9 to 10 creates TempPage with a unique index on tempId. Because tempId is
         * nullable, several rows may hold NULL, but only one row can hold each non-null value.
         */
        val migration9_10: Migration =
            object : Migration(9, 10) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Create TempPage table (no foreign key)
                    database.execSQL(
                        """
            CREATE TABLE IF NOT EXISTS TempPage (
                _id INTEGER PRIMARY KEY AUTOINCREMENT,
                tempId INTEGER,
                originalPath TEXT NOT NULL,
                previewPath TEXT NOT NULL,
                cropPointsJsonString TEXT,
                imageFilterType INTEGER NOT NULL
            )
            """
                    )

                    // Create unique index on tempId
                    database.execSQL(
                        "CREATE UNIQUE INDEX IF NOT EXISTS index_TempPage_tempId ON TempPage(tempId)"
                    )


                }
            }



        /**
         * Version 10 to 11 adds editing and resize columns to Page, Document and TempPage. Each
         * NOT NULL column carries the default that SQLite needs for ALTER TABLE ADD COLUMN, and
         * existing rows take it: empty paths, brightness and contrast 0, resize ratio '0,0', paper
         * size 'Autofit', orientation 'Portrait'.
         */
        val migration10_11: Migration =
            object : Migration(10, 11) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add new columns to Page table
                    database.execSQL("ALTER TABLE `Page` ADD COLUMN `originalCroppedImagePath` TEXT NOT NULL DEFAULT ''")
                    database.execSQL("ALTER TABLE `Page` ADD COLUMN `originalCroppedMarkupPath` TEXT NOT NULL DEFAULT ''")
                    database.execSQL("ALTER TABLE `Page` ADD COLUMN `cleanupInCroppedPath` TEXT NOT NULL DEFAULT ''")

                    execAll( database,
                        "ALTER TABLE `Page` ADD COLUMN `cleanupInOriginalPath` TEXT NOT NULL DEFAULT ''",
                        "ALTER TABLE `Page` ADD COLUMN `pageBrightness` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE `Page` ADD COLUMN `pageContrast` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE `Page` ADD COLUMN `pageResizeRatioJsonString` TEXT NOT NULL DEFAULT '0,0'")
                    // signIntegrationId on Document is the only nullable column this migration
                    // adds, so existing documents read NULL for it.
                    execAll(database,
                        "ALTER TABLE `Page` ADD COLUMN `pageResizePaperSize` TEXT NOT NULL DEFAULT 'Autofit'",
                        "ALTER TABLE `Page` ADD COLUMN `pageResizeOrientation` TEXT NOT NULL DEFAULT 'Portrait'",
                        "ALTER TABLE `Page` ADD COLUMN `pixelEdited` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE `Document` ADD COLUMN `signIntegrationId` TEXT")

                    execAll(
                        database,
                        "ALTER TABLE `Document` ADD COLUMN `documentResizePaperSize` TEXT NOT NULL DEFAULT 'Autofit'",
                    "ALTER TABLE `Document` ADD COLUMN `documentResizeOrientation` TEXT NOT NULL DEFAULT 'Portrait'",
                        "ALTER TABLE `TempPage` ADD COLUMN `originalCroppedImagePath` TEXT NOT NULL DEFAULT ''",
                        "ALTER TABLE `TempPage` ADD COLUMN `markupPath` TEXT NOT NULL DEFAULT ''")

                    // cropScaleRatio starts at 1.0 on existing temp pages rather than 0, and
                    // rotateDegrees in the next group starts at 0.
                    execAll(database,
                        "ALTER TABLE `TempPage` ADD COLUMN `cleanupInCroppedPath` TEXT NOT NULL DEFAULT ''",
                        "ALTER TABLE `TempPage` ADD COLUMN `cleanupInOriginalPath` TEXT NOT NULL DEFAULT ''",
                        "ALTER TABLE `TempPage` ADD COLUMN `originalCroppedMarkupPath` TEXT NOT NULL DEFAULT ''",
                        "ALTER TABLE `TempPage` ADD COLUMN `cropScaleRatio` REAL NOT NULL DEFAULT 1.0")

                    execAll(database,
                        "ALTER TABLE `TempPage` ADD COLUMN `rotateDegrees` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE `TempPage` ADD COLUMN `pageBrightness` INTEGER NOT NULL DEFAULT 0",
                    "ALTER TABLE `TempPage` ADD COLUMN `pageContrast` INTEGER NOT NULL DEFAULT 0",
                    "ALTER TABLE `TempPage` ADD COLUMN `pageResizeRatioJsonString` TEXT NOT NULL DEFAULT '0,0'")


                    // TempPage ends with the same paper size and orientation defaults as Page and
                    // Document, so rows in the three tables start with matching resize values.
                    database.execSQL("ALTER TABLE `TempPage` ADD COLUMN `pageResizePaperSize` TEXT NOT NULL DEFAULT 'Autofit'")
                    database.execSQL("ALTER TABLE `TempPage` ADD COLUMN `pageResizeOrientation` TEXT NOT NULL DEFAULT 'Portrait'")

                }
            }

        /**
         * Version 11 to 12 rewrites only exact upper-case matches. A row holding 'AUTOFIT' becomes
         * 'Autofit', while any other value, including an 'Autofit' written by the defaults of 10
         * to 11, is left as it is. The same two fixes run on Page, Document and TempPage.
         */
        val migration11_12: Migration =
            object : Migration(11, 12) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Update paper size and orientation values: upper-case value -> stored value
                    database.execSQL("UPDATE `Page` SET `pageResizePaperSize` = 'Autofit' WHERE `pageResizePaperSize` = 'AUTOFIT'")
                    database.execSQL("UPDATE `Page` SET `pageResizeOrientation` = 'Portrait' WHERE `pageResizeOrientation` = 'PORTRAIT'")
                    database.execSQL("UPDATE `Document` SET `documentResizePaperSize` = 'Autofit' WHERE `documentResizePaperSize` = 'AUTOFIT'")
                    database.execSQL("UPDATE `Document` SET `documentResizeOrientation` = 'Portrait' WHERE `documentResizeOrientation` = 'PORTRAIT'")
                    database.execSQL("UPDATE `TempPage` SET `pageResizePaperSize` = 'Autofit' WHERE `pageResizePaperSize` = 'AUTOFIT'")
                    database.execSQL("UPDATE `TempPage` SET `pageResizeOrientation` = 'Portrait' WHERE `pageResizeOrientation` = 'PORTRAIT'")
                }
            }

        /**
         * Version 12 to 13 uses default 0, so every folder and document present at upgrade reads
         * as not newly created.
         */
        val migration12_13: Migration =
            object : Migration(12, 13) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Add isNewlyCreated column to Folder table
                    database.execSQL("ALTER TABLE Folder ADD COLUMN isNewlyCreated INTEGER NOT NULL DEFAULT 0")
                    
                    // Add isNewlyCreated column to Document table
                    database.execSQL("ALTER TABLE Document ADD COLUMN isNewlyCreated INTEGER NOT NULL DEFAULT 0")
                }
            }

        /**
         * Version 13 to 14 creates the CRM, Contact and BusinessCardLanguage tables. None of the
         * four declares a foreign key: Contact.documentId is a plain integer, and
         * BusinessCardLanguage is keyed by its integer languageCode. trimIndent only strips the
         * shared leading whitespace, which SQLite ignores anyway.
         */
        val migration13_14: Migration =
            object : Migration(13, 14) {
                override fun migrate(database: SupportSQLiteDatabase) {

                    // In CrmOrganization, every column other than id and isSelected is nullable
                    // text. isSelected has no default, so each insert must supply it.
                    database.execSQL(
                        """
                    CREATE TABLE IF NOT EXISTS `CrmOrganization` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `name` TEXT ,
                        `userStatus` TEXT,
                        `type` TEXT,
                        `administrator` TEXT,
                        `defaultOrganization` TEXT,
                        `crmOrgId` TEXT,
                        `isSelected` INTEGER NOT NULL
                    )
                """.trimIndent()
                    )


                    // CrmModule links to an organization only through the text orgId, without a
                    // foreign key, so deleting an organization leaves its modules in place.
                    database.execSQL(
                        """
                    CREATE TABLE IF NOT EXISTS `CrmModule` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `orgId` TEXT,
                        `apiName` TEXT,
                        `moduleName` TEXT,
                        `status` TEXT,
                        `accessType` TEXT,
                        `isSelected` INTEGER NOT NULL
                    )
                """.trimIndent()
                    )

                    // Create Contact table
                    database.execSQL(
                        """
                    CREATE TABLE IF NOT EXISTS `Contact` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `documentId` INTEGER,
                        `profileImagePath` TEXT,
                        `contactDetailsJson` TEXT,
                        `crmOrgId` TEXT,
                        `crmModuleName` TEXT,
                        `lastSavedOrUpdatedTime` INTEGER,
                        `crmIntegrationId` TEXT,
                        `isFromQrMode` INTEGER NOT NULL DEFAULT 0
                    )
                """.trimIndent()
                    )

                    // Create BusinessCardLanguage table
                    database.execSQL(
                        """
                    CREATE TABLE IF NOT EXISTS `BusinessCardLanguage` (
                        `languageCode` INTEGER NOT NULL,
                        `languageName` TEXT NOT NULL,
                        `isSelected` INTEGER NOT NULL,
                        PRIMARY KEY(`languageCode`)
                    )
                """.trimIndent()
                    )
                }
            }


        /**
         * Returns the shared database and builds it on the first call with the application
         * context, the file name "documentscanner" and every migration. The return type is
         * nullable, but INSTANCE is set by the time the block ends unless build threw.
         */
        fun getOrCreateInstance(): DocScannerDatabase? {
            // Double-checked locking: the unlocked check skips the lock once the database is
            // built, and the second check inside synchronized stops two threads that both saw null
            // from building two instances.
            INSTANCE ?: synchronized(DocScannerDatabase::class.java) {
                // Room opens the file lazily, so the migrations run on the first database access,
                // not here. Room applies them in order from the stored version; for example, a
                // database at version 3 runs 3 to 4, then 4 to 5, and so on. apply stores the new
                // instance in INSTANCE before the lock is released.
                INSTANCE ?: Room.databaseBuilder(
                    DocScanApplication.context,
                    DocScannerDatabase::class.java,
                    "documentscanner"
                )
                    .addMigrations(migrationV1_2, migrationV2_3, migrationV3_4, migrationV4_5, migrationV5_6, migrationV6_7,
                        migrationV7_8, migrationV8_9, migration9_10, migration10_11, migration11_12, migration12_13, migration13_14)
                    .build().apply { INSTANCE = this }
            }
            // Reads the field again instead of using the block's value, which is discarded; it
            // returns the same instance.
            return INSTANCE

        }
    }

}

/*
 * Maps an integer code to a concrete DAO and builds it on demand around one shared database. The
 * constructor only stores the database and the code. Nothing is created until invoke is called,
 * which switches on daoType and constructs a new DAO wrapping the stored database. Because the
 * class implements Kotlin's Function0, an instance can be passed anywhere a no-argument function
 * returning a value is expected, so this one class covers twenty-one DAO kinds.
 */
package com.zoho.android.documentscanner.database.utils;

import com.zoho.android.documentscanner.database.dao.BusinessCardLanguageDao_Impl;
import com.zoho.android.documentscanner.database.dao.CloudServiceDao_Impl;
import com.zoho.android.documentscanner.database.dao.ContactDao_Impl;
import com.zoho.android.documentscanner.database.dao.CrmModuleDao_Impl;
import com.zoho.android.documentscanner.database.dao.CrmOrganizationDao_Impl;
import com.zoho.android.documentscanner.database.dao.DocumentDao_Impl;
import com.zoho.android.documentscanner.database.dao.DocumentTagJoinDao_Impl;
import com.zoho.android.documentscanner.database.dao.FeatureMetaDataDao_Impl;
import com.zoho.android.documentscanner.database.dao.FolderDao_Impl;
import com.zoho.android.documentscanner.database.dao.LanguageDao_Impl;
import com.zoho.android.documentscanner.database.dao.NotificationDao_Impl;
import com.zoho.android.documentscanner.database.dao.OcrLanguageDao_Impl;
import com.zoho.android.documentscanner.database.dao.PageDao_Impl;
import com.zoho.android.documentscanner.database.dao.PaidPlanDetailsDao_Impl;
import com.zoho.android.documentscanner.database.dao.ReminderDao_Impl;
import com.zoho.android.documentscanner.database.dao.StorageDataDao_Impl;
import com.zoho.android.documentscanner.database.dao.SyncDao_Impl;
import com.zoho.android.documentscanner.database.dao.TagDao_Impl;
import com.zoho.android.documentscanner.database.dao.TempPageDao_Impl;
import com.zoho.android.documentscanner.database.dao.WorkFlowServiceDao_Impl;
import com.zoho.android.documentscanner.database.dao.WorkFlowServiceItemDao_Impl;

import kotlin.jvm.functions.Function0;

// Creates the DAO implementation selected by daoType for the given database.
public final class DaoFactory implements Function0 {
    /**
     * Read on every invoke. Codes 0 through 19 each pick one DAO, and every other value, negative
     * or 20 and above, falls to the default branch.
     */
    public final int daoType;
    /**
     * Every DAO this factory creates is constructed with this same database instance.
     */
    public final DocScannerDatabase_Impl database;

    /**
     * The argument order is database first and code second, the reverse of the field declaration
     * order.
     */
    public DaoFactory(DocScannerDatabase_Impl docScannerDatabase_Impl, int daoType) {
        this.daoType = daoType;
        this.database = docScannerDatabase_Impl;
    }

    /**
     * Each call builds a fresh DAO and never returns a cached one, so a caller that wants a single
     * instance must keep the result itself. The return type is Object, so the caller casts it to
     * the DAO type that matches the code it supplied.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DocScannerDatabase_Impl docScannerDatabase_Impl = this.database;
        // Example: daoType 12 reaches the OcrLanguageDao_Impl branch. daoType 20, 42 or -1 matches
        // no case and yields CrmModuleDao_Impl, so an out-of-range code does not throw; it
        // produces a CRM module DAO instead.
        switch (this.daoType) {
            case 0:
                int i = DocScannerDatabase_Impl.$stable;
                return new FolderDao_Impl(docScannerDatabase_Impl);
            case 1:
                int i2 = DocScannerDatabase_Impl.$stable;
                return new ContactDao_Impl(docScannerDatabase_Impl);
            case 2:
                int i3 = DocScannerDatabase_Impl.$stable;
                return new DocumentDao_Impl(docScannerDatabase_Impl);
            case 3:
                int i4 = DocScannerDatabase_Impl.$stable;
                return new BusinessCardLanguageDao_Impl(docScannerDatabase_Impl);
            case 4:
                int i5 = DocScannerDatabase_Impl.$stable;
                return new PageDao_Impl(docScannerDatabase_Impl);
            case 5:
                int i6 = DocScannerDatabase_Impl.$stable;
                return new CloudServiceDao_Impl(docScannerDatabase_Impl);
            case 6:
                int i7 = DocScannerDatabase_Impl.$stable;
                return new WorkFlowServiceDao_Impl(docScannerDatabase_Impl);
            case 7:
                int i8 = DocScannerDatabase_Impl.$stable;
                return new WorkFlowServiceItemDao_Impl(docScannerDatabase_Impl);
            case 8:
                int i9 = DocScannerDatabase_Impl.$stable;
                return new DocumentTagJoinDao_Impl(docScannerDatabase_Impl);
            case 9:
                int i10 = DocScannerDatabase_Impl.$stable;
                return new TagDao_Impl(docScannerDatabase_Impl);
            case 10:
                int i11 = DocScannerDatabase_Impl.$stable;
                return new LanguageDao_Impl(docScannerDatabase_Impl);
            case 11:
                int i12 = DocScannerDatabase_Impl.$stable;
                return new ReminderDao_Impl(docScannerDatabase_Impl);
            case 12:
                int i13 = DocScannerDatabase_Impl.$stable;
                return new OcrLanguageDao_Impl(docScannerDatabase_Impl);
            case 13:
                int i14 = DocScannerDatabase_Impl.$stable;
                return new NotificationDao_Impl(docScannerDatabase_Impl);
            case 14:
                int i15 = DocScannerDatabase_Impl.$stable;
                return new SyncDao_Impl(docScannerDatabase_Impl);
            case 15:
                int i16 = DocScannerDatabase_Impl.$stable;
                return new FeatureMetaDataDao_Impl(docScannerDatabase_Impl);
            case 16:
                int i17 = DocScannerDatabase_Impl.$stable;
                return new PaidPlanDetailsDao_Impl(docScannerDatabase_Impl);
            case 17:
                int i18 = DocScannerDatabase_Impl.$stable;
                return new StorageDataDao_Impl(docScannerDatabase_Impl);
            case 18:
                int i19 = DocScannerDatabase_Impl.$stable;
                return new TempPageDao_Impl(docScannerDatabase_Impl);
            case 19:
                int i20 = DocScannerDatabase_Impl.$stable;
                return new CrmOrganizationDao_Impl(docScannerDatabase_Impl);
            // CrmModuleDao_Impl has no number of its own and is reached by any code outside 0 to
            // 19. A further DAO therefore needs its own new case, because the default branch is
            // already taken.
            default:
                int i21 = DocScannerDatabase_Impl.$stable;
                return new CrmModuleDao_Impl(docScannerDatabase_Impl);
        }
    }
}

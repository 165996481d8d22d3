/*
 * A no-argument Kotlin function whose result is picked by the action code, one value per code from
 * 0 to 28 plus a default. Some codes hand back shared singleton INSTANCE objects, so every call
 * returns the same object. Others build a fresh list, helper or preferences wrapper on each call.
 * Several codes return the same thing: 10 and 22 give PageHelper, 6, 7 and 15 give
 * WorkFlowItemHelper, and 5, 9, 14 and the default give WorkFlowHelper.
 */
package com.zoho.android.documentscanner.fragments.settings;

import android.content.Context;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.applock.AppLockPreferences;
import com.zoho.android.documentscanner.database.utils.DocumentHelper;
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper;
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper;
import com.zoho.android.documentscanner.database.utils.FolderHelper;
import com.zoho.android.documentscanner.database.utils.LanguageHelper;
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper;
import com.zoho.android.documentscanner.database.utils.PageHelper;
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper;
import com.zoho.android.documentscanner.database.utils.ReminderHelper;
import com.zoho.android.documentscanner.database.utils.SyncHelper;
import com.zoho.android.documentscanner.database.utils.TagHelper;
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper;
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper;
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils;
import com.zoho.android.documentscanner.services.utils.LocalPrefs;
import com.zoho.android.documentscanner.sync.SyncHandler;
import com.zoho.android.documentscanner.utils.AppPreferences;
import com.zoho.android.documentscanner.utils.UserPreferences;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderFactory implements Function0 {
    public final int action;

    public ServiceProviderFactory(int i) {
        this.action = i;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // A new empty mutable list on every call (codes 0 and 3), so no two callers share
                // one.
                return new ArrayList();
            case 1:
                // A new helper on each call, unlike the singleton cases below.
                return new OcrLanguageHelper();
            case 2:
                int i = TranslationLanguageListFragment.$stable;
                return new LanguageHelper();
            case 3:
                return new ArrayList();
            case 4:
                return new LanguageHelper();
            case 5:
                int i2 = WorkFlowFragment.$stable;
                return WorkFlowHelper.INSTANCE;
            case 6:
                int i3 = WorkFlowFragment.$stable;
                return WorkFlowItemHelper.INSTANCE;
            case 7:
                int i4 = WorkflowActionFragment.$stable;
                return WorkFlowItemHelper.INSTANCE;
            case 8:
                int i5 = WorkflowActionFragment.$stable;
                return SyncHelper.INSTANCE;
            case 9:
                int i6 = WorkflowActionFragment.$stable;
                return WorkFlowHelper.INSTANCE;
            case 10:
                return PageHelper.INSTANCE;
            case 11:
                DocScanApplication.Companion.getClass();
                SyncHandler syncHandler = DocScanApplication.getSyncHandler();
                // Uses the application's sync handler when one is set. Otherwise a new one is
                // built and returned without being stored, so every call made while the
                // application has none gets a separate handler.
                return syncHandler == null ? new SyncHandler() : syncHandler;
            case 12:
                return TagHelper.INSTANCE;
            case 13:
                return DocumentTagJoinHelper.INSTANCE;
            case 14:
                return WorkFlowHelper.INSTANCE;
            case 15:
                return WorkFlowItemHelper.INSTANCE;
            case 16:
                DocScanApplication.Companion.getClass();
                // Preference wrappers (codes 16, 17, 19 and 20) are each built fresh on every call
                // over the application context from the companion.
                Context context2 = DocScanApplication.Companion.getContext();
                return new LocalPrefs(context2);
            case 17:
                DocScanApplication.Companion.getClass();
                Context context3 = DocScanApplication.Companion.getContext();
                return new UserPreferences(context3);
            case 18:
                return FolderHelper.INSTANCE;
            case 19:
                DocScanApplication.Companion.getClass();
                Context context4 = DocScanApplication.Companion.getContext();
                return new AppPreferences(context4);
            case 20:
                DocScanApplication.Companion.getClass();
                Context context5 = DocScanApplication.Companion.getContext();
                return new AppLockPreferences(context5);
            case 21:
                return DocumentHelper.INSTANCE;
            case 22:
                return PageHelper.INSTANCE;
            case 23:
                return ReminderHelper.INSTANCE;
            case 24:
                // Codes 24, 25 and 26 each build a separate FeatureMetaDataHelper per call.
                return new FeatureMetaDataHelper();
            case 25:
                return new FeatureMetaDataHelper();
            case 26:
                return new FeatureMetaDataHelper();
            case 27:
                return new PaidUtils();
            case 28:
                return PaidPlanDetailsHelper.INSTANCE;
            default:
                // Any code not listed, including negative values or values above 28, falls through
                // to the WorkFlowHelper singleton.
                return WorkFlowHelper.INSTANCE;
        }
    }
}

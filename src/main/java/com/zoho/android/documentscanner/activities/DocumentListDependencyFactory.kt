package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.inAppPurchase.helper.PlanFetchFromServerHelper
import com.zoho.android.documentscanner.in_app_update.ZAppUpdateManager
import com.zoho.android.documentscanner.services.migration.CsImportManager
import com.zoho.android.documentscanner.services.utils.LocalPrefs

/**
 * Factory class to create dependencies for a DocumentListActivity.
 *
 * @param activity The activity to create dependencies for.
 */
class DocumentListDependencyFactory(private val activity: DocumentListActivity) {
    /**
     * Returns a provider for the DynamicModuleManager.
     *
     * @return A provider for the DynamicModuleManager.
     */
    fun getDynamicModuleProvider(): () -> DynamicModuleManager {

        // Each provider builds a new instance every time it is invoked, not when the factory is
        // created.
        return { DynamicModuleManager(activity) }
    }

    /**
     * Returns a provider telling whether the activity uses an Indian locale.
     *
     * @return A provider for the Indian locale check.
     */
    fun getLocaleProvider(): () -> Boolean {

        // Evaluated on each call, so it reflects the activity's locale at that moment.
        return { activity.isIndianLocale() }
    }

    /**
     * Returns a provider for the PlanFetchFromServerHelper.
     *
     * @return A provider for the PlanFetchFromServerHelper.
     */
    fun getPlanFetchProvider(): () -> PlanFetchFromServerHelper {

        return { PlanFetchFromServerHelper(activity) }
    }

    /**
     * Returns a lazy initializer for the CsImportManager.CamScannerStorageUtils.
     *
     * @return A lazy initializer for the CsImportManager.CamScannerStorageUtils.
     */
    fun getStorageUtilsLazy(): () -> CsImportManager.CamScannerStorageUtils {

        // Built from the application context, so the instance does not hold the activity.
        return { CsImportManager.CamScannerStorageUtils(activity.applicationContext) }
    }

    /**
     * Returns a provider for the LocalPrefs.
     *
     * @return A provider for the LocalPrefs.
     */
    fun getLocalPrefsProvider(): () -> LocalPrefs {

        // Every call returns a separate LocalPrefs bound to the activity.
        return { LocalPrefs(activity) }
    }

    /**
     * Returns a provider for the ZAppUpdateManager.
     *
     * @return A provider for the ZAppUpdateManager.
     */
    fun getAppUpdateProvider(): () -> ZAppUpdateManager {

        return { ZAppUpdateManager(activity) }
    }
}

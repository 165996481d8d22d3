/*
 * Reads the stored CRM modules for an organization in the background, then on the main thread
 * hands them on or, if none are stored, fetches them from the server.
 */
package com.zoho.android.documentscanner.activities

import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BusinessCardDetailsActivity.ensureCrmModuleSelected(orgId: String) {
    lifecycleScope.launch(Dispatchers.Default) {
        val db = DocScannerDatabase.getOrCreateInstance()
        val modules = db?.getCrmModuleDao()?.getModulesByOrgId(orgId)
        withContext(Dispatchers.Main) {
            // A null database or DAO counts as empty.
            if (!modules.isNullOrEmpty()) {
                handleCrmModules(modules, orgId)
            } else {
                fetchCrmModulesFromServer(orgId)
            }
        }
    }
}

/*
 * Reads all stored CRM organizations in the background, then on the main thread hands them on or,
 * if none are stored, fetches them from the server.
 */
package com.zoho.android.documentscanner.activities

import androidx.lifecycle.lifecycleScope
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BusinessCardDetailsActivity.ensureCrmOrganizationSelected() {
    lifecycleScope.launch(Dispatchers.Default) {
        val db = DocScannerDatabase.getOrCreateInstance()
        val organizations = db?.getCrmOrganizationDao()?.getAll()
        withContext(Dispatchers.Main) {
            // A null database or DAO counts as empty.
            if (!organizations.isNullOrEmpty()) {
                handleCrmOrganizations(organizations)
            } else {
                fetchCrmOrganizationsFromServer()
            }
        }
    }
}

/*
 * Removes every CRM module row; does nothing when the database or DAO is null.
 */
package com.zoho.android.documentscanner.database.utils

class CrmModuleHelper {

    fun deleteAllModule() {
        DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()?.deleteAll()
    }
}

/*
 * Declares the storage operations on CrmModule rows grouped by orgId, including marking one
 * apiName as selected; getCrmModule returns whatever getModuleByOrgId returns.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.CrmModule

interface CrmModuleDao {
    fun insertAll(modules: List<CrmModule>)

    fun deleteAll()

    fun getModulesByOrgId(orgId: String): List<CrmModule>

    fun markSelected(orgId: String, apiName: String)

    fun clearSelectionByOrgId(orgId: String)

    fun getModuleByOrgId(orgId: String): CrmModule?

    fun getCrmModule(orgId: String): CrmModule? = getModuleByOrgId(orgId)

    fun deleteByOrgId(orgId: String)
}

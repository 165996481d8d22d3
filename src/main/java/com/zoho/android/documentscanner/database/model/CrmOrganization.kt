/*
 * Organization record value with all-default properties; only id and isSelected can change after
 * construction.
 */
package com.zoho.android.documentscanner.database.model

data class CrmOrganization(
    var id : Long = 0,
    val name : String? = null,
    val userStatus : String? = null,
    val type : String? = null,
    val administrator : String? = null,
    val defaultOrganization : String? = null,
    val crmOrgId : String? = null,
    var isSelected : Boolean = false,
)

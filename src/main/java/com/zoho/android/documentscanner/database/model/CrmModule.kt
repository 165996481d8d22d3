/*
 * Module record value; every property has a default, so it builds with no arguments.
 */
package com.zoho.android.documentscanner.database.model

data class CrmModule(
    var id : Long = 0,
    val orgId : String? = null,
    val apiName : String? = null,
    val moduleName : String? = null,
    val status : String? = null,
    val accessType : String? = null,
    val isSelected : Boolean = false
)

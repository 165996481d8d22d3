/*
 * Holds a CRM record's type, organisation id and CRM id, each set through a nullable setter.
 */
package com.zoho.android.documentscanner.services.crm

class ZohoCrm {
    private var type: String? = null
    private var org_id: String? = null
    private var crm_id: String? = null

    fun setType(type: String?) {
        this.type = type
    }

    fun setOrgId(org_id: String?) {
        this.org_id = org_id
    }

    fun setCrmId(crm_id: String?) {
        this.crm_id = crm_id
    }
}

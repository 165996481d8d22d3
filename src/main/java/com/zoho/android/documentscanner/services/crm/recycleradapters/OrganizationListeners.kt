/*
 * Receives the list position of the organization row that was tapped.
 */
package com.zoho.android.documentscanner.services.crm.recycleradapters

interface OrganizationListeners {
    fun onOrgSelected(pos:Int)
}

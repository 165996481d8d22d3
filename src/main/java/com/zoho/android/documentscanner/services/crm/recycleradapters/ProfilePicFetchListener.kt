/*
 * Passes back a photo file path that SearchResultAdapter loads into a row.
 */
package com.zoho.android.documentscanner.services.crm.recycleradapters

interface ProfilePicFetchListener {
    fun onProfilePicFetched(profilePicPath:String)
}

/*
 * Lets SearchResultAdapter report tapped rows and request contact photo files it lacks.
 */
package com.zoho.android.documentscanner.services.crm.recycleradapters

interface SearchResultListener {
    fun onContactSelected(position:Int)
    fun requestProfilePic(reqIdtty:Int,path: String,fetchListener:ProfilePicFetchListener)
}

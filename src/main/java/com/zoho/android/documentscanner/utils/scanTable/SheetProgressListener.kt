package com.zoho.android.documentscanner.utils.scanTable

/**
 * Declares no members, so any class may implement it.
 */
interface SheetProgressListener

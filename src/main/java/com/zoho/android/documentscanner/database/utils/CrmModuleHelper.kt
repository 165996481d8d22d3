package com.zoho.android.documentscanner.database.utils

/**
 * Has no members and is visible only within this Kotlin module.
 */
internal object CrmModuleHelper {}

/*
 * A singleton function object that builds a new LanguageHelper on each call.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.utils.LanguageHelper

private object LanguageHelperFactory : () -> LanguageHelper {
    override fun invoke(): LanguageHelper = LanguageHelper()
}

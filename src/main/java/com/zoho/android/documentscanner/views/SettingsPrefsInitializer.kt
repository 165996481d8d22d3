package com.zoho.android.documentscanner.views

import android.content.Context
import com.zoho.android.documentscanner.services.utils.LocalPrefs

/**
 * Lazily creates the LocalPrefs used by SettingsView.
 */
internal class SettingsPrefsInitializer(
    private val context: Context,
) : () -> LocalPrefs {

    /**
     * Each call builds a new LocalPrefs from the context it was given.
     */
    override fun invoke(): LocalPrefs =
        LocalPrefs(context)
}

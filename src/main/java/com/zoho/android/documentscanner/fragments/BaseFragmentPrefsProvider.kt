/*
 * Supplies a preferences object for a fragment when invoked: mode 0 builds AppPreferences, and any
 * other mode builds LocalPrefs, each from the fragment's context.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.AppPreferences

class BaseFragmentPrefsProvider(val fragment: BaseFragment, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
                // requireContext throws if the fragment is detached, so invoke only while it is
                // attached.
                0 -> return AppPreferences(fragment.requireContext())

                else -> return LocalPrefs(fragment.requireContext())
            }
    }
}

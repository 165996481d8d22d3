/*
 * Provides two lazy preference initializers for a settings fragment. Id 0 builds UserPreferences,
 * and any other id builds AppPreferences, both from requireContext().
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences

/* Lazy preference initializers of SwitchStorageFragment, selected by id. */
class SwitchStorageLambda(val fragment: SwitchStorageFragment, val id: Int) : () -> Any {

    /**
     * requireContext throws if the fragment is not attached, so invoke must run only while it is.
     */
    override fun invoke(): Any {
        val switchStorageFragment = this.fragment
        when (this.id) {
            0 -> {
                return UserPreferences(switchStorageFragment.requireContext())
            }
            else -> {
                return AppPreferences(switchStorageFragment.requireContext())
            }
        }
    }
}

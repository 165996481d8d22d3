package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.utils.AppPreferences

class SettingsValueProvider(
    val target: Any,
    val branch: Int,
) : Function0<Any> {
    // branch 0: AppPreferences for an EmailTemplateFragment (receiver: fragment)
    // other branches: value supplied by OCRLanguageListFragment.LanguageListAdapter (receiver: adapter)
    override fun invoke(): Any = when (branch) {
        // The target must match the branch, an EmailTemplateFragment for 0 and a
        // LanguageListAdapter otherwise, or the cast throws ClassCastException.
        0 -> AppPreferences((target as EmailTemplateFragment).requireContext())
        else -> DynamicModuleManager((target as OCRLanguageListFragment.LanguageListAdapter).context)
    }
}

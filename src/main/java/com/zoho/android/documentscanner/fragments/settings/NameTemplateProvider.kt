/*
 * Gives NameTemplateFragment its lazy values. Branch 0 returns LocalPrefs and any other branch a
 * TemplateModel, both built from the fragment's context.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel

class NameTemplateProvider(
    val fragment: NameTemplateFragment,
    val branch: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (branch) {
        0 -> LocalPrefs(fragment.requireContext())
        else -> TemplateModel(fragment.requireContext())
    }
}

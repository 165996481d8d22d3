/*
 * Lists the settings-area fragment identifiers, and each constant carries a tag string that is
 * identical to its own name.
 */
package com.zoho.android.documentscanner.activities

/**
 * Each tag is spelled the same as its constant, so looking up by name or by tag gives the same
 * entry. Renaming a constant does not change its tag, and vice versa.
 */
enum class SFragmentsTags(val tag: String) {
    SettingsFragment("SettingsFragment"),
    TranslationFragment("TranslationFragment"),
    OcrFragment("OcrFragment"),
    CloudServiceFragment("CloudServiceFragment"),
    EmailTemplateFragment("EmailTemplateFragment"),
    NameTemplateFragment("NameTemplateFragment"),
    WorkFlowFragment("WorkFlowFragment"),
    ImageSettingsFragment("ImageSettingsFragment"),
    AboutFragment("AboutFragment"),
    SecurityFragment("SecurityFragment"),
    GdriveFragment("GdriveFragment"),
    StorageFragment("StorageFragment"),
    WorkFlowActionFragment("WorkFlowActionFragment"),

}

package com.zoho.sign.sdk.preferences

/**
 * The stored key of a preference property and its value before anything is stored; only the
 * default of the property's own type is read.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferenceEntry(
    val preferenceKey: String,
    val defaultString: String = "",
    val defaultInt: Int = 0,
    val defaultBoolean: Boolean = false,
    val defaultLong: Long = 0L
)

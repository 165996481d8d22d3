/*
 * Reads a property's default from its first annotation, cast to PreferenceEntry. A property with
 * no annotations gets an empty string, 0, false or 0L instead.
 */
@file:JvmName("AnyPreferenceManagerKt")

package com.zoho.sign.sdk.preferences

import kotlin.reflect.KProperty

/**
 * This throws ClassCastException when the first entry is not a PreferenceEntry.
 */
internal fun <R> getPreferenceEntry(entries: List<R>): PreferenceEntry {
    return entries[0] as PreferenceEntry
}

val KProperty<*>.defaultString get() = if (annotations.isEmpty()) "" else getPreferenceEntry(annotations).defaultString
internal val KProperty<*>.defaultInt get() = if (annotations.isEmpty()) 0 else getPreferenceEntry(annotations).defaultInt
internal val KProperty<*>.defaultBoolean get() = if (annotations.isEmpty()) false else getPreferenceEntry(annotations).defaultBoolean
internal val KProperty<*>.defaultLong get() = if (annotations.isEmpty()) 0L else getPreferenceEntry(annotations).defaultLong

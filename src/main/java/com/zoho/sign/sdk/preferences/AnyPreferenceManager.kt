/*
 * Provides property delegates that store typed values in a BasePreference's SharedPreferences as
 * Gson JSON, with an in-memory cache in each delegate keyed by preference key. A read checks the
 * cache first, then reads, optionally decrypts and parses the stored string, falling back to the
 * subclass's default. A write updates the cache, then stores the JSON, with the key and value
 * optionally encrypted by the owning BasePreference. The concrete managers differ only in how they
 * choose the default.
 */
package com.zoho.sign.sdk.preferences

import com.zoho.sign.sdk.util.GsonUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaType

abstract class AnyPreferenceManager<T : Any> : ReadWriteProperty<BasePreference, T> {

    /**
     * Reduces unnecessary reads from the preference
     */
    private val cache = HashMap<String, T>()

    /**
     * Clearing the cache only makes the next getValue read from storage again; the stored
     * preferences stay as they are.
     */
    fun resetCache() = cache.clear()

    override fun getValue(thisRef: BasePreference, property: KProperty<*>): T {
        val lKey = property.preferenceKey
        // A cached entry is returned without touching storage, so changes written to the file by
        // other means are not seen until resetCache runs.
        return if (cache.containsKey(lKey)) {
            cache[property.preferenceKey]!!
        } else {
            getValueFromJson(
                thisRef,
                property,
                defaultValue = getDefaultValue(property)
            ).also {
                cache[lKey] = it
            }
        }
    }

    /**
     * The cache is updated first, so getValue returns the new value at once even though apply()
     * writes to disk asynchronously.
     */
    override fun setValue(thisRef: BasePreference, property: KProperty<*>, value: T) {
        cache[property.preferenceKey] = value
        setValueAsJson(thisRef, property, value)
    }

    /**
     * ***********
     *   helpers
     * ***********
     */
    private fun <T> setValueAsJson(thisRef: BasePreference, property: KProperty<*>, value: T) {
        var json = GsonUtil.getGson().toJson(value)

        var prefKey = property.preferenceKey
        if (thisRef.shouldEncryptKey) {
            prefKey = thisRef.encryptKey(prefKey)
        }

        if (thisRef.shouldEncryptValue) {
            json = thisRef.encryptValue(json, thisRef.preferenceFileName)
        }

        thisRef.prefs.value.edit()
            .putString(prefKey, json)
            .apply()
    }

    private fun <T> getValueFromJson(thisRef: BasePreference, property: KProperty<*>, defaultValue: T): T {
        val lPrefKey = property.preferenceKey
        val prefKey = if (thisRef.shouldEncryptKey) {
            thisRef.encryptKey(lPrefKey)
        } else {
            lPrefKey
        }

        val value = thisRef.prefs.value.getString(prefKey, null)
        // A missing key yields the default, which getValue then caches like a stored value.
        return if (value == null) {
            defaultValue
        } else {
            val json = if (thisRef.shouldEncryptValue) {
                thisRef.decryptValue(value, thisRef.preferenceFileName)
            } else {
                value
            }
            // The JSON is parsed with the property's declared Java type, so an Int property stored
            // as "3" comes back as 3.
            GsonUtil.getGson().fromJson(json, property.returnType.javaType)
        }
    }

    /**
     * With no annotations the Kotlin property name is the key; otherwise the first annotation is
     * cast to PreferenceEntry and its preferenceKey is used.
     */
    private val KProperty<*>.preferenceKey get() = if (annotations.isEmpty()) {
        name
    } else {
        getPreferenceEntry(annotations).preferenceKey
    }

    abstract fun getDefaultValue(property: KProperty<*>): T
}

/**
 * The managers of the plain value types; the default comes from the property's PreferenceEntry.
 */
class BooleanPreferenceManager : AnyPreferenceManager<Boolean>() {
    override fun getDefaultValue(property: KProperty<*>): Boolean = property.defaultBoolean
}

class StringPreferenceManager : AnyPreferenceManager<String>() {
    override fun getDefaultValue(property: KProperty<*>): String = property.defaultString
}

class IntPreferenceManager : AnyPreferenceManager<Int>() {
    override fun getDefaultValue(property: KProperty<*>): Int = property.defaultInt
}

class LongPreferenceManager : AnyPreferenceManager<Long>() {
    override fun getDefaultValue(property: KProperty<*>): Long = property.defaultLong
}

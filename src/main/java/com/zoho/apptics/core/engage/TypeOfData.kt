/*
 * Pairs a property type with an optional map from keys to property types, and gives the pair
 * equals, hashCode and toString.
 */
package com.zoho.apptics.core.engage

class TypeOfData {

    private lateinit var eventPropertyTypes: EventPropertyTypes

    private var keys: Map<String, EventPropertyTypes>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeOfData) return false

        // The type is compared by reference, while keys uses Map equality, where null matches only
        // null.
        if (this.eventPropertyTypes !== other.eventPropertyTypes) return false
        if (this.keys != other.keys) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventPropertyTypes.hashCode()
        // A null map adds 0 to the hash.
        result = 31 * result + (keys?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TypeOfData(eventPropertyTypes=$eventPropertyTypes, keys=$keys)"
    }

}

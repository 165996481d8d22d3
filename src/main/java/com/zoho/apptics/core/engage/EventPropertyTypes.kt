package com.zoho.apptics.core.engage

/**
 * The value types an event property may have.
 */
enum class EventPropertyTypes(val dataType: String) {
    STRING("String"),
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    OTHER("Other")
}

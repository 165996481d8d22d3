package com.zoho.apptics.core.engage

/**
 * The value types an event property may have.
 */
enum class EventPropertyTypes {
    STRING,
    NUMBER,
    BOOLEAN,
    OTHER
}

package com.zoho.apptics.analytics

/**
 * A built-in event: its group and event names.
 */
interface DefinedEventOperator {
    val group: String
    val event: String
}

package com.zoho.sign.sdk.extension

/**
 * An analytics event the SDK reports to its client: the event's name and the group it belongs to.
 */
interface DefinedEventMediator {
    fun getEvent(): String

    fun getGroup(): String
}

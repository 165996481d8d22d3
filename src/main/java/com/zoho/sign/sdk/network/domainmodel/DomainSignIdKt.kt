/*
 * Turns a list of DomainSignId into a new list of NetworkSignId, one entry per input in the same
 * order; the JvmName sets the class name Java callers use for these top-level functions.
 */
@file:JvmName("DomainSignIdKt")

package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignId

/**
 * A null or empty receiver gives an empty list; sign id, name, email and status get an
 * empty-string default, while host id and notes pass through possibly null.
 */
fun ArrayList<DomainSignId>?.asSignIds(): ArrayList<NetworkSignId> {
    val signIds: ArrayList<NetworkSignId> = ArrayList()

    if (!isNullOrEmpty()) {
        this?.forEach {
            signIds.add(NetworkSignId(
                it.signId.getStringOrDefault(""),
                it.inPersonName.getStringOrDefault(""),
                it.inPersonEmail.getStringOrDefault(""),
                it.myHostSignStatus.getStringOrDefault(""),
                it.myRequestHostId,
                it.privateNotes,
            ))
        }
    }

    return signIds
}

/**
 * Same mapping for any List receiver; an ArrayList receiver resolves to the more specific overload
 * above.
 */
fun List<DomainSignId>?.asSignIds(): ArrayList<NetworkSignId> {
    val signIds: ArrayList<NetworkSignId> = ArrayList()

    if (!isNullOrEmpty()) {
        this?.forEach {
            signIds.add(NetworkSignId(
                it.signId.getStringOrDefault(""),
                it.inPersonName.getStringOrDefault(""),
                it.inPersonEmail.getStringOrDefault(""),
                it.myHostSignStatus.getStringOrDefault(""),
                it.myRequestHostId,
                it.privateNotes,
            ))
        }
    }

    return signIds
}

/*
 * Request states, each paired with the lowercase text kept in status; @Keep keeps the constants'
 * names intact for code that looks them up by name.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

@Keep
enum class RequestStatus(val status: String) {
    DRAFT("draft"),
    /**
     * The only entry whose text is not its lowercased name, so status text cannot be derived from
     * name.
     */
    IN_PROGRESS("inprogress"),
    COMPLETED("completed"),
    DECLINED("declined"),
    RECALLED("recalled"),
    EXPIRED("expired"),
    SCHEDULED("scheduled"),
    CORRECTION("correction"),
    SIGNED("signed"),
    APPROVED("approved"),
    REJECTED("rejected"),
    VIEWED("viewed"),
    MAILED("mailed"),
    HOSTED("hosted"),
    FORWARDED("forwarded"),
    MY_PENDING("my_pending"),
    MANUALLY_SIGNED("manually_signed"),
    MANUALLY_SIGNING_CORRECTION("manually_signing_correction"),
    MANUAL_SIGNING_WAITING_FOR_APPROVAL("manual_signing_waiting_for_approval")
}

/*
 * Each method builds a map of plain values and hands it to the shared gson instance, so the JSON
 * keys are exactly the map keys and each value is written as its Kotlin type.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.zoho.sign.sdk.editor.model.DomainKBAPersonalDetails
import com.zoho.sign.sdk.network.gson

/**
 * The data parts of the knowledge-based authentication calls. The session is the unique_id the
 * questions came with.
 */
object KBAPostParamDataProvider {

    fun getPersonalDetailsPostParams(personalDetails: DomainKBAPersonalDetails): String? = gson.toJson(
        mapOf(
            "first_name" to personalDetails.firstName,
            "last_name" to personalDetails.lastName,
            "yob" to personalDetails.yob,
            "ssn" to personalDetails.ssn,
            "address" to personalDetails.address,
            "zip" to personalDetails.zip
        )
    )

    /**
     * The retry id goes under the same unique_id key the answers call uses for the session.
     */
    fun getRetryPostParams(retryId: Long): String? = gson.toJson(mapOf("unique_id" to retryId))

    /**
     * Both keys sit in one JSON object, and answers is written by each element's runtime type.
     */
    fun getKBAAnswersPostParams(answers: List<Any>, kbaSessionId: Long): String? =
        gson.toJson(mapOf("unique_id" to kbaSessionId, "answers" to answers))
}

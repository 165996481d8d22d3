/*
 * Converts a decoded KBA question response into the domain model, keeping the unique id and
 * mapping each question to a domain question in the same order.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.editor.model.DomainKBAQuestions
import com.zoho.sign.sdk.editor.model.DomainKBAQuestionsModel

internal fun NetworkKBAQuestionsResponse.asDomainModel(): DomainKBAQuestions {
    return DomainKBAQuestions(uniqueId = kbaQuestions.uniqueId,
        questions = kbaQuestions.questions.map {
            DomainKBAQuestionsModel(it.answer,it.type,it.prompt)
        })
}

/*
 * Holds one uniqueId with its list of DomainKBAQuestionsModel questions.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainKBAQuestions(
    var uniqueId:Long,
    var questions:List<DomainKBAQuestionsModel>,
)

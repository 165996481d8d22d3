/*
 * One question with its prompt, type and answer options; selectedAnswer defaults to null.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainKBAQuestionsModel (
    var answer :  List<String>,
    var type : String,
    var prompt:String,
    var selectedAnswer:Int? = null
)

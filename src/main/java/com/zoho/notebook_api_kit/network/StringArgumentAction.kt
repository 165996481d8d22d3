package com.zoho.notebook_api_kit.network

import io.ktor.client.request.forms.FormBuilder

/**
 * Form block bound to a single string [argument], selected by [caseIndex]; case 29 puts the
 * argument in as the "JSONString" value, like the form cases of [DbQueryAction].
 */
class StringArgumentAction(
    val argument: String,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            29 -> (arg as FormBuilder).append("JSONString", argument)
            else -> throw IllegalArgumentException("caseIndex $caseIndex")
        }
        return Unit
    }
}

/*
 * Callback that receives the answer the user picked, wrapped in a DomainKBAAnswersModel.
 */
package com.zoho.sign.sdk.editor.adapter

import com.zoho.sign.sdk.editor.model.DomainKBAAnswersModel

interface ZSSDKKBAAnswersClickListener {

    fun onAnswerSelected(domainKBAAnswersModel: DomainKBAAnswersModel)
}

/*
 * Callback pair for reporting either a parsed recognition response or an error message.
 */
package com.zoho.scanner.card.ai

import com.zoho.scanner.card.ai.model.AIResponse

interface AIRecognitionListener {
    fun onRecognitionSuccess(result: AIResponse)
    fun onRecognitionFailure(error: String)
}

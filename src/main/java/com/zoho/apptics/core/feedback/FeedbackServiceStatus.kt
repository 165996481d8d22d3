package com.zoho.apptics.core.feedback

/**
 * The result of sending a feedback: sent, to be tried again, or failed for good.
 */
enum class FeedbackServiceStatus {
    SUCCESS,
    RETRY,
    FAILURE
}

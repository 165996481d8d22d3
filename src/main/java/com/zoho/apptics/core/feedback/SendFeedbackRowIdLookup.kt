package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

// Looks up the stored feedback by its row id
internal fun sendFeedbackRowIdLookup(feedbackRowId: Int): suspend AppticsDB.() -> Any? = {
    feedbackDao().getFeedbackById(feedbackRowId)
}

/*
 * Reads all stored feedbacks into a JSON array with one object per feedback, each holding its
 * parsed feedInfo, its fail counter and the attachments looked up by its row id.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB
import org.json.JSONArray
import org.json.JSONObject

internal class PendingFeedbacksQuery : suspend (AppticsDB) -> JSONArray {
    override suspend operator fun invoke(db : AppticsDB): JSONArray {
        val feedbacksArray = JSONArray()
        db.feedbackDao().getAll().forEach { feedbackEntity ->
            val attachmentArray = JSONArray()
            val attachments = db.attachmentDao().getByFeedbackRowId(feedbackEntity.rowId)
            attachments.forEach { attachmentEntity ->
                attachmentArray.put(JSONObject().apply {
                    // The log flag is checked before the diagnostics flag, and an attachment with
                    // neither flag is reported as an image; for example, isLogFile false and
                    // isDiagnosticsFile true gives diagnostics.
                    val type = if (attachmentEntity.isLogFile) "log" else if (attachmentEntity.isDiagnosticsFile) "diagnostics" else "image"
                    put("type", type)
                    put("uri", attachmentEntity.fileUri)
                    put("failCounter", attachmentEntity.syncFailedCounter)
                })
            }
            feedbacksArray.put(JSONObject().apply {
                // The stored string is parsed into a JSONObject, so a feedInfoJson that is not
                // valid JSON throws JSONException here.
                put("feedInfo", JSONObject(feedbackEntity.feedInfoJson))
                put("failCounter", feedbackEntity.syncFailedCounter)
                put("attachments", attachmentArray)
            })
        }
        return feedbacksArray
    }
}

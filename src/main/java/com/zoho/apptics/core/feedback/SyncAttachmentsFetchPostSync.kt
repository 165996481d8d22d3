/*
 * Same attachment lookup by feedback rowId as syncAttachmentsFetch, packaged as a separate
 * deferred action.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal fun syncAttachmentsFetchPostSync(feedbackEntity: FeedbackEntity): suspend AppticsDB.() -> Any? = {
    attachmentDao().getByFeedbackRowId(feedbackEntity.rowId)
}

/*
 * Looks up every attachment stored for a feedback entry by its rowId.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal fun getAttachments(db: AppticsDB, feedbackEntity: FeedbackEntity) = db.attachmentDao().getByFeedbackRowId(feedbackEntity.rowId)

/*
 * Runs the same rowId lookup as getAttachments, used to read attachments after syncing.
 */
package com.zoho.apptics.core.feedback

import com.zoho.apptics.core.AppticsDB

internal fun getAttachmentsPostSync(
    db: AppticsDB,
    feedbackEntity: FeedbackEntity,
) = db.attachmentDao().getByFeedbackRowId(feedbackEntity.rowId)

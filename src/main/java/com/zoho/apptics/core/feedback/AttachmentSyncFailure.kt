/*
 * Feedback sync status that holds the URI of the attachment file whose sync failed.
 */
package com.zoho.apptics.core.feedback

internal class AttachmentSyncFailure(private val fileUri: String) : FeedbackSyncStatus()

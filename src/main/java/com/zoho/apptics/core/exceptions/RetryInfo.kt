/*
 * Carries a retry count and first and last attempt timestamps, any of which may be null.
 */
package com.zoho.apptics.core.exceptions

data class RetryInfo internal constructor(val retryCount: Int?, val firstAttemptTimestamp: Long?, val lastAttemptTimestamp: Long?)

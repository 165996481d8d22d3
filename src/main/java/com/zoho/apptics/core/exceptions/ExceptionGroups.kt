/*
 * Read-only device and user row ids with a first-attempt timestamp.
 */
package com.zoho.apptics.core.exceptions

class ExceptionGroups(
     val deviceRowId: Int,
     val firstAttemptTimestamp : Long,
     val userRowId:Int
     )

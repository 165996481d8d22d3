/*
 * Sets the update counter to the current user's row id, or -1 if there is no current user.
 */
package com.zoho.apptics.core.user

internal suspend fun AppticsUserManagerImpl.initUpdateCounter() {
    getUpdateCounter().set(getCurrentUser()?.rowId ?: -1)
}

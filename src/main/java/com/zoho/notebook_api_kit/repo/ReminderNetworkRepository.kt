/*
 * Declares suspend calls for reminders on four kinds of content (notes, shared notes, smart
 * content and shared smart content), with complete, create, delete, mark-as-read, update and fetch
 * operations for each kind, plus one fetch across all reminders. Every call takes only an error
 * callback and returns Unit, so it must run inside a coroutine, and no result comes back through
 * the return value.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

// Every error callback defaults to a handler that ignores the error.
interface ReminderNetworkRepository {

    /**
     * Failures reach the caller as an ErrorResponse passed to onError, and because onError is
     * itself suspend, a handler may call other suspend functions.
     */
    suspend fun completeReminderForNote(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun completeReminderForSharedNote(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun completeReminderForSharedSmart(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun completeReminderForSmart(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun createReminderForNote(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun createReminderForSharedNote(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun createReminderForSharedSmart(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun createReminderForSmart(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun deleteReminderForNote(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun deleteReminderForSharedNote(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun deleteReminderForSharedSmart(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun deleteReminderForSmart(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    /**
     * This is the only method here without a per-kind variant.
     */
    suspend fun getAllReminders(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun getNoteReminders(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun getSharedNoteReminders(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun getSharedSmartReminders(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun getSmartContentReminders(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun markReminderForNoteAsRead(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun markReminderForSharedNoteAsRead(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun markReminderForSharedSmartAsRead(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun markReminderForSmartAsRead(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun updateReminderForNote(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun updateReminderForSharedNote(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    suspend fun updateReminderForSharedSmart(
        onError: suspend (ErrorResponse) -> Unit = {}
    )

    /**
     * An implementing class may not redeclare the default value for onError, because Kotlin always
     * takes it from this interface.
     */
    suspend fun updateReminderForSmart(
        onError: suspend (ErrorResponse) -> Unit = {}
    )
}

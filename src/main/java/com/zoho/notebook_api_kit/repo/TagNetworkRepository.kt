/*
 * Declares suspending tag operations for a network layer: creating, editing, deleting and reading
 * tags, and linking or unlinking tags and notes, including notes shared to the caller. None of
 * these methods takes request data or returns a result. The only value any of them hands back is
 * an ErrorResponse, given to onError.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

interface TagNetworkRepository {

    // Each call reports a failed request through onError, which does nothing by default.

    suspend fun createTag(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun editTags(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun deleteTag(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun getAllTags(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun getTagDetail(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun associateTagWithNotes(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun deAssociateTag(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun deAssociateAllTags(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun getTagsForNote(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun associateNoteWithTags(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun getNotesForTag(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun associateTagWithNoteSharedToMe(onError: suspend (ErrorResponse) -> Unit = {})

    suspend fun deAssociateTagFromNoteSharedToMe(onError: suspend (ErrorResponse) -> Unit = {})

    /**
     * Because onError is itself a suspend function type, a handler may call other suspending
     * functions while it runs.
     */
    suspend fun getTagsForNoteSharedToMe(onError: suspend (ErrorResponse) -> Unit = {})

}

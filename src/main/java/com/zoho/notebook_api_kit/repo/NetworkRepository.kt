/*
 * Declares a set of network operations as one interface. Every member returns Unit and takes only
 * an error handler, so none passes back a result through its signature. Each handler is a suspend
 * lambda whose receiver is ErrorResponse.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

interface NetworkRepository {
    // Each error callback defaults to a no-op.

    fun deleteFromTrash(onError: suspend ErrorResponse.() -> Unit = {})

    /**
     * Because the handler's receiver is ErrorResponse, its body reads that response's members
     * unqualified, and it may call suspending functions.
     */
    fun downloadBin(onError: suspend ErrorResponse.() -> Unit = {})

    fun downloadFont(onError: suspend ErrorResponse.() -> Unit = {})

    fun emptyTrash(onError: suspend ErrorResponse.() -> Unit = {})

    fun exportData(onError: suspend ErrorResponse.() -> Unit = {})

    fun exportDataStatus(onError: suspend ErrorResponse.() -> Unit = {})

    fun getAllConflicts(onError: suspend ErrorResponse.() -> Unit = {})

    fun getAppVersion(onError: suspend ErrorResponse.() -> Unit = {})

    fun getAppVersionChanges(onError: suspend ErrorResponse.() -> Unit = {})

    fun getAppVersionDetail(onError: suspend ErrorResponse.() -> Unit = {})

    fun getCollaborators(onError: suspend ErrorResponse.() -> Unit = {})

    fun getCommonFonts(onError: suspend ErrorResponse.() -> Unit = {})

    fun getEmailInToAddress(onError: suspend ErrorResponse.() -> Unit = {})

    fun getEvernoteMigrationStatus(onError: suspend ErrorResponse.() -> Unit = {})

    fun getGoogleKeepMigrationStatus(onError: suspend ErrorResponse.() -> Unit = {})

    /**
     * Callers can pass the handler as a trailing lambda, as in getInAppNotifications { ... }, with
     * this bound to the ErrorResponse.
     */
    fun getInAppNotifications(onError: suspend ErrorResponse.() -> Unit = {})
}

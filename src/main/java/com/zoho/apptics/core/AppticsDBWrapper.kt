package com.zoho.apptics.core

/**
 * Opens the analytics database once (encrypting an old plain file first when local data
 * encryption is on) and hands it out.
 */
internal interface AppticsDBWrapper {
    suspend fun getInstance(): AppticsDB

    suspend fun execute(): AppticsDB = getInstance()
}

/*
 * Starts Koin with the app's Application context once and hands out repositories from that
 * container. initialize must run before any repository is requested.
 */
package com.zoho.notebook_api_kit

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelperInitializeNotebookConfig
import com.zoho.notebook_api_kit.repo.CoverNetworkRepository
import com.zoho.notebook_api_kit.repo.NoteBookNetworkRepository
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.Koin
import org.koin.core.context.startKoin

object ZNApiKit {

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var instance: Koin

    // Starts Koin only once and keeps its container for later lookups.
    fun initialize(znApiConfig: ZLoginHelperInitializeNotebookConfig) {
        // Later calls are no-ops, so any config passed after the first call is ignored.
        if(!ZNApiKit::instance.isInitialized){
            instance = startKoin {
                androidLogger()
                androidContext(znApiConfig.application)
            }.koin
        }
    }

    /**
     * This does a fresh instance.get() lookup on every read instead of caching the result here.
     */
    val coverNetworkRepository: CoverNetworkRepository
        get() = instance.get()

    fun getNoteBookNetworkRepository(): NoteBookNetworkRepository {
        return instance.get()
    }
}

/*
 * Collects the Notebook network repositories in one adapter, each drawn from the Koin container
 * through inject(). Nothing is resolved when a NetworkAdapter is built. A repository is looked up
 * the first time its property is read, so Koin has to be running by then, and ZNApiKit.initialize
 * is the shown place that starts it.
 */
package com.zoho.notebook_api_kit

import com.zoho.notebook_api_kit.repo.CollectionNetworkRepository
import com.zoho.notebook_api_kit.repo.CoverNetworkRepository
import com.zoho.notebook_api_kit.repo.CustomSortNetworkRepository
import com.zoho.notebook_api_kit.repo.IntegrationNetworkRepository
import com.zoho.notebook_api_kit.repo.NetworkRepository
import com.zoho.notebook_api_kit.repo.NoteBoardNetworkRepository
import com.zoho.notebook_api_kit.repo.NoteBookNetworkRepository
import com.zoho.notebook_api_kit.repo.NoteCardNetworkRepository
import com.zoho.notebook_api_kit.repo.NotebookAINetworkRepository
import com.zoho.notebook_api_kit.repo.PaymentsNetworkRepository
import com.zoho.notebook_api_kit.repo.ReminderNetworkRepository
import com.zoho.notebook_api_kit.repo.ResourceNetworkRepository
import com.zoho.notebook_api_kit.repo.SmartContentNetworkRepository
import com.zoho.notebook_api_kit.repo.TagNetworkRepository
import com.zoho.notebook_api_kit.repo.UserProfileRepository
import com.zoho.notebook_api_kit.repo.WhiteBoardNetworkRepository
import com.zoho.notebook_api_kit.repo.ZiaNetworkRepository
import org.koin.core.component.inject

/**
 * inject() is an extension on KoinComponent, so the base class supplies the link to Koin. Each
 * property below is a lazy delegate that is resolved once and then cached.
 */
class NetworkAdapter: BaseNetworkAdapter() {
    private val coverNetworkRepository: CoverNetworkRepository by inject()
    /**
     * A missing definition does not fail at construction; it throws only on the first read of that
     * property.
     */
    private val networkRepository: NetworkRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val collectionNetworkRepository: CollectionNetworkRepository by inject()
    private val integrationNetworkRepository: IntegrationNetworkRepository by inject()
    private val noteBookNetworkRepository: NoteBookNetworkRepository by inject()
    private val noteBoardNetworkRepository : NoteBoardNetworkRepository by inject()
    private val whiteBoardNetworkRepository: WhiteBoardNetworkRepository by inject()
    private val notebookAINetworkRepository: NotebookAINetworkRepository by inject()
    private val noteCardNetworkRepository : NoteCardNetworkRepository by inject()
    private val paymentsNetworkRepository : PaymentsNetworkRepository by inject()
    private val reminderNetworkRepository : ReminderNetworkRepository by inject()
    private val resourceNetworkRepository : ResourceNetworkRepository by inject()
    private val smartContentNetworkRepository : SmartContentNetworkRepository by inject()
    private val tagNetworkRepository: TagNetworkRepository by inject()
    private val ziaNetworkRepository: ZiaNetworkRepository by inject()
    private val customSortNetworkRepository : CustomSortNetworkRepository by inject()
}

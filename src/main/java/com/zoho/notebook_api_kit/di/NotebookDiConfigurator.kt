/*
 * Supplies the setup blocks that wire the notebook API kit into the HTTP client and the dependency
 * container. Each block is chosen by an integer selector and shares one LoginInitializer. Selector
 * 0 installs two client plugins; the logging plugin is configured by a nested instance with
 * selector 1, which sets the logger, the level and the sanitized headers. Selector 2 registers the
 * qualified ApiDependencies binding, and every other selector registers one binding per network
 * repository. Every binding gets a DefinitionFactory built from the same LoginInitializer plus a
 * number, so those numbers must stay paired with the cases DefinitionFactory handles.
 */
package com.zoho.notebook_api_kit.di

import client.ApiDependencies
import client.BlockReceiver
import com.zoho.android.documentscanner.database.dao.RoomQueryDispatcher
import com.zoho.android.documentscanner.services.zoho_login.LoginInitializer
import com.zoho.notebook_api_kit.LogType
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
import com.zoho.notebook_api_kit.util.CommonUtil
import config.ClientQualifiers
import definitions.Definition
import definitions.DefinitionKind
import factories.SingletonFactory
import logging.HttpLogging
import logging.HttpLoggingConfig
import modules.DependencyModule
import plugins.TempPageDaoFunction
import scopes.ScopeRegistry

/**
 * Setup blocks for the HTTP client and the dependency modules; [selector] picks the block that [invoke] runs.
 */
class NotebookDiConfigurator(
    @JvmField val loginInitializer: LoginInitializer,
    @JvmField val selector: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit. The argument must be a BlockReceiver for 0, an HttpLoggingConfig
     * for 1, and a DependencyModule for any other selector, or the cast fails.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // HTTP client configuration
                val receiver = p1 as BlockReceiver
                // RoomQueryDispatcher(29) is passed as the configuration for the first plugin, and
                // its own number picks which of its blocks runs.
                receiver.install(TempPageDaoFunction.plugin, RoomQueryDispatcher(29))
                // A second instance with selector 1 configures logging and keeps the same
                // loginInitializer, so the logger and the region check use this login state.
                receiver.install(HttpLogging.plugin, NotebookDiConfigurator(loginInitializer, 1))
                return Unit
            }
            1 -> {
                // Logging plugin configuration
                val config = p1 as HttpLoggingConfig
                config.logger = ApiHttpLogger(loginInitializer)
                // Only the exact region string "debug" selects ALL. Any other value, including an
                // unexpected one, falls back to INFO.
                config.level = if (loginInitializer.getLookUp().getRegion() == "debug") {
                    CommonUtil.toLogLevel(LogType.ALL)
                } else {
                    CommonUtil.toLogLevel(LogType.INFO)
                }
                // These two predicates match the names Authorization and X-ZOHO-Request-From
                // exactly, so only headers spelled that way are passed to sanitizing.
                config.sanitizeHeader(NetworkRequestConfigurator(0))
                config.sanitizeHeader(NetworkRequestConfigurator(1))
                return Unit
            }
            2 -> {
                // Module holding the qualified API dependencies singleton
                val module = p1 as DependencyModule
                // This binding carries the httpClient qualifier, so a lookup must ask for that
                // same qualifier to resolve this ApiDependencies.
                val qualifier = ClientQualifiers.httpClient()
                val definition = DefinitionFactory(loginInitializer, 13)
                val rootQualifier = ScopeRegistry.rootQualifier
                // The Definition arguments are, in order: the root scope qualifier, the bound
                // class, the optional qualifier, the factory that creates the instance, the kind
                // and an empty list. The Definition is then wrapped in a SingletonFactory.
                val factory = SingletonFactory(
                    Definition(
                        rootQualifier,
                        ApiDependencies::class,
                        qualifier,
                        definition,
                        DefinitionKind.Singleton,
                        emptyList()
                    )
                )
                module.register(factory)
                return Unit
            }
            else -> {
                // Module holding the network repository singletons
                val module = p1 as DependencyModule
                // The repositories below pass null as their qualifier, so each is looked up by its
                // class alone, unlike ApiDependencies above.
                val rootQualifier = ScopeRegistry.rootQualifier
                val kind = DefinitionKind.Singleton
                // The DefinitionFactory numbers do not follow registration order: 14 comes first,
                // then 4 to 12, then 15 to 17, then 0 to 3. Each number decides what
                // DefinitionFactory builds, so any edit here must keep each number paired with its
                // class.
                module.register(SingletonFactory(Definition(rootQualifier, CoverNetworkRepository::class, null, DefinitionFactory(loginInitializer, 14), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, NetworkRepository::class, null, DefinitionFactory(loginInitializer, 4), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, NoteBookNetworkRepository::class, null, DefinitionFactory(loginInitializer, 5), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, NoteCardNetworkRepository::class, null, DefinitionFactory(loginInitializer, 6), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, CollectionNetworkRepository::class, null, DefinitionFactory(loginInitializer, 7), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, NoteBoardNetworkRepository::class, null, DefinitionFactory(loginInitializer, 8), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, TagNetworkRepository::class, null, DefinitionFactory(loginInitializer, 9), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, ReminderNetworkRepository::class, null, DefinitionFactory(loginInitializer, 10), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, PaymentsNetworkRepository::class, null, DefinitionFactory(loginInitializer, 11), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, ResourceNetworkRepository::class, null, DefinitionFactory(loginInitializer, 12), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, SmartContentNetworkRepository::class, null, DefinitionFactory(loginInitializer, 15), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, ZiaNetworkRepository::class, null, DefinitionFactory(loginInitializer, 16), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, UserProfileRepository::class, null, DefinitionFactory(loginInitializer, 17), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, IntegrationNetworkRepository::class, null, DefinitionFactory(loginInitializer, 0), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, WhiteBoardNetworkRepository::class, null, DefinitionFactory(loginInitializer, 1), kind, emptyList())))
                module.register(SingletonFactory(Definition(rootQualifier, NotebookAINetworkRepository::class, null, DefinitionFactory(loginInitializer, 2), kind, emptyList())))
                // This is the seventeenth repository. Together with 13 for ApiDependencies, the
                // factory numbers cover 0 to 17 with each used exactly once.
                module.register(SingletonFactory(Definition(rootQualifier, CustomSortNetworkRepository::class, null, DefinitionFactory(loginInitializer, 3), kind, emptyList())))
                return Unit
            }
        }
    }
}

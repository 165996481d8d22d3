/*
 * Gives network adapters Koin injection through the global context, throwing IllegalStateException
 * whenever Koin has not been started yet.
 */
package com.zoho.notebook_api_kit

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

abstract class BaseNetworkAdapter : KoinComponent {
    final override fun getKoin(): Koin =
        GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
}

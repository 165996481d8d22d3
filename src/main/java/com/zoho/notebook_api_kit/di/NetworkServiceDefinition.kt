/*
 * Builds one network object per definitionIndex, for use as a Function2 over an xf.a_2 scope and a
 * uf.a_2 argument. Every branch except 13 looks up an mc.c_2 client from the scope at call time
 * and passes it, together with the shared znApiConfig, to one of the *NetworkImpl constructors.
 * Index 13 reads nothing from the scope and instead returns mc.a built from an
 * HttpClientConfigBlock over znApiConfig. The index alone decides which object a caller receives,
 * so the numbering acts as a contract.
 */
package com.zoho.notebook_api_kit.di

import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.network.CollectionNetworkImpl
import com.zoho.notebook_api_kit.network.CoverNetworkImpl
import com.zoho.notebook_api_kit.network.CustomSortNetworkImpl
import com.zoho.notebook_api_kit.network.IntegrationNetworkImpl
import com.zoho.notebook_api_kit.network.NetworkImpl
import com.zoho.notebook_api_kit.network.NoteBoardNetworkImpl
import com.zoho.notebook_api_kit.network.NoteBookNetworkImpl
import com.zoho.notebook_api_kit.network.NoteCardNetworkImpl
import com.zoho.notebook_api_kit.network.NotebookAINetworkImpl
import com.zoho.notebook_api_kit.network.PaymentsNetworkImpl
import com.zoho.notebook_api_kit.network.ReminderNetworkImpl
import com.zoho.notebook_api_kit.network.ResourceNetworkImpl
import com.zoho.notebook_api_kit.network.SmartContentNetworkImpl
import com.zoho.notebook_api_kit.network.TagNetworkImpl
import com.zoho.notebook_api_kit.network.UserProfileNetworkImpl
import com.zoho.notebook_api_kit.network.WhiteBoardNetworkImpl
import com.zoho.notebook_api_kit.network.ZiaNetworkImpl
import app.interop.V3_2

/**
 * The index and config are fixed at construction, so every invoke on the same instance takes the
 * same branch. Each call still builds a new object.
 */
class NetworkServiceDefinition(
    private val znApiConfig: ZNApiConfig,
    private val definitionIndex: Int
) : Function2<xf.a_2, uf.a_2, Any> {
    /**
     * The return type is Any, so a caller knows the concrete service type only from the index it
     * chose.
     */
    override fun invoke(scope: xf.a_2, parameters: uf.a_2): Any {
        return when (definitionIndex) {
            0 -> {
                // Each lookup passes null first, the mc.c_2 class second and V3_2.a() third; every
                // client-using branch repeats this same triple.
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                IntegrationNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            1 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                WhiteBoardNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            2 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                NotebookAINetworkImpl(
                    znApiConfig, httpClient
                )
            }
            3 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                CustomSortNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            4 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                // NetworkImpl takes the client first and the config second, the reverse of every
                // other constructor here, so keep that order when editing this branch.
                NetworkImpl(
                    httpClient,
                    znApiConfig
                )
            }
            5 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                NoteBookNetworkImpl(znApiConfig, httpClient)
            }
            6 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                NoteCardNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            7 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                CollectionNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            8 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                NoteBoardNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            9 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                TagNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            10 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                ReminderNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            11 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                PaymentsNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            12 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                ResourceNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            13 -> {
                // builds the HTTP client itself
                val config = HttpClientConfigBlock(znApiConfig, 0)
                // The HttpClientConfigBlock gets tag 0 and is wrapped in Gc.c_2 with 14 before
                // being passed to mc.a with rc.a_2.a.
                mc.a(rc.a_2.a, Gc.c_2(config, 14))
            }
            // Indexes are positional only: 13 sits between ResourceNetworkImpl at 12 and
            // CoverNetworkImpl at 14. Renumbering a branch changes what every holder of that index
            // receives.
            14 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                CoverNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            15 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                SmartContentNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            16 -> {
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                ZiaNetworkImpl(
                    znApiConfig, httpClient
                )
            }
            else -> {
                // The else catches 17 and every other value outside 0..16, including negatives.
                // For example, an index of 42 yields a UserProfileNetworkImpl instead of an error.
                val httpClient = scope.a<mc.c_2>(
                    null,
                    mc.c_2::class,
                    V3_2.a()
                )
                UserProfileNetworkImpl(
                    znApiConfig, httpClient
                )
            }
        }
    }
}

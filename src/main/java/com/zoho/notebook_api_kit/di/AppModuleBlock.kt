/*
 * Applies one configuration variant, chosen by kind, to an untyped receiver, passing the stored
 * responseType into each. Kind 0 adds a ResponseValidationBlock through a on a q_2 receiver. Every
 * other kind applies the response type to a d_2 receiver. Kinds 1 and 2 and any unlisted value
 * also register a PluginConfigBlock under o_2.c, with 5, 4 and 3 respectively.
 */
package com.zoho.notebook_api_kit.di

import com.zoho.notebook_api_kit.extensions.ResponseType
import mc.d_2
import tc.q_2
import xc.o_2

// Shared configuration block; kind selects which variant runs on the receiver.
class AppModuleBlock(
    val responseType: ResponseType,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        when (kind) {
            0 -> {
                // Throws ClassCastException when the receiver is not the type this kind expects.
                val validatorConfig = receiver as q_2
                validatorConfig.a.add(ResponseValidationBlock(responseType))
            }

            1 -> {
                val config = receiver as d_2
                config.configureResponseType(responseType)
                config.a(o_2.c, PluginConfigBlock(5))
            }

            2 -> {
                val config = receiver as d_2
                config.configureResponseType(responseType)
                config.a(o_2.c, PluginConfigBlock(4))
            }

            3 -> {
                val config = receiver as d_2
                config.configureResponseType(responseType)
            }

            4 -> {
                val config = receiver as d_2
                config.configureResponseType(responseType)
            }

            else -> {
                val config = receiver as d_2
                config.configureResponseType(responseType)
                config.a(o_2.c, PluginConfigBlock(3))
            }
        }
    }
}

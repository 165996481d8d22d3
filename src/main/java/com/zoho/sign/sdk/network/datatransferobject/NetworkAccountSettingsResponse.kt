package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2
import androidx.annotation.Keep

/**
 * settings defaults to null, so callers must handle its absence.
 */
@Keep
data class NetworkAccountSettingsResponse(
    @a_2
    @c_2("settings")
    val settings : NetworkAccountSettings? = null,
) : NetworkSignSDKApiResponse()

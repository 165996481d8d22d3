/*
 * Profile record whose fields all have defaults, so it can be built with no arguments.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseProfile(
    val description: String? = null,

    val isDefault: Boolean = false,

    val profileId: String = "",

    val profileName: String = "",

    val permissions: DatabasePermissions? = null,

    )

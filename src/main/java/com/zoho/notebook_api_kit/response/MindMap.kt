/*
 * A recursive tree node: each MindMap has an optional name and optional child MindMap nodes.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class MindMap(
        val children: List<MindMap>? = null,
        val name: String? = null
)

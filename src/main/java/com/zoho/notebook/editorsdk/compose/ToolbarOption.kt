package com.zoho.notebook.editorsdk.compose

import graphics.ApiRequestConfig

/**
 * Two options with the same id, icon and label are equal.
 */
internal data class ToolbarOption(val id: Int, val icon: ApiRequestConfig, val label: String)

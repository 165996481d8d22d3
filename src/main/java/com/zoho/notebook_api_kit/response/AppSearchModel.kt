/*
 * Holds a set of optional search, filter and sort values as one serializable value; every field
 * defaults to null, so a caller sets only the ones it needs.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

/**
 * The plugin also serializes private constructor properties; with encodeDefaults off, fields still
 * null are omitted from output.
 */
@Serializable
data class AppSearchModel(
    private var offset: Int? = null,
    private var query: String? = null,
    private var title: String? = null,
    private var content: String? = null,
    private var notebookId: String? = null,
    private var tagIds:  MutableList<String>? = null,
    private var sharedBy: String? = null,
    private var sortBy: String? = null,
    private var noteTypes: String? = null,
    private var resourceType: String? = null,
    private var teamId: String? = null,
    private var favorite: Boolean? = null,
    private var onlyShared: Boolean? = null,
    private var includeShared: Boolean? = null,
    private var includeShareSearch: Boolean? = null,
    private var includeResourcePath: Boolean? = null,
    private var includeTeamResources: Boolean? = null
)

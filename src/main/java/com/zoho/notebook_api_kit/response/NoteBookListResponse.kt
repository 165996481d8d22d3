/*
 * Decodes a notebook listing into the notebooks array, paging context and counts, each nullable so
 * an absent key stays null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NoteBookListResponse : BaseResponse() {
    /**
     * Only this list is public, and its JSON key differs from the property name.
     */
    @SerialName(value = "notebooks")
    var znNotebooks: List<ZNNotebook>? = null

    @SerialName("page_context") private var pageContext: PageContext? = null

    @SerialName("notebooks_count")
    private var notebooksCount: Int? = null

    @SerialName("migrated_notebooks") private var migrated_notebooks: Int? = null

}

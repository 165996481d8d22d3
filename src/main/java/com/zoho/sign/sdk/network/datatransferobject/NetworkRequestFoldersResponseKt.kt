/*
 * Converts a parsed folders response into database folders, domain folders or a domain page
 * context, each copying its fields one to one.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.database.DatabaseRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.ZSSDKDomainPageContext

fun NetworkRequestFoldersResponse.asDatabaseModel(): List<DatabaseRequestFolder> {
    // The empty branch returns a new empty list, which is the same result that mapping an empty
    // list would give.
    return if(folders.isNotEmpty()) {
        folders.map {
            DatabaseRequestFolder(folderName = it.folderName, folderId = it.folderId)
        }
    }else{
        emptyList()
    }
}

fun NetworkRequestFoldersResponse.asDomainModel(): List<DomainRequestFolder> {
    return if(folders.isNotEmpty()) {
        folders.map {
            DomainRequestFolder(folderName = it.folderName, folderId = it.folderId)
        }
    }else{
        emptyList()
    }
}

/**
 * Copies all seven paging fields from pageContext without a null check, because the type declares
 * pageContext as non-null.
 */
fun NetworkRequestFoldersResponse.asDomainPageContext() : ZSSDKDomainPageContext {
    return ZSSDKDomainPageContext(
        startIndex = this.pageContext.startIndex,
        rowCount = this.pageContext.rowCount,
        sortColumn = this.pageContext.sortColumn,
        sortOrder = this.pageContext.sortOrder,
        totalCount = this.pageContext.totalCount,
        hasMoreRows = this.pageContext.hasMoreRows,
        searchColumns = this.pageContext.searchColumns
    )
}

/*
 * Builds the JSON body for adding a folder by wrapping the name in the request classes.
 */
package com.zoho.sign.sdk.creator.datatransferobject.postparam

import com.zoho.sign.sdk.network.getGson

/** Post param provider for add Folder.*/
internal object AddFolderPostParamProvider {
    fun getPostParams(folderName: String): String {
        // The name is nested under the "folders" key.
        return getGson().toJson(AddFolderRequestBody(folder = AddFolder(folderName = folderName)))
    }
}

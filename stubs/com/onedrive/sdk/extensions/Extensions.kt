// Stand-in for the OneDrive SDK (com.onedrive:onedrive-sdk-android), which no registry serves:
// the client, its request builders (the calls the app makes) and the drive item model. There is
// no Microsoft sign-in here, so loginAndBuildClient always reports a failure and no client is
// ever built; the request interfaces are never reached.
package com.onedrive.sdk.extensions

import android.app.Activity
import com.onedrive.sdk.concurrency.ICallback
import com.onedrive.sdk.core.ClientException
import com.onedrive.sdk.core.IClientConfig

class Folder {
    @JvmField var childCount: Int? = null
}

class File {
    @JvmField var mimeType: String? = null
}

class ItemCollectionPage(private val items: List<Item>) {
    fun getCurrentPage(): List<Item> = items
}

class Item {
    @JvmField var id: String = ""
    @JvmField var name: String = ""
    @JvmField var folder: Folder? = null
    @JvmField var file: File? = null
    @JvmField var children: ItemCollectionPage? = null
}

interface IItemRequest {
    fun expand(value: String): IItemRequest
    fun get(callback: ICallback<Item>)
}

interface IItemCollectionRequest {
    fun create(newItem: Item, callback: ICallback<Item>)
}

interface IItemCollectionRequestBuilder {
    fun buildRequest(): IItemCollectionRequest
}

interface IItemStreamRequest {
    fun put(content: ByteArray, callback: ICallback<Item>)
}

interface IItemStreamRequestBuilder {
    fun buildRequest(): IItemStreamRequest
}

interface IItemRequestBuilder {
    fun buildRequest(): IItemRequest
    fun getChildren(): IItemCollectionRequestBuilder
    fun getItemWithPath(path: String): IItemRequestBuilder
    fun getContent(): IItemStreamRequestBuilder
}

interface IDriveRequestBuilder {
    fun getItems(id: String): IItemRequestBuilder
}

interface IOneDriveClient {
    fun getDrive(): IDriveRequestBuilder
    fun logout(callback: ICallback<Void?>)
}

class OneDriveClient {
    class Builder {
        private var config: IClientConfig? = null

        fun fromConfig(config: IClientConfig): Builder {
            this.config = config
            return this
        }

        fun loginAndBuildClient(activity: Activity?, callback: ICallback<IOneDriveClient>) {
            callback.failure(ClientException("Microsoft account sign-in is not available"))
        }
    }
}

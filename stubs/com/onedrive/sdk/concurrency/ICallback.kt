// Stand-in for the OneDrive SDK (com.onedrive:onedrive-sdk-android), which no registry serves:
// the callback its requests answer through.
package com.onedrive.sdk.concurrency

import com.onedrive.sdk.core.ClientException

interface ICallback<T> {
    fun success(result: T)
    fun failure(ex: ClientException)
}

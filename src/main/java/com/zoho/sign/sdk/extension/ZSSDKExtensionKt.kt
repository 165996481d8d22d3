package com.zoho.sign.sdk.extension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only doInBackground moves to Dispatchers.IO; both callbacks run on the caller's dispatcher.
 */
suspend fun executeAsyncTask(
    onPreExecute: () -> Unit,
    onPostExecute: (Any?) -> Unit,
    doInBackground: () -> Any,
) {
    onPreExecute()
    val result = withContext(Dispatchers.IO) {
        doInBackground()
    }
    onPostExecute(result)
}

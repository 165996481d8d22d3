/*
 * Reports either a typed result or a status code with a message.
 */
package com.zoho.notebook.sdk

interface NotebookSDKListener<T : Any> {

    fun onSuccess(response: T)

    fun onFailure(statusCode: StatusCode, message: String)


}

/*
 * Extends APIResponse with the notebooks array that getNotebooks receives.
 */
package com.zoho.notebook.sdk.models

class APINotebookResponse : APIResponse() {
    var notebooks: Array<APINotebook?>? = null
}

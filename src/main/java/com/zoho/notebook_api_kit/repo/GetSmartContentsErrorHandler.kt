/*
 * Suspending ErrorResponse-receiver callback type for the nullable error parameter of
 * getSmartContents.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

typealias GetSmartContentsErrorHandler = suspend ErrorResponse.()->Unit

/*
 * Suspending ErrorResponse-receiver callback type for the error parameter of
 * updateSharedSmartContent.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

typealias UpdateSharedSmartContentErrorHandler = suspend ErrorResponse.()->Unit

/*
 * Suspending ErrorResponse-receiver callback type for the error parameter of updateSmartContent.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

typealias UpdateSmartContentErrorHandler = suspend ErrorResponse.()->Unit

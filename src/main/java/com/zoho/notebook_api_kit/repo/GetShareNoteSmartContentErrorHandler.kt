/*
 * Suspending ErrorResponse-receiver callback type for the error parameter of
 * getShareNoteSmartContent.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

typealias GetShareNoteSmartContentErrorHandler = suspend ErrorResponse.()->Unit

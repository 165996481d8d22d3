/*
 * Suspending ErrorResponse-receiver callback type used for generateSmartContent's error parameter;
 * it defaults to an empty lambda.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

typealias GenerateSmartContentErrorHandler = suspend ErrorResponse.()->Unit

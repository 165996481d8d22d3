/*
 * Suspending ErrorResponse-receiver callback type for the error parameter of getRecipeLinks.
 */
package com.zoho.notebook_api_kit.repo

import com.zoho.notebook_api_kit.response.ErrorResponse

typealias GetRecipeLinksErrorHandler = suspend ErrorResponse.()->Unit

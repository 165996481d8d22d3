/*
 * Declares a singleton object that parameterizes l with SearchResource and its class reference.
 */
package com.zoho.notebook_api_kit.response

import ee.l

object ResourceSerializer : l<SearchResource>(SearchResource::class)

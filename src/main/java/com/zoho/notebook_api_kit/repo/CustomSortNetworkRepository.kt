/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.zoho.notebook_api_kit.repo

interface CustomSortNetworkRepository

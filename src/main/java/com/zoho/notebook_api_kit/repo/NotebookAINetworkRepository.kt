/*
 * Declares an internal interface with no members, usable only within this module.
 */
package com.zoho.notebook_api_kit.repo

internal interface NotebookAINetworkRepository {
}

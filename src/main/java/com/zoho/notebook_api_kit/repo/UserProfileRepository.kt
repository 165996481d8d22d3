/*
 * Declares an interface with no members, so implementing it requires no code.
 */
package com.zoho.notebook_api_kit.repo

interface UserProfileRepository

/*
 * Declares an interface with no members that encryption helper classes implement, such as
 * NoOpEDCEncryptionHelper.
 */
package com.zoho.notebook_api_kit.encryption

interface EDCEncryptionHelper

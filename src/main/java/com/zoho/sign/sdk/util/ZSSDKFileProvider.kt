/*
 * Empty FileProvider subclass that gives the SDK a provider class of its own to declare.
 */
package com.zoho.sign.sdk.util

import androidx.core.content.FileProvider

class ZSSDKFileProvider : FileProvider() {
}

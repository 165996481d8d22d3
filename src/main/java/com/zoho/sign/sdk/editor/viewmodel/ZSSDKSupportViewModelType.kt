/*
 * Names the three kinds of support view model: sent, received and template.
 */
package com.zoho.sign.sdk.editor.viewmodel

enum class ZSSDKSupportViewModelType {
    SENT, RECEIVED, TEMPLATE
}

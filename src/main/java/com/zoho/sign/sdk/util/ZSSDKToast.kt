/*
 * Holds a toast layout binding, which must be assigned before use.
 */
package com.zoho.sign.sdk.util

import com.zoho.sign.sdk.databinding.LayoutZsSdkToastBinding

class ZSSDKToast {
    lateinit var binding: LayoutZsSdkToastBinding
}

/*
 * Lists three window size classes, each with a landscape variant.
 */
package com.zoho.sign.sdk.util

enum class ZSSDKWindowSpec {
    REGULAR,
    REGULAR_LAND,
    TABLET,
    TABLET_LAND,
    LARGE_TABLET,
    LARGE_TABLET_LAND;

    companion object
}

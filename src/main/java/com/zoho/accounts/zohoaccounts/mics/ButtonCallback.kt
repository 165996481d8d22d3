/*
 * The close hook that CtaActionData calls when a close button is pressed.
 */
package com.zoho.accounts.zohoaccounts.mics

interface ButtonCallback {
    fun close()
}

/*
 * Callback with a single onComplete method that takes no arguments and returns nothing.
 */
package com.zoho.accounts.zohoaccounts

interface IAMLogCallback {

    fun onComplete()

}

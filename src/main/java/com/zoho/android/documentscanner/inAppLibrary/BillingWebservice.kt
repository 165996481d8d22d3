/*
 * Declares a member-less class whose companion object is also empty.
 */
package com.zoho.android.documentscanner.inAppLibrary

class BillingWebservice {

    companion object

}

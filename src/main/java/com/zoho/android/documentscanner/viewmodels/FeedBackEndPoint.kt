/*
 * Empty interface with no members, so an implementer has nothing to provide.
 */
package com.zoho.android.documentscanner.viewmodels

interface FeedBackEndPoint

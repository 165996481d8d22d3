/*
 * Holds the activity as the pager adapter's view-holder click listener and declares no members of
 * its own.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.adapters.TextOcrPageVPAdapter

class TextOcrPageClickListener(private val activity: TextOcrServiceActivity) : TextOcrPageVPAdapter.ViewHolderClickListener {

}

/*
 * Shows a cancelable preview dialog with the signed pages in a ViewPager2, plus re-sign and close
 * buttons. The singleton keeps only the most recent dialog in a lateinit field. Calling
 * onSignComplete or dismissDialog before showSignDialog has run throws, and each new show replaces
 * the reference held earlier.
 */
package com.zoho.android.documentscanner.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.fragments.PageEditProvider

object SignDocumentDialog {
    private lateinit var dialog: Dialog

    /**
     * Every call creates a new Dialog and overwrites the stored one.
     */
    fun showSignDialog(context: Context, docImageList: ArrayList<Page>,resignListener: PageEditProvider) {
        dialog = Dialog(context)
        dialog.setContentView(R.layout.sign_preview_dialog)
        dialog.setCancelable(true)

        val viewPager = dialog.findViewById<ViewPager2>(R.id.signedDocListViewPager)
        val resignButton = dialog.findViewById<ImageView>(R.id.reSignDocButton)
        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)

        val adapter = SignedDocumentPagerAdapter(docImageList)
        viewPager.adapter = adapter

        // Set desired padding (20dp)
        val paddingDp = 20
        val density = context.resources.displayMetrics.density
        // Converts the padding to pixels; at density 2.0 this gives 40px.
        val paddingPx = (paddingDp * density).toInt()

        // Set the dialog width dynamically
        dialog.window?.apply {
            val displayMetrics = context.resources.displayMetrics
            // The padding is removed from both sides, so a 1080px-wide screen with 40px padding
            // gives a 1000px dialog.
            val screenWidth = displayMetrics.widthPixels - (2 * paddingPx) // Adjusting for padding
            setLayout(
                screenWidth,
                ViewGroup.LayoutParams.MATCH_PARENT
            ) // Set full height, adjusted width

            // A transparent window background lets only the layout's own drawing show around the
            // content.
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
        }
        resignButton.setOnClickListener {
            onSignComplete(resignListener)
        }
        closeButton.setOnClickListener {
            dismissDialog()
        }
        dialog.show()
    }

    /**
     * Logs the re-sign event, calls resignListener, then closes the stored dialog.
     */
    fun onSignComplete(resignListener: PageEditProvider) {
        Analytics.trackEvent(ZAEvents.E_SIGN.documentResign)
        resignListener.invoke()
        dialog.dismiss()
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

}

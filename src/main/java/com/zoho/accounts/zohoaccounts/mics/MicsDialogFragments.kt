/*
 * Shows the promotion HTML in a floating, undimmed dialog. onViewCreated takes the payload from
 * the activity-scoped MicsViewModel and uses it to size and configure the WebView. It then exposes
 * a WebAppInterface to the page as App, loads the HTML and positions the window. Cancelling sends
 * feedback code "4", the same code WebAppInterface sends on a close button.
 */
package com.zoho.accounts.zohoaccounts.mics

import android.content.DialogInterface
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView

import androidx.annotation.Nullable
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.zoho.accounts.zohoaccounts.MicsHandler
import com.zoho.accounts.zohoaccounts.R

class MicsDialogFragments : DialogFragment() {
    private lateinit var viewModel: MicsViewModel

    /**
     * This reads viewModel, which is assigned only in onViewCreated, so it relies on the view
     * having been created first.
     */
    override fun onCancel(dialog: DialogInterface) {
        MicsHandler.getInstance(requireContext()).sendFeedbackForNotification(
            requireContext(),
            "4",
            viewModel.micsPayLoadData.promotionId,
            viewModel.micsPayLoadData.userData
        )
    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mics_dialog_fragments, container, false)
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = requireView().findViewById<WebView>(R.id.mics_webview)
        // The provider is scoped to the activity, so the payload must already be stored in the
        // activity's MicsViewModel; otherwise the lateinit read throws.
        viewModel = ViewModelProvider(requireActivity()).get(MicsViewModel::class.java)
        viewModel.micsPayLoadData.configureWebView(webView, resources)
        // Passing this fragment lets actions triggered from the page dismiss the dialog.
        webView.addJavascriptInterface(
            WebAppInterface(
                viewModel.micsPayLoadData,
                requireActivity(),
                this
            ), "App"
        )
        webView.loadDataWithBaseURL(
            null,
            viewModel.micsPayLoadData.micsHTMLData.htmlContent, "text/html",
            "UTF-8", null
        )

        val window = dialog?.window!!
        val layoutParams = window.attributes
        // Only the exact strings "Center" and "Top" are matched, so "center", "Bottom" or any
        // other value places the dialog at the bottom.
        val position = viewModel.micsPayLoadData.micsHTMLData.position
        if (position == "Center") {
            layoutParams.gravity = Gravity.CENTER
        } else if (position == "Top") {
            layoutParams.gravity = Gravity.TOP
        } else {
            layoutParams.gravity = Gravity.BOTTOM
        }
        dialog?.getWindow()!!.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        // Clearing the dim flag keeps the screen behind the dialog at full brightness.
        layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = layoutParams
    }
}

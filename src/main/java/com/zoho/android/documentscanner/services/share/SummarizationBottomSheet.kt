/*
 * Shows a bottom-sheet dialog with a summary text passed in the fragment's arguments under
 * "SUMMARIZED_TEXT", with actions to copy it or send it to another app. onCreateView inflates the
 * layout and builds the binding by looking up each child view, throwing if one is missing.
 * onViewCreated reads mBinding, so it relies on onCreateView having returned normally. onStart
 * resizes the dialog's sheet container to half the screen height and opens it half expanded.
 */
package com.zoho.android.documentscanner.services.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.SummarizationBottomSheetBinding
import com.zoho.android.documentscanner.widgets.CustomTextView
import androidx.viewbinding.ViewBindings

class SummarizationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView when all three child views are found, and every later use
     * depends on that.
     */
    private lateinit var mBinding: SummarizationBottomSheetBinding

    companion object {
        const val TAG = "SummarizationBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.summarization_bottom_sheet, null, false)
        // Binds the sheet's child views, reporting the first one that is missing
        var missingId = R.id.copySummary
        val copySummary = ViewBindings.findChildViewById(view, R.id.copySummary) as LinearLayout?
        if (copySummary != null) {
            val rootLayout = view as LinearLayout
            missingId = R.id.shareSummary
            val shareSummary = ViewBindings.findChildViewById(view, R.id.shareSummary) as LinearLayout?
            if (shareSummary != null) {
                missingId = R.id.summarizedText
                val summarizedText = ViewBindings.findChildViewById(view, R.id.summarizedText) as CustomTextView?
                if (summarizedText != null) {
                    mBinding = SummarizationBottomSheetBinding(
                        rootLayout, copySummary, rootLayout, shareSummary, summarizedText
                    )

                    return mBinding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Nothing is resized when the fragment has no dialog, or when the dialog has no
        // design_bottom_sheet view.
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                val displayMetrics = requireContext().resources.displayMetrics
                // Uses integer division, so a 2400-pixel-tall display gives a 1200-pixel sheet.
                val halfScreenHeight = displayMetrics.heightPixels / 2

                it.layoutParams.height = halfScreenHeight
                it.requestLayout()

                // Turning off fit-to-contents lets the sheet use the separate half-expanded state.
                // A ratio of 0.5 puts that state at half the parent height, which matches the
                // height set above.
                behavior.isFitToContents = false
                behavior.halfExpandedRatio = 0.5f
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was created without arguments. A missing key leaves the layout's
        // default text unchanged.
        val summary = requireArguments().getString("SUMMARIZED_TEXT")

        if (summary != null) {
            mBinding.summarizedText.text = summary
        }

        mBinding.copySummary.setOnClickListener {
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("AI Suggested Doc name", mBinding.summarizedText.text)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(requireContext(), R.string.copied_successfully, Toast.LENGTH_SHORT).show()
        }

        mBinding.shareSummary.setOnClickListener {
            // Sends the displayed text as plain text through a system chooser, so the user picks
            // the app that receives it.
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, mBinding.summarizedText.text)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(intent, "Share text via"))
        }
    }
}

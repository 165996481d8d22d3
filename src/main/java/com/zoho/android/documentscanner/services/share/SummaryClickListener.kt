/*
 * Copies or shares the summary that a SummarizationBottomSheet received in its arguments. Kind 0
 * puts it on the clipboard, and any other kind sends it through a share chooser. Both read the
 * same SUMMARIZED_TEXT argument and apply the same check before acting.
 */
package com.zoho.android.documentscanner.services.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast

class SummaryClickListener(private val sheet: SummarizationBottomSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val companion = SummarizationBottomSheet.Companion
                // requireArguments throws IllegalStateException if the sheet was created without
                // an arguments bundle.
                val selfState = sheet.requireArguments()
                val text = selfState.getString("SUMMARIZED_TEXT")
                // A missing SUMMARIZED_TEXT ends the click silently, with no toast.
                if (text != null) {
                    // Empty text and the two placeholder strings count as nothing to copy. For
                    // example, "No data to summarize!" leads to the toast below instead of the
                    // clipboard.
                    val containsKey = !text.isEmpty() && text != "No data available" && text != "No data to summarize!"
                    if (containsKey) {
                        val clipboardManager = sheet.requireContext()
                            .getSystemService("clipboard") as ClipboardManager
                        clipboardManager.setPrimaryClip(
                            ClipData.newPlainText(
                                "Summarized text",
                                text
                            )
                        )
                        Toast.makeText(sheet.requireContext(), "Summary copied to clipboard", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(sheet.requireContext(), "No summary available to copy!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                val companion = SummarizationBottomSheet.Companion
                val selfState = sheet.requireArguments()
                val text = selfState.getString("SUMMARIZED_TEXT")
                if (text != null) {
                    val containsKey = !text.isEmpty() && text != "No data available" && text != "No data to summarize!"
                    if (containsKey) {
                        val share = Intent()
                        share.setAction("android.intent.action.SEND")
                        share.putExtra("android.intent.extra.TEXT", text)
                        share.setType("text/plain")
                        // A null chooser title makes the system show its default heading, and the
                        // user can pick any app that accepts ACTION_SEND with text/plain.
                        sheet.startActivity(Intent.createChooser(share, null))
                    } else {
                        Toast.makeText(sheet.requireContext(), "No summary available to share!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


}

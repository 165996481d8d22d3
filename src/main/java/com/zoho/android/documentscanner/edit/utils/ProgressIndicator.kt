/*
 * Keeps one full-screen progress dialog, which cannot be cancelled, in shared object state.
 * showProgress inflates a fresh layout and dialog and replaces both references. dismiss closes the
 * last one shown if it is still visible.
 */
package com.zoho.android.documentscanner.edit.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zoho.android.documentscanner.databinding.ProgressIndicatorBinding

object ProgressIndicator {

    private lateinit var binding: ProgressIndicatorBinding
    private lateinit var dialog: Dialog

    @JvmStatic
    fun dismiss() {
        // The isInitialized check lets dismiss be called before any showProgress without throwing.
        if (::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
    }

    @JvmStatic
    fun showProgress(context: Context, message: String) {
        val inflater = LayoutInflater.from(context)
        binding = ProgressIndicatorBinding.inflate(inflater)
        dialog = Dialog(context)
        dialog.setContentView(binding.root)
        // MATCH_PARENT on both axes makes the dialog window fill the screen.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setBackgroundDrawableResource(2131231948)
        // With both flags false, neither back nor outside touches close it, so dismiss() is the
        // only way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.progressText.text = message
        dialog.show()
    }
}

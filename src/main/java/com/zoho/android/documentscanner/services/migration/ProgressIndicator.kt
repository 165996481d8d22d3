/*
 * Shows progress in an AlertDialog that holds a caption, a progress bar and a "progress / max"
 * count, with one button that forwards to the CancelListener. The dialog is built once in init,
 * and every later call changes views inside that one dialog. show and dismiss check isShowing
 * first, so calling either twice does nothing extra. setMax should come before setProgress because
 * the count text reads the bar's max when setProgress runs.
 */
package com.zoho.android.documentscanner.services.migration

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ModuleProgressDialogBinding

internal class ProgressIndicator(private val context: AppCompatActivity, listener: CancelListener?) {
    private val moduleTitle = context.getString(R.string.migration_progress_dialog_title);
    private var mBinding: ModuleProgressDialogBinding
    private var progressBar: ContentLoadingProgressBar? = null
    private var percentageView: AppCompatTextView? = null
    private var titleText: AppCompatTextView? = null
    private var alertDialog: AlertDialog? = null

    init {
        val builder = AlertDialog.Builder(context)
        mBinding = ModuleProgressDialogBinding.inflate(context.layoutInflater)
        builder.setTitle(moduleTitle)
        builder.setView(mBinding.root);
        progressBar = mBinding.contentProgress
        percentageView = mBinding.percentageView
        titleText = mBinding.titleText.apply {
            text = context.getString(R.string.move_to_cloud_progress_dialog_caption)
        }
        // Back presses and outside touches cannot close the dialog, so the button is the only way
        // the user can stop it.
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.cancel_label)) { _: DialogInterface?, _: Int ->
            listener?.onCancel()
        }
        alertDialog = builder.create()
    }

    fun dismiss() {
        alertDialog?.let {
            if (it.isShowing){
                it.dismiss()
            }
        }
    }

    fun setCaption(caption: String) {
        // This re-binds titleText to the same view from the binding and only replaces its text.
        titleText = mBinding.titleText.apply {
            text = caption
        }

    }

    fun setMax(max: Int) {
        progressBar?.setMax(max)
    }

    fun setProgress(progress: Int) {
        progressBar?.setProgress(progress)
        percentageView?.apply {
            // The max is read from the bar at call time; for example, setMax(10) then
            // setProgress(3) shows "3 / 10".
            text = String.format("%s / %s", progress, progressBar?.max)
        }
    }

    fun setTitle(title: String) {
        alertDialog?.setTitle(title)
    }

    fun show() {
        alertDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    internal interface CancelListener {
        fun onCancel()
    }
}

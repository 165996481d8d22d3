/*
 * Extends the platform progress dialog to use the ProgressDialogBinding layout, show an optional
 * message and tint the indeterminate bar with the theme accent color. The message can come from
 * the constructor or from setProgressText. It is stored in mProgressText and copied into the view
 * when onCreate inflates the binding.
 */
package com.zoho.android.documentscanner.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import com.zoho.android.documentscanner.databinding.ProgressDialogBinding
import com.zoho.android.documentscanner.utils.ColorUtils

class ProgressDialog : android.app.ProgressDialog {
    private var mProgressText: String
    private lateinit var mBinding: ProgressDialogBinding
    private val mContext: Context

    constructor(context: Context) : super(context) {
        mProgressText = ""
        mContext = context
    }

    constructor(context: Context, progressText: String) : super(context) {
        mContext = context
        mProgressText = progressText
    }

    /**
     * Empty text is stored but leaves the displayed text unchanged. Non-empty text needs onCreate
     * to have run first, because mBinding is lateinit.
     */
    fun setProgressText(text: String) {
        mProgressText = text
        if (!TextUtils.isEmpty(mProgressText)) {
            mBinding.progressText.text = mProgressText
            mBinding.progressText.invalidate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ProgressDialogBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        if (!TextUtils.isEmpty(mProgressText)) {
            mBinding.progressText.text = mProgressText
        }
        // MULTIPLY blends the accent color with the drawable's own pixels instead of replacing
        // them.
        mBinding.progressBarHorizontal.indeterminateDrawable.setColorFilter(
            ColorUtils.getThemeAccentColor(mContext), PorterDuff.Mode.MULTIPLY
        )
    }

}

package com.zoho.sign.sdk.editor

import android.view.View
import com.zoho.sign.sdk.databinding.ZsSdkEditorFieldLayoutBinding

/** A tap on a placed field opens that field's input, as the editor's field click handler does. */
class EditorFieldClickListener(
    private val activity: ZSSDKEditorActivity,
    private val binding: ZsSdkEditorFieldLayoutBinding,
    private val dateFormat: String?,
    private val nameFormat: String?,
    private val fieldName: String?
) : View.OnClickListener {
    override fun onClick(view: View) {
        ZSSDKEditorActivity.handleFieldClick(activity, binding, dateFormat, nameFormat, fieldName)
    }
}

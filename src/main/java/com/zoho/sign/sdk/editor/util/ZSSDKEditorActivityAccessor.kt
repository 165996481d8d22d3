package com.zoho.sign.sdk.editor.util

import android.content.res.Resources
import androidx.fragment.app.j0_2
import androidx.lifecycle.A_2
import com.zoho.sign.sdk.databinding.ActivityZsSdkEditorBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorReceivedDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSentDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSigningViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorTemplateViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.extension.DefinedEventMediator
import com.zoho.sign.sdk.util.ZSSDKUtil
import u8.a_2

/**
 * Members match the editor activity's own, so an implementing activity already supplies getString,
 * finish and resources without extra code.
 */
interface ZSSDKEditorActivityAccessor: A_2{
    val activity: ZSSDKEditorActivity
    val binding: ActivityZsSdkEditorBinding
    val templateViewModel: ZSSDKEditorTemplateViewModel
    val editorViewModel: ZSSDKEditorViewModel
    val receivedDocViewModel: ZSSDKEditorReceivedDocViewModel
    val sentDocViewModel: ZSSDKEditorSentDocViewModel
    val signingViewModel: ZSSDKEditorSigningViewModel
    val zsSdkUtil: ZSSDKUtil
    val supportFragmentManager: j0_2
    fun getString(resId: Int): String
    /**
     * formatArgs fill the string resource's format placeholders in order.
     */
    fun getString(resId: Int, vararg formatArgs: Any): String
    fun finish()
    fun clearSelection()
    fun refreshViews()
    val dragState: DragState
    fun setEditorMode(editorMode: Int)
    fun registerEventMediator(eventMediator: DefinedEventMediator?)
    val menuHolder: ZSSDKEditorMenuHolder
    val fieldController: a_2
    val isSigningMode: Boolean
    val resources: Resources
}

package com.zoho.sign.sdk.editor.fragment

import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKForwardRequestViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKUploadSignedDocumentViewModel
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment

/**
 * A flexible initializer that provides a ViewModel instance for a given Fragment based on the [type].
 *
 * This class implements the [Function0] interface, making it a lambda-like class.
 * It returns a specific ViewModel using a `when` statement based on the provided type.
 *
 * @param fragment The Fragment for which the ViewModel will be provided.
 * @param type An Int representing which ViewModel to create.
 */
class ViewModelInitializer(val fragment: ZSSDKBaseBottomSheetDialogFragment, val type: Int) : Function0<Any?> {
    /**
    * It returns a ViewModel instance based on the [type]; the editor ViewModel is scoped to the host activity.
    */
    override fun invoke() = when (type) {
        // These types share one activity-scoped instance, so every such sheet sees the activity's
        // editor state.
        0, 1, 2, 5 -> ViewModelProvider(fragment.requireActivity())[ZSSDKEditorViewModel::class.java]
        // This is scoped to the sheet itself, so it is cleared with it and not shared.
        3 -> ViewModelProvider(fragment)[ZSSDKForwardRequestViewModel::class.java]
        else -> ViewModelProvider(fragment)[ZSSDKUploadSignedDocumentViewModel::class.java]
    }
}

/*
 * Routes activity results and success callbacks to one of several fragments or lambdas, choosing
 * the handler by the delegate code fixed at construction. The target is held as Any and cast
 * inside each branch, so the code passed in must match the target's type or the cast throws. Codes
 * 0, 3 and the default serve onActivityResult, while code 1 and the default serve onSuccess.
 */
package com.zoho.sign.sdk.editor.fragment

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.profile.activityResults.ZSSDKCredentialCreationResultContract.CredentialResult
import com.zoho.sign.sdk.util.ZSSDKUtil

internal class CallbackAdapter2(
    private val target: Any,
    private val delegate: Int
) : androidx.activity.result.ActivityResultCallback<Any?>, p8.e_2<Any?> {

    override fun onActivityResult(value: Any?) {
        when (delegate) {
            0 -> {
                // For code 0 the result is a permission flag. The sign callback is notified for
                // both outcomes, and contacts load only when permission is granted.
                val hasPermission = value as Boolean
                ZSSDKUtil.getInstance().notifySignCallback()
                val fragment = target as ZSSDKForwardRequestBottomSheetDialogFragment
                if (hasPermission) {
                    fragment.loadContacts()
                } else {
                    fragment.requireContext()
                        .showCustomToast(fragment.getString(R.string.zsign_sdk_permission_denied_message), 0)
                }
            }

            3 -> {
                ZSSDKVisibleSignatureFragment.onCredentialResult(
                    target as ZSSDKVisibleSignatureFragment,
                    value as CredentialResult?
                )
            }

            else -> {
                ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.onContactsPermissionResult(
                    target as ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment,
                    value as Boolean
                )
            }
        }
    }

    override fun onSuccess(value: Any?) {
        when (delegate) {
            1 -> (target as CloudServiceListLambda).invoke(value)
            else -> (target as DelayedRemindersRunnable).invoke(value)
        }
    }
}

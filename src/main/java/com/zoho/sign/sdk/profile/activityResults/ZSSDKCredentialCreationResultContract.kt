/*
 * Launches ZSSDKCredentialCreationActivity with a CredentialCreationMeta and turns its result into
 * a CredentialResult. createIntent passes the three meta values as string-keyed extras.
 * parseResult reads back only the credentialFor extra, while the bitmap comes from the shared
 * ZSSDKUtil drawingPadBitmap, which is cleared once taken. Any result other than OK gives
 * isSuccess false with both other fields null.
 */
package com.zoho.sign.sdk.profile.activityResults

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.zoho.sign.sdk.profile.activities.ZSSDKCredentialCreationActivity
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.profile.enums.CredentialFrom
import com.zoho.sign.sdk.util.ZSSDKUtil

class ZSSDKCredentialCreationResultContract :
    ActivityResultContract<ZSSDKCredentialCreationResultContract.CredentialCreationMeta, ZSSDKCredentialCreationResultContract.CredentialResult>() {

    data class CredentialResult(
        val isSuccess: Boolean,
        val credentialFor: CredentialFor?,
        val resultBitmap: Bitmap?
    )

    data class CredentialCreationMeta(
        val credentialFor: CredentialFor,
        val credentialFrom: CredentialFrom,
        val defaultText: String,
    )

    private val signSDKUtil = ZSSDKUtil.getInstance()

    override fun createIntent(context: Context, input: CredentialCreationMeta): Intent {
        val intent = Intent(
            context, ZSSDKCredentialCreationActivity::class.java
        )
        /**
         * parseResult expects the returned intent to carry credentialFor under this same key.
         */
        intent.putExtra("intent_extra_credential_for", input.credentialFor)
        intent.putExtra("intent_extra_credential_from", input.credentialFrom)
        intent.putExtra("intent_extra_default_text", input.defaultText)
        return intent
    }

    final override fun parseResult(resultCode: Int, intent: Intent?): CredentialResult {
        return if (resultCode == Activity.RESULT_OK) {
            val credentialFor =
                intent?.let {
                    // From API 33 the typed getSerializableExtra is used; older versions use the
                    // untyped call with a safe cast, so a missing or mismatched extra gives null,
                    // as does a null intent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializableExtra(
                            "intent_extra_credential_for",
                            CredentialFor::class.java
                        )
                    } else {
                        it.getSerializableExtra("intent_extra_credential_for") as? CredentialFor
                    }
                }
            val bitmap = signSDKUtil.drawingPadBitmap
            // Cleared so that a later result does not receive this bitmap again.
            signSDKUtil.drawingPadBitmap = null
            CredentialResult(true, credentialFor, bitmap)
        } else CredentialResult(false, null, null)
    }

}

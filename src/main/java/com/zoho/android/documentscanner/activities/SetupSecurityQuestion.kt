/*
 * Prompts the user to set up security questions, or to put it off. Setup starts AppLockActivity
 * for a result, marked as mandatory, with a custom enter animation. An OK result for the
 * security-question request closes this screen. Choosing later closes it right away on phones, but
 * on tablets asks for confirmation first. Every close path goes through the overridden finish,
 * which plays the fade-out animation.
 */
package com.zoho.android.documentscanner.activities

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.databinding.ActivitySetupSecurityQuestionBinding
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.ThemeUtils

class SetupSecurityQuestion : BaseActivity() {
    private lateinit var mBinding: ActivitySetupSecurityQuestionBinding

    /**
     * The exit animation is applied after super.finish so it replaces the default close
     * transition. API 34 and above use the helper; older versions use the deprecated
     * overridePendingTransition.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionHelper.applySecurityQuestionFadeTransition(this)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.anim_issq_container_out, R.anim.anim_issq_remaining_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the theme is set and before super.onCreate, ahead of any view creation.
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivitySetupSecurityQuestionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // A local function, so it can reach isTablet and finish without becoming a member. On a
        // tablet, the dialog's OK button calls finish; Cancel just dismisses the dialog and the
        // user stays on this screen.
        fun onLaterClick() {
            if (!isTablet) finish()
            else {
                val dialog = getExitSQAlertDialog {
                    finish()
                }
                dialog.show()
            }
        }
        mBinding.laterTv.setOnClickListener {
            onLaterClick()
        }

        mBinding.setupButton.setOnClickListener {
            val intent = Intent(this, AppLockActivity::class.java)
            // Tells AppLockActivity which flow to run. KEY_IS_MANDATORY set to true marks the
            // question setup as required inside that flow.
            intent.putExtra(AppLockConstants.KEY_ACTION_TYPE, AppLockConstants.ACTION_SET_SECURITY_QUESTIONS)
            intent.putExtra(AppLockConstants.KEY_IS_MANDATORY, true)
            if (Build.VERSION.SDK_INT >= 34) {
                // On API 34 and above, the animations travel in the launch options bundle. The
                // else branch instead calls the deprecated overridePendingTransition after
                // starting the activity.
                val options = ActivityOptions.makeCustomAnimation(
                    this, R.anim.anim_cya_container_in, R.anim.anim_activity_null
                )
                startActivityForResult(
                    intent,
                    1037,
                    options.toBundle()
                )
            } else {
                startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_SET_SECURITY_QUESTIONS)
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.anim_cya_container_in, 0)
            }
        }

    }

    /**
     * Asks before leaving the setup for later; onExit runs on confirm.
     */
    private fun getExitSQAlertDialog(onExit: () -> Unit): AlertDialog =
        AlertDialog.Builder(this)
            .setMessage(R.string.exit_security_question_setup_message)
            .setPositiveButton(R.string.ok) { _, _ -> onExit() }
            .setNegativeButton(R.string.cancel, null)
            .create()

    /**
     * Only an OK result whose request code equals REQUEST_CODE_SET_SECURITY_QUESTIONS closes this
     * screen. Cancelled or other results leave it open, so setup can be retried or skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DocScannerConstants.REQUEST_CODE_SET_SECURITY_QUESTIONS && resultCode == RESULT_OK) {
            finish()
        }
    }

}

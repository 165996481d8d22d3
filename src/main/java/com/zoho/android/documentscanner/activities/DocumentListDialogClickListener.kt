/*
 * Handles clicks for dialogs shown by DocumentListActivity, choosing the action by the type given
 * at construction rather than by the button pressed. The login type dismisses the dialog and
 * starts sign-in. The import type opens the system folder picker, and its result returns to the
 * activity under CS_IMPORT_SAF_REQUEST. The refer type shares a text message through a chooser,
 * and any other type logs out.
 */
package com.zoho.android.documentscanner.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.services.migration.CsImportManager
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Analytics
import java.io.File
import q2.t_2

/**
 * This class listens to the dialog click events of the [DocumentListActivity].
 */
class DocumentListDialogClickListener(private val type: Int, private val activity: DocumentListActivity) :
    DialogInterface.OnClickListener {

    /**
     * Type codes passed to the constructor; each selects one branch of onClick.
     */
    companion object {
        const val REFER_FRIENDS_DIALOG = 0
        const val LOGIN_DIALOG = 1
        const val CAM_SCANNER_IMPORT_DIALOG = 2
        /**
         * Request code that the picker's result carries back to the activity's result callback.
         */
        const val CS_IMPORT_SAF_REQUEST = 1044
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            LOGIN_DIALOG -> {
                dialog.dismiss()
                ZLoginHelper.login(activity, OptionsItemLoginListener(dialog, activity))
            }

            CAM_SCANNER_IMPORT_DIALOG -> {
                val storageUtils = CsImportManager.CamScannerStorageUtils(activity)
                // The picker starts in the app's CamScanner folder when it holds data, otherwise
                // in the CamScanner root folder.
                val initialUri: Uri? = if (storageUtils.hasCamScannerData()) {
                    Uri.fromFile(File(storageUtils.getAppCamScannerDir().absolutePath))
                } else {
                    Uri.fromFile(
                        File(CsImportManager.CamScannerStorageUtils.getCamScannerRootDir().absolutePath)
                    )
                }
                // This picker lets the user grant access to a whole directory tree, not to single
                // files.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                // Set the initial URI to the constructed directory path
                if (initialUri != null) {
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)
                }

                activity.startActivityForResult(intent, CS_IMPORT_SAF_REQUEST)
                dialog.cancel()
            }

            REFER_FRIENDS_DIALOG -> {
                Analytics.trackEvent(ZAEvents.REFER_FRIENDS.REFER_FRIENDS_SELECT)
                val message = buildString {
                    val text = activity.getString(R.string.refer_friends_message)
                    // When isInLocale is true, the hashtag is added after the shared message text,
                    // for example "<message> #MadeInIndia".
                    if (activity.isInLocale) {
                        append(text)
                        append(" #MadeInIndia")
                    } else {
                        append(text)
                    }
                }
                val shareIntent = t_2(activity).apply {
                    a.type = "text/plain"
                    a.putExtra(Intent.EXTRA_TEXT, message as CharSequence)
                }.b()
                // The action is set on the built intent after t_2 returns it, just before the
                // chooser wraps it.
                shareIntent.setAction(Intent.ACTION_SEND)
                activity.startActivity(Intent.createChooser(shareIntent, "Send to "))
                dialog.cancel()
            }

            else -> {
                // Any type code other than the three above reaches this branch.
                ZLoginHelper.logout(activity, ZillumLogoutListener(activity))
            }
        }
    }
}

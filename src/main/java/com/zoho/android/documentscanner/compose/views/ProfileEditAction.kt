/*
 * When invoked, it checks connectivity. If the device is connected, it opens a logout confirmation
 * dialog whose handler is a LogoutConfirmAction; if not, it opens a dialog with the connectivity
 * error text. The two variant branches follow the same steps and differ only in the number, 0 or
 * 1, handed on to LogoutConfirmAction. LogoutConfirmAction receives the view model, flagState,
 * onResult and launcher exactly as this object holds them.
 */
package com.zoho.android.documentscanner.compose.views

import N0.k0_2
import android.content.Context
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

class ProfileEditAction(
    private val settingsViewModel: SettingsViewModel,
    private val context: Context,
    private val flagState: k0_2,
    private val onResult: (Boolean) -> Unit,
    private val launcher: Md.H_2,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                val viewModel = settingsViewModel
                // Connectivity is checked against DocScanApplication.getAppContext(), not the
                // context field, which is used only for the dialog and its strings.
                val internetConnected = InternetStateReceiver.isConnected(DocScanApplication.getAppContext())
                val dialogContext = context
                if (internetConnected) {
                    // The pending-sync flag is read here, when the dialog is opened, and passed to
                    // LogoutConfirmAction. This call does not happen at the moment the user
                    // confirms.
                    val isPendingSyncAvailable = SettingsViewModel.getIsPendingSyncAvailable()
                    showAlertDialog(
                        context,
                        dialogContext.getString(R.string.logout_dialog_text),
                        dialogContext.getString(R.string.okay),
                        dialogContext.getString(R.string.yes),
                        LogoutConfirmAction(
                            isPendingSyncAvailable, dialogContext,
                            flagState,
                            viewModel, onResult, launcher,
                            0
                        )
                    )
                } else {
                    // Offline path: null is passed where the connected path passes the yes label,
                    // and the callback given is an empty lambda.
                    showAlertDialog(
                        context,
                        dialogContext.getString(R.string.internet_connectivity_error_message),
                        dialogContext.getString(R.string.okay),
                        null
                    ) {}
                }
            }

            else -> {
                val viewModel = settingsViewModel
                val internetConnected = InternetStateReceiver.isConnected(DocScanApplication.getAppContext())
                val dialogContext = context
                if (internetConnected) {
                    val isPendingSyncAvailable = SettingsViewModel.getIsPendingSyncAvailable()
                    showAlertDialog(
                        context,
                        dialogContext.getString(R.string.logout_dialog_text),
                        dialogContext.getString(R.string.okay),
                        dialogContext.getString(R.string.yes),
                        LogoutConfirmAction(
                            isPendingSyncAvailable, dialogContext,
                            flagState,
                            viewModel, onResult, launcher,
                            1
                        )
                    )
                } else {
                    showAlertDialog(
                        context,
                        dialogContext.getString(R.string.internet_connectivity_error_message),
                        dialogContext.getString(R.string.okay),
                        null
                    ) {}
                }
            }
        }
    }
}

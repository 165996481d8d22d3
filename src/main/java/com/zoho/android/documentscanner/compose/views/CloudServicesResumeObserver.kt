/*
 * Reacts to lifecycle events of an owner and, on resume only, completes a Dropbox sign-in that was
 * flagged on the shared view model.
 */
package com.zoho.android.documentscanner.compose.views

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel
import kotlin.Lazy

class CloudServicesResumeObserver(
    private val viewModel: WorkFlowActionViewModel,
    private val dropBoxClient: Lazy<DropBoxClientService>,
    private val kind: Int,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    /**
     * Every event other than ON_RESUME is ignored, and the owner argument is not read.
     */
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Finish a Dropbox sign-in started before the app went to the background
                if (viewModel.isDropBoxLoginInitiated) {
                    ZAEvents.SETTINGS_CLOUD_SERVICES.DROPBOX_SERVICE_SELECT.let(
                        Analytics::trackEvent
                    )
                    // The flag is cleared before login starts, so a later resume neither tracks
                    // the event nor starts login a second time.
                    viewModel.isDropBoxLoginInitiated = false
                    // Reading value creates the Dropbox client on first use, so it is built only
                    // when a flagged resume occurs.
                    dropBoxClient.value.login(false)
                }
            }

            else -> {}
        }
    }
}

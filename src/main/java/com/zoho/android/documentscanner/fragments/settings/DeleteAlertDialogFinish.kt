package com.zoho.android.documentscanner.fragments.settings

import android.app.Activity
import com.zoho.android.documentscanner.utils.DisplayUtils

/**
 * On phones the WORK_FLOW_PARENT extra is removed and RESULT_CANCELED is set before finishing.
 */
internal fun WorkflowActionFragment.finishDeleteAlert() {
    if (!DisplayUtils.isTablet(requireContext())) {
        requireActivity().intent.removeExtra("WORK_FLOW_PARENT")
        requireActivity().setResult(Activity.RESULT_CANCELED, requireActivity().intent);
    }
    // On tablets the activity finishes only when the screen was opened as its own activity.
    if (!DisplayUtils.isTablet(requireContext()) || isCalledFromActivity) {
        requireActivity().finish()
    }
}

/*
 * Observer that only writes log lines and changes no state. Actions 0 and 1 log completion of the
 * one-time and subscription detail fetches once a non-null list arrives. Other actions log only
 * once the work reports a finished state.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.fragments.CameraViewFragment;
import com.zoho.android.documentscanner.utils.Log;

import androidx.lifecycle.Observer;

import androidx.work.WorkInfo;

import java.util.List;

/**
 * Logs when observed data arrives; actions 0 and 1 expect a List, any other value the WorkInfo
 * of the document file-size work.
 */
public final class LogChangeObserver implements Observer {
    public final int action;

    public LogChangeObserver(int action) {
        this.action = action;
    }
    @Override
    public final void onChanged(Object t) {
        switch (action) {
            case 0: {
                List list = (List) t;
                if (list != null) {
                    // An empty list still logs; only null is skipped.
                    Log.Companion.logError("DbFetch", "OneTime Details Fetch Completed");
                }

                return;
            }
            case 1: {
                List list = (List) t;
                if (list != null) {
                    Log.Companion.logError("DbFetch", "Subs Details Fetch Completed");
                }

                return;
            }
            default: {
                WorkInfo result = (WorkInfo) t;
                int stable = CameraViewFragment.$stable;
                // Null info or a null state logs nothing. Enqueued or running states also stay
                // silent until a later change.
                if (result != null) {
                    WorkInfo.State fileSizeTask = result.getState();
                    // isFinished is true for succeeded, failed and cancelled states, so a failed
                    // size task logs this same message.
                    if (fileSizeTask != null && fileSizeTask.isFinished()) {
                        Log.Companion.logDebug("FileSize", "Document file size calculated");
                    }
                    return;
                }
                return;
            }
        }
    }
}

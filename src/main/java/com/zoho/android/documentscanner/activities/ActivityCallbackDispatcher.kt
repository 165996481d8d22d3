/*
 * Routes callbacks from several interfaces to static handlers on one activity, picking the handler
 * by the integer type given at construction. Each dispatcher serves one activity, and the type
 * must match that activity's class, because every branch casts the activity directly. The menu
 * callback always goes to TextOcrServiceActivity. The result callback g picks by type 0, 4 or any
 * other value, c picks by 1, 2 or any other, and a picks by 5 or any other.
 */
package com.zoho.android.documentscanner.activities

import android.view.MenuItem
import com.zoho.sign.sdk.profile.activityResults.ZSSDKCredentialCreationResultContract
import h.a_2
import h.b_2
import q.K0_2
import R3.j_2
import x8.d_2

/**
 * A type that does not match the activity only fails when a callback runs, as a ClassCastException
 * in the chosen branch, not at construction.
 */
class ActivityCallbackDispatcher(private val activity: BaseActivity, private val type: Int) : b_2<Any?>, j_2, K0_2, d_2 {

    override fun e(item: MenuItem): Boolean {
        val textOcrServiceActivity: TextOcrServiceActivity = activity as TextOcrServiceActivity
        TextOcrServiceActivity.handleMenuItem(textOcrServiceActivity, item)
        return true
    }

    override fun g(obj: Any?) {
        when (type) {
            0 -> {
                val result = obj as a_2
                // Close the screen unless the launched activity returned RESULT_OK
                if (result.a != -1) {
                    activity.finish()
                }
            }
            4 -> {
                EditBusinessCardDetailsActivity.handleActionResult(activity as EditBusinessCardDetailsActivity, obj as a_2)
            }
            else -> {
                SignSDKProfileActivity.onCredentialCreated(activity as SignSDKProfileActivity, obj as ZSSDKCredentialCreationResultContract.CredentialResult)
            }
        }
    }

    override fun c() {
        when (type) {
            1 -> {
                BusinessCardLanguageListActivity.refreshLanguageList(activity as BusinessCardLanguageListActivity)
            }
            2 -> {
                CrmModulesListActivity.onSwipeRefresh(activity as CrmModulesListActivity)
            }
            else -> {
                CrmOrganizationsListActivity.stopRefreshing(activity as CrmOrganizationsListActivity)
            }
        }
    }

    override fun a() {
        when (type) {
            5 -> {
                FolderContentActivity.resetToolbar(activity as FolderContentActivity)
            }
            else -> {
                SelectTagActivity.refreshAdapter(activity as SelectTagActivity)
            }
        }
    }
}

/*
 * Handles a click on a help-and-support row by reading the clicked view's tag as an Int. Tag 0
 * logs an event and opens onboarding marked as launched from inside the app. Tag 1 logs an event,
 * opens the feedback screen and applies a transition. Every action value takes this same path,
 * because the when over it has only an else branch. Whatever the tag, the options adapter is then
 * refreshed.
 */
package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.os.Build
import android.view.View
import com.zoho.android.documentscanner.activities.OnboardingAcitivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.feedback.ZFeedbackActivity
import com.zoho.android.documentscanner.utils.Analytics

/**
 * The help and support rows' click: the fragment is a HelpAndSupportFragment and the target its
 * options adapter. (Actions 0 and 1, a reminders filter of another version's DocumentListFragment,
 * have no counterpart here and nothing creates them.)
 */
class FragmentClickListener(
    private val fragment: com.zoho.android.documentscanner.fragments.BaseFragment,
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            else -> {
                // The row's tag must be a non-null Int, or this cast throws. Tags other than 0 and
                // 1 only refresh the adapter.
                when (view.tag as Int) {
                    0 -> {
                        Analytics.trackEvent(ZAEvents.NAVIGATION_HELP_AND_FEEDBACK.ONBOARDING_SELECT)
                        val onBoardIntent =
                            Intent(
                                (fragment as HelpAndSupportFragment).activity,
                                OnboardingAcitivity::class.java
                            )
                        onBoardIntent.putExtra("IsFromInsideTheApp", true)
                        fragment.startActivity(onBoardIntent)
                    }
                    1 -> {
                        Analytics.trackEvent(ZAEvents.NAVIGATION_HELP_AND_FEEDBACK.FEEDBACK_SELECT)
                        (fragment as HelpAndSupportFragment).startActivity(
                            Intent(
                                fragment.requireActivity(),
                                ZFeedbackActivity::class.java
                            )
                        )
                        // From API 34, where overridePendingTransition is deprecated, the
                        // transition goes through ActivityTransitions. Older versions pass enter
                        // and exit animation resources directly. Both paths are skipped when
                        // mActivity is null.
                        if (Build.VERSION.SDK_INT >= 34) {
                            fragment.mActivity?.let {
                                ActivityTransitions.closeFragmentActivityTransition(
                                    it
                                )
                            }
                        } else {
                            fragment.mActivity?.overridePendingTransition(
                                2130772062,
                                2130772077
                            )
                        }
                    }
                }
                (target as HelpAndSupportFragment.HelpAndSupportOptionsAdapter).notifyDataSetChanged()
            }
        }
    }
}

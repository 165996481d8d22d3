/*
 * Builds the workflow list content for the entry that SettingsScreenLambda case 0 adds. Each run
 * reuses or rebuilds a back callback keyed on the navigator and an upgrade callback keyed on the
 * activity. It creates a click handler from the shared flag, view model and navigator, and looks
 * up the SubscriptionManager for the context. It then passes all of these to WorkFlowListView and
 * returns Unit.
 */
package com.zoho.android.documentscanner.compose

import N0.N_2
import android.content.Context
import com.zoho.android.documentscanner.compose.views.settings.WorkFlowListViewKt
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import kotlin.jvm.internal.Ref
import r3.E_2

/** Content of the workflow list route. */
class WorkFlowScreenLambda(
    val viewModel: SettingsViewModel,
    val navigator: E_2,
    val context: Context,
    val activity: SettingsActivityV2,
    val visibleFlag: Ref.BooleanRef,
) : Function4<m0.w_2, r3.i_2, N0.n_2, Int, Any> {

    override fun invoke(p1: m0.w_2, p2: r3.i_2, p3: N0.n_2, p4: Int): Any {
        val composer = p3 as N_2
        val navigatorChanged = composer.h(navigator)
        var onBack = composer.P()
        val empty = N0.m.a
        // Reuse the remembered callback unless its input changed.
        if (navigatorChanged || onBack === empty) {
            onBack = NavControllerActionLambda(navigator, 0)
            composer.l0(onBack)
        }
        // Rebuilt on every run, unlike onBack and onUpgrade. It carries the same BooleanRef that
        // SettingsScreenLambda shares with its enter and exit values.
        val onWorkFlowClick = L0.a_2(visibleFlag, viewModel, navigator, 3)
        val subscriptionManager = SubscriptionManager.Companion.getInstance(context)
        val activityChanged = composer.h(activity)
        var onUpgrade = composer.P()
        // Same reuse check as onBack, but keyed on the activity, so a different activity yields a
        // new SettingsActivityActionLambda.
        if (activityChanged || onUpgrade === empty) {
            onUpgrade = SettingsActivityActionLambda(activity, 0)
            composer.l0(onUpgrade)
        }
        WorkFlowListViewKt.WorkFlowListView(
            viewModel,
            onBack as () -> Unit,
            onWorkFlowClick,
            null,
            subscriptionManager,
            onUpgrade as () -> Unit,
            p3,
            0,
        )
        return Unit
    }
}

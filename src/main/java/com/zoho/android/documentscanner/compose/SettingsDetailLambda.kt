/*
 * Supplies composable content for two cases. Case 0 reuses or rebuilds a back callback keyed on
 * the navigator and shows AppFeedbackView with the view model. Case 1, and any other index, shows
 * CloudServiceView with a C0_2 built from the shared flag and the navigator.
 * SettingsCallbackLambda creates the case 0 form.
 */
package com.zoho.android.documentscanner.compose

import K0.C0_2
import N0.N_2
import com.zoho.android.documentscanner.compose.views.AppFeedbackViewKt
import com.zoho.android.documentscanner.compose.views.settings.CloudServiceViewKt
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import kotlin.jvm.internal.Ref
import r3.E_2

/** Content of the feedback and cloud service routes; [caseIndex] selects which one runs. */
class SettingsDetailLambda : Function4<m0.w_2, r3.i_2, N0.n_2, Int, Any> {

    val caseIndex: Int

    val navigator: E_2

    /**
     * Holds the SettingsViewModel in case 0 and the Ref.BooleanRef in case 1. The two public
     * constructors pair each type with its case, and invoke casts the value to match.
     */
    val stateHolder: Any?

    private constructor(caseIndex: Int, navigator: E_2, stateHolder: Any?) {
        this.caseIndex = caseIndex
        this.navigator = navigator
        this.stateHolder = stateHolder
    }

    constructor(navigator: E_2, viewModel: SettingsViewModel) : this(0, navigator, viewModel)

    constructor(navigating: Ref.BooleanRef, navigator: E_2) : this(1, navigator, navigating)

    /**
     * p1, p2 and p4 are never read. p3 is both cast to N_2 and passed on unchanged to the view.
     */
    override fun invoke(p1: m0.w_2, p2: r3.i_2, p3: N0.n_2, p4: Int): Any {
        when (caseIndex) {
            0 -> {
                val composer = p3 as N_2
                val navigatorChanged = composer.h(navigator)
                var onBack = composer.P()
                // Reuse the remembered callback unless the navigator changed.
                if (navigatorChanged || onBack === N0.m.a) {
                    // Index 10 selects this NavControllerActionLambda variant. Handing it to l0
                    // lets later runs take the reuse path.
                    onBack = NavControllerActionLambda(navigator, 10)
                    composer.l0(onBack)
                }
                AppFeedbackViewKt.AppFeedbackView(onBack as () -> Unit, null, stateHolder as SettingsViewModel, p3, 0)
                return Unit
            }
            else -> {
                CloudServiceViewKt.CloudServiceView(C0_2(15, stateHolder as Ref.BooleanRef, navigator), null, p3, 0)
                return Unit
            }
        }
    }
}

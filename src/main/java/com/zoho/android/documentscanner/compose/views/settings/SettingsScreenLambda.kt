/*
 * Holds three composable bodies in one class, chosen by kind. Kind 1 shows SettingsTopBar with a
 * localized title and, as its actions content, a new kind 0 instance built from the same context,
 * preferences, back callback, activity and state. Kind 0 emits a layout node containing a text
 * button whose label is ActivityCallback kind 0 and whose click handler is a SettingsClickLambda
 * of kind 2. Kind 2 forwards the view model, preferences, callbacks and state to SettingsView.
 */
package com.zoho.android.documentscanner.compose.views.settings

import K0.r1_2
import N0.k0_2
import N0.x0_2
import android.content.Context
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.elements.SettingsClickLambda
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import u0.d0_2
import u0.e0_2
import u0.i0_2

/**
 * Composable content of the settings top bar actions (kind 0), the settings top bar (kind 1)
 * and the settings view (kind 2).
 */
class SettingsScreenLambda : (Any?, Any?) -> Any? {
    val kind: Int

    /** [Context] for kinds 0 and 1, [SettingsViewModel] for kind 2. */
    val contextOrViewModel: Any?

    val prefs: AppPreferences

    /**
     * A Function0 back callback for kinds 0 and 1, and a Function1 for kind 2.
     */
    val callback: Function<*>

    /** [SettingsActivityV2] for kinds 0 and 1, a callback for kind 2. */
    val activityOrAction: Any?

    val stateHolder: Any?

    constructor(context: Context, prefs: AppPreferences, callback: Function0<*>, activity: SettingsActivityV2, state: k0_2) {
        // The first two constructors take the same five arguments, and only the order of prefs and
        // callback tells them apart. Swapping those two at a call site selects the other kind.
        this.kind = 0
        this.contextOrViewModel = context
        this.prefs = prefs
        this.callback = callback
        this.activityOrAction = activity
        this.stateHolder = state
    }

    constructor(context: Context, callback: Function0<*>, prefs: AppPreferences, activity: SettingsActivityV2, state: k0_2) {
        this.kind = 1
        this.contextOrViewModel = context
        this.callback = callback
        this.prefs = prefs
        this.activityOrAction = activity
        this.stateHolder = state
    }

    /**
     * Only this constructor stores a k.o_2 in stateHolder; kinds 0 and 1 store a k0_2.
     */
    constructor(
        viewModel: SettingsViewModel,
        prefs: AppPreferences,
        callback: Function1<*, *>,
        action: Function1<*, *>,
        state: k.o_2,
        flags: Int
    ) {
        this.kind = 2
        this.contextOrViewModel = viewModel
        this.prefs = prefs
        this.callback = callback
        this.activityOrAction = action
        this.stateHolder = state
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as N0.n_2
                val changed = p2 as Int
                // shouldCompose is false only when the low two bits of changed are exactly 2: 2
                // gives false, while 3 gives true.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as N0.N_2
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    val modifier = i0_2.c(1.0F)
                    val alignment = d1.b_2.k
                    val rowPolicy: e0_2 = d0_2.a(u0.h_2.a, alignment, composer, 48)
                    val compoundKey = N0.j_2.q(composer)
                    val localMap: x0_2 = composerImpl.l()
                    val materialized = d1.a_2.c(composer, modifier)
                    val nodeFactory = C1.j_2.b
                    composerImpl.e0()
                    // When S is set, k receives nodeFactory; otherwise o0 is called. In either
                    // case, M then sets the row policy and the local map.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    N0.j_2.M(composer, rowPolicy, C1.j_2.f)
                    N0.j_2.M(composer, localMap, C1.j_2.e)
                    val setCompositeKeyHash = C1.j_2.i
                    // The compound key is passed on only when S is set or when P returns something
                    // other than compoundKey.
                    if (composerImpl.S || composerImpl.P() != compoundKey) {
                        k6.a_2.y(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    N0.j_2.M(composer, materialized, C1.j_2.c)
                    val context = contextOrViewModel as Context
                    val prefs = this.prefs
                    val onBack = callback as Function0<*>
                    val activity = activityOrAction as SettingsActivityV2
                    // Kotlin's or does not short-circuit, so h and f run on all four inputs every
                    // time. The click lambda is rebuilt when any of them returns true or when P
                    // yields N0.m.a.
                    val changedInputs = composerImpl.h(context) or composerImpl.h(prefs) or
                        composerImpl.f(onBack) or composerImpl.h(activity)
                    var onClick = composerImpl.P()
                    if (changedInputs || onClick == N0.m.a) {
                        val click = SettingsClickLambda(context, prefs, onBack, stateHolder as k0_2, activity, 2)
                        composerImpl.l0(click)
                        onClick = click
                    }
                    r1_2.o(
                        onClick as Function0<*>, null, false, null, null, null,
                        X0.r_2.e(1693612210, ActivityCallback(context, 0), composer),
                        composer, 805306368, 510
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as N0.n_2
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as N0.N_2
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    val context = contextOrViewModel as Context
                    val title = context.getString(2131952056)
                    val prefs = this.prefs
                    val activity = activityOrAction as SettingsActivityV2
                    val state = stateHolder as k0_2
                    val onBack = callback as Function0<*>
                    // The same onBack is given both to the kind 0 content and to SettingsTopBar
                    // itself.
                    SettingsTopBar(
                        title, 0, 0L,
                        X0.r_2.e(1094512913, SettingsScreenLambda(context, prefs, onBack, activity, state), composer),
                        onBack, composer, 3072, 6
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            else -> {
                val composer = p1 as N0.n_2
                // Kind 2 does not read p2 or check whether to compose; it always calls
                // SettingsView, with changed taken from N0.j_2.Q(1).
                val changed = N0.j_2.Q(1)
                val action = activityOrAction as Function1<*, *>
                val state = stateHolder as k.o_2
                SettingsView(
                    contextOrViewModel as SettingsViewModel, prefs, callback as Function1<*, *>, action, state, composer, changed
                )
                return Unit
            }
        }
    }
}

/*
 * Emits one of two localized text labels through a composable call whose colour comes from
 * textColor, applied to the value K0.V_2.a yields from the composer. The two branches are the same
 * except for the resource id given to getString: kind 0 selects the first, and every other kind
 * value selects the second.
 */
package com.zoho.android.documentscanner.compose.views.settings

import K0.r2_2
import android.content.Context
import com.zoho.android.documentscanner.compose.ui.theme.textColor

/**
 * Text button labels; the kind selects the string.
 */
class ActivityCallback(val context: Context, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as N0.n_2
                val changed = p3 as Int
                // shouldCompose is false only when changed masked with 0x11 is exactly 16: changed
                // 16 gives false, while 0 or 17 give true.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as N0.N_2
                // When S returns false, no label is built and V is called instead.
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    val label = context.getString(2131952035)
                    r2_2.c(
                        label, null, textColor(composerImpl.j(K0.V_2.a) as K0.T_2, composer), 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            else -> {
                val composer = p2 as N0.n_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as N0.N_2
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    val label = context.getString(2131951665)
                    r2_2.c(
                        label, null, textColor(composerImpl.j(K0.V_2.a) as K0.T_2, composer), 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }
        }
    }
}

/*
 * Supplies composable content for settings screens, one slot per kind, each called with a composer
 * and an int flags value. Every branch uses the flags to decide whether to emit: it draws when
 * composerImpl.S agrees, otherwise it calls V(). Kinds 0 and 2 draw a text label in the style read
 * through composerImpl.j(B2_2.a), using the upload_to and cloud_services strings. Kind 1 and every
 * higher kind draw a SettingsTopBar titled settings or app_theme, with a back callback that is
 * stored once and reused.
 */
package com.zoho.android.documentscanner.compose.views.settings

import K0.B2_2
import K0.T_2
import K0.V_2
import K0.r2_2
import K0.z2_2
import N0.N_2
import N0.n_2
import android.content.Context
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.merge.MergeDependencyFactory
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar

class SettingsScreenLambda2(val context: Context, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as n_2
                val flags = flagsArg as Int
                // Worked values: flags 2 gives active false and changedBit 0; flags 3 gives active
                // true and changedBit 1; flags 0 gives active true and changedBit 0.
                val active = (flags and 3) != 2
                val changedBit = flags and 1
                val composerImpl = composer as N_2
                if (composerImpl.S(changedBit, active)) {
                    val string = context.getString(R.string.upload_to)
                    r2_2.c(string, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composerImpl.j(B2_2.a) as z2_2).k, composer, 0, 0, 131070)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as n_2
                val flags = flagsArg as Int
                val active = (flags and 3) != 2
                val changedBit = flags and 1
                val composerImpl = composer as N_2
                if (composerImpl.S(changedBit, active)) {
                    val string = context.getString(R.string.settings)
                    // Reuse the remembered callback, creating it on first composition
                    var onBack = composerImpl.P()
                    // On the sentinel path MergeDependencyFactory(3) is created and stored with
                    // l0, so later passes get that same object back from P().
                    if (onBack === N0.m.a) {
                        onBack = MergeDependencyFactory(3)
                        composerImpl.l0(onBack)
                    }
                    SettingsTopBar(string, 0, 0L, null, onBack as () -> Unit, composer, 24576, 14)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as n_2
                val flags = flagsArg as Int
                val active = (flags and 3) != 2
                val changedBit = flags and 1
                val composerImpl = composer as N_2
                if (composerImpl.S(changedBit, active)) {
                    val string = context.getString(R.string.cloud_services)
                    // Same label call as kind 0; only the string resource differs.
                    r2_2.c(string, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composerImpl.j(B2_2.a) as z2_2).k, composer, 0, 0, 131070)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as n_2
                val flags = flagsArg as Int
                val active = (flags and 3) != 2
                val changedBit = flags and 1
                val composerImpl = composer as N_2
                if (composerImpl.S(changedBit, active)) {
                    val string = context.getString(R.string.app_theme)
                    // Unlike kind 1, this bar passes a theme color read through
                    // composerImpl.j(V_2.a) and keeps MergeDependencyFactory(8) as its stored back
                    // callback.
                    val color = (composerImpl.j(V_2.a) as T_2).j
                    var onBack = composerImpl.P()
                    if (onBack === N0.m.a) {
                        onBack = MergeDependencyFactory(8)
                        composerImpl.l0(onBack)
                    }
                    SettingsTopBar(string, 0, color, null, onBack as () -> Unit, composer, 24576, 10)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
        }
    }
}

/*
 * Builds nested composable content in two steps that share one set of fields. Kind 0 takes padding
 * values, applies them to a modifier coloured from the composer's colour scheme, and passes that
 * modifier to u0.b_2.a with a new kind 1 instance as content; the new instance carries the same
 * focus requester, configuration and state. Kind 1 sizes a focus-requesting modifier against the
 * screen height and adds a container colour. It then shows a text field whose value comes from
 * textFieldState and whose changes go back through ValueChangeLambda.
 */
package com.zoho.android.documentscanner.compose.views.settings

import N0.k0_2
import N0.k1_2
import android.content.res.Configuration
import com.zoho.android.documentscanner.compose.ValueChangeLambda
import com.zoho.android.documentscanner.compose.ui.theme.containerColor
import com.zoho.android.documentscanner.compose.ui.theme.textColor
import api.jsonfactory.e5_2
import u0.i0_2

/**
 * Scaffold content with the given padding (kind 0) and the text field inside its constrained box (kind 1).
 */
class ExitDialogCallback(
    val focusRequester: i1.y_2,
    val configuration: Configuration,
    val textFieldState: k0_2,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val paddingValues = p1 as u0.V_2
                val composer = p2 as N0.n_2
                var changed = p3 as Int
                // If neither bit of mask 6 is set, f compares paddingValues and 4 or 2 is merged
                // in; for example, changed 0 with f true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as N0.N_2).f(paddingValues)) 4 else 2
                }
                // shouldCompose is false only when changed masked with 0x13 is exactly 18: 18
                // gives false, while 20 gives true.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as N0.N_2
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    val modifier = u0.b_2.k(
                        o0.r_2.f(i0_2.c, (composerImpl.j(K0.V_2.a) as K0.T_2).n, k1.x_2.b),
                        paddingValues
                    )
                    u0.b_2.a(
                        modifier, null,
                        X0.r_2.e(2143279541, ExitDialogCallback(focusRequester, configuration, textFieldState, 1), composer),
                        composer, 3072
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
                    // A quarter of the screen height
                    val boxModifier = i0_2.f(
                        i1.d_2.d(d1.p_2.a, focusRequester).l(i0_2.a),
                        configuration.screenHeightDp * 0.25F
                    )
                    // The same local is read twice, once for containerColor and once for
                    // textColor.
                    val colorSchemeLocal: k1_2 = K0.V_2.a
                    val fieldModifier = u0.b_2.l(
                        o0.r_2.f(boxModifier, containerColor(composerImpl.j(colorSchemeLocal) as K0.T_2, composer), k1.x_2.b),
                        15
                    )
                    val value = textFieldState.getValue() as S1.t_2
                    val fontSize = e5_2.c(16.0F, 4294967296L)
                    val color = textColor(composerImpl.j(colorSchemeLocal) as K0.T_2, composer)
                    val textStyle = N1.N_2(color, fontSize, null, 0L, 0, 0L, 16777212)
                    // If P returns N0.m.a, a ValueChangeLambda of kind 5 over textFieldState is
                    // made and passed to l0; otherwise the object P returned is used as the change
                    // handler.
                    var onValueChange = composerImpl.P()
                    if (onValueChange == N0.m.a) {
                        onValueChange = ValueChangeLambda(textFieldState, 5)
                        composerImpl.l0(onValueChange)
                    }
                    C0.r_2.a(
                        value, onValueChange as Function1<*, *>, fieldModifier, false, false, textStyle, null, null, false,
                        0, 0, null, null, null, null, composer, 48, 0, 65496
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }
        }
    }
}

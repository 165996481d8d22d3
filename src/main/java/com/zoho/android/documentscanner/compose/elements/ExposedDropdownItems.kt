/*
 * Emits one row per string in items: each string goes to r2_2.c with a modifier chain that holds a
 * cached ActionClickHandler of kind 0. On click, that handler sets expandedState's value to false,
 * stores the item in selectedItemState and passes onItemSelected a MIME type taken from the item's
 * position.
 */
package com.zoho.android.documentscanner.compose.elements

import K0.r2_2
import N0.N_2
import N0.k0_2
import N0.n_2
import api.jsonfactory.e5_2
import o0.J_2
import u0.i0_2
import u0.w_2

class ExposedDropdownItems(
    val items: List<String>,
    val onItemSelected: (String) -> Unit,
    val textColor: Long,
    val expandedState: k0_2,
    val selectedItemState: k0_2,
) : (w_2, n_2, Int) -> Unit {
    override fun invoke(
        scope: w_2,
        composer: n_2,
        changed: Int,
    ) {
        val composerImpl = composer as N_2
        // For changed 0x10 the mask gives 16 and S gets false as its second argument; for 0x11 it
        // gives 17 and S gets true. When S returns false, no rows are emitted and V() runs.
        if (composerImpl.S(changed and 1, (changed and 0x11) != 16)) {
            val options = items
            for (item in options) {
                val fillMaxWidth = i0_2.a
                val itemChanged = composerImpl.f(item)
                val onSelected = onItemSelected
                // Boolean or evaluates every operand, so all three checks run each time; the
                // handler from P() is reused only when all three report false and P() did not
                // return N0.m.a.
                val invalid = itemChanged or composerImpl.f(onSelected) or composerImpl.h(options)
                var onClick = composerImpl.P()
                if (invalid || onClick == N0.m.a) {
                    val handler = ActionClickHandler(
                        item,
                        onSelected,
                        options,
                        expandedState,
                        selectedItemState,
                        0
                    )
                    composerImpl.l0(handler)
                    onClick = handler
                }
                val itemModifier = u0.b_2.l(J_2.c(fillMaxWidth, false, null, onClick as () -> Unit, 7), 10f)
                val fontSize = e5_2.b(16)
                r2_2.c(
                    item, itemModifier, textColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262120
                )
            }
        } else {
            composerImpl.V()
        }
    }
}

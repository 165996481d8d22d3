/*
 * Counts s0.h_2 events, adding one per s0.k_2 and removing one per s0.l or s0.j_2; owner.z mirrors
 * count > 0, and C1.p_2.i(owner) runs only when that flag flips.
 */
package app.database.queries

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class SnapshotCountCollector(
    val count: Ref.IntRef,
    val owner: K0.y2
) : Pd.h_2 {
    override fun a(o: Any?, continuation: Continuation<*>): Any? {
        when (o as s0.h_2) {
            is s0.k_2 -> count.element++
            is s0.l -> count.element--
            is s0.j_2 -> count.element--
        }
        val isPressed = count.element > 0
        if (owner.z != isPressed) {
            owner.z = isPressed
            C1.p_2.i(owner)
        }
        return Unit
    }
}

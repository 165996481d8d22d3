package app.compose.lambdas

import m0.M
import m0.n_2

import n0.e_2

/**
 * Transition lambda: applies [M.a] to a 700 ms animation spec.
 */
object ScaleMapperLambda : Function1<n_2, Any?> {

    override fun invoke(n: n_2): Any? {
        // Uses the same 700 ms spec as OffsetMapperLambda, so both transitions run together.
        return M.a(e_2.i(700, 0, null, 6), 2)
    }
}

/*
 * Implements one two-argument function object whose behaviour is fixed by the variant stored at
 * construction. Variants 0 and 1 pass the stored holder and functions to a screen's Content call
 * along with the composer. The remaining variant draws one transition target. It keeps six values
 * in composer slots and rebuilds each only when its inputs change, then hands them to v_2.a with a
 * nested content lambda.
 */
package app.compose.lambdas

import A1.C_2

import C0.A0_2
import C0.X0_2
import C0.y_2

import N0.N_2
import N0.j_2
import N0.m

import X0.q_2
import X0.r_2

import b1.t_2

import d1.p_2

import app.screens.HostScreen

import app.interop.ScriptResultCallback

import m0.B_2
import m0.U_2
import m0.c_2
import m0.i_2
import m0.n_2
import m0.v_2

import n0.p0_2

import app.client.ViewModelStateHolder

/**
 * Composable block lambda (arity 2) shared by several call sites; [_variant] selects
 * which block runs.
 *
 * Variants 0 and 1 restart a screen with updated change flags; every other variant
 * renders the content of one target state of a transition.
 */
class ComposableBlockLambda private constructor(
    val _r: Any?,
    val _1: Any?,
    val _2: Any?,
    val _3: Any?,
    val _4: Any?,
    val _5: Any?,
    private val _variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores the arguments into _r and _1 through _5 in order and fixes the variant to 2, so
     * invoke always takes the else branch for objects built here.
     */
    constructor(
        transition: p0_2,
        targetState: Any?,
        transformFactory: Function1<*, *>,
        scope: n_2,
        content: t_2,
        contentLambda: q_2,
    ) : this(transition, targetState, transformFactory, scope, content, contentLambda, 2)

    /**
     * Stores holder into _r and first through fifth into _1 through _5, with the caller choosing
     * the variant. Variant 0 reads only _r and _5, while variant 1 reads all six.
     */
    constructor(
        holder: ViewModelStateHolder,
        first: Function1<*, *>,
        second: Function1<*, *>,
        third: Function1<*, *>,
        fourth: Function1<*, *>,
        fifth: Function1<*, *>,
        flags: Int,
        variant: Int,
    ) : this(holder, first, second, third, fourth, fifth, variant)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (_variant) {
        0 -> {
            val composer = p1 as N0.n_2
            val changed = j_2.Q(1)
            HostScreen.Content(_r as ViewModelStateHolder, _5 as Function1<*, *>, composer, changed)
            Unit
        }
        1 -> {
            val composer = p1 as N0.n_2
            val changed = j_2.Q(9)
            ScriptResultCallback.Content(
                _r as ViewModelStateHolder,
                _1 as Function1<*, *>,
                _2 as Function1<*, *>,
                _3 as Function1<*, *>,
                _4 as Function1<*, *>,
                _5 as Function1<*, *>,
                composer,
                changed,
            )
            Unit
        }
        else -> {
            val composer = p1 as N0.n_2
            val changedFlags = (p2 as Number).toInt()
            val composerImpl = composer as N_2
            // The body runs only when S accepts bit 0 and the test that the low two bits are not
            // exactly 2. For example, changedFlags 2 gives S(0, false) and 3 gives S(1, true).
            // When S returns false, V is called instead.
            if (composerImpl.S(changedFlags and 1, (changedFlags and 3) != 2)) {
                // Each P call reads a cached slot. When the result is identical to m.a, nothing is
                // stored yet, so the value is built and saved with l0. This transform is built
                // once from the factory and scope.
                var transformSlot = composerImpl.P()
                val empty = m.a
                val transformFactory = _2 as Function1<Any?, Any?>
                val scope = _3 as n_2
                if (transformSlot === empty) {
                    transformSlot = transformFactory(scope) as B_2
                    composerImpl.l0(transformSlot)
                }
                val contentTransform = transformSlot as B_2
                val transition = _r as p0_2
                val targetState = _1
                val targetChanged = composerImpl.g(transition.f().a() == targetState)
                // Leaving states use the factory's exit transition; the current target uses U_2.b
                var exitSlot = composerImpl.P()
                // The exit is recomputed when g reports a change in whether this block's state is
                // the transition's current target, or when the slot is empty.
                if (targetChanged || exitSlot === empty) {
                    exitSlot = if (transition.f().a() == targetState) U_2.b
                    else (transformFactory(scope) as B_2).b
                    composerImpl.l0(exitSlot)
                }
                val exit = exitSlot as U_2
                var visibilitySlot = composerImpl.P()
                val currentState = transition.d
                if (visibilitySlot === empty) {
                    visibilitySlot = i_2(targetState == currentState.value)
                    composerImpl.l0(visibilitySlot)
                }
                val visibility = visibilitySlot as i_2
                val enter = contentTransform.a
                val baseModifier = p_2.a
                val transformChanged = composerImpl.h(contentTransform)
                var measureSlot = composerImpl.P()
                // The measure lambda is rebuilt only when h reports that the content transform
                // changed.
                if (transformChanged || measureSlot === empty) {
                    measureSlot = X0_2(contentTransform, 4)
                    composerImpl.l0(measureSlot)
                }
                val layoutModifier = C_2.k(baseModifier, measureSlot as Function3<Any?, Any?, Any?, Any?>)
                visibility.a.value = targetState == currentState.value
                val modifier = layoutModifier.l(visibility)
                val stateChanged = composerImpl.h(targetState)
                var keySlot = composerImpl.P()
                // The key lambda is rebuilt whenever the target state changes.
                if (stateChanged || keySlot === empty) {
                    keySlot = c_2(targetState, 0)
                    composerImpl.l0(keySlot)
                }
                val exitChanged = composerImpl.f(exit)
                var exitCallbackSlot = composerImpl.P()
                // The exit callback is rebuilt when f reports that the exit changed.
                if (exitChanged || exitCallbackSlot === empty) {
                    exitCallbackSlot = y_2(exit, 10)
                    composerImpl.l0(exitCallbackSlot)
                }
                // The enter transition comes from the cached transform. The content lambda passed
                // here wraps the stored content, the target state, the scope and the content
                // lambda.
                v_2.a(
                    transition,
                    keySlot as Function1<Any?, Any?>,
                    modifier,
                    enter,
                    exit,
                    exitCallbackSlot as Function2<Any?, Any?, Any?>,
                    r_2.e(-616195562, A0_2(1, _4 as t_2, targetState, scope, _5 as q_2), composer),
                    composer,
                    12582912,
                )
            } else {
                composerImpl.V()
            }
            Unit
        }
    }
}

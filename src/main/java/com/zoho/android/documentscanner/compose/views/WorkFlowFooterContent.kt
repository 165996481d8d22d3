/*
 * Composes one of six pieces of the workflow action screens, picked by mode and all driven by one
 * state. Cases 0 and 4 give an addServiceItem, cases 1 and 2 the OCR or translate language list,
 * and case 3 a label chosen by a Boolean. Any other mode shows a text while the String value is
 * null or blank and then runs the receiver as content. Callbacks come from m0_2 with the state and
 * a number that differs per case, and only the default case uses the receiver.
 */
package com.zoho.android.documentscanner.compose.views

import K0.T_2
import K0.V_2
import K0.m0_2
import K0.r1_2
import K0.r2_2
import N0.N_2
import N0.k0_2
import N0.n_2
import com.zoho.android.documentscanner.compose.views.settings.`ComposableSingletons$OcrLanguageListViewKt`
import com.zoho.android.documentscanner.compose.views.settings.`ComposableSingletons$TranslateLanguageListViewKt`
import com.zoho.android.documentscanner.compose.views.settings.workflowactionitems.addServiceItem
import api.responsemeta.s3_2
import api.responsemeta.v3_2
import u0.d0_2
import u0.i0_2

/**
 * Composable parts of the workflow action screens that depend on a single state, picked by [mode].
 */
@Suppress("UNCHECKED_CAST")
class WorkFlowFooterContent(
    @JvmField val state: k0_2<*>,
    @JvmField val mode: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arguments arrive untyped and are cast per case. composerArg must be an n_2 that is also an
     * N_2, changedArg an Int in cases that read it, and the receiver a two-argument function in
     * the default case; a wrong type throws at the cast.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            // Add item of the lazy list
            0 -> {
                val composer = composerArg as n_2
                val changed = changedArg as Int
                // shouldCompose is false only when the bits under 0x11 equal 16. So changed 16
                // gives false, while 0, 1 or 17 give true; S also receives bit 0, and when it
                // returns false V runs instead of the body.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as N_2
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    // A new m0_2(state, 10) is built and given to l0 only when P returns N0.m.a;
                    // any other value from P is used as the callback as is.
                    var onAdd = composerImpl.P()
                    if (onAdd === N0.m.a) {
                        onAdd = m0_2(state, 10)
                        composerImpl.l0(onAdd)
                    }
                    addServiceItem(onAdd as Function0<Unit>, 0L, composer, 6)
                } else {
                    composerImpl.V()
                }
            }
            // Row with the OCR language list
            1 -> {
                val composer = composerArg as n_2
                // Cases 1 and 2 read no changed bits and have no skip branch, so their body runs
                // on every invoke.
                val modifier = i0_2.c(1.0f)
                val measurePolicy = d0_2.a(u0.h_2.a, d1.b_2.k, composer, 48)
                val compositeKeyHash = N0.j_2.q(composer)
                val composerImpl = composer as N_2
                val localMap = composerImpl.l()
                val materializedModifier = d1.a_2.c(composer, modifier)
                val factory = C1.j_2.b
                // The steps from e0 to the closing p(true) keep a fixed order: k(factory) or o0
                // chosen by S, then M with measure policy, local map, key hash and modifier, then
                // the content, then p(true). Case 2 and the default case repeat this sequence.
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.o0()
                }
                N0.j_2.M(composer, measurePolicy, C1.j_2.f)
                N0.j_2.M(composer, localMap, C1.j_2.e)
                val setCompositeKeyHash = C1.j_2.i
                // k6.a_2.y runs when S is true or when P differs from the current key hash.
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    k6.a_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                N0.j_2.M(composer, materializedModifier, C1.j_2.c)
                var onToggle = composerImpl.P()
                if (onToggle === N0.m.a) {
                    onToggle = m0_2(state, 11)
                    composerImpl.l0(onToggle)
                }
                // r1_2.i receives the callback and the lambda from
                // ComposableSingletons$OcrLanguageListViewKt; the trailing 1572870 and 62 are the
                // same in case 2.
                r1_2.i(
                    onToggle as Function0<Unit>, null, false, null, null,
                    `ComposableSingletons$OcrLanguageListViewKt`.getOcrLanguageListLambda(), composer,
                    1572870, 62
                )
                composerImpl.p(true)
            }
            // Row with the translate language list
            2 -> {
                val composer = composerArg as n_2
                val modifier = i0_2.c(1.0f)
                val measurePolicy = d0_2.a(u0.h_2.a, d1.b_2.k, composer, 48)
                val compositeKeyHash = N0.j_2.q(composer)
                val composerImpl = composer as N_2
                val localMap = composerImpl.l()
                val materializedModifier = d1.a_2.c(composer, modifier)
                val factory = C1.j_2.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.o0()
                }
                N0.j_2.M(composer, measurePolicy, C1.j_2.f)
                N0.j_2.M(composer, localMap, C1.j_2.e)
                val setCompositeKeyHash = C1.j_2.i
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    k6.a_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                N0.j_2.M(composer, materializedModifier, C1.j_2.c)
                var onToggle = composerImpl.P()
                if (onToggle === N0.m.a) {
                    // Only the m0_2 index (12) and the list lambda differ from case 1.
                    onToggle = m0_2(state, 12)
                    composerImpl.l0(onToggle)
                }
                r1_2.i(
                    onToggle as Function0<Unit>, null, false, null, null,
                    `ComposableSingletons$TranslateLanguageListViewKt`.getTranslateLanguageListLambda(), composer,
                    1572870, 62
                )
                composerImpl.p(true)
            }
            // Text button label, depending on the boolean state
            3 -> {
                val composer = composerArg as n_2
                val changed = changedArg as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as N_2
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    // state must hold a non-null Boolean here: true picks id 2131952035 and false
                    // 2131952048, and either id goes to v3_2.b.
                    val label = v3_2.b(composer, if (state.value as Boolean) 2131952035 else 2131952048)
                    val themeLocal = V_2.a
                    r2_2.c(
                        label, null, (composerImpl.j(themeLocal) as T_2).j, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262138
                    )
                } else {
                    composerImpl.V()
                }
            }
            // Add item of the lazy list
            4 -> {
                val composer = composerArg as n_2
                val changed = changedArg as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as N_2
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    var onAdd = composerImpl.P()
                    if (onAdd === N0.m.a) {
                        // Same as case 0 except for m0_2 index 13; WorkFlowActionListContent uses
                        // this case for its layout 1 footer and case 0 for layout 0.
                        onAdd = m0_2(state, 13)
                        composerImpl.l0(onAdd)
                    }
                    addServiceItem(onAdd as Function0<Unit>, 0L, composer, 6)
                } else {
                    composerImpl.V()
                }
            }
            // Box around the given content, with an error text while the value is blank
            else -> {
                // The receiver is the content to wrap and must be a function taking the composer
                // and an Int.
                val content = receiver as Function2<n_2, Int, Any?>
                val composer = composerArg as n_2
                val changedIn = changedArg as Int
                // When the bits under 6 are unset, the content's bit is added: 4 if h(content) is
                // true, else 2. So changedIn 0 with h true gives 4, while changedIn 2 already has
                // a bit set and stays 2.
                val changed = if ((changedIn and 6) == 0) {
                    changedIn or (if ((composer as N_2).h(content)) 4 else 2)
                } else {
                    changedIn
                }
                // Here the skip test masks 0x13 and compares with 18: changed 18 gives false and V
                // runs, while 4 or 2 give true.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as N_2
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    val modifier = d1.p_2.a
                    val measurePolicy = u0.o_2.d(d1.b_2.a, false)
                    val compositeKeyHash = N0.j_2.q(composer)
                    val localMap = composerImpl.l()
                    val materializedModifier = d1.a_2.c(composer, modifier)
                    val factory = C1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.o0()
                    }
                    N0.j_2.M(composer, measurePolicy, C1.j_2.f)
                    N0.j_2.M(composer, localMap, C1.j_2.e)
                    val setCompositeKeyHash = C1.j_2.i
                    if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                        k6.a_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    N0.j_2.M(composer, materializedModifier, C1.j_2.c)
                    // state must hold a String or null here; null, empty and whitespace-only
                    // values all take the text branch.
                    val value = state.value as String?
                    if (value != null && !value.isBlank()) {
                        // Each branch pairs its own a0 key with one p(false), and the text, when
                        // shown, is emitted before the content.
                        composerImpl.a0(-74851341)
                        composerImpl.p(false)
                    } else {
                        composerImpl.a0(-71063203)
                        r2_2.c(
                            v3_2.b(composer, 2131952027), null, s3_2.a(composer, 2131099961), 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                        )
                        composerImpl.p(false)
                    }
                    // Only the content's own bits pass on through changed and 0xe: 4 stays 4, and
                    // 18 becomes 2.
                    content.invoke(composer, changed and 0xe)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }
        }
        // Unit is returned in every case because the class implements the untyped Function3.
        return Unit
    }
}

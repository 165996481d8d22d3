/*
 * Draws one of two pieces of UI, chosen by kind, for a caller that passes a content or padding
 * value, a composer and an int flag word. The four untyped fields change type with kind. For kind
 * 0, context is cast to d1.i_2, label to String, formatState to String and qualityState to N1.N_2.
 * For kind 1, context is a Context, label an AppPreferences, and both state fields are k0_2<Int>.
 * Building an instance whose fields do not match its kind fails with a ClassCastException when
 * invoke runs. Kind 1 gives each selector a PreferenceStateSaver that it gets back from the
 * composer, or makes and stores there.
 */
package com.zoho.android.documentscanner.compose.elements

import K0.T_2
import K0.r2_2
import N0.N_2
import N0.k0_2
import N0.n_2
import android.content.Context
import com.zoho.android.documentscanner.compose.views.settings.FormatSelector
import com.zoho.android.documentscanner.compose.views.settings.PreferenceStateSaver
import com.zoho.android.documentscanner.compose.views.settings.QualitySelector
import com.zoho.android.documentscanner.utils.AppPreferences
import k1.x_2
import u0.V_2
import u0.i0_2

class ShareSheetContent(
    private val kind: Int,
    private val context: Any?,
    private val label: Any?,
    private val formatState: Any?,
    private val qualityState: Any?
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Only kind 0 takes the first branch; every other kind value runs the selectors branch.
        when (kind) {
            // Box around the content that shows a placeholder text while the label is empty
            0 -> {
                val content = p1 as (n_2, Int) -> Unit
                val composer = p2 as n_2
                val changed = p3 as Int
                // When changed has neither bit 2 nor bit 4 set, h(content) decides between 4 and
                // 2. For example, changed 0 with h true gives dirty 4; changed 18 keeps 18,
                // because 18 and 6 is 2.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as N_2).h(content)) 4 else 2) else changed
                val composerImpl = composer as N_2
                // With dirty 4, (4 and 0x13) is 0, so the second argument is true. With dirty 18
                // it is false and the first is 0. When S returns false the body is skipped and
                // only V runs.
                if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
                    val measurePolicy = u0.o_2.d(context as d1.i_2, false)
                    val compositeKeyHash = N0.j_2.q(composer)
                    val localMap = composerImpl.l()
                    val modifier = d1.a_2.c(composer, d1.p_2.a)
                    val nodeFactory = C1.j_2.b
                    composerImpl.e0()
                    // Exactly one of k(nodeFactory) or o0() runs, depending on the S property read
                    // just after e0.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    N0.j_2.M(composer, measurePolicy, C1.j_2.f)
                    N0.j_2.M(composer, localMap, C1.j_2.e)
                    val setCompositeKeyHash = C1.j_2.i
                    // The compositeKeyHash is written through k6.a_2.y only when S is true or P()
                    // no longer equals it.
                    if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                        k6.a_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    N0.j_2.M(composer, modifier, C1.j_2.c)
                    // The text from formatState is drawn only while label is empty. Each branch
                    // passes its own constant to a0, and both then reach the single p(false)
                    // below.
                    if ((label as String).isEmpty()) {
                        composerImpl.a0(2079493326)
                        val style = N1.N_2.a(
                            qualityState as N1.N_2, k1.r_2.d, 0L, null, null, 0L, 0L, null, null, 16777214
                        )
                        r2_2.c(
                            formatState as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            style, composer, 0, 0, 131070
                        )
                    } else {
                        composerImpl.a0(2076904485)
                    }
                    composerImpl.p(false)
                    // content gets only the bits of dirty in mask 0xe; dirty 4 passes on as 4, and
                    // dirty 18 passes on as 2.
                    content(composer, dirty and 0xe)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }

            // Column with the share format and quality selectors
            else -> {
                val paddingValues = p1 as V_2
                val composer = p2 as n_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // The same flag rule as kind 0, but it is tested with f(paddingValues), and
                    // changed is updated in place.
                    changed = changed or (if ((composer as N_2).f(paddingValues)) 4 else 2)
                }
                val composerImpl = composer as N_2
                if (composerImpl.S(changed and 1, (changed and 0x13) != 18)) {
                    // The modifier combines i0_2.c, the n field of the T_2 value that the composer
                    // returns for K0.V_2.a, and x_2.b, and then adds paddingValues through
                    // u0.b_2.k.
                    val modifier = u0.b_2.k(
                        o0.r_2.f(i0_2.c, (composerImpl.j(K0.V_2.a) as T_2).n, x_2.b),
                        paddingValues
                    )
                    val measurePolicy = u0.u_2.a(u0.h_2.c, d1.b_2.m, composer, 0)
                    val compositeKeyHash = N0.j_2.q(composer)
                    val localMap = composerImpl.l()
                    val materializedModifier = d1.a_2.c(composer, modifier)
                    val nodeFactory = C1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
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
                    val format = formatState as k0_2<Int>
                    val formatValue = format.value
                    val preferences = label as AppPreferences
                    // The saver from P() is reused unless h(preferences) is true or the stored
                    // object is N0.m.a. In that case a new PreferenceStateSaver with kind 1 is
                    // stored with l0.
                    val formatChanged = composerImpl.h(preferences)
                    var onFormatChange = composerImpl.P()
                    val empty = N0.m.a
                    if (formatChanged || onFormatChange === empty) {
                        onFormatChange = PreferenceStateSaver(preferences, format, 1)
                        composerImpl.l0(onFormatChange)
                    }
                    val ctx = context as Context
                    FormatSelector(ctx, formatValue, onFormatChange as (Int) -> Unit, composer, 0)
                    val quality = qualityState as k0_2<Int>
                    val qualityValue = quality.value
                    // The quality check repeats the format check with kind 2, calling
                    // h(preferences) again instead of reusing formatChanged.
                    val qualityChanged = composerImpl.h(preferences)
                    var onQualityChange = composerImpl.P()
                    if (qualityChanged || onQualityChange === empty) {
                        onQualityChange = PreferenceStateSaver(preferences, quality, 2)
                        composerImpl.l0(onQualityChange)
                    }
                    QualitySelector(ctx, qualityValue, onQualityChange as (Int) -> Unit, composer, 0)
                    // Only the branch that ran e0 calls p(true); the skipped branch calls V alone.
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }
        }
    }
}

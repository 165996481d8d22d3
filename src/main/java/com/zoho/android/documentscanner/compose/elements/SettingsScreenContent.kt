/*
 * Hosts six rendering lambdas in one three-argument function object, chosen by kind: an option
 * list with dividers, a padded container around W3_2.a, the close-account screen with a loading
 * overlay, two language search bars and a camera control row. The receiver, composer and flags
 * arrive as Any?, and each branch casts them, along with the stored target, state and state1, to
 * the types it needs. Branches that cache callbacks all follow one rule: the object from P() is
 * reused unless a key check reports a change or P() returned N0.m.a, in which case a new one is
 * built and passed to l0. Only the camera branch returns a value other than Unit.
 */
package com.zoho.android.documentscanner.compose.elements

import Gc.K_2
import K0.B2_2
import K0.T_2
import K0.p1_2
import K0.r2_2
import K0.w0_2
import K0.z2_2
import N0.I_2
import N0.N_2
import N0.j1_2
import N0.k0_2
import N0.n_2
import androidx.fragment.app.O_2
import androidx.lifecycle.o0_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.viewmodels.LanguageListViewModel
import com.zoho.android.documentscanner.viewmodels.OcrLanguageListViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.scanner.engine.ui.camera.CameraScreenKt
import api.responsemeta.O2_2
import api.responsemeta.P2_2
import api.responsemeta.s3_2
import api.responsemeta.v3_2
import api.jsonfactory.e5_2
import app.interop.W3_2
import k1.x_2
import u0.V_2
import u0.f0_2
import u0.i0_2

class SettingsScreenContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Kinds 0 to 4 have their own branches; 5, set by the first constructor, and any other value
     * fall to the camera control row.
     */
    val kind: Int

    val target: Any?

    val state: Any?

    val state1: Any?

    constructor(
        target: k0_2,
        state: k0_2,
        state1: k0_2
    ) {
        // Kind 5 hands target, state and state1 to cameraControlRow in that order.
        this.kind = 5
        this.target = target
        this.state = state
        this.state1 = state1
    }

    constructor(
        state: o0_2,
        target: k0_2,
        state1: k0_2,
        kind: Int
    ) {
        // Only the kind is chosen here; the fields are stored as given and checked by the casts in
        // whichever branch kind selects.
        this.kind = kind
        this.state = state
        this.target = target
        this.state1 = state1
    }

    constructor(
        state: Any?,
        state1: Any?,
        target: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.state = state
        this.state1 = state1
        this.target = target
    }

    override fun invoke(
        receiver: Any?,
        composerObject: Any?,
        flags: Any?
    ): Any? {
        when (this.kind) {
            0 -> {
                val composer = composerObject as n_2
                val changed = flags as Int
                val composerImpl = composer as N_2
                // For changed 0x10 the mask gives 16 and S gets false; for 0x11 it gives 17 and S
                // gets true. On a skipped pass only V() runs.
                if (composerImpl.S(changed and 1, (changed and 0x11) != 16)) {
                    // state must be an ArrayList of strings; an empty list emits nothing.
                    val options = state as ArrayList<String>
                    for (option in options) {
                        val onOptionSelected = state1 as (Any?) -> Unit
                        val invalid = composerImpl.f(onOptionSelected) or composerImpl.f(option)
                        var onClick = composerImpl.P()
                        // The I_2 callback captures the option callback, the option and the target
                        // holder, and its key check covers the first two.
                        if (invalid || onClick == N0.m.a) {
                            onClick = I_2(onOptionSelected, option, target as k0_2, 4)
                            composerImpl.l0(onClick)
                        }
                        O2_2.b(
                            onClick as () -> Unit, null, false, null,
                            X0.r_2.e(1298231196, Yb.e_2(option, 1), composer), composer, 196608
                        )
                        // Divider between items, not after the last one
                        if (options.indexOf(option) != options.lastIndex) {
                            // indexOf finds the first match, so with repeated strings such as [a,
                            // b, a] the final a compares 0 with lastIndex 2 and still gets a
                            // divider. Each branch calls a0 with its own constant, and the
                            // p(false) after the if pairs with either one.
                            composerImpl.a0(-928215727)
                            P2_2.a(u0.b_2.n(d1.p_2.a, 10f, 0.0f, 2), 0L, 0.0f, 0.0f, composer, 6)
                        } else {
                            composerImpl.a0(-930209399)
                        }
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.V()
                }
            }

            1 -> {
                val paddingValues = receiver as V_2
                val composer = composerObject as n_2
                var changed = flags as Int
                // If the bits under mask 6 are clear, they are filled from f(paddingValues): 4
                // when it reports true, 2 otherwise. Example: changed 0 with f true becomes 4, and
                // 4 and 0x13 is 0, which is not 18, so S gets true; changed 18 already has a bit
                // under mask 6, masks to 18 and gets false.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as N_2).f(paddingValues)) 4 else 2)
                }
                val composerImpl = composer as N_2
                if (composerImpl.S(changed and 1, (changed and 0x13) != 18)) {
                    // Built from i0_2.c, the n field of the value read for K0.V_2.a, and x_2.b,
                    // then wrapped with the receiver's padding values; kind 2 builds its outer box
                    // the same way.
                    val boxModifier = u0.b_2.k(
                        o0.r_2.f(i0_2.c, (composerImpl.j(K0.V_2.a) as T_2).n, x_2.b),
                        paddingValues
                    )
                    val measurePolicy = u0.o_2.d(d1.b_2.a, false)
                    val compositeKeyHash = N0.j_2.q(composer)
                    val localMap = composerImpl.l()
                    val materialized = d1.a_2.c(composer, boxModifier)
                    val nodeConstructor = C1.j_2.b
                    // The node sequence is shared by every container in this class: e0, then
                    // k(nodeConstructor) when S is true or o0() otherwise, then the policy, locals
                    // and materialized modifier go through N0.j_2.M with C1.j_2.f, e and c.
                    // k6.a_2.y runs only when S is true or P() differs from the key hash, and a
                    // matching p(true) follows the content.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    N0.j_2.M(composer, measurePolicy, C1.j_2.f)
                    N0.j_2.M(composer, localMap, C1.j_2.e)
                    val setCompositeKeyHash = C1.j_2.i
                    if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                        k6.a_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    N0.j_2.M(composer, materialized, C1.j_2.c)
                    val screenState = state as b1.t_2
                    val stateChanged = composerImpl.f(screenState)
                    val appPreferences = state1 as AppPreferences
                    val prefsChanged = stateChanged or composerImpl.h(appPreferences)
                    val onClose = target as () -> Unit
                    val invalid = prefsChanged or composerImpl.f(onClose)
                    var onSelect = composerImpl.P()
                    // L0.a_2 captures screenState, appPreferences and onClose, and it is rebuilt
                    // when any of the three checks reports a change or P() returned N0.m.a.
                    if (invalid || onSelect == N0.m.a) {
                        onSelect = L0.a_2(screenState, appPreferences, onClose, 4)
                        composerImpl.l0(onSelect)
                    }
                    // W3_2.a gets null or false for every argument except onSelect and the
                    // composer.
                    W3_2.a(null, null, null, null, null, null, false, null, onSelect as (Any?) -> Unit, composer, 0, 511)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }

            2 -> {
                val parentPaddingValues = receiver as V_2
                val composer = composerObject as n_2
                var changed = flags as Int
                // Same flag fill as kind 1, with the same worked values.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as N_2).f(parentPaddingValues)) 4 else 2)
                }
                val composerImpl = composer as N_2
                if (composerImpl.S(changed and 1, (changed and 0x13) != 18)) {
                    // These values and the setter objects below are read once and reused by each
                    // of the nested containers.
                    val modifier = d1.p_2.a
                    val fillMaxSize = i0_2.c
                    val colorSchemeLocal = K0.V_2.a
                    val background = (composerImpl.j(colorSchemeLocal) as T_2).n
                    val shape = x_2.b

                    // Outer container
                    val boxModifier = u0.b_2.k(o0.r_2.f(fillMaxSize, background, shape), parentPaddingValues)
                    val boxPolicy = u0.o_2.d(d1.b_2.a, false)
                    val boxKeyHash = N0.j_2.q(composer)
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = d1.a_2.c(composer, boxModifier)
                    val nodeConstructor = C1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = C1.j_2.f
                    N0.j_2.M(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = C1.j_2.e
                    N0.j_2.M(composer, boxLocals, setLocals)
                    val setKeyHash = C1.j_2.i
                    if (composerImpl.S || composerImpl.P() != boxKeyHash) {
                        k6.a_2.y(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = C1.j_2.c
                    N0.j_2.M(composer, boxMaterialized, setModifier)

                    // Content column
                    val arrangement = u0.h_2.d
                    // The value 16 serves as the column's u0.b_2.l argument and as the third
                    // argument of the button's u0.b_2.p call.
                    val padding = 16f
                    val columnModifier = u0.b_2.l(modifier, padding)
                    val columnPolicy = u0.u_2.a(arrangement, d1.b_2.m, composer, 6)
                    val columnKeyHash = N0.j_2.q(composer)
                    val columnLocals = composerImpl.l()
                    val columnMaterialized = d1.a_2.c(composer, columnModifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    N0.j_2.M(composer, columnPolicy, setMeasurePolicy)
                    N0.j_2.M(composer, columnLocals, setLocals)
                    if (composerImpl.S || composerImpl.P() != columnKeyHash) {
                        k6.a_2.y(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    N0.j_2.M(composer, columnMaterialized, setModifier)

                    // Close account button
                    val fillMaxWidth = i0_2.a
                    val buttonPadding = u0.b_2.p(fillMaxWidth, 0.0f, padding, 0.0f, 0.0f, 13)
                    val viewModel = state as SettingsViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    val activity = state1 as O_2
                    val invalid = viewModelChanged or composerImpl.h(activity)
                    var onClick = composerImpl.P()
                    val loadingState: j1_2 = target as k0_2
                    // I_2 captures the view model, the activity and loadingState; it is rebuilt
                    // when h reports a change in either of the first two or when P() returned
                    // N0.m.a.
                    if (invalid || onClick == N0.m.a) {
                        onClick = I_2(viewModel, activity, loadingState, 6)
                        composerImpl.l0(onClick)
                    }
                    val buttonModifier = o0.r_2.f(
                        i0_2.f(o0.J_2.c(buttonPadding, false, null, onClick as () -> Unit, 7), 40f),
                        s3_2.a(composer, 2131099717),
                        shape
                    )
                    val center = d1.b_2.e
                    val buttonPolicy = u0.o_2.d(center, false)
                    val buttonKeyHash = N0.j_2.q(composer)
                    val buttonLocals = composerImpl.l()
                    val buttonMaterialized = d1.a_2.c(composer, buttonModifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    N0.j_2.M(composer, buttonPolicy, setMeasurePolicy)
                    N0.j_2.M(composer, buttonLocals, setLocals)
                    if (composerImpl.S || composerImpl.P() != buttonKeyHash) {
                        k6.a_2.y(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
                    }
                    N0.j_2.M(composer, buttonMaterialized, setModifier)
                    r2_2.c(
                        "Close Account", fillMaxWidth, k1.r_2.g, e5_2.c(16.0f, 4294967296L), null, null, 0L, null,
                        Y1.k_2(3), 0L, 0, false, 0, 0, null, composer, 438, 0, 261096
                    )
                    // This matches the button box's e0; the text above is its only child.
                    composerImpl.p(true)

                    val descriptionModifier = u0.b_2.l(fillMaxWidth, padding)
                    val textAlign = Y1.k_2(3)
                    val typographyLocal = B2_2.a
                    r2_2.c(
                        "Permanently delete all account information and services data.", descriptionModifier, 0L, 0L,
                        null, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                        N1.N_2.a(
                            (composerImpl.j(typographyLocal) as z2_2).k,
                            (composerImpl.j(colorSchemeLocal) as T_2).o,
                            e5_2.c(14.0f, 4294967296L),
                            null, null, 0L, 0L, null, null, 16777212
                        ),
                        composer, 54, 0, 130044
                    )
                    // This matches the column's e0, so the overlay below is placed in the outer
                    // box next to the column rather than inside it.
                    composerImpl.p(true)

                    // Progress overlay while the account is being closed
                    if (loadingState.value as Boolean) {
                        // loadingState.value must be a non-null Boolean, or the cast in the
                        // condition throws. When it is true, an overlay box with its own node
                        // sequence wraps the p1_2.a call.
                        composerImpl.a0(1415994524)
                        val overlayModifier = o0.r_2.f(fillMaxSize, k1.r_2.b(0.5f, k1.r_2.b), shape)
                        val overlayPolicy = u0.o_2.d(center, false)
                        val overlayKeyHash = N0.j_2.q(composer)
                        val overlayLocals = composerImpl.l()
                        val overlayMaterialized = d1.a_2.c(composer, overlayModifier)
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.k(nodeConstructor)
                        } else {
                            composerImpl.o0()
                        }
                        N0.j_2.M(composer, overlayPolicy, setMeasurePolicy)
                        N0.j_2.M(composer, overlayLocals, setLocals)
                        if (composerImpl.S || composerImpl.P() != overlayKeyHash) {
                            k6.a_2.y(overlayKeyHash, composerImpl, overlayKeyHash, setKeyHash)
                        }
                        N0.j_2.M(composer, overlayMaterialized, setModifier)
                        p1_2.a(null, (composerImpl.j(colorSchemeLocal) as T_2).a, 0.0f, 0L, 0, 0.0f, composer, 0, 61)
                        composerImpl.p(true)
                    } else {
                        // Both branches start with a0 using their own constant, and the p(false)
                        // below pairs with either one.
                        composerImpl.a0(1407911243)
                    }
                    composerImpl.p(false)
                    // This matches the outer box's e0.
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }

            3 -> {
                val composer = composerObject as n_2
                // The query is read from target's value, which must be a String; kinds 3 and 4
                // differ only in the view model type and the constants given to w0_2 and K_2.
                val query = (target as k0_2).value as String
                val placeholder = v3_2.b(composer, R.string.search_for_a_language)
                val composerImpl = composer as N_2
                val viewModel = state as OcrLanguageListViewModel
                val viewModelChanged = composerImpl.h(viewModel)
                var onQueryChange = composerImpl.P()
                val empty = N0.m.a
                // This branch has no skip test. Each of the two callbacks is reused from P()
                // unless its own h(viewModel) check reports a change or P() returned N0.m.a.
                if (viewModelChanged || onQueryChange == empty) {
                    onQueryChange = w0_2(viewModel, 21)
                    composerImpl.l0(onQueryChange)
                }
                val onSearchTextChanged = onQueryChange as (Any?) -> Unit
                val viewModelChangedAgain = composerImpl.h(viewModel)
                var onClear = composerImpl.P()
                if (viewModelChangedAgain || onClear == empty) {
                    // The clear callback captures state1 alongside the view model.
                    onClear = K_2(13, viewModel, state1 as k0_2)
                    composerImpl.l0(onClear)
                }
                SearchBarKt.SearchBar(query, placeholder, onSearchTextChanged, onClear as () -> Unit, composer, 0)
            }

            4 -> {
                val composer = composerObject as n_2
                // Mirror of kind 3 for LanguageListViewModel, with constants 22 and 15.
                val query = (target as k0_2).value as String
                val placeholder = v3_2.b(composer, R.string.search_for_a_language)
                val composerImpl = composer as N_2
                val viewModel = state as LanguageListViewModel
                val viewModelChanged = composerImpl.h(viewModel)
                var onQueryChange = composerImpl.P()
                val empty = N0.m.a
                if (viewModelChanged || onQueryChange == empty) {
                    onQueryChange = w0_2(viewModel, 22)
                    composerImpl.l0(onQueryChange)
                }
                val onSearchTextChanged = onQueryChange as (Any?) -> Unit
                val viewModelChangedAgain = composerImpl.h(viewModel)
                var onClear = composerImpl.P()
                if (viewModelChangedAgain || onClear == empty) {
                    onClear = K_2(15, viewModel, state1 as k0_2)
                    composerImpl.l0(onClear)
                }
                SearchBarKt.SearchBar(query, placeholder, onSearchTextChanged, onClear as () -> Unit, composer, 0)
            }

            else -> {
                val rowScope = receiver as f0_2
                val composer = composerObject as n_2
                val changed = flags as Int
                val firstState = state as k0_2
                val secondState = state1 as k0_2
                // This is the only branch whose result is returned; the row scope and raw flags go
                // to cameraControlRow unchanged, after target, state and state1.
                return CameraScreenKt.cameraControlRow(target as k0_2, firstState, secondState, rowScope, composer, changed)
            }
        }
        // Every other branch ends here, so invoke returns Unit for kinds 0 to 4.
        return Unit
    }
}

/*
 * Draws one of three settings screens inside a scaffold's padding, picking the screen from
 * caseIndex each time invoke runs. The two constructors fill the same eight fields with different
 * contents: the first fixes caseIndex at 1 and stores a SettingsViewModel and an e.m owner, and
 * the second stores a k0_2 holding a UIState and a list view model. invoke casts state, languages,
 * activity and listViewModel to the types its branch expects, so fields that do not match
 * caseIndex fail with ClassCastException. Click handlers and list content are read back through P
 * and rebuilt, then stored with l0, only when a check on their inputs returns true or P returns
 * N0.m.a.
 */
package com.zoho.android.documentscanner.compose.views.settings

import K0.p1_2
import K0.r0
import K0.r2_2
import K0.t0_2
import N0.k0_2
import android.content.Context
import androidx.lifecycle.ViewModel
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.viewmodels.LanguageListViewModel
import com.zoho.android.documentscanner.viewmodels.OcrLanguageListViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsUiState
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import api.responsemeta.s3_2
import api.responsemeta.v3_2
import app.interop.W3_2
import u0.i0_2

/**
 * Scaffold content for the settings screens. [caseIndex] selects the screen:
 * 0 shows the OCR language list, 1 the settings list, anything else the language list.
 */
class SettingsContent : Function3<u0.V_2, N0.n_2, Int, Unit> {

    /**
     * Set to 1 by the first constructor and taken as given by the second; invoke branches on it
     * with 0, 1 and any other value.
     */
    @JvmField val caseIndex: Int
    /**
     * Typed Any because it holds a SettingsViewModel in case 1 but a k0_2 whose value is cast to
     * UIState in the other cases.
     */
    @JvmField val state: Any
    @JvmField val enabled: Boolean
    /**
     * Cast to SettingsActivityV2 in the list branches, but passed uncast to SettingsOptions in
     * case 1, so only the list cases need that subtype.
     */
    @JvmField val activity: k.o_2
    /**
     * Captured by every click handler and list builder created in invoke, and passed to f as one
     * of the inputs that decide when those handlers are rebuilt.
     */
    @JvmField val onChange: Function1<Any?, Unit>
    /**
     * Holds the e.m owner in case 1, an OcrLanguageListViewModel in case 0 and a
     * LanguageListViewModel in the remaining case, each cast back where it is used.
     */
    @JvmField val listViewModel: Any
    @JvmField val context: Context
    /**
     * Despite the name, in case 1 its value is read as a SettingsUiState, while in the list cases
     * it is read as a List whose emptiness chooses what is drawn.
     */
    @JvmField val languages: k0_2

    /**
     * Builds the settings-list variant: caseIndex is always 1, the view model goes into state and
     * the owner into listViewModel, so case 1's casts hold.
     */
    constructor(
        languages: k0_2,
        context: Context,
        settingsViewModel: SettingsViewModel,
        owner: e.m,
        activity: k.o_2,
        onChange: Function1<Any?, Unit>,
        enabled: Boolean
    ) {
        caseIndex = 1
        state = settingsViewModel
        this.enabled = enabled
        this.activity = activity
        this.onChange = onChange
        listViewModel = owner
        this.context = context
        this.languages = languages
    }

    /**
     * Builds a variant chosen by the caller's caseIndex; state must hold a UIState and
     * listViewModel must match the list branch that caseIndex selects.
     */
    constructor(
        languages: k0_2,
        enabled: Boolean,
        context: Context,
        activity: SettingsActivityV2,
        listViewModel: ViewModel,
        onChange: Function1<Any?, Unit>,
        state: k0_2,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.languages = languages
        this.enabled = enabled
        this.context = context
        this.activity = activity
        this.listViewModel = listViewModel
        this.onChange = onChange
        this.state = state
    }

    /**
     * Needed for the casts of stored values to List<*>, Function0 and Function1, which cannot be
     * checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: u0.V_2, composer: N0.n_2, changed: Int) {

        // All three branches share one skeleton: compute dirty, ask S whether to draw, open a box
        // node, fill it, close it with p(true), or call V when S returns false.
        when (caseIndex) {

            0 -> {
                // When the bits under mask 6 are clear, f is asked about paddingValues and bit 4
                // or bit 2 is added; for example changed 0 with f true gives dirty 4.
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as N0.N_2).f(paddingValues)) 4 else 2
                }
                // Mask 0x13 keeps bits 1, 2 and 16, and the result equals 18 only when bits 2 and
                // 16 are set and bit 1 is clear; dirty 4 gives 0 and renders, dirty 18 gives
                // false.
                val shouldRender = (dirty and 0x13) != 18
                val skipBit = dirty and 1
                val composerImpl = composer as N0.N_2
                // When S returns false, none of the nodes below are opened and the else branch
                // calls V instead.
                if (composerImpl.S(skipBit, shouldRender)) {
                    val modifier = d1.p_2.a
                    val fillModifier = i0_2.c
                    // Starts from fillModifier, applies f with the n field of the K0.T_2 read
                    // through j from K0.V_2.a and k1.x_2.b, then adds paddingValues, so the
                    // scaffold padding lies outside that layer.
                    val boxModifier = u0.b_2.k(
                        o0.r_2.f(fillModifier, (composerImpl.j(K0.V_2.a) as K0.T_2).n, k1.x_2.b),
                        paddingValues
                    )
                    val topStart = d1.b_2.a
                    val measurePolicy = u0.o_2.d(topStart, false)
                    val compositeKey = N0.j_2.q(composer)
                    val localMap = composerImpl.l()
                    val materialized = d1.a_2.c(composer, boxModifier)
                    val nodeFactory = C1.j_2.b
                    // Opens the box node; every call from here through the M calls belongs to it,
                    // and the node stays open until p(true) at the end of the branch.
                    composerImpl.e0()
                    // Create the layout node while inserting, reuse it otherwise
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = C1.j_2.f
                    N0.j_2.M(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = C1.j_2.e
                    N0.j_2.M(composer, localMap, setLocalMap)
                    val setCompositeKey = C1.j_2.i
                    // The key is written only while S is true or when the value read by P differs
                    // from compositeKey, so an unchanged key is not rewritten.
                    if (composerImpl.S || composerImpl.P() != compositeKey) {
                        k6.a_2.y(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    val setModifier = C1.j_2.c
                    N0.j_2.M(composer, materialized, setModifier)
                    val boxScope = u0.s_2.b
                    // Throws ClassCastException if state is not a k0_2 or its value is not a
                    // UIState; ordinal follows the declaration order of UIState.
                    val uiState = (state as k0_2).value as UIState
                    val ordinal = uiState.ordinal
                    val center = d1.b_2.e
                    // Ordinal 1 draws p1_2 centered in the box, ordinal 2 draws the language
                    // content, and any other ordinal opens and closes an empty group.
                    when (ordinal) {
                        1 -> {
                            // Every a0 here uses its own key and is matched by p(false) in the
                            // same branch, so the groups stay balanced whichever ordinal is shown.
                            composerImpl.a0(-759929954)
                            p1_2.a(boxScope.e(modifier, center), s3_2.a(composer, 2131099788), 0.0f, 0L, 0, 0.0f, composer, 0, 60)
                            composerImpl.p(false)
                        }
                        2 -> {
                            composerImpl.a0(-759641809)
                            val languageState = languages
                            // An empty list draws a second box filling the outer one with text
                            // centered in it; a non-empty list hands a builder to W3_2.a.
                            if ((languageState.value as List<*>).isEmpty()) {
                                composerImpl.a0(-759680032)
                                val emptyPolicy = u0.o_2.d(topStart, false)
                                val emptyKey = N0.j_2.q(composer)
                                val emptyLocalMap = composerImpl.l()
                                val emptyMaterialized = d1.a_2.c(composer, fillModifier)
                                composerImpl.e0()
                                if (composerImpl.S) {
                                    composerImpl.k(nodeFactory)
                                } else {
                                    composerImpl.o0()
                                }
                                N0.j_2.M(composer, emptyPolicy, setMeasurePolicy)
                                N0.j_2.M(composer, emptyLocalMap, setLocalMap)
                                if (composerImpl.S || composerImpl.P() != emptyKey) {
                                    k6.a_2.y(emptyKey, composerImpl, emptyKey, setCompositeKey)
                                }
                                N0.j_2.M(composer, emptyMaterialized, setModifier)
                                val textModifier = boxScope.e(modifier, center)
                                r2_2.c(
                                    v3_2.b(composer, 2131952629), textModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, composer, 0, 0, 262140
                                )
                                // p(true) closes the nested box node and p(false) closes the
                                // empty-list group, in that order because the box was opened
                                // inside the group.
                                composerImpl.p(true)
                                composerImpl.p(false)
                            } else {
                                composerImpl.a0(-759281031)
                                // Kotlin's or does not short-circuit, so every check in this chain
                                // runs even after an earlier one returns true.
                                val stateChanged = composerImpl.f(languageState)
                                val enabledValue = enabled
                                val enabledChanged = stateChanged or composerImpl.g(enabledValue)
                                val contextValue = context
                                val contextChanged = enabledChanged or composerImpl.h(contextValue)
                                val settingsActivity = activity as SettingsActivityV2
                                val activityChanged = contextChanged or composerImpl.h(settingsActivity)
                                // Throws ClassCastException if this object was built with any
                                // other view model type while caseIndex is 0.
                                val viewModel = listViewModel as OcrLanguageListViewModel
                                val viewModelChanged = activityChanged or composerImpl.h(viewModel)
                                val onChangeValue = onChange
                                val invalid = viewModelChanged or composerImpl.f(onChangeValue)
                                // Reuses the builder stored earlier; it is replaced when any
                                // checked input changed or when P returns N0.m.a.
                                var items = composerImpl.P()
                                if (invalid || items == N0.m.a) {
                                    // The final argument 1 marks the OCR list; the otherwise
                                    // identical call in the last branch passes 2.
                                    items = t0_2(languageState, enabledValue, contextValue, settingsActivity, viewModel, onChangeValue, 1)
                                    composerImpl.l0(items)
                                }
                                // items goes in as the one function argument; the other slots are
                                // null or false.
                                W3_2.a(null, null, null, null, null, null, false, null, items as Function1<Any?, Unit>, composer, 0, 511)
                                composerImpl.p(false)
                            }
                            // Closes the ordinal 2 group opened by a0 before the list-emptiness
                            // check.
                            composerImpl.p(false)
                        }
                        else -> {
                            composerImpl.a0(-756645938)
                            // Opens and closes a group with nothing in it, so the box stays empty
                            // for ordinals other than 1 and 2.
                            composerImpl.p(false)
                        }
                    }
                    // Closes the outer box node opened by e0 at the start of the branch.
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }

            1 -> {
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as N0.N_2).f(paddingValues)) 4 else 2
                }
                val shouldRender = (dirty and 0x13) != 18
                val skipBit = dirty and 1
                val composerImpl = composer as N0.N_2
                if (composerImpl.S(skipBit, shouldRender)) {
                    // The scroll state wraps fillModifier before the background and padding are
                    // added, so the whole settings list scrolls inside the padded area.
                    val scrollState = o0.r_2.j(composer)
                    val fillModifier = i0_2.c
                    val scrollModifier = o0.r_2.m(fillModifier, scrollState)
                    val colorsLocal = K0.V_2.a
                    val boxModifier = u0.b_2.k(
                        o0.r_2.f(scrollModifier, (composerImpl.j(colorsLocal) as K0.T_2).n, k1.x_2.b),
                        paddingValues
                    )
                    val measurePolicy = u0.o_2.d(d1.b_2.a, false)
                    val compositeKey = N0.j_2.q(composer)
                    val localMap = composerImpl.l()
                    val materialized = d1.a_2.c(composer, boxModifier)
                    val nodeFactory = C1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = C1.j_2.f
                    N0.j_2.M(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = C1.j_2.e
                    N0.j_2.M(composer, localMap, setLocalMap)
                    val setCompositeKey = C1.j_2.i
                    if (composerImpl.S || composerImpl.P() != compositeKey) {
                        k6.a_2.y(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    val setModifier = C1.j_2.c
                    N0.j_2.M(composer, materialized, setModifier)
                    // A column node is opened inside the box; its materialized modifier is plain
                    // fillModifier, so the padding and background are applied once, on the outer
                    // box.
                    val columnPolicy = u0.u_2.a(u0.h_2.c, d1.b_2.m, composer, 0)
                    val columnKey = N0.j_2.q(composer)
                    val columnLocalMap = composerImpl.l()
                    val columnMaterialized = d1.a_2.c(composer, fillModifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    N0.j_2.M(composer, columnPolicy, setMeasurePolicy)
                    N0.j_2.M(composer, columnLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.P() != columnKey) {
                        k6.a_2.y(columnKey, composerImpl, columnKey, setCompositeKey)
                    }
                    N0.j_2.M(composer, columnMaterialized, setModifier)
                    // languages is read twice, once here and again for SettingsStateOptions, and
                    // each read takes the value current at that call.
                    val uiState = languages
                    val settingsUiState = uiState.value as SettingsUiState
                    val settingsViewModel = state as SettingsViewModel
                    val settingsActivity = activity
                    val enabledValue = enabled
                    // Rows are emitted in a fixed order: options, link row, preferences, state
                    // options, OCR and translation; this order is the order the column stacks
                    // them.
                    SettingsOptions(settingsUiState, settingsViewModel, enabledValue, settingsActivity, composer, 0)
                    val onChangeValue = onChange
                    val onChangeChanged = composerImpl.f(onChangeValue)
                    var rowClick = composerImpl.P()
                    val empty = N0.m.a
                    // The link-row handler is keyed on onChange only, so a change of context or
                    // view model keeps the stored r0 handler.
                    if (onChangeChanged || rowClick == empty) {
                        rowClick = r0(onChangeValue, 17)
                        composerImpl.l0(rowClick)
                    }
                    SettingsLinkRow(rowClick as Function0<Unit>, composer, 0)
                    PreferenceOptions(settingsViewModel, composer, 0)
                    SettingsStateOptions(uiState.value as SettingsUiState, settingsViewModel, enabledValue, composer, 0)
                    val ocrTitle = v3_2.b(composer, R.string.ocr)
                    val owner = listViewModel as e.m
                    val ownerChanged = composerImpl.h(owner)
                    val contextValue = context
                    // The OCR handler is rebuilt when any of the owner, context, onChange or
                    // settingsViewModel checks returns true, or when nothing has been stored yet.
                    val ocrInvalid = composerImpl.h(contextValue) or ownerChanged or composerImpl.f(onChangeValue) or
                        composerImpl.h(settingsViewModel)
                    var ocrClick = composerImpl.P()
                    if (ocrInvalid || ocrClick == empty) {
                        // The last argument selects the action: 0 here for OCR and 1 below for
                        // translation, with the same four captured values.
                        ocrClick = SettingsClickAction(owner, contextValue, onChangeValue, settingsViewModel, 0)
                        composerImpl.l0(ocrClick)
                    }
                    SettingsItem(ocrTitle, null, null, ocrClick as Function0<Unit>, false, null, null, composer, 0, 118)
                    val translationTitle = v3_2.b(composer, R.string.translation)
                    val translationInvalid = composerImpl.h(owner) or composerImpl.h(contextValue) or
                        composerImpl.f(onChangeValue) or composerImpl.h(settingsViewModel)
                    var translationClick = composerImpl.P()
                    // Uses the same four inputs as the OCR handler, so both handlers are rebuilt
                    // together.
                    if (translationInvalid || translationClick == empty) {
                        val action = SettingsClickAction(owner, contextValue, onChangeValue, settingsViewModel, 1)
                        composerImpl.l0(action)
                        translationClick = action
                    }
                    SettingsItem(translationTitle, null, null, translationClick as Function0<Unit>, false, null, null, composer, 0, 118)
                    // The first p(true) closes the column and the second closes the outer box, the
                    // reverse of the order they were opened in.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }

            else -> {
                // Mirrors case 0 step for step, using its own group keys, a LanguageListViewModel
                // and the builder tag 2.
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as N0.N_2).f(paddingValues)) 4 else 2
                }
                val shouldRender = (dirty and 0x13) != 18
                val skipBit = dirty and 1
                val composerImpl = composer as N0.N_2
                if (composerImpl.S(skipBit, shouldRender)) {
                    val modifier = d1.p_2.a
                    val fillModifier = i0_2.c
                    val boxModifier = u0.b_2.k(
                        o0.r_2.f(fillModifier, (composerImpl.j(K0.V_2.a) as K0.T_2).n, k1.x_2.b),
                        paddingValues
                    )
                    val topStart = d1.b_2.a
                    val measurePolicy = u0.o_2.d(topStart, false)
                    val compositeKey = N0.j_2.q(composer)
                    val localMap = composerImpl.l()
                    val materialized = d1.a_2.c(composer, boxModifier)
                    val nodeFactory = C1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = C1.j_2.f
                    N0.j_2.M(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = C1.j_2.e
                    N0.j_2.M(composer, localMap, setLocalMap)
                    val setCompositeKey = C1.j_2.i
                    if (composerImpl.S || composerImpl.P() != compositeKey) {
                        k6.a_2.y(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    val setModifier = C1.j_2.c
                    N0.j_2.M(composer, materialized, setModifier)
                    val boxScope = u0.s_2.b
                    val uiState = (state as k0_2).value as UIState
                    val ordinal = uiState.ordinal
                    val center = d1.b_2.e
                    when (ordinal) {
                        1 -> {
                            composerImpl.a0(-360038142)
                            // Draws the same centered p1_2 as in case 0 while the UIState ordinal
                            // is 1.
                            p1_2.a(boxScope.e(modifier, center), s3_2.a(composer, 2131099788), 0.0f, 0L, 0, 0.0f, composer, 0, 60)
                            composerImpl.p(false)
                        }
                        2 -> {
                            composerImpl.a0(-359745781)
                            val languageState = languages
                            // An empty language list shows the same centered text as case 0,
                            // inside a nested box that fills the outer one.
                            if ((languageState.value as List<*>).isEmpty()) {
                                composerImpl.a0(-359788220)
                                val emptyPolicy = u0.o_2.d(topStart, false)
                                val emptyKey = N0.j_2.q(composer)
                                val emptyLocalMap = composerImpl.l()
                                val emptyMaterialized = d1.a_2.c(composer, fillModifier)
                                composerImpl.e0()
                                if (composerImpl.S) {
                                    composerImpl.k(nodeFactory)
                                } else {
                                    composerImpl.o0()
                                }
                                N0.j_2.M(composer, emptyPolicy, setMeasurePolicy)
                                N0.j_2.M(composer, emptyLocalMap, setLocalMap)
                                if (composerImpl.S || composerImpl.P() != emptyKey) {
                                    k6.a_2.y(emptyKey, composerImpl, emptyKey, setCompositeKey)
                                }
                                N0.j_2.M(composer, emptyMaterialized, setModifier)
                                val textModifier = boxScope.e(modifier, center)
                                r2_2.c(
                                    v3_2.b(composer, 2131952629), textModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, composer, 0, 0, 262140
                                )
                                composerImpl.p(true)
                                composerImpl.p(false)
                            } else {
                                composerImpl.a0(-359385034)
                                val stateChanged = composerImpl.f(languageState)
                                val enabledValue = enabled
                                val enabledChanged = stateChanged or composerImpl.g(enabledValue)
                                val contextValue = context
                                val contextChanged = enabledChanged or composerImpl.h(contextValue)
                                val settingsActivity = activity as SettingsActivityV2
                                val activityChanged = contextChanged or composerImpl.h(settingsActivity)
                                // Throws ClassCastException unless listViewModel is a
                                // LanguageListViewModel, which the second constructor does not
                                // enforce.
                                val viewModel = listViewModel as LanguageListViewModel
                                val viewModelChanged = activityChanged or composerImpl.h(viewModel)
                                val onChangeValue = onChange
                                val invalid = viewModelChanged or composerImpl.f(onChangeValue)
                                var items = composerImpl.P()
                                if (invalid || items == N0.m.a) {
                                    // Tag 2 tells t0_2 to build the plain language list, in
                                    // contrast to the 1 used in case 0.
                                    items = t0_2(languageState, enabledValue, contextValue, settingsActivity, viewModel, onChangeValue, 2)
                                    composerImpl.l0(items)
                                }
                                W3_2.a(null, null, null, null, null, null, false, null, items as Function1<Any?, Unit>, composer, 0, 511)
                                composerImpl.p(false)
                            }
                            composerImpl.p(false)
                        }
                        else -> {
                            composerImpl.a0(-356619214)
                            composerImpl.p(false)
                        }
                    }
                    composerImpl.p(true)
                } else {
                    // Reached when S returns false, so nothing from this branch is opened.
                    composerImpl.V()
                }
            }
        }
    }
}

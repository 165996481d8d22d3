/*
 * Turns one argument into an action chosen by caseIndex. Case 0 reads the argument as a builder
 * and passes k8_2.a the name "Feedback", enter and exit values built on one fresh flag, and a
 * SettingsDetailLambda wrapped by X0.q_2. Case 1 and every other index read the argument as an
 * optional language, pass it to the view model when present, then call navigator.m(). Each path
 * returns Unit.
 */
package com.zoho.android.documentscanner.compose

import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import api.jsonfactory.k8_2
import kotlin.jvm.internal.Ref
import r3.C_2
import r3.E_2

/** Feedback route and language selection callbacks; [caseIndex] selects which one runs. */
class SettingsCallbackLambda(
    val viewModel: SettingsViewModel,
    val navigator: E_2,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * This is the only constructor that fixes caseIndex to 0, and it takes navigator before
     * viewModel.
     */
    constructor(navigator: E_2, viewModel: SettingsViewModel) : this(viewModel, navigator, 0)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val builder = p1 as C_2
                val navigating: Ref.BooleanRef = Ref.BooleanRef()
                // Enter and exit hold the same BooleanRef, so a value written through one is seen
                // by the other.
                val enter = RequestParams(navigating, 9)
                val exit = RequestParams(navigating, 10)
                val content = SettingsDetailLambda(navigator, viewModel)
                k8_2.a(builder, "Feedback", enter, exit, X0.q_2(53838174, content, true))
                return Unit
            }
            1 -> {
                val language = p1 as Language?
                if (language != null) {
                    viewModel.onAppLanguageSelected(language)
                }
                // Runs even when the argument is null, so a dismissed choice still reaches the
                // navigator.
                navigator.m()
                return Unit
            }
            else -> {
                val language = p1 as OcrLanguage?
                if (language != null) {
                    viewModel.onLanguageSelected(language)
                }
                navigator.m()
                return Unit
            }
        }
    }
}

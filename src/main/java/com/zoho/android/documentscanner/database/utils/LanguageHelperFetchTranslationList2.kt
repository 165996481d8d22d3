/*
 * Wraps a loadTranslationList call as a suspend callable; isZohoUser is read at invocation, so
 * earlier changes to the shared Ref apply.
 */
package com.zoho.android.documentscanner.database.utils

import android.content.Context
import kotlin.jvm.internal.Ref

internal class LanguageHelperFetchTranslationList2(
    private val helper: LanguageHelper,
    private val context: Context,
    private val isZohoUser: Ref.BooleanRef,
    private val listener: LanguageHelper.TranslateLangListener
) {
    suspend operator fun invoke() {
        helper.loadTranslationList(context, isZohoUser.element, listener)
    }
}

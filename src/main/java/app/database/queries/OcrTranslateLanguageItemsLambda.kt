/*
 * Implements three Compose callbacks in one class. Kind 0 sets accessibility semantics for a
 * settings row and registers its click, kind 1 fills a lazy list with OCR language items, and any
 * other kind fills one with translation language items. Both constructors store their arguments in
 * the same five loosely typed fields, and invoke casts them back according to kind. The list kinds
 * read the selected languages from the state each time they run, so the item count follows the
 * state's value at that moment.
 */
package app.database.queries

import actions.ClickAction
import actions.ClickTarget
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.lifecycle.ViewModel
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.views.settings.OcrLanguageItemsLambda1
import com.zoho.android.documentscanner.compose.views.settings.OcrLanguageItemsLambda3
import com.zoho.android.documentscanner.compose.views.settings.OcrLanguageItemsLambda4
import com.zoho.android.documentscanner.compose.views.settings.TranslateLanguageItemsLambda1
import com.zoho.android.documentscanner.compose.views.settings.TranslateLanguageItemsLambda3
import com.zoho.android.documentscanner.compose.views.settings.TranslateLanguageItemsLambda4
import com.zoho.android.documentscanner.viewmodels.LanguageListViewModel
import com.zoho.android.documentscanner.viewmodels.OcrLanguageListViewModel

/**
 * Shared body of several lambdas; [kind] selects which one runs.
 * Kind 0 keeps two state descriptions in [source] and [context], a content description in [host],
 * and the click action parts in [model] and [callback].
 */
class OcrTranslateLanguageItemsLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 for semantics, 1 for the OCR list, and any other value for
     * the translation list. The second constructor always sets 0.
     */
    val kind: Int
    /**
     * In the list kinds, this is the MutableState whose value must be a List of selected
     * languages. It is cast again on every invoke.
     */
    val source: Any?
    val flag: Boolean
    val context: Any?
    val host: Any?
    val model: Any?
    val callback: Any?

    constructor(
        state: MutableState<*>,
        flag: Boolean,
        context: Context,
        activity: SettingsActivityV2,
        viewModel: ViewModel,
        callback: Function1<*, *>,
        kind: Int
    ) {
        // The caller must pass a nonzero kind here. With 0, invoke would cast the view model to
        // ToggleLockAction at the click step, and the cast would throw.
        this.kind = kind
        this.source = state
        this.flag = flag
        this.context = context
        this.host = activity
        this.model = viewModel
        this.callback = callback
    }

    constructor(
        flag: Boolean,
        whenTrue: String,
        whenFalse: String,
        description: String,
        action: ToggleLockAction,
        target: ClickTarget
    ) {
        this.kind = 0
        this.flag = flag
        this.source = whenTrue
        this.context = whenFalse
        this.host = description
        this.model = action
        this.callback = target
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument must be a SemanticsPropertyReceiver, or this cast throws
                // ClassCastException.
                val receiver = p1 as SemanticsPropertyReceiver
                if ("PrimaryNotEditable" == "SecondaryEditable") {
                    receiver.role = Role.Button
                    receiver.stateDescription = (if (flag) source else context) as String
                    receiver.contentDescription = host as String
                } else {
                    receiver.role = Role.DropdownList
                }
                // The click handler is a ClickAction of kind 1 over the stored ToggleLockAction
                // and ClickTarget. It is registered below as OnClick with a null label.
                val action = ClickAction(1, model as ToggleLockAction, callback as ClickTarget)
                receiver[SemanticsActions.OnClick] = AccessibilityAction(null, action)
                return Unit
            }
            1 -> {
                // This cast fails unless the lambda is invoked as a LazyListScope content block.
                val v: LazyListScope = p1 as LazyListScope
                // Reads the state's current value, which must be a List or the cast throws.
                val selectedList = (source as MutableState<*>).value as List<*>
                // Adds one item per selected language, and an empty list adds none. For example,
                // three languages give items at indexes 0, 1 and 2.
                val size = selectedList.size
                // The content type lambda and the item content both capture this same list object,
                // so both see the list read above.
                val contentType = OcrLanguageItemsLambda3(OcrLanguageItemsLambda1, selectedList)
                val ocrLanguageListViewModel = model as OcrLanguageListViewModel
                val onClose = callback as Function1<*, *>
                val itemContent = OcrLanguageItemsLambda4(
                    selectedList,
                    flag,
                    context as Context,
                    host as SettingsActivityV2,
                    ocrLanguageListViewModel,
                    onClose
                )
                // A null key leaves items keyed by position. The composable lambda uses a fixed
                // key with tracking on, and the translation branch uses the same key.
                v.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
            else -> {
                // Mirrors kind 1 but uses translation item lambdas and a LanguageListViewModel. It
                // runs for every kind other than 0 and 1.
                val v: LazyListScope = p1 as LazyListScope
                val selectedList = (source as MutableState<*>).value as List<*>
                val size = selectedList.size
                val contentType = TranslateLanguageItemsLambda3(TranslateLanguageItemsLambda1, selectedList)
                val languageListViewModel = model as LanguageListViewModel
                val onClose = callback as Function1<*, *>
                val itemContent = TranslateLanguageItemsLambda4(
                    selectedList,
                    flag,
                    context as Context,
                    host as SettingsActivityV2,
                    languageListViewModel,
                    onClose
                )
                v.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                return Unit
            }
        }
    }
}

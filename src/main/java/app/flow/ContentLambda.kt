/*
 * Holds the arguments for a text-field content call so they can be passed around as a composable
 * function of a Composer and an Int. When invoked, it forwards the stored values and the given
 * composer to ContentRequestBody.
 */
package app.flow

import app.compose.ScrollOffset
import app.content.ComposableLambda
import app.db.query.ComposeHelper
import app.db.query.Composer
import app.formatting.ScanPreference
import app.graphics.TextSelection
import app.input.TextFieldValue
import app.modifier.ComposeState

class ContentLambda(
    val state: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val layout: ComposeState,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: ScanPreference,
    val keyboard: EmptyLanguageList,
    val handler: RoomDatabaseRef,
    val singleLine: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val offset: ScrollOffset,
    val scope: JsonRequestBody,
    val selectionState: TextSelection,
    val colors: ComposableLambda?,
    val widthPx: Int,
    val heightPx: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Before updateFlags is called, widthPx is OR-ed with 1, which forces its lowest bit on (4
        // becomes 5, 5 stays 5). heightPx goes to updateFlags as it is.
        ContentRequestBody(
            state, onValueChange, layout, enabled, readOnly, textStyle, keyboard, handler,
            singleLine, minLines, maxLines, offset, scope, selectionState, colors, composer,
            ComposeHelper.updateFlags(widthPx or 1), ComposeHelper.updateFlags(heightPx), flags
        )
    }
}

/*
 * Turns text pasted into the tag field into a tag label. It reads item 0 of the primary clip as
 * HTML or plain text, replaces whitespace with underscores, strips the characters matched by the
 * TagUtils patterns and caps the result at 80 characters before passing it to addTag. Nothing is
 * added when the clipboard is empty or yields no text.
 */
package com.zoho.android.documentscanner.tags

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.zoho.android.documentscanner.utils.TagUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import kotlin.text.Regex

class AddTagAndRefreshPasteListener(private val view: TagsInfoView) : CustomEditText.ContextMenuListener {
    override fun onPasteSelected() {
        var toReturn = StringBuilder()
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            val clipboardData = clipboard.primaryClip
            // Only the first item of the clip is read; any further items are ignored.
            val item = clipboardData!!.getItemAt(0)
            val mimeTypes = clipboardData.description.filterMimeTypes(
                "*/*"
            )!!
            // Only the first matching MIME type appends item 0, so a clip that offers both HTML
            // and plain text gives one form.
            for (mimeType in mimeTypes) {
                if (toReturn.isNotEmpty()) break
                val htmlParsedText: CharSequence?
                if (mimeType.contains(ClipDescription.MIMETYPE_TEXT_HTML)) {
                    htmlParsedText = item.coerceToHtmlText(view.context)
                    toReturn.append(htmlParsedText)
                } else if (mimeType.contains(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    toReturn.append(item.text)
                }
            }
        }
        toReturn = StringBuilder(toReturn.toString())
        // An empty clipboard, or a clip with neither an HTML nor a plain-text type, ends here
        // without adding a tag.
        if (TextUtils.isEmpty(toReturn)) {
            return
        }
        // Each whitespace character becomes one underscore, so "my tag" becomes "my_tag" before
        // invalid characters are removed.
        toReturn = StringBuilder(toReturn.toString().replace(Regex("\\s"), "_"))
        toReturn = StringBuilder(toReturn.toString().replace(Regex(TagUtils.invalidCharsPattern()), ""))
        toReturn = StringBuilder(toReturn.toString().replace(Regex(TagUtils.trailingCharsPattern()), ""))
        // Text longer than 80 characters keeps only its first 80.
        if (toReturn.toString().length > 80) {
            toReturn = StringBuilder(
                toReturn.toString().subSequence(0, 80)
            )
        }
        view.addTag(toReturn.toString())
    }
}

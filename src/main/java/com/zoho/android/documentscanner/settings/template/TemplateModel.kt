/*
 * Turns templates into text and finds the tokens inside them. Every token is a localized resource
 * string followed by the keyValue suffix. resolvePlaceholders swaps tokens for live values: clock
 * readings, localized words and the device model. highlightPlaceholders swaps them for the
 * localized word in angle brackets. collectModels drives extractPlaceholder through the shared
 * fields modified and map, and returns one new TemplateModel per token found, holding the token
 * text and its start offset.
 */
package com.zoho.android.documentscanner.settings.template

import android.content.Context
import android.os.Build
import com.zoho.android.documentscanner.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TemplateModel(private val context: Context) {

    /**
     * Start offset of the token in the template given to collectModels; set only on instances
     * built by extractPlaceholder.
     */
    private var mPosition = 0
    private var mModel = ""

    private val formatDateTime =  "dd_MM_yyyy hh_mm_ss"
    private val formatYear = "yyyy"
    private val formatMonth = "MMM"
    private val formatDay = "dd"
    /**
     * 12-hour clock with an AM/PM marker, so "hh" here and in formatHour runs 01 to 12, not 00 to
     * 23.
     */
    private val formatTime = "hh.mm aaa"
    private val formatHour = "hh"
    private val formatMinutes = "mm"
    private val formatSeconds = "ss"
    private val formatDate = "yyyy.MM.dd"
    /**
     * Read once, when the instance is built.
     */
    private val formatDeviceModel: String = Build.MODEL

    /**
     * Working copy of the template that extractPlaceholder blanks out as tokens are found; it only
     * has meaning during a collectModels call.
     */
    private var modified = ""
    /**
     * The same list instance is cleared, refilled and returned by every collectModels call, so a
     * list returned earlier changes on the next call.
     */
    private val map = ArrayList<TemplateModel>()

    companion object {
        // Ends every token; collectModels also checks for it to tell whether any token may still
        // be left.
        const val keyValue = "%d$"

        @JvmStatic
        fun formatCurrentDate(pattern: String): String {
            return SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
        }
    }

    /**
     * Each kind of token is replaced in every occurrence, one kind after another. If one token's
     * text contains another's, the one handled first wins. Name and label tokens lose only the
     * suffix and keep the localized word. All four scanner-name forms become scannerName. Trailing
     * whitespace is cut at the end.
     */
    fun resolvePlaceholders(template: String): String {
        var resolved = template
        if (resolved.contains(datePlaceholder)) {
            resolved = resolved.replace(datePlaceholder,
                formatCurrentDate(formatDate))
        }
        if (resolved.contains(dayPlaceholder)) {
            resolved = resolved.replace(dayPlaceholder,
                formatCurrentDate(formatDay))
        }
        if (resolved.contains(yearPlaceholder)) {
            resolved = resolved.replace(yearPlaceholder,
                formatCurrentDate(formatYear))
        }
        if (resolved.contains(monthPlaceholder)) {
            resolved = resolved.replace(monthPlaceholder,
                formatCurrentDate(formatMonth))
        }
        if (resolved.contains(timePlaceholder)) {
            resolved = resolved.replace(timePlaceholder,
                formatCurrentDate(formatTime))
        }
        if (resolved.contains(hourPlaceholder)) {
            resolved = resolved.replace(hourPlaceholder,
                formatCurrentDate(formatHour))
        }
        if (resolved.contains(minutesPlaceholder)) {
            resolved = resolved.replace(minutesPlaceholder,
                formatCurrentDate(formatMinutes))
        }
        if (resolved.contains(secondsPlaceholder)) {
            resolved = resolved.replace(secondsPlaceholder,
                formatCurrentDate(formatSeconds))
        }
        if (resolved.contains(namePlaceholder)) {
            resolved = resolved.replace(namePlaceholder,
                context.getString(R.string.untitled))
        }
        if (resolved.contains(labelPlaceholder)) {
            resolved = resolved.replace(labelPlaceholder,
                context.getString(R.string.label))
        }
        if (resolved.contains(altScannerPlaceholder)) {
            resolved = resolved.replace(altScannerPlaceholder,
                scannerName)
        }
        if (resolved.contains(scannerNamePlaceholder)) {
            resolved = resolved.replace(scannerNamePlaceholder,
                scannerName)
        }
        // Fixed literals with the suffix, matched exactly as written and never localized. Two
        // spellings are listed because String.replace is case-sensitive.
        if (resolved.contains("ZohoScanner$keyValue")) {
            resolved = resolved.replace("ZohoScanner$keyValue",
                scannerName)
        }
        if (resolved.contains("Zohoscanner$keyValue")) {
            resolved = resolved.replace("Zohoscanner$keyValue",
                scannerName)
        }
        if (resolved.contains(deviceModelPlaceholder)) {
            resolved = resolved.replace(deviceModelPlaceholder,
                formatDeviceModel)
        }
        return resolved.trimEnd()
    }

    /**
     * Follows the same steps as resolvePlaceholders, but puts each token's localized word in angle
     * brackets, so if the year word is Year the preview shows <Year>. The result is plain text,
     * not markup.
     */
    fun highlightPlaceholders(text: String): String {
        var resolved = text
        if (resolved.contains(datePlaceholder)) {
            resolved = resolved.replace(
                datePlaceholder,
                "<${context.getString(R.string.date)}>"
            )
        }
        if (resolved.contains(dayPlaceholder)) {
            resolved = resolved.replace(
                dayPlaceholder,
                "<${context.getString(R.string.day)}>"
            )
        }
        if (resolved.contains(yearPlaceholder)) {
            resolved = resolved.replace(
                yearPlaceholder,
                "<${context.getString(R.string.year)}>"
            )
        }
        if (resolved.contains(monthPlaceholder)) {
            resolved = resolved.replace(
                monthPlaceholder,
                "<${context.getString(R.string.month)}>"
            )
        }
        if (resolved.contains(timePlaceholder)) {
            resolved = resolved.replace(
                timePlaceholder,
                "<${context.getString(R.string.time)}>"
            )
        }
        if (resolved.contains(hourPlaceholder)) {
            resolved = resolved.replace(
                hourPlaceholder,
                "<${context.getString(R.string.hour)}>"
            )
        }
        if (resolved.contains(minutesPlaceholder)) {
            resolved = resolved.replace(
                minutesPlaceholder,
                "<${context.getString(R.string.minutes)}>"
            )
        }
        if (resolved.contains(secondsPlaceholder)) {
            resolved = resolved.replace(
                secondsPlaceholder,
                "<${context.getString(R.string.seconds)}>"
            )
        }
        if (resolved.contains(namePlaceholder)) {
            resolved = resolved.replace(
                namePlaceholder,
                "<${context.getString(R.string.untitled)}>"
            )
        }
        if (resolved.contains(labelPlaceholder)) {
            resolved = resolved.replace(
                labelPlaceholder,
                "<${context.getString(R.string.label)}>"
            )
        }
        // Both scanner-name tokens and the two literals show the same label, so the preview can't
        // tell them apart.
        if (resolved.contains(altScannerPlaceholder)) {
            resolved = resolved.replace(
                altScannerPlaceholder,
                "<${context.getString(R.string.name)}>"
            )
        }
        if (resolved.contains(scannerNamePlaceholder)) {
            resolved = resolved.replace(
                scannerNamePlaceholder,
                "<${context.getString(R.string.name)}>"
            )
        }
        if (resolved.contains("ZohoScanner$keyValue")) {
            resolved = resolved.replace(
                "ZohoScanner$keyValue",
                "<${context.getString(R.string.name)}>"
            )
        }
        if (resolved.contains("Zohoscanner$keyValue")) {
            resolved = resolved.replace(
                "Zohoscanner$keyValue",
                "<${context.getString(R.string.name)}>"
            )
        }
        if (resolved.contains(deviceModelPlaceholder)) {
            resolved = resolved.replace(
                deviceModelPlaceholder,
                "<${context.getString(R.string.devise_model)}>"
            )
        }


        return resolved.trimEnd()
    }

    /**
     * Each token getter calls getString on every access, so the text follows the Context's current
     * locale and is never cached; for example, a year word of Year gives the token Year%d$.
     */
    val datePlaceholder: String get() {
        return context.getString(R.string.date) + keyValue
    }

    val dayPlaceholder: String get() {
        return context.getString(R.string.day) + keyValue
    }

    val deviceModelPlaceholder: String get() {
        return context.getString(R.string.devise_model) + keyValue
    }

    val altScannerPlaceholder: String get() {
        return context.getString(R.string.new_scanner_name) + keyValue
    }

    val namePlaceholder: String get() {
        return context.getString(R.string.untitled) + keyValue
    }

    val scannerName: String get() {
        return context.getString(R.string.name)
    }

    val hourPlaceholder: String get() {
        return context.getString(R.string.hour) + keyValue
    }


    val model: String get() = mModel
    val position: Int get() = mPosition

    val minutesPlaceholder: String get() {
        return context.getString(R.string.minutes) + keyValue
    }

    val monthPlaceholder: String get() {
        return context.getString(R.string.month) + keyValue
    }

    val labelPlaceholder: String get() {
        return context.getString(R.string.label) + keyValue
    }

    val secondsPlaceholder: String get() {
        return context.getString(R.string.seconds) + keyValue
    }

    /**
     * Each pass makes fifteen extraction calls, and each call takes only the first match of its
     * token, so a template holding the same token twice needs two passes. The list is in the order
     * tokens were found pass by pass, not their order in the text; sort it by position to get text
     * order.
     */
    fun collectModels(template: String): ArrayList<TemplateModel> {
        modified = template
        map.clear()
        do {
            // Snapshot to detect a pass that found nothing; without it, a leftover suffix that
            // belongs to no known token would keep the loop running forever.
            val before = modified
            // Year is tried first and date last in each pass. When one token's text lies inside
            // another, the earlier call blanks that part, so the later token no longer matches
            // there.
            extractPlaceholder(yearPlaceholder, map)
            extractPlaceholder(monthPlaceholder, map)
            extractPlaceholder(dayPlaceholder, map)
            extractPlaceholder(timePlaceholder, map)
            extractPlaceholder(hourPlaceholder, map)
            extractPlaceholder(minutesPlaceholder, map)
            extractPlaceholder(secondsPlaceholder, map)
            extractPlaceholder(namePlaceholder, map)
            extractPlaceholder(labelPlaceholder, map)
            extractPlaceholder(altScannerPlaceholder, map)
            extractPlaceholder(scannerNamePlaceholder, map)
            extractPlaceholder("ZohoScanner$keyValue", map)
            extractPlaceholder("Zohoscanner$keyValue", map)
            extractPlaceholder(deviceModelPlaceholder, map)
            extractPlaceholder(datePlaceholder, map)
        } while (modified.contains(keyValue) && modified != before)

        return map
    }

    val timePlaceholder: String get() {
        return context.getString(R.string.time) + keyValue
    }

    val yearPlaceholder: String get() {
        return context.getString(R.string.year) + keyValue
    }

    val scannerNamePlaceholder: String get() {
        return context.getString(R.string.name) + keyValue
    }




    /**
     * Records the first occurrence of data in modified, then blanks it with spaces. The string
     * keeps its length, so offsets found later still point into the original template. Example:
     * data of length 6 found at index 4 turns indices 4 to 8 into spaces and leaves index 9
     * unchanged.
     */
    fun extractPlaceholder(data: String, map: ArrayList<TemplateModel>) {
        if (modified.contains(data)) {
            // var because the loop below advances it; the new model gets the value before that
            // happens.
            var position = modified.indexOf(data)
            map.add(TemplateModel(context).apply {
                this.mModel = data
                this.mPosition = position
            })
            // Blank out all but the last character of the match so the next search skips it
            for (i in position until position + data.length - 1) {
                // Replaces one character per step at the advancing position, so the loop runs
                // data.length - 1 times.
                modified = modified.replaceRange(position, position + 1, " ").toString()
                position++
            }
        }
    }
}

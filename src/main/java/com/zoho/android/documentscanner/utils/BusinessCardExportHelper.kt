/*
 * Turns scanned business card details into CSV text and vCard 2.1 text, and copies a finished file
 * into the shared Downloads collection. toCsv sizes its repeating columns from the widest card so
 * that every row has as many cells as the header, and escapes each cell through escapeCsvField.
 * toVCard builds one card with CRLF line ends, cleans values through sanitizeVCardValue and maps
 * phone types through toVCardPhoneType. saveToDownloads works on its own and needs a file that
 * already exists on disk. The object holds no state, so its calls need no order.
 */
package com.zoho.android.documentscanner.utils

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import java.io.File
import java.io.IOException
import java.util.Locale

object BusinessCardExportHelper {

    @JvmStatic
    fun toCsv(cards: List<BusinessCardDetails>): String {
        // An empty list yields an empty string, with no header row.
        if (cards.isEmpty()) return ""
        // Each count is the largest list size over all cards, and a null list counts as zero. For
        // example, cards with 1 and 3 emails give three Email columns, and the first card fills
        // two of them with empty cells.
        val maxJobTitle = cards.maxOfOrNull { it.jobTitle?.size ?: 0 } ?: 0
        val maxCompany = cards.maxOfOrNull { it.companyName?.size ?: 0 } ?: 0
        val maxEmail = cards.maxOfOrNull { it.emailId?.size ?: 0 } ?: 0
        val maxPhone = cards.maxOfOrNull { it.phoneNumber?.size ?: 0 } ?: 0
        val maxWebsite = cards.maxOfOrNull { it.website?.size ?: 0 } ?: 0
        val maxSocial = cards.maxOfOrNull { it.socialMedia?.size ?: 0 } ?: 0

        val header = buildList {
            add("S.No.")
            add("First Name")
            add("Last Name")
            // When a count is 0, the range 1..0 is empty and that column group is left out.
            for (i in 1..maxJobTitle) add("Job Title $i")
            for (i in 1..maxCompany) add("Company $i")
            for (i in 1..maxEmail) add("Email $i")
            for (i in 1..maxPhone) add("Phone $i")
            for (i in 1..maxWebsite) add("Website $i")
            add("Street")
            add("City")
            add("State")
            add("Zip Code")
            add("Country")
            add("Full Address")
            for (i in 1..maxSocial) add("Social $i")
            add("All Keywords")
            add("Business Card Keywords")
        }

        val sb = StringBuilder()
        sb.appendLine(header.joinToString(",") { escapeCsvField(it) })

        // Cells must be added in the same order as the header columns. index + 1 gives a 1-based
        // serial number.
        cards.forEachIndexed { index, card ->
            val row = buildList {
                add((index + 1).toString())
                add(card.personName?.firstName ?: "")
                add(card.personName?.lastName ?: "")
                for (i in 0 until maxJobTitle) add(card.jobTitle?.getOrNull(i) ?: "")
                for (i in 0 until maxCompany) add(card.companyName?.getOrNull(i) ?: "")
                for (i in 0 until maxEmail) add(card.emailId?.getOrNull(i) ?: "")
                for (i in 0 until maxPhone) {
                    val phone = card.phoneNumber?.getOrNull(i)
                    // A phone cell holds the number with its type in parentheses, as in "555
                    // (WORK)". A blank type leaves the number alone, and a blank or null number
                    // leaves the cell empty even when a type is set.
                    val value = phone?.number?.takeIf { it.isNotBlank() }?.let {
                        phone?.type?.takeIf { t -> t.isNotBlank() }?.let { type -> "$it ($type)" } ?: it
                    } ?: ""
                    add(value)
                }
                for (i in 0 until maxWebsite) add(card.website?.getOrNull(i) ?: "")
                add(card.address?.street ?: "")
                add(card.address?.city ?: "")
                add(card.address?.state ?: "")
                add(card.address?.zipCode ?: "")
                add(card.address?.country ?: "")
                add(card.fullAddress ?: "")
                for (i in 0 until maxSocial) {
                    val social = card.socialMedia?.getOrNull(i)
                    // A social cell reads "platform: id", so LinkedIn with id abc gives "LinkedIn:
                    // abc". A blank id leaves the cell empty.
                    val value = social?.socialId?.takeIf { it.isNotBlank() }?.let { id ->
                        social?.socialPlatform?.takeIf { it.isNotBlank() }?.let { "$it: $id" } ?: id
                    } ?: ""
                    add(value)
                }
                add(card.allKeywords ?: "")
                // Null keywords are dropped, and the rest are joined with "; " in one cell.
                add(card.businessCardKeywords?.filterNotNull()?.joinToString("; ") ?: "")
            }
            // appendLine ends each row with a single line feed.
            sb.appendLine(row.joinToString(",") { escapeCsvField(it) })
        }

        return sb.toString()
    }

    @JvmStatic
    fun toVCard(data: BusinessCardDetails): String {
        val sb = StringBuilder()
        sb.append("BEGIN:VCARD\r\n")
        sb.append("VERSION:2.1\r\n")
        val first = sanitizeVCardValue(data.personName?.firstName.orEmpty())
        val last = sanitizeVCardValue(data.personName?.lastName.orEmpty())
        // N is always written in last;first order, so a card with no name still gets "N:;".
        sb.append("N:$last;$first")
        sb.append("\r\n")
        // Only non-blank parts are joined. First "Ann" with an empty last name gives "FN:Ann", and
        // FN is left out when both are blank.
        val formattedName = listOf(first, last).filter { it.isNotBlank() }.joinToString(" ")
        if (formattedName.isNotBlank()) sb.append("FN:$formattedName").append("\r\n")
        // Only the first company and the first job title are exported, and the rest are dropped.
        data.companyName?.firstOrNull()?.takeIf { it.isNotBlank() }?.let {
            sb.append("ORG:${sanitizeVCardValue(it)}").append("\r\n")
        }
        data.jobTitle?.firstOrNull()?.takeIf { it.isNotBlank() }?.let {
            sb.append("TITLE:${sanitizeVCardValue(it)}").append("\r\n")
        }
        data.emailId?.forEach { email ->
            if (!email.isNullOrBlank()) sb.append("EMAIL:${sanitizeVCardValue(email)}").append("\r\n")
        }
        data.phoneNumber?.forEach { phone ->
            val number = phone?.number
            if (!number.isNullOrBlank()) {
                // The type maps case-insensitively, so "mobile" becomes CELL and an unknown type
                // becomes VOICE.
                val type = toVCardPhoneType(phone?.type)
                sb.append("TEL;TYPE=$type:${sanitizeVCardValue(number)}").append("\r\n")
            }
        }
        data.website?.forEach { site ->
            if (!site.isNullOrBlank()) {
                val url = if (site.startsWith("http://") || site.startsWith("https://")) site else "https://$site"
                sb.append("URL:${sanitizeVCardValue(url)}").append("\r\n")
            }
        }
        val adrLine = data.address?.let { addr ->
            if (listOf(addr.street, addr.city, addr.state, addr.zipCode, addr.country).any { !it.isNullOrBlank() }) {
                val street = sanitizeVCardValue(addr.street.orEmpty())
                val city = sanitizeVCardValue(addr.city.orEmpty())
                val state = sanitizeVCardValue(addr.state.orEmpty())
                val zip = sanitizeVCardValue(addr.zipCode.orEmpty())
                val country = sanitizeVCardValue(addr.country.orEmpty())
                "ADR;TYPE=WORK:;;$street;$city;$state;$zip;$country"
            } else null
        }
        if (adrLine != null) {
            sb.append(adrLine).append("\r\n")
        } else {
            // The free-form address is used only when no structured part exists, and it goes into
            // the street slot.
            data.fullAddress?.takeIf { it.isNotBlank() }?.let {
                sb.append("ADR;TYPE=WORK:;;${sanitizeVCardValue(it)};;;;").append("\r\n")
            }
        }
        data.socialMedia?.forEach { social ->
            val id = social?.socialId
            if (!id.isNullOrBlank()) {
                // Line breaks, colons and semicolons are replaced because they would split the
                // property name or its parameters. A blank result falls back to "Social".
                val platform = social?.socialPlatform?.replace(Regex("[\\r\\n:;]+"), " ")?.trim()?.takeIf { it.isNotBlank() } ?: "Social"
                sb.append("X-SOCIALPROFILE;type=$platform:${sanitizeVCardValue(id)}").append("\r\n")
            }
        }
        sb.append("END:VCARD\r\n")
        return sb.toString()
    }

    @JvmStatic
    fun escapeCsvField(value: String): String {
        // Fields with a comma, a double quote or a line feed are wrapped in quotes, and inner
        // quotes are doubled, so He said "hi" becomes "He said ""hi""".
        return if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
            "\"${value.replace("\"", "\"\"")}\""
        } else {
            value
        }
    }

    @JvmStatic
    fun escapeVCardText(value: String): String {
        // Backslashes are escaped first so that the backslashes added by the later replacements
        // are not doubled.
        return value
            .replace("\\", "\\\\")
            .replace(";", "\\;")
            .replace(",", "\\,")
            .replace("\n", "\\n")
    }

    @JvmStatic
    fun toVCardPhoneType(type: String?): String {
        // Root-locale uppercasing keeps the match independent of the device language. A null type
        // falls to VOICE.
        return when (type?.uppercase(Locale.ROOT)) {
            "MOBILE" -> "CELL"
            "WORK" -> "WORK"
            "HOME" -> "HOME"
            "FAX" -> "FAX"
            "OTHER" -> "OTHER"
            else -> "VOICE"
        }
    }

    @JvmStatic
    fun sanitizeVCardValue(value: String): String {
        // Flattens line breaks, escapes vCard separators and collapses whitespace.
        val safe = value
            .trim()
            .replace("\r\n", ", ")
            .replace("\r", " ")
            .replace("\n", ", ")
            .replace("\\", "\\\\")
            .replace(";", "\\;")
            .replace(",", "\\,")
        // Whitespace is collapsed after escaping. For example, "  a\nb " trims to "a\nb", the line
        // feed becomes ", ", and the comma is then escaped, giving "a\, b".
        return Regex("\\s+").replace(safe, " ").trim()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun saveToDownloads(context: Context, file: File, mimeType: String, displayName: String) {
        // MediaStore.Downloads and RELATIVE_PATH exist only from API 29, so this path needs
        // Android 10 or newer.
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            )
        }

        // A null insert result becomes an IOException, so the caller only has to handle one
        // failure type.
        val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Unable to create file in Downloads")

        // A null output stream also throws; on any failure the inserted Downloads row is removed.
        try {
            context.contentResolver.openOutputStream(uri)?.use { output ->
                file.inputStream().use { input ->
                    input.copyTo(output)
                }
            } ?: throw IOException("Unable to create file in Downloads")
        } catch (e: Exception) {
            // The half-written Downloads entry is removed before the original exception is
            // rethrown.
            context.contentResolver.delete(uri, null, null)
            throw e
        }
    }
}

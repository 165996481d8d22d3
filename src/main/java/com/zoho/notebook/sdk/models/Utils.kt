/*
 * Static helpers on a companion object. They look up the app's identity through the Android
 * package manager and application info, and they handle file names and MIME types for paths and
 * URLs. getValidFileName chains the private helpers: it first swaps disallowed characters for
 * underscores, then recursively trims trailing characters.
 */
package com.zoho.notebook.sdk.models

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.webkit.MimeTypeMap

class Utils {
    companion object {
        /**
         * Regex.matches needs the whole string to match one character class, so this is true only
         * for a single character that is not a letter, digit or space.
         */
        private fun containsSpecialCharacter(s: String): Boolean {
            return !TextUtils.isEmpty(s) && Regex("[^A-Za-z0-9 ]").matches(s)
        }

        // Recursively strips trailing characters that are not letters, digits or spaces.
        private fun removeSpecialCharactersAtEnd(s: String): String {
            if (s.isEmpty()) {
                return s
            } else {
                // Takes the last character as a one-character string so the whole-string match
                // applies. Recursion depth equals the number of trailing characters removed.
                var last = s.substring(s.length -1, s.length)
                if (containsSpecialCharacter(last)){
                    return removeSpecialCharactersAtEnd(s.substring(0, s.length-1))
                }
                return s
            }
        }

        fun getApplicationId(context: Context): String {
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).packageName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }

        }

        fun getApplicationName(context: Context): String {
            val applicationInfo = context.applicationInfo
            val stringId = applicationInfo.labelRes
            return if (stringId == 0)
                applicationInfo.nonLocalizedLabel.toString()
            else
                context.getString(stringId)
        }

        fun getApplicationVersionName(context: Context): String {
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }

        }

        /**
         * With no slash, lastIndexOf gives -1, so the whole string is returned.
         */
        fun getFileName(s: String): String {
            return s.substring(s.lastIndexOf("/") + 1)
        }

        fun getMimeType(url: String): String? {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            return if (extension != null) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } else null

        }

        /**
         * Every character other than letters, digits, dot and hyphen becomes an underscore, then
         * trailing characters are trimmed. For example, "report (1)" becomes "report__1_" and then
         * "report__1".
         */
        fun getValidFileName(s: String): String {
            return removeSpecialCharactersAtEnd(if (s.isNotEmpty()) {
                s.replace("[^a-zA-Z0-9.-]".toRegex(), "_")
            } else {
                s
            })
        }
    }
}

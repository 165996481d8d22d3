/*
 * Loads two font catalogues from raw JSON resources, a primary one and a larger full one, and
 * turns a family name plus weight and italics into a font file name. Lookups try the primary
 * catalogue, then the full one, then fall back to the plain name. All state lives in the companion
 * object, so initialize must run first: it stores the HTTP client and application context, then on
 * the IO dispatcher parses both catalogues and builds the weight-name map and the sorted display
 * list. It also requests every primary-catalogue font file when more than 50 MiB of storage is
 * free. Lookups made before parsing finishes find no catalogue and return the plain name, null or
 * an empty map.
 */
package com.zoho.shapes.text

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import Show.Fields

import android.content.Context
import android.os.Environment
import android.os.StatFs

import com.zoho.shapes.NetworkUtils
import com.zoho.shapes.R
import com.zoho.shapes.util.Constants

import kotlinx.coroutines.Job

import com.google.gson.JsonParser

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

class FontHandler {
    companion object {

        /**
         * Parent of every coroutine launched here, because fontScope is bound to it; cancelling it
         * would stop pending loads and requests and make later launches in that scope cancel at
         * once.
         */
        private val job = Job()

        // Create a CoroutineScope on the main dispatcher, bound to the job above
        private val fontScope = CoroutineScope(Dispatchers.Main + job)
        /**
         * Primary catalogue parsed from R.raw.anzsfonts: family name to an object whose "styles"
         * maps a style key (a weight such as "400", optionally followed by "i") to an array whose
         * first element is a file name. It stays null until initialize's coroutine sets it.
         */
        private var fontJsonObject: JsonObject? = null
        /**
         * Full catalogue from R.raw.fonts with the same shape; it is the lookup fallback when the
         * primary catalogue has nothing, and the only source getTypeFace reads.
         */
        private var wholeFontJsonObject:JsonObject?=null
        /**
         * Filled by constructShowFontsList, which appends to this same instance on every call.
         */
        var showFontsList = ArrayList<String>()
        /**
         * Replaced, not merged, each time initialize runs.
         */
        var showfontVariants = HashMap<String, ArrayList<String>>()
        /**
         * Set by initialize; populateTypefaces and getTypeFace read it, and reading it earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var client: OkHttpClient
        /**
         * Kept by initialize so triggerPopulateTypefaces needs no context argument.
         */
        private var appContext: Context? = null

        // Function to get font name with default style based on weight and italics
        fun getFontNameWithDefaultStyle(fontName: String, weight: Fields.PortionField.FontWeight?, isItalic: Boolean): String {
            // Numbers above 3 are multiplied by 100 and the rest are raised by one first, so 0
            // gives 100, 3 gives 400, 4 gives 400 and 7 gives 700; a null weight means 400.
            val defaultStyle = (if (weight != null) {
                (if (weight.number > 3) weight.number * 100 else ((weight.number + 1) * 100))
            } else {
                400
            }).toString()

            // Italic keys carry an "i" suffix, so weight 7 italic looks up "700i".
            val styleKey =
                if (isItalic) defaultStyle + "i" else defaultStyle

            return fetchFileName(fontName, styleKey)
        }

        // Function to get font name with default style
        fun getFontNameWithDefaultStyle(fontName: String?): String? {
            var defaultFontName: String? = null
            // Takes the first entry of the family's "styles" (Gson keeps JSON order) and strips
            // every double quote from the JSON form of its first array element, so a stored
            // "a.ttf" becomes a.ttf.
            fontJsonObject?.getAsJsonObject(fontName)?.let { fontDetails ->
                fontDetails.getAsJsonObject("styles").entrySet().firstOrNull()?.let { (_, value) ->
                    defaultFontName = value.asJsonArray[0].toString().replace(Regex("\""), "")
                }
            }
            // The full catalogue is consulted only when the primary one gave nothing; a family
            // missing from both returns null.
            if(defaultFontName==null && wholeFontJsonObject!=null){
                wholeFontJsonObject?.getAsJsonObject(fontName)?.let { fontDetails ->
                    fontDetails.getAsJsonObject("styles").entrySet().firstOrNull()?.let { (_, value) ->
                        defaultFontName = value.asJsonArray[0].toString().replace(Regex("\""), "")
                    }
                }
            }
            return defaultFontName
        }

        // Function to construct the list of fonts to show
        internal fun constructShowFontsList(context: Context) {
            // The root "fonts" array of R.raw.fontdetails must hold a "webFonts" object at index 0
            // and an "oldWebFonts" object at index 3; any other layout throws here.
            val inputStream = context.applicationContext.resources.openRawResource(R.raw.fontdetails)
            val jsonString = convertStreamToString(inputStream)
            val rootObj = JsonParser.parseString(jsonString).asJsonObject
            val fontsArray: JsonArray = rootObj.get("fonts").asJsonArray
            val webFontsArray = fontsArray.get(0).asJsonObject.get("webFonts").asJsonArray
            val oldFontsArray = fontsArray.get(3).asJsonObject.get("oldWebFonts").asJsonArray
            // Both arrays are appended to whatever the list already holds, so a repeat call adds
            // everything again before the de-duplication below.
            for (i in 0 until webFontsArray.size()) {
                showFontsList.add(webFontsArray.get(i).asString)
            }
            for (i in 0 until oldFontsArray.size()) {
                showFontsList.add(oldFontsArray.get(i).asString)
            }
            // Remove duplicates while keeping the same list instance
            val uniqueFonts = LinkedHashSet(showFontsList)
            showFontsList.clear()
            showFontsList.addAll(uniqueFonts)
            // Natural String order is case-sensitive, so uppercase names sort before lowercase
            // ones.
            showFontsList.sort()
        }

        /**
         * Tries an exact key match first; for "400" it then takes the family's first style, and
         * for any other missing key it retries with "400". Example: "700i" in a family with only
         * "400" and "700" retries with "400" and returns that file.
         */
        private fun fetchFileName(fontName: String, style: String): String {
            fontJsonObject?.let { fontObject ->
                val fontDetails = fontObject.getAsJsonObject(fontName)
                fontDetails?.let { details ->
                    val styles = details.getAsJsonObject("styles")
                    styles.entrySet().forEach { (key, value) ->
                        if (key == style) {
                            return value.asJsonArray[0].toString().replace(Regex("\""), "")
                        }
                    }
                    if (style == "400") {
                        styles.entrySet().firstOrNull()?.let { firstStyle ->
                            return firstStyle.value.asJsonArray[0].toString().replace(Regex("\""), "")
                        }
                    }
                    return fetchFileName(fontName, "400")
                }
                // Reached only when the primary catalogue is loaded but lacks the family; if
                // fontJsonObject is still null this block is skipped.
                wholeFontJsonObject?.let {
                    val fontDetails = it.getAsJsonObject(fontName)
                    fontDetails?.let { details ->
                        val styles = details.getAsJsonObject("styles")
                        styles.entrySet().forEach { (key, value) ->
                            if (key == style) {
                                return value.asJsonArray[0].toString().replace(Regex("\""), "")
                            }
                        }
                        if (style == "400") {
                            styles.entrySet().firstOrNull()?.let { firstStyle ->
                                return firstStyle.value.asJsonArray[0].toString().replace(Regex("\""), "")
                            }
                        }
                        // The retry starts again in the primary catalogue, misses the family
                        // again, and comes back here with "400".
                        return fetchFileName(fontName, "400")
                    }
                }
            }
            // A family missing from both catalogues, or a call made before parsing, yields the
            // requested name itself.
            return fontName
        }

        internal  fun populateTypefaces(context: Context) {
            // Issues one FontRequest per style of every primary-catalogue family, with an empty
            // callback and no connectivity check; fontJsonObject must already be parsed or the !!
            // throws.
            fontJsonObject!!.entrySet().forEach { (fontName, _) ->
                fontJsonObject!!.getAsJsonObject(fontName).getAsJsonObject("styles").entrySet().forEach { style ->
                    val key = style.key
                    val value = style.value
                    val typefaceName = if (key.length == 3) key else if (key.length == 4) key.substring(0, 3) else key
                    val fileName = value.asJsonArray[0].toString().replace(Regex("\""), "")
                    FontRequest(context, fileName, client) {
                    }
                }
            }
        }

        // Function to convert InputStream to String
        @JvmStatic
        fun convertStreamToString(inputStream: InputStream): String {
            // Every line gets a '\n' appended, so non-empty content ends with a newline; on an
            // IOException the error is printed and the text read so far is returned.
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            var line: String?
            try {
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    stringBuilder.append(line).append('\n')
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // Runs even after a read error, so the caller's stream is always closed when
                    // this returns.
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return stringBuilder.toString()
        }

        /**
         * Reads only the primary catalogue, so it returns an empty map before parsing; keys
         * outside the nine listed, such as italic keys ending in "i", add nothing.
         */
        fun getFontVariants(): HashMap<String, ArrayList<String>> {
            val fontFamilies = HashMap<String, ArrayList<String>>()
             fontJsonObject?.let { fontObject ->
                fontObject.entrySet().forEach { (key, value) ->
                    val fontDetails = value
                    val fontStyles = fontDetails.asJsonObject.getAsJsonObject("styles")
                    val styleNames = ArrayList<String>()
                    fontStyles.keySet().forEach { style ->
                        when (style) {
                            "100" -> {
                                if (!styleNames.contains(Constants.THIN))
                                    styleNames.add(Constants.THIN)
                                if (!styleNames.contains(Constants.EXTRA_LIGHT))
                                    styleNames.add(Constants.EXTRA_LIGHT)
                                if (!styleNames.contains(Constants.LIGHT))
                                    styleNames.add(Constants.LIGHT)
                            }

                            "200" -> {
                                if (!styleNames.contains(Constants.EXTRA_LIGHT))
                                    styleNames.add(Constants.EXTRA_LIGHT)
                                if (!styleNames.contains(Constants.LIGHT))
                                    styleNames.add(Constants.LIGHT)
                            }

                            "300" -> {
                                if (!styleNames.contains(Constants.LIGHT))
                                    styleNames.add(Constants.LIGHT)
                            }

                            "400" -> {
                                if (!styleNames.contains(Constants.NORMAL))
                                    styleNames.add(Constants.NORMAL)
                            }

                            "500" -> {
                                if (!styleNames.contains(Constants.MEDIUM))
                                    styleNames.add(Constants.MEDIUM)
                            }

                            "600" -> {
                                if (!styleNames.contains(Constants.SEMI_BOLD))
                                    styleNames.add(Constants.SEMI_BOLD)
                            }

                            "700" -> {
                                if (!styleNames.contains(Constants.BOLD))
                                    styleNames.add(Constants.BOLD)
                            }

                            "800" -> {
                                if (!styleNames.contains(Constants.HEAVY))
                                    styleNames.add(Constants.HEAVY)
                            }

                            "900" -> {
                                if (!styleNames.contains(Constants.BLACK))
                                    styleNames.add(Constants.BLACK)
                            }
                        }
                    }

                    fontFamilies[key] = styleNames
                }
            }
            return fontFamilies
        }

        fun getTypeFace(
            context: Context,
            fontFamily: String,
            newTypeFaceAdded: NewTypeFaceAdded
        ) {
           // Only the full catalogue is searched, so a family present only in the primary one
           // requests nothing and the callback never fires.
           val fontDetails = wholeFontJsonObject?.getAsJsonObject(fontFamily)
            fontDetails?.let {
                // Each style is requested on the IO dispatcher and skipped, with no retry, when
                // NetworkUtils.isConnected() is false at that moment.
                fontScope.launch(Dispatchers.IO)  {
                    it.getAsJsonObject("styles").entrySet().forEach { (key, value) ->
                        val typefaceName = if (key.length == 3) key else if (key.length == 4) key.substring(0, 3) else key
                        val fileName = value.asJsonArray[0].toString().replace(Regex("\""), "")
                        if(NetworkUtils.isConnected()) {
                            FontRequest(context, fileName, client) {
                                // fontScope defaults to Dispatchers.Main, so onSuccess runs on the
                                // main thread, once for each FontRequest that calls back, which
                                // can be several times per family.
                                fontScope.launch {
                                    newTypeFaceAdded.onSuccess()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Loads the font JSON resources and downloads the fonts when enough storage is free
        /**
         * Fetches the typefaces of the loaded font list again; does nothing before initialize has
         * loaded it.
         */
        fun triggerPopulateTypefaces() {
            val context = appContext ?: return
            fontScope.launch(Dispatchers.IO) {
                // The null check runs on the IO thread, so a call made while initialize is still
                // parsing requests nothing and is not retried.
                if (fontJsonObject != null) populateTypefaces(context)
            }
        }

        /**
         * client and appContext are stored before the coroutine starts, so they are ready for the
         * other methods at once. Calling initialize again re-parses the catalogues and requests
         * the files again.
         */
        fun initialize(context: Context, okHttpClient: OkHttpClient) {
            client = okHttpClient
            appContext = context.applicationContext
            fontScope.launch(Dispatchers.IO) {
                val rawResInputStream =
                    context.applicationContext.resources.openRawResource(R.raw.anzsfonts)
                val wholeFonts =
                    context.applicationContext.resources.openRawResource(R.raw.fonts)
                val rawResJsonArray = convertStreamToString(rawResInputStream)
                val jsonArrayInStrForm = convertStreamToString(wholeFonts)
                // Each cast throws ClassCastException if that resource's root is not a JSON
                // object; the variant map and the display list are built only after both
                // catalogues are set.
                fontJsonObject = JsonParser.parseString(rawResJsonArray) as JsonObject
                wholeFontJsonObject=JsonParser.parseString(jsonArrayInStrForm) as JsonObject
                showfontVariants = getFontVariants()
                constructShowFontsList(context)
                val statFs = StatFs(Environment.getDataDirectory().path)
                // Free space in MiB is block size times available blocks divided by 1048576: 4096
                // x 25600 = 104857600 bytes gives 100, which passes the check.
                val availableFreeStorage =
                    statFs.blockSizeLong * statFs.availableBlocksLong / (1024 * 1024)
                // At 50 MiB or less nothing is requested here; triggerPopulateTypefaces can
                // request the files later, and it does not check storage.
                if (availableFreeStorage > 50) {
                    populateTypefaces(context)
                }
            }
        }

    }
}

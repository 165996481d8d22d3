/*
 * Maps a file name or extension to a MIME type string, falling back to a table of source-code
 * extensions that yields syntax language labels rather than MIME types. getFileMIMEType builds its
 * main lookup map again on each call and checks the name first, then the extension. If neither
 * matches, it consults supportedDevFiles, which is parsed from supportedDevFilesStr the first time
 * it is needed and kept for later calls. When nothing matches, or both inputs are null, it returns
 * "application/json". Each outcome is logged through Logger, at error level only when the JSON
 * text fails to parse.
 */
package com.zoho.workdrive.webservice.utils

import org.json.JSONException
import org.json.JSONObject

object CodeSnippet {

    @JvmField
    val DOCS_FILE_TYPE_FILE = "file"
    const val FILE_EXTENSION_XLSM = "xlsm"
    const val PPTX_MIME_TYPE =
        "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    const val XLSX_MIME_TYPE =
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

    /**
     * Both arguments are matched as exact, case-sensitive map keys, so a full file name such as
     * "report.pdf" or an upper-case "PDF" finds nothing in the main map. For example, name null
     * with extension "docx" returns the wordprocessingml type from the second branch.
     */
    @JvmStatic
    fun getFileMIMEType(name: String?, extension: String?): String {


        // Returns before the map is built, because there is nothing to look up.
        if (name == null && extension == null) {
            Logger.log(
                Logger.LEVEL_INFO,
                "-----Check FileExtensionUtils getFileMIMEType NULL 1-------application/json",
                ""
            )
            return "application/json"
        }
        // The map is local, so these entries are rebuilt on every call and no state is shared
        // through it.
        val mimeType = hashMapOf("html" to "text/html", "htm" to "text/html")
        mimeType.put("xml", "text/xml")
        mimeType.put("mht", "multipart/related")
        mimeType.put("doc", "application/msword")
        mimeType.put("odt", "application/x-vnd.oasis.opendocument.text")
        mimeType.put("rtf", "application/rtf")
        mimeType.put("txt", "text/plain")
        mimeType.put("java", "text/plain")
        mimeType.put("vcf", "text/plain")
        mimeType.put("pdf", "application/pdf")
        mimeType.put("gif", "image/gif")
        mimeType.put("png", "image/png")
        // This is the only upper-case key, so a lower-case "heic" does not match it and falls
        // through to the later lookups.
        mimeType.put("HEIC", "image/png")
        mimeType.put("jpeg", "image/jpeg")
        mimeType.put("jpg", "image/jpeg")
        mimeType.put("bmp", "image/bmp")
        mimeType.put("tif", "image/tiff")
        mimeType.put("tiff", "image/tiff")
        mimeType.put("mov", "video/quicktime")
        mimeType.put("flv", "video/x-flv")
        mimeType.put("mp3", "audio/mpeg")
        mimeType.put("mpeg", "video/mpeg")
        mimeType.put("wav", "audio/wav")
        mimeType.put("wmv", "video/x-ms-wmv")
        mimeType.put("m4a", "audio/mp4")
        mimeType.put("ogv", "video/ogg")
        mimeType.put("weba", "audio/webm")
        mimeType.put("webm", "video/webm")
        mimeType.put("webmv", "video/webm")
        mimeType.put("sxc", "application/vnd.sun.xml.calc")
        mimeType.put("tsv", "text/tab-separated-values")
        mimeType.put("csv", "text/comma-separated-values")
        mimeType.put("ods", "application/vnd.oasis.opendocument.spreadsheet")
        mimeType.put("ppt", "application/vnd.ms-powerpoint")
        mimeType.put("pps", "application/vnd.ms-powerpoint")
        // Keys such as "presentation", "document" and "docs" are whole words rather than short
        // extensions, and they match only when that exact string is passed.
        mimeType.put("presentation", "application/vnd.ms-powerpoint")
        mimeType.put("odp", "application/x-vnd.oasis.opendocument.presentation")
        mimeType.put("sxi", "application/vnd.sun.xml.impress")
        mimeType.put("document", "application/msword")
        mimeType.put("docs", "application/msword")
        mimeType.put(
            "ppsx",
            "application/vnd.openxmlformats-officedocument.presentationml.slideshow"
        )
        mimeType.put(
            "docx",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
        mimeType.put("zip", "application/zip")
        mimeType.put("mpd", "application/dash+xml")
        mimeType.put("xls", "application/vnd.ms-excel")
        mimeType.put(
            "xlsx",
            XLSX_MIME_TYPE
        )

        // The macro-enabled workbook gets its own type string rather than XLSX_MIME_TYPE, even
        // though FILE_EXTENSION_XLSM is declared above.
        mimeType.put("xlsm", "application/vnd.ms-excel.sheet.macroEnabled.12")

        mimeType.put(
            "pptx",
            PPTX_MIME_TYPE
        )
        // "zslides" and "zohoshow" reuse the PPTX constant, so they resolve to the same type as
        // "pptx".
        mimeType.put(
            "zslides",
            PPTX_MIME_TYPE
        )
        mimeType.put(
            "zohoshow",
            PPTX_MIME_TYPE
        )
        // The name wins over the extension: name "txt" with extension "pdf" returns "text/plain".
        // A null or empty name skips to the extension check.
        if (name != null && name.length != 0 && mimeType.containsKey(name)) {
            val fileMIMEType: String = "-----Check FileExtensionUtils getFileMIMEType 1:" + mimeType.get(
                name
            )
            Logger.log(Logger.LEVEL_INFO, fileMIMEType, "")
            // The containsKey check above ensures get returns a value here, so toString yields the
            // stored type string.
            return mimeType.get(name).toString()
        } else if (extension != null && extension.length != 0 && mimeType.containsKey(extension)) {
            val fileMIMEType: String = "-----Check FileExtensionUtils getFileMIMEType 2:" + mimeType.get(
                extension
            )
            Logger.log(Logger.LEVEL_INFO, fileMIMEType, "")
            return mimeType.get(extension).toString()
        } else {
            // Only the extension is checked against the developer table. The name plays no part
            // past this point except in the log text.
            try {
                // The parsed object is cached in the object-level field. If parsing throws, the
                // field stays null and parsing is tried again on the next call that reaches this
                // branch.
                if (supportedDevFiles == null) {
                    supportedDevFiles = JSONObject(supportedDevFilesStr)
                }

                // The value returned from this table is a language label, not a MIME type:
                // extension "py" returns "python" and "rb" returns "ruby".
                if(supportedDevFiles!!.has(extension)){
                    val fileMIMEType =  "-----Check FileExtensionUtils getFileMIMEType DeveloperFiles:"+name+"::"+extension+":"+supportedDevFiles!!.getString(extension)
                    Logger.log(Logger.LEVEL_INFO, fileMIMEType, "")
                    return supportedDevFiles!!.getString(extension)
                }
            } catch (e:JSONException){
                // A parse failure is logged at error level and then falls through to the same
                // default result as an unmatched extension.
                var fileMIMEType =  "-----Check FileExtensionUtils getFileMIMEType isDeveloperFiles JSONException:"+e
                Logger.log(Logger.LEVEL_ERROR, fileMIMEType, "")
                e.printStackTrace()
            }
            Logger.log(
                Logger.LEVEL_INFO,
                "-----Check FileExtensionUtils getFileMIMEType NULL 2-------application/json",
                ""
            )
            // This is the default when neither the main map nor the developer table has the key,
            // for example extension "exe".
            return "application/json"
        }
    }

    /**
     * JSON text mapping source-file extensions to syntax language labels. Keys that are also in
     * the main map, such as "xml", "html", "htm", "mht" and "java", are answered by the main map
     * first. So "java" returns "text/plain", never "java".
     */
    private var supportedDevFilesStr = "{\n" +
            "\"gms\":\"gms\",\n" +
            "\"py\":\"python\",\n" +
            "\"profile\":\"profile\",\n" +
            "\"ruby\":\"ruby\",\n" +
            "\"rb\":\"ruby\",\n" +
            "\"irb\":\"ruby\",\n" +
            "\"rbw\":\"ruby\",\n" +
            "\"haml\":\"haml\",\n" +
            "\"pl\":\"perl\",\n" +
            "\"perl\":\"perl\",\n" +
            "\"php\":\"php\",\n" +
            "\"php3\":\"php\",\n" +
            "\"php4\":\"php\",\n" +
            "\"php5\":\"php\",\n" +
            "\"php6\":\"php\",\n" +
            "\"scala\":\"scala\",\n" +
            "\"groovy\":\"groovy\",\n" +
            "\"gvy\":\"groovy\",\n" +
            "\"gy\":\"groovy\",\n" +
            "\"gsh\":\"groovy\",\n" +
            "\"go\":\"go\",\n" +
            "\"golo\":\"golo\",\n" +
            "\"gradle\":\"gradle\",\n" +
            "\"xml\":\"xml\",\n" +
            "\"xhtml\":\"xhtml\",\n" +
            "\"rss\":\"xml\",\n" +
            "\"atom\":\"xml\",\n" +
            "\"xsl\":\"xml\",\n" +
            "\"plist\":\"xml\",\n" +
            "\"lasso\":\"lasso\",\n" +
            "\"css\":\"css\",\n" +
            "\"scss\":\"scss\",\n" +
            "\"less\":\"less\",\n" +
            "\"styl\":\"stylus\",\n" +
            "\"md\":\"markdown\",\n" +
            "\"mkdown\":\"markdown\",\n" +
            "\"mkd\":\"markdown\",\n" +
            "\"adoc\":\"asciidoc\",\n" +
            "\"asciidoc\":\"asciidoc\",\n" +
            "\"twig\":\"twig\",\n" +
            "\"hbs\":\"handlebars\",\n" +
            "\"handlebars\":\"handlebars\",\n" +
            "\"dust\":\"dust\",\n" +
            "\"dst\":\"dust\",\n" +
            "\"json\":\"json\",\n" +
            "\"nb\":\"mathematica\",\n" +
            "\"mma\":\"mathematica\",\n" +
            "\"typescript\":\"typescript\",\n" +
            "\"ts\":\"typescript\",\n" +
            "\"coffeescript\":\"coffeescript\",\n" +
            "\"coffee\":\"coffeescript\",\n" +
            "\"cson\":\"coffeescript\",\n" +
            "\"iced\":\"iced\",\n" +
            "\"js\":\"javascript\",\n" +
            "\"dart\":\"dart\",\n" +
            "\"ls\":\"livescript\",\n" +
            "\"livescript\":\"livescript\",\n" +
            "\"as\":\"actionscript\",\n" +
            "\"hx\":\"haxe\",\n" +
            "\"haxe\":\"haxe\",\n" +
            "\"vbs\":\"vbscript\",\n" +
            "\"vb\":\"vbnet\",\n" +
            "\"proto\":\"protobuf\",\n" +
            "\"capnp\":\"capnproto\",\n" +
            "\"thrift\":\"thrift\",\n" +
            "\"lua\":\"lua\",\n" +
            "\"delphi\":\"delphi\",\n" +
            "\"oxygene\":\"oxygene\",\n" +
            "\"java\":\"java\",\n" +
            "\"jsp\":\"jsp\",\n" +
            "\"jspf\":\"jsp\",\n" +
            "\"pde\":\"processing\",\n" +
            "\"aj\":\"aspectj\",\n" +
            "\"f90\":\"fortran\",\n" +
            "\"f95\":\"fortran\",\n" +
            "\"irpf90\":\"irpf90\",\n" +
            "\"cpp\":\"cpp\",\n" +
            "\"c\":\"cpp\",\n" +
            "\"cc\":\"cpp\",\n" +
            "\"h\":\"cpp\",\n" +
            "\"c++\":\"cpp\",\n" +
            "\"h++\":\"cpp\",\n" +
            "\"hpp\":\"cpp\",\n" +
            "\"mm\":\"objectivec\",\n" +
            "\"objc\":\"objectivec\",\n" +
            "\"vala\":\"vala\",\n" +
            "\"cs\":\"csharp\",\n" +
            "\"fs\":\"fsharp\",\n" +
            "\"ml\":\"ocaml\",\n" +
            "\"mli\":\"ocaml\",\n" +
            "\"d\":\"d\",\n" +
            "\"rsl\":\"rsl\",\n" +
            "\"rib\":\"rib\",\n" +
            "\"mel\":\"mel\",\n" +
            "\"sql\":\"sql\",\n" +
            "\"st\":\"smalltalk\",\n" +
            "\"lisp\":\"lisp\",\n" +
            "\"clj\":\"clojure\",\n" +
            "\"scm\":\"scheme\",\n" +
            "\"ss\":\"scheme\",\n" +
            "\"ini\":\"ini\",\n" +
            "\"diff\":\"diff\",\n" +
            "\"dos\":\"dos\",\n" +
            "\"bat\":\"bat\",\n" +
            "\"cmd\":\"cmd\",\n" +
            "\"sh\":\"bash\",\n" +
            "\"bash\":\"bash\",\n" +
            "\"zsh\":\"bash\",\n" +
            "\"mk\":\"makefile\",\n" +
            "\"mak\":\"makefile\",\n" +
            "\"nsis\":\"nsis\",\n" +
            "\"nsi\":\"nsis\",\n" +
            "\"1c\":\"1c\",\n" +
            "\"tex\":\"tex\",\n" +
            "\"hs\":\"haskell\",\n" +
            "\"elm\":\"elm\",\n" +
            "\"erl\":\"erlang\",\n" +
            "\"rs\":\"rust\",\n" +
            "\"glsl\":\"glsl\",\n" +
            "\"applescript\":\"applescript\",\n" +
            "\"scpt\":\"applescript\",\n" +
            "\"vim\":\"vim\",\n" +
            "\"bf\":\"brainfuck\",\n" +
            "\"ahk\":\"autohotkey\",\n" +
            "\"swift\":\"swift\",\n" +
            "\"nc\":\"gcode\",\n" +
            "\"v\":\"verilog\",\n" +
            "\"xq\":\"xpath\",\n" +
            "\"xpath\":\"xpath\",\n" +
            "\"log\":\"accesslog\",\n" +
            "\"prop\":\"prolog\",\n" +
            "\"ceylon\":\"ceylon\",\n" +
            "\"scad\":\"openscad\",\n" +
            "\"armasm\":\"armasm\",\n" +
            "\"au3\":\"autoit\",\n" +
            "\"cr\":\"crystal\",\n" +
            "\"properties\":\"apache\",\n" +
            "\"conf\":\"apache\",\n" +
            "\"al\":\"deluge-ng\",\n" +
            "\"alf\":\"deluge-ng\",\n" +
            "\"ald\":\"deluge-ng\",\n" +
            "\"html\":\"html\",\n" +
            "\"htm\":\"html\",\n" +
            "\"mht\":\"html\",\n" +
            "\"xsd\":\"xsd\"}"
    /**
     * Cache for the parsed table, shared by every call and filled lazily by getFileMIMEType.
     */
    private var supportedDevFiles : JSONObject? = null



}

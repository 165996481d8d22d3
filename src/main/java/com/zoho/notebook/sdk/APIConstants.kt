/*
 * Groups the string constants used to build requests: URL protocols, separators, host names,
 * parameter and header names, endpoint paths and note types. Each set sits in the companion of a
 * nested class and is read as, for example, APIConstants.EndPoint.NOTEBOOK.
 */
package com.zoho.notebook.sdk

class APIConstants {
    class ProtocolConstants {
        companion object {
            const val HTTP = "http://"
            const val HTTPS = "https://"
        }
    }

    class OperatorConstants {
        companion object {
            const val DOT = "."
            const val SLASH = "/"
        }
    }

    class DomainConstants {
        companion object {
            const val LOCAL_DOMAIN = "notebookapi"
            const val DOMAIN = "notebook"
            const val PRE_DOMAIN = "prenotebook"
        }
    }

    /**
     * These must stay const val, because APICalls uses them as annotation arguments, which must be
     * compile-time constants.
     */
    class ParamsConstants {
        companion object {
            const val JSON_STRING = "JSONString"
            const val TOKEN = "token"
            const val HEADER_AUTHORIZATION = "Authorization"
            const val LIMIT = "limit"
            const val SORT_COLUMN = "sort_column"
            const val OFFSET = "offset"
            const val INCLUDE_COVER_IMG = "include_cover_img"
            const val NAME = "name"
            const val ATTACHMENT = "attachment"
            const val FILE_PATH = "filePath"
            const val NOTE_CARD_ID = "note_card_id"
            /**
             * Ends with a space so that a token appended to it forms the complete header value.
             */
            const val HEADER_AUTHORIZATION_VALUE = "Zoho-oauthtoken "
        }
    }

    /**
     * Paths have no leading slash, so they resolve under the base URL's own path.
     */
    class EndPoint {
        companion object {
            const val NOTEBOOK = "notebooks"
            const val CARD = "cards"
            const val TEXT_CARD = "cards/text"
            const val HTML_CARD = "cards/html"
            const val USER_PROFILE = "userprofile"
            const val IMAGE_CARD = "cards/image"
            const val FILE_CARD = "cards/file"
            const val RESOURCE_CARD = "cards/resource"
            const val APPEND_RESOURCE_TO_CARD = "cards/{note_card_id}/append/resource"
        }
    }

    /**
     * The same strings as ZNoteType.TYPE_MIXED, TYPE_IMAGE and TYPE_FILE, and the two sets must
     * stay equal.
     */
    class NoteType {
        companion object {
            const val MIXED = "note/mixed"
            const val IMAGE = "note/image"
            const val FILE = "note/file"
        }
    }
}

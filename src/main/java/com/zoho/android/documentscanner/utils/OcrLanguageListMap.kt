/*
 * A HashMap from Int keys to String values, adding no members.
 */
package com.zoho.android.documentscanner.utils

import java.util.HashMap

class OcrLanguageListMap : HashMap<Int, String>()

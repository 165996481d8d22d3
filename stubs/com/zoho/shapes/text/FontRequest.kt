// Stand-in for the shapes renderer's font download (com.zoho.shapes.text.FontRequest), which fetches
// a font file from the product's font server and calls back once it is stored. That server can't
// be had here: no file is fetched and the callback is never made, so text keeps the system fonts.
package com.zoho.shapes.text

import android.content.Context
import okhttp3.OkHttpClient

class FontRequest(context: Context, fileName: String, client: OkHttpClient, onFontLoaded: () -> Unit)

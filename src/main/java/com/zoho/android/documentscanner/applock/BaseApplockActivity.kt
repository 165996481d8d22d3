/*
 * Base for app-lock activities. It applies the app theme before super.onCreate, and onCreate is
 * final, so subclasses cannot change that order.
 */
package com.zoho.android.documentscanner.applock

import android.graphics.Bitmap
import android.os.Bundle
import com.zoho.android.documentscanner.utils.ThemeUtils
import androidx.appcompat.app.AppCompatActivity

open class BaseApplockActivity : AppCompatActivity() {
    private var backGroundBlur: Bitmap? = null
    public final override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
    }
}

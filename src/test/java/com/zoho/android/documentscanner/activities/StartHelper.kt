package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// The start as StartApp makes it: the manifest's providers first (a device starts them with the
// process), then the MAIN/LAUNCHER activity.
fun launchStart(): Activity {
    startProviders()
    val context = RuntimeEnvironment.getApplication()
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    val info = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
    @Suppress("UNCHECKED_CAST")
    val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<out Activity>, launch).setup().get()
    ShadowLooper.idleMainLooper()
    return activity
}

fun startProviders() {
    val context = RuntimeEnvironment.getApplication()
    val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
    for (info in providers.orEmpty().sortedByDescending { it.initOrder }) {
        try {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        } catch (e: IllegalStateException) {
            // ML Kit and WorkManager keep their start in statics that outlive an earlier test of this JVM.
            if (e.message?.contains("already initialized") != true) throw e
        }
    }
}

// The fragments the screen shows: added and not hidden.
fun shownFragments(activity: Activity): List<Fragment> =
    (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }

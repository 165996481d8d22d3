package com.zoho.android.documentscanner.activities

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.lifecycle.ProcessLifecycleOwner
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// The start as StartApp makes it: the servers' stand-ins, a device online, the manifest's providers
// (a device starts them with the process), then the MAIN/LAUNCHER activity.
fun launchStart(): Activity {
    standins.StandIns.start()
    startProviders() // before the device is online, as a process starts
    deviceOnline()
    val context = RuntimeEnvironment.getApplication()
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    val info = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
    @Suppress("UNCHECKED_CAST")
    val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<out Activity>, launch).setup().get()
    ShadowLooper.idleMainLooper()
    return activity
}

// A device on a Wi-Fi network with internet (Robolectric's default network has no capabilities).
fun deviceOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
}

fun startProviders() {
    composeDispatchesRunAgain()
    val context = RuntimeEnvironment.getApplication()
    processLifecycleOf(context)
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

// ProcessLifecycleOwner is one per JVM: the startup provider attaches it once, to the first test's
// application, and a later test's screens never reached it; where that test had no screen started,
// every later one stayed "in the background", where the sync does not run. As a fresh process's,
// it counts this application's screens from none.
private var processLifecycleApp: Application? = null

private fun processLifecycleOf(app: Application) {
    if (processLifecycleApp === app) return
    processLifecycleApp = app
    val owner = ProcessLifecycleOwner.get()
    fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
    if (field("handler").get(owner) == null) return // not started yet: the provider attaches it
    (field("handler").get(owner) as Handler).removeCallbacksAndMessages(null)
    mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) -> field(name).set(owner, value) }
    ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
}

// Compose's main dispatcher is one per JVM. A test that ended with a dispatch pending left its post
// in a looper Robolectric has since reset, and the dispatcher would wait for that post for good:
// its callback is run once here, as the lost post would have.
fun composeDispatchesRunAgain() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    (callback as Runnable).run()
    (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
}

// The fragments the screen shows: added and not hidden.
fun shownFragments(activity: Activity): List<Fragment> =
    (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }

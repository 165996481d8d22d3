package com.zoho.android.documentscanner

import android.os.Looper
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host as a device: Retrofit picks its platform once, when its Platform class loads, and on a
 * device (a Dalvik VM) its answers come on the main thread. Robolectric's VM is not Dalvik, so in
 * each sandbox the class is loaded here, before the application starts, while the VM name says
 * Dalvik. Its main-thread executor needs the main looper, which a sandbox's first test prepares
 * only after this hook: it is prepared here then (Robolectric prepares none when one exists).
 * Registered in META-INF/services; it runs for every test and the README's start.
 */
class RetrofitAsOnADevice : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (Looper.getMainLooper() == null) Looper.prepareMainLooper()
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}

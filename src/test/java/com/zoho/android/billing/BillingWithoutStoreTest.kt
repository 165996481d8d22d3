/*
 * Builds a BillingProcessor against a lifecycle owner the test controls. It checks that starting
 * the processor in a Robolectric app with no store reports BILLING_UNAVAILABLE and never delivers
 * products. The listener writes both callbacks into locals, which the polling loop and the
 * assertions read.
 */
package com.zoho.android.billing

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingWithoutStoreTest {

    /**
     * The test moves this registry by hand, so nothing driven by the lifecycle happens until the
     * test sends an event.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Without a store to bind to, billing is unavailable: the listener hears it and no product
     * (and so no paid plan) is ever offered.
     */
    @Test
    fun withoutAStoreBillingIsUnavailableAndNoProductIsOffered() {
        var unavailable: ResponseType? = null
        var products: List<SkuDetail>? = null
        val owner = Owner()
        val builder = BillingProcessor.Builder(RuntimeEnvironment.getApplication(), owner)
        builder.setListener(object : IBillingListener() {
            override fun onBillingUnavailable(responseCode: ResponseType, debugMessage: String) {
                unavailable = responseCode
            }

            override fun onReceive(skuDetailsList: List<SkuDetail>?) {
                products = skuDetailsList
            }
        })
        builder.setSubscriptionProductIds(listOf("premium_monthly"))
        builder.build()

        // Sending ON_START lets the processor react to the lifecycle. The loop then idles the main
        // looper every 20 ms, for up to 10 s, until the unavailable callback arrives.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val deadline = System.currentTimeMillis() + 10_000
        while (unavailable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(ResponseType.BILLING_UNAVAILABLE, unavailable)
        // products stays null because onReceive was never called, which differs from being handed
        // an empty list.
        assertNull(products)
    }
}

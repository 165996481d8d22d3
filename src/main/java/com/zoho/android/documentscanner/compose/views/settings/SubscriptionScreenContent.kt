/*
 * Fills the subscription screen with a CloudServiceList whose content is a CloudServiceListLambda
 * built from every constructor value. The class only holds these values and passes them on in
 * declaration order. It reads none of the state itself, so all purchase, restore and navigation
 * behavior lives in the lambda.
 */
package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import android.content.Context
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import app.support.m
import K0.C0_2
import services.CloudServiceList

/**
 * The eight Lazy holders are forwarded unopened, so this screen does not compute their values.
 * purchaseInProgress is a shared mutable boolean holder, so a change made through it is seen by
 * every holder of the same reference.
 */
class SubscriptionScreenContent (
    private val showSubscription: MutableState<Boolean>,
    private val cloudViewModel: CloudServiceViewModel,
    private val billingState: Lazy<Any?>,
    private val productDetails: Lazy<Any?>,
    private val purchaseState: Lazy<Any?>,
    private val restoreState: Lazy<Any?>,
    private val priceState: Lazy<Any?>,
    private val trialState: Lazy<Any?>,
    private val planState: Lazy<Any?>,
    private val renewalState: Lazy<Any?>,
    private val restoreLauncher: m,
    private val purchaseInProgress: Ref.BooleanRef,
    private val context: Context,
    private val isSubscribed: MutableState<Boolean>,
    private val subscriptionManager: SubscriptionManager,
    private val purchaseLauncher: m,
    private val navigator: C0_2
)
{
    @Composable
    operator fun invoke(paddingValues: PaddingValues)
    {
        Box (
            modifier = Modifier.fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(paddingValues)
        )
        {
            CloudServiceList {
                // Arguments are positional, so their order must match the parameter order of
                // CloudServiceListLambda; swapping two values of the same type, such as the two
                // launchers or two Lazy holders, would still compile.
                CloudServiceListLambda (
                    showSubscription,
                    cloudViewModel,
                    billingState,
                    productDetails,
                    purchaseState,
                    restoreState,
                    priceState,
                    trialState,
                    planState,
                    renewalState,
                    restoreLauncher,
                    purchaseInProgress,
                    context,
                    isSubscribed,
                    subscriptionManager,
                    purchaseLauncher,
                    navigator
                )
            }
        }
    }
}

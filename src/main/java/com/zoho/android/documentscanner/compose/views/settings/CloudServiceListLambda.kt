/*
 * Holds the captured values for two unrelated callbacks in one set of fields. The first
 * constructor stores cloud service list dependencies under kind 0, and the second stores camera
 * effect arguments in the same slots by position under kind 1. invoke branches on kind and casts
 * each field back to the type its constructor stored, so a field must only be read under the kind
 * that set it or the cast throws. Kind 0 adds a fixed item, the selected services, a second fixed
 * item, the remaining services and a subscription footer to the scope passed in. Kind 1 hands
 * every field, together with the effect scope, to cameraDisposableEffect.
 */
package com.zoho.android.documentscanner.compose.views.settings

import K0.C0_2
import N0.j1_2
import N0.k0_2
import android.content.Context
import android.view.View
import androidx.lifecycle.A_2
import com.zoho.android.documentscanner.compose.elements.SubscriptionContentLambda
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.ListItem
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import com.zoho.scanner.engine.camera.android.ScanCamera
import com.zoho.scanner.engine.ui.camera.cameraDisposableEffect
import kotlin.jvm.internal.Ref

/**
 * Lazy column content of the cloud service list (kind 0) and the camera screen's disposable effect (kind 1).
 * Both kinds share the same fields.
 */
class CloudServiceListLambda : (Any?) -> Any? {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any value other than 0
     * as the camera branch.
     */
    val kind: Int

    /**
     * Kind 0 reads its value as the list of ListItem services; kind 1 passes it as the first state
     * to cameraDisposableEffect.
     */
    val cloudServiceFlow: k0_2

    /**
     * CloudServiceViewModel under kind 0, ScanCamera.Config under kind 1.
     */
    val viewModel: Any?

    val lazyOne: Any?

    val lazyTwo: Any?

    val lazyThree: Any?

    val lazyFour: Any?

    val lazyFive: Any?

    val lazySix: Any?

    val lazySeven: Any?

    val lazyEight: Any?

    val launcher: Any?

    val flag: Any?

    val context: Context

    /**
     * Given to SubscriptionContentLambda under kind 0; holds the second state argument under kind
     * 1.
     */
    val footerState: k0_2

    /**
     * SubscriptionManager under kind 0, but the ninth camera state under kind 1.
     */
    val subscriptionManager: Any?

    val launcherTwo: Any?

    val footerHostState: Any?

    constructor(
        cloudServiceFlow: k0_2,
        viewModel: CloudServiceViewModel,
        lazyOne: Lazy<*>,
        lazyTwo: Lazy<*>,
        lazyThree: Lazy<*>,
        lazyFour: Lazy<*>,
        lazyFive: Lazy<*>,
        lazySix: Lazy<*>,
        lazySeven: Lazy<*>,
        lazyEight: Lazy<*>,
        launcher: e.m,
        flag: Ref.BooleanRef,
        context: Context,
        footerState: k0_2,
        subscriptionManager: SubscriptionManager,
        launcherTwo: e.m,
        footerHostState: C0_2
    ) {
        this.kind = 0
        this.cloudServiceFlow = cloudServiceFlow
        this.viewModel = viewModel
        this.lazyOne = lazyOne
        this.lazyTwo = lazyTwo
        this.lazyThree = lazyThree
        this.lazyFour = lazyFour
        this.lazyFive = lazyFive
        this.lazySix = lazySix
        this.lazySeven = lazySeven
        this.lazyEight = lazyEight
        this.launcher = launcher
        this.flag = flag
        this.context = context
        this.footerState = footerState
        this.subscriptionManager = subscriptionManager
        this.launcherTwo = launcherTwo
        this.footerHostState = footerHostState
    }

    constructor(
        context: Context,
        scanConfig: ScanCamera.Config,
        ownerLifecycle: A_2,
        firstState: k0_2,
        secondState: k0_2,
        thirdState: k0_2,
        fourthState: k0_2,
        view: View,
        coroutineScope: Md.H_2,
        firstHolder: n0.d_2,
        fifthState: k0_2,
        sixthState: k0_2,
        seventhState: k0_2,
        secondHolder: n0.d_2,
        eighthState: k0_2,
        ninthState: k0_2,
        tenthState: k0_2
    ) {
        // Camera arguments land in fields by position, not by meaning: the lifecycle goes to
        // lazyOne, the view to lazyFour and the coroutine scope to lazyFive. The kind 1 branch of
        // invoke must read them back in exactly this mapping.
        this.kind = 1
        this.context = context
        this.viewModel = scanConfig
        this.lazyOne = ownerLifecycle
        this.cloudServiceFlow = firstState
        this.footerState = secondState
        this.lazyTwo = thirdState
        this.lazyThree = fourthState
        this.lazyFour = view
        this.lazyFive = coroutineScope
        this.lazySix = firstHolder
        this.lazySeven = fifthState
        this.lazyEight = sixthState
        this.launcher = seventhState
        this.launcherTwo = secondHolder
        this.flag = eighthState
        this.subscriptionManager = ninthState
        this.footerHostState = tenthState
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as w0.v_2
                // The first fixed item is added before any service rows, and it is added even when
                // the service list is empty.
                w0.v_2.a(scope, `ComposableSingletons$CloudServiceViewKt`.a())
                val itemsState: j1_2 = cloudServiceFlow
                val viewModel = this.viewModel as CloudServiceViewModel
                // Services whose key is among the view model's selected keys
                val addedItems = (itemsState.getValue() as List<*>).filter { element ->
                    val item = element as ListItem
                    (viewModel.selectedServiceKeys as Iterable<*>).any { key -> key == item.key }
                }
                val addedKeys = `CloudServiceViewKt$CloudServiceView$lambda$22$0$0$$inlined$items$default$1`.INSTANCE
                val addedCount = addedItems.size
                val addedContentType = `CloudServiceViewKt$CloudServiceView$lambda$22$0$0$$inlined$items$default$3`(addedKeys, addedItems)
                // The remaining fields are cast back to their kind 0 types once and shared by both
                // row builders.
                val flag = this.flag as Ref.BooleanRef
                val lazyOne = this.lazyOne as Lazy<*>
                val lazyTwo = this.lazyTwo as Lazy<*>
                val lazyThree = this.lazyThree as Lazy<*>
                val lazyFour = this.lazyFour as Lazy<*>
                val lazyFive = this.lazyFive as Lazy<*>
                val lazySix = this.lazySix as Lazy<*>
                val lazySeven = this.lazySeven as Lazy<*>
                val lazyEight = this.lazyEight as Lazy<*>
                val launcher = this.launcher as e.m
                val addedRow = `CloudServiceViewKt$CloudServiceView$lambda$22$0$0$$inlined$items$default$4`(
                    addedItems, viewModel, lazyOne, lazyTwo, lazyThree, lazyFour, lazyFive, lazySix, lazySeven, lazyEight, launcher, flag
                )
                val addedContent = X0.q_2(-632812321, addedRow, true)
                // The scope is cast to w0.h_2, and that view is used for every later call,
                // including the footer.
                val content = scope as w0.h_2
                content.p(addedCount, addedContentType, addedContent)
                // The second fixed item sits between the selected services and the other services.
                w0.v_2.a(content, `ComposableSingletons$CloudServiceViewKt`.c())
                // Services whose key is not among the selected keys
                val otherItems = (itemsState.getValue() as List<*>).filter { element ->
                    val item = element as ListItem
                    (viewModel.selectedServiceKeys as Iterable<*>).none { key -> key == item.key }
                }
                // Because any and none are complements, each item lands in exactly one of the two
                // groups. For example, items A, B and C with selected key B give addedItems [B]
                // and otherItems [A, C].
                val otherKeys = `CloudServiceViewKt$CloudServiceView$lambda$22$0$0$$inlined$items$default$5`.INSTANCE
                val otherCount = otherItems.size
                val otherContentType = `CloudServiceViewKt$CloudServiceView$lambda$22$0$0$$inlined$items$default$7`(otherKeys, otherItems)
                val otherRow = `CloudServiceViewKt$CloudServiceView$lambda$22$0$0$$inlined$items$default$8`(
                    otherItems, viewModel, lazyOne, lazyTwo, lazyThree, lazyFour, lazyFive, lazySix, lazySeven, lazyEight, launcher, flag
                )
                content.p(otherCount, otherContentType, X0.q_2(-632812321, otherRow, true))
                val footerHostState = this.footerHostState as C0_2
                val subscriptionManager = this.subscriptionManager as SubscriptionManager
                val launcherTwo = this.launcherTwo as e.m
                // The footer reuses context, footerState and the subscription fields, passing kind
                // 3 to SubscriptionContentLambda.
                val footer = SubscriptionContentLambda(context, footerState, subscriptionManager, launcherTwo, footerHostState, 3)
                w0.v_2.a(content, X0.q_2(1472071013, footer, true))
                // Kind 0 always returns Unit; only kind 1 returns what its callee produced.
                return Unit
            }
            else -> {
                // Each field is cast back in the order the second constructor filled it. Here
                // launcher, flag, subscriptionManager and footerHostState hold k0_2 states, not
                // launchers or managers.
                val effectScope = p1 as N0.E_2
                return cameraDisposableEffect(
                    context,
                    viewModel as ScanCamera.Config,
                    lazyOne as A_2,
                    cloudServiceFlow,
                    footerState,
                    lazyTwo as k0_2,
                    lazyThree as k0_2,
                    lazyFour as View,
                    lazyFive as Md.H_2,
                    lazySix as n0.d_2,
                    lazySeven as k0_2,
                    lazyEight as k0_2,
                    launcher as k0_2,
                    launcherTwo as n0.d_2,
                    flag as k0_2,
                    subscriptionManager as k0_2,
                    footerHostState as k0_2,
                    effectScope
                )
            }
        }
    }
}

/*
 * Starts the premium purchase flow when an action is clicked. Every variant builds a purchase
 * intent with ProfileViewKt.createPurchaseIntent, tagged "action_premium_upgrade", and passes it
 * to the launcher's a method with a null second argument. Variant 2, and any value outside 0 to 5,
 * first opens the store's account subscriptions page with an ACTION_VIEW intent started on the
 * captured context. The two constructors set the same fields and differ only in parameter order.
 */
package com.zoho.android.documentscanner.compose.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumUpgradeAction implements Function0 {
    // 2 and values above 5 open the store subscriptions page before the upgrade
    public final int variant;
    public final Context $context;
    public final e.m $launcher;

    /**
     * Takes the context first, while the other constructor takes the launcher first. Both store
     * the variant unchanged.
     */
    public PremiumUpgradeAction(Context context, e.m activityResultLauncher, int variant) {
        this.variant = variant;
        this.$context = context;
        this.$launcher = activityResultLauncher;
    }

    public PremiumUpgradeAction(e.m activityResultLauncher, Context context, int variant) {
        this.variant = variant;
        this.$launcher = activityResultLauncher;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Variants 0, 1, 3, 4 and 5 all follow this same two-step path and open no
                    // page first.
                    Intent createPurchaseIntent = ProfileViewKt.createPurchaseIntent(this.$context, "action_premium_upgrade");
                    this.$launcher.a(createPurchaseIntent, null);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Intent createPurchaseIntent = ProfileViewKt.createPurchaseIntent(this.$context, "action_premium_upgrade");
                    this.$launcher.a(createPurchaseIntent, null);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    Context context = this.$context;
                    // startActivity runs before the purchase intent is built, so both launches
                    // happen within one call. If startActivity throws, for example
                    // ActivityNotFoundException when no app handles the view intent, the purchase
                    // intent is never sent.
                    context.startActivity(intent);
                    Intent createPurchaseIntent = ProfileViewKt.createPurchaseIntent(context, "action_premium_upgrade");
                    this.$launcher.a(createPurchaseIntent, null);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Intent createPurchaseIntent = ProfileViewKt.createPurchaseIntent(this.$context, "action_premium_upgrade");
                    this.$launcher.a(createPurchaseIntent, null);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Intent createPurchaseIntent = ProfileViewKt.createPurchaseIntent(this.$context, "action_premium_upgrade");
                    this.$launcher.a(createPurchaseIntent, null);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Intent createPurchaseIntent = ProfileViewKt.createPurchaseIntent(this.$context, "action_premium_upgrade");
                    this.$launcher.a(createPurchaseIntent, null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same steps as variant 2, reached for values of 6 and up and for negative
                    // values.
                    Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    Context context = this.$context;
                    context.startActivity(intent);
                    Intent createPurchaseIntent = ProfileViewKt.createPurchaseIntent(context, "action_premium_upgrade");
                    this.$launcher.a(createPurchaseIntent, null);
                    return Unit.INSTANCE;
                }
        }
    }
}

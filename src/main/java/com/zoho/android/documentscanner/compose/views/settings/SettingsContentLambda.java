/*
 * Bundles thirteen content lambdas that each take a composer and an Integer mask, share one
 * captured callback, and are picked by variant. Variants 0 and 2 to 5 draw a SettingsTopBar titled
 * from a string resource and wired to the callback. Variants 1, 6, 7 and 8 draw whole screens:
 * about, settings button, share options and storage. Variants 9 to 11 and every other value
 * delegate to camera, review and tray functions and return what those return instead of Unit.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import N0.N_2;
import N0.j_2;
import N0.n_2;

import com.zoho.android.documentscanner.compose.elements.SettingsTopBarKt;
import com.zoho.scanner.engine.ui.camera.CameraScreenKt;
import com.zoho.scanner.engine.ui.review.ReviewScreenKt;
import com.zoho.scanner.engine.ui.tray.TrayScreenKt;

import api.responsemeta.v3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    public final Function0 callback;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Unboxed once for the branches that test or forward the mask; branches 1, 6, 7 and 8
        // unbox again and pass j_2.Q(1) instead.
        int changed = ((Integer) p2).intValue();
        switch (this.variant) {
            case 0:
                n_2 composer = (n_2) p1;
                N_2 composerImpl = (N_2) composer;
                // S receives bit 0 of changed and whether the low two bits differ from 2. For
                // changed = 2 that is 0 and false, for 3 it is 1 and true, and for 0 it is 0 and
                // true. The top bar is drawn only when S returns true; otherwise V is called.
                if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    SettingsTopBarKt.SettingsTopBar(v3_2.b(composer, 2131951658), 0, 0L, null, this.callback, composer, 0, 14);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                AboutViewKt.AboutView(this.callback, (n_2) p1, j_2.Q(1));
                return Unit.INSTANCE;
            case 2:
                n_2 composer2 = (n_2) p1;
                N_2 composerImpl2 = (N_2) composer2;
                if (composerImpl2.S(changed & 1, (changed & 3) != 2)) {
                    String title = v3_2.b(composer2, 2131951780);
                    ComposableSingletons$AutoUploadViewKt.INSTANCE.getClass();
                    // The only top bar given actions, taken from
                    // ComposableSingletons$AutoUploadViewKt; its integer arguments 3072 and 6
                    // differ from the 0 and 14 the other top bars pass.
                    SettingsTopBarKt.SettingsTopBar(title, 0, 0L, ComposableSingletons$AutoUploadViewKt.getTopBarActions(), this.callback, composer2, 3072, 6);
                } else {
                    composerImpl2.V();
                }
                return Unit.INSTANCE;
            case 3:
                n_2 composer3 = (n_2) p1;
                N_2 composerImpl3 = (N_2) composer3;
                if (composerImpl3.S(changed & 1, (changed & 3) != 2)) {
                    SettingsTopBarKt.SettingsTopBar(v3_2.b(composer3, 2131951808), 0, 0L, null, this.callback, composer3, 0, 14);
                } else {
                    composerImpl3.V();
                }
                return Unit.INSTANCE;
            case 4:
                n_2 composer4 = (n_2) p1;
                N_2 composerImpl4 = (N_2) composer4;
                if (composerImpl4.S(changed & 1, (changed & 3) != 2)) {
                    SettingsTopBarKt.SettingsTopBar(v3_2.b(composer4, 2131951981), 0, 0L, null, this.callback, composer4, 0, 14);
                } else {
                    composerImpl4.V();
                }
                return Unit.INSTANCE;
            case 5:
                n_2 composer5 = (n_2) p1;
                N_2 composerImpl5 = (N_2) composer5;
                if (composerImpl5.S(changed & 1, (changed & 3) != 2)) {
                    SettingsTopBarKt.SettingsTopBar(v3_2.b(composer5, 2131952471), 0, 0L, null, this.callback, composer5, 0, 14);
                } else {
                    composerImpl5.V();
                }
                return Unit.INSTANCE;
            case 6:
                ((Integer) p2).intValue();
                SettingsViewKt.SettingsButtonItem(this.callback, (n_2) p1, j_2.Q(1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) p2).intValue();
                ShareOptionsViewKt.ShareOptionsScreen(this.callback, (n_2) p1, j_2.Q(1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) p2).intValue();
                StorageViewKt.StorageScreen(this.callback, (n_2) p1, j_2.Q(1));
                return Unit.INSTANCE;
            case 9:
                // Passes the raw mask and returns the callee's result directly, unlike the screen
                // branches above.
                return CameraScreenKt.cameraActionContent(this.callback, (n_2) p1, changed);
            case 10:
                return CameraScreenKt.cameraSecondaryActionContent(this.callback, (n_2) p1, changed);
            case 11:
                return ReviewScreenKt.backButton(this.callback, (n_2) p1, changed);
            default:
                // Every variant from 12 upward, and any negative value, ends here.
                return TrayScreenKt.renderBackButton(this.callback, (n_2) p1, changed);
        }
    }

    /**
     * The two constructors take their arguments in different orders; both store only variant and
     * callback.
     */
    public SettingsContentLambda(int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    public SettingsContentLambda(Function0 callback, int unused, int variant) {
        this.variant = variant;
        this.callback = callback;
    }
}

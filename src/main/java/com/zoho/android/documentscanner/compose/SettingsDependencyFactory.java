/*
 * Kotlin Function0 that, chosen by mode, either builds a settings dependency from the stored
 * Context or carries out a settings action with it. Modes 0 to 5 and 10 build preference or
 * storage helpers, 11 and 12 return values read from a new ZohoBaseDomain, and 14 builds an
 * image-loader memory cache. Modes 6 to 9 start an activity and return Unit, and 15 and the
 * default return the app's cache directory. Nothing is cached in this class between invocations.
 */
package com.zoho.android.documentscanner.compose;

import android.content.Context;
import android.content.Intent;

import com.zoho.android.documentscanner.activities.BusinessCardLanguageListActivity;
import com.zoho.android.documentscanner.activities.LicencesActivity;
import com.zoho.android.documentscanner.activities.WebViewActivity;
import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.services.utils.LocalPrefs;
import com.zoho.android.documentscanner.utils.Analytics;
import com.zoho.android.documentscanner.utils.AppPreferences;
import com.zoho.android.documentscanner.utils.StorageUtils;
import com.zoho.android.documentscanner.utils.UserPreferences;
import com.zoho.android.documentscanner.utils.ZohoBaseDomain;
import coil.memory.MemoryCache;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsDependencyFactory implements Function0 {
    public final int mode;
    /**
     * Passed to every helper constructor and used as both the launcher and the package context of
     * the intents in modes 6 to 9.
     */
    public final Context context;

    public SettingsDependencyFactory(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context ctx = context;
        switch (mode) {
            case 0:
                // Modes 0 and 4 build the same kind of object, as do 2 and 5 and also 3 and 10;
                // each call still creates a new instance.
                return new UserPreferences(ctx);
            case 1:
                return new StorageUtils(ctx);
            case 2:
                return new AppPreferences(ctx);
            case 3:
                return new LocalPrefs(ctx);
            case 4:
                return new UserPreferences(ctx);
            case 5:
                return new AppPreferences(ctx);
            case 6:
                Analytics analytics = Analytics.INSTANCE;
                ZAEvents.SETTINGS_ABOUT.INSTANCE.getClass();
                analytics.getClass();
                // The third-party selection event is tracked before the licences screen is opened.
                Analytics.trackEvent(ZAEvents.SETTINGS_ABOUT.INSTANCE.getTHIRD_PARTY_SELECT());
                ctx.startActivity(new Intent(ctx, LicencesActivity.class));
                return Unit.INSTANCE;
            case 7:
                Intent intent = new Intent(ctx, WebViewActivity.class);
                // Modes 7 and 8 open the same WebViewActivity and differ only in which boolean
                // extra is set to true, privacyPolicy or endUserLicenseAgreement.
                intent.putExtra("privacyPolicy", true);
                ctx.startActivity(intent);
                return Unit.INSTANCE;
            case 8:
                Intent intent2 = new Intent(ctx, WebViewActivity.class);
                intent2.putExtra("endUserLicenseAgreement", true);
                ctx.startActivity(intent2);
                return Unit.INSTANCE;
            case 9:
                ctx.startActivity(new Intent(ctx, BusinessCardLanguageListActivity.class));
                return Unit.INSTANCE;
            case 10:
                return new LocalPrefs(ctx);
            case 11:
                return new ZohoBaseDomain(ctx).getGetZohoOneUrlBaseDomain();
            case 12:
                return new ZohoBaseDomain(ctx).getGetZillumBaseDomain();
            case 14:
                // The image loader's memory cache takes up to 30% of the app's memory.
                return new MemoryCache.Builder(ctx).maxSizePercent(0.3d).build();
            case 15:
                // A null cache directory ends in IllegalStateException; otherwise mkdirs creates
                // the directory if it is absent, its result is ignored, and an existing directory
                // is returned as it is.
                File dir = ctx.getCacheDir();
                if (dir != null) {
                    dir.mkdirs();
                    return dir;
                }
                throw new IllegalStateException("cacheDir == null");
            // Any mode not listed above, including 13, lands here and behaves exactly like mode
            // 15.
            default:
                File dir2 = ctx.getCacheDir();
                if (dir2 != null) {
                    dir2.mkdirs();
                    return dir2;
                }
                throw new IllegalStateException("cacheDir == null");
        }
    }
}

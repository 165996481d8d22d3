package com.zoho.android.documentscanner.compose.views;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs one task chosen by $id. Ids 0 and 1 show short toasts, 2 syncs app locales, 3 runs task 4
 * on a background thread, and any other id runs y3.e_2.t.
 */
public final class AppTaskRunnable implements Runnable {

    public final int $id;
    public final Context $context;

    public AppTaskRunnable(Context context, int i) {
        this.$id = i;
        this.$context = context;
    }

    @Override
    public final void run() {
        Context context = this.$context;
        switch (this.$id) {
            case 0:
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(2131952184), 0).show();
                return;
            case 1:
                Toast.makeText(context, context.getString(2131952167), 0).show();
                return;
            case 2:
                {
                    // On API 33+, hand the locales stored by the app over to the system once
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 33) {
                        ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                        // State 1 is COMPONENT_ENABLED_STATE_ENABLED. The service component acts
                        // as a done marker, so once it is enabled this whole block is skipped on
                        // later runs.
                        if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                            z2.d_2 locales;
                            resolveLocales: {
                                if (sdk >= 33) {
                                    k0.f_2 delegates = k.s_2.g;
                                    k0.a_2 iterator = new k0.a_2(delegates);
                                    // Walks the weak references, skipping cleared entries and
                                    // those whose p is null. The first remaining entry decides:
                                    // its locale service is used if present, otherwise z2.d_2.b,
                                    // which is also used when the list runs out.
                                    while (true) {
                                        Object systemService;
                                        if (iterator.hasNext()) {
                                            k.s_2 delegate = (k.s_2) ((WeakReference) iterator.next()).get();
                                            if (delegate == null) {
                                                continue;
                                            }
                                            Context delegateContext = ((k.C_2) delegate).p;
                                            if (delegateContext == null) {
                                                continue;
                                            }
                                            systemService = delegateContext.getSystemService("locale");
                                        } else {
                                            systemService = null;
                                        }
                                        if (systemService != null) {
                                            LocaleList list = k.r_2.a(systemService);
                                            locales = new z2.d_2(new z2.e_2(list));
                                            break resolveLocales;
                                        }
                                        break;
                                    }
                                    locales = z2.d_2.b;
                                } else {
                                    locales = k.s_2.c;
                                    if (locales == null) {
                                        locales = z2.d_2.b;
                                    }
                                }
                            }
                            // Stored locales are pushed to the system locale service only when
                            // locales.c() holds.
                            if (locales.c()) {
                                String storedLocales = q2.c_2.f(context);
                                Object localeManager = context.getSystemService("locale");
                                if (localeManager != null) {
                                    k.r_2.b(localeManager, k.q_2.a(storedLocales));
                                }
                            }
                            // Flag 1 is PackageManager.DONT_KILL_APP. The component is enabled
                            // whether or not anything was pushed, which marks the handover as
                            // done.
                            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                        }
                    }
                    // This is set on every run, including below API 33.
                    k.s_2.f = true;
                    return;
                }
            case 3:
                // Core size 0, at most one thread and an unbounded queue, so task 4 runs off the
                // calling thread. With a zero keep-alive the thread ends once idle, and each run
                // creates a new executor.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new AppTaskRunnable(context, 4));
                return;
            default:
                I2.c_2 task = new I2.c_2(0);
                ff.a_2 executor = y3.e_2.a;
                y3.e_2.t(context, task, executor, false);
                return;
        }
    }
}

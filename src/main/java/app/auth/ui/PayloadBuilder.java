/*
 * Runs one of several unrelated jobs on whichever thread executes it, choosing the job by the
 * integer `type` and reading its inputs from three untyped slots (`source`, `extra`, `target`)
 * that each case casts to different classes. The jobs are: launching an activity, stepping a
 * scroll animation, forwarding billing events and a timeout, building install intents for split
 * files, verifying or emulating splits under a file lock, loading a challenge URL into a web view,
 * summarising latency samples, toggling constraint proxy components, parsing an authentication
 * challenge, and posting a background call's result to a handler. No state is shared beyond the
 * four fields, so a caller must fill the slots with the classes its chosen case casts to, or a
 * ClassCastException ends the run. Type 2 feeds type 1 by posting a new instance whose `target` is
 * the type-2 instance itself, so type 1 finds the web view in that instance's `extra` slot.
 */
package app.auth.ui;

import stats.PercentileStats;

import authlib.AdalLogger;
import authlib.ArgumentException;
import authlib.BrowserRequestInfo;
import authlib.BrowserState;
import authlib.ChallengeRequest;
import authlib.DeviceCertificateException;
import authlib.ErrorCode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.play_billing.V_2;
import com.google.android.gms.internal.play_billing.m1_2;
import com.google.android.material.appbar.AppBarLayout;
import com.microsoft.aad.adal.AuthenticationActivity;
import com.zoho.android.documentscanner.inAppLibrary.ConsumePurchaseHandler;
import com.zoho.android.documentscanner.inAppLibrary.PurchaseResultHandler;

import app.bridge.CloudServiceListLambda;

import api.jsonfactory.Closeables;
import api.jsonfactory.SplitFileNames;
import api.jsonfactory.ChallengeParser;

import app.interop.EventBuilder;
import app.interop.LatencySummary;
import app.interop.PercentileCalculator;
import app.interop.SplitGroup;
import app.interop.SplitKeySet;
import app.interop.SplitListView;
import app.interop.SplitRecord;
import app.interop.SplitPayload;
import app.interop.StorageType;
import app.interop.SplitKey;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.RandomAccess;

import billing.ServiceRegistry;
import billing.ServiceCallback;
import billing.ServiceBridge;
import billing.ServiceClient;
import billing.ServiceListener;
import billing.ServiceResult;

import metrics.MetaBuilder;

import worklog.LogManager;
import workutil.ComponentToggler;
import callbacks.ResultCallback;
import executors.ExecutorHolder;
import dispatch.TaskDispatcher;
import pkeyauth.PkeyAuthRequest;
import logging.Logger;
import common.SplitState;
import common.WebViewHolder;
import splits.SplitCallback;
import splits.SplitInfo;
import splitcompat.SplitContext;
import splitfiles.SplitDirectory;
import splitemulation.EmulatedSplits;
import splitinstaller.SplitInstallRequest;
import splitinstaller.SplitInstallTask;
import textrecognition.MetricsTextDetector;
import accounts.AccountItem;
import behavior.ScrollBehavior;
import launcher.ActivityLauncher;

public final class PayloadBuilder implements Runnable
{
    /**
     * Picks the case in run(); it is final, so one instance always runs the same job.
     */
    public final int type;
    /**
     * Like `extra` and `target`, this holds whatever input the case for `type` expects, and its
     * class differs from case to case.
     */
    public Object source;
    public Object extra;
    public Object target;

    /**
     * Leaves every slot null and selects case 0, so the slots must be assigned before run() is
     * called.
     */
    public PayloadBuilder() {
        this.type = 0;
    }

    /**
     * Argument order here is type, source, extra, target; the boolean is not stored.
     */
    public PayloadBuilder(final int type, final Object source, final Object extra, final Object target, final boolean flag) {
        this.type = type;
        this.source = source;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Argument order is target first and type last; case 2 relies on this order when it builds its
     * type-1 follow-up.
     */
    public PayloadBuilder(final Object target, final Object source, final Object extra, final int type) {
        this.type = type;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Values 0 to 12 each have a case, so the default branch handles every other value.
        switch (this.type) {
            default: {
                // Resets the launcher before attaching, so the controller starts from fresh
                // launcher state and is bound to this activity and the launcher's callback.
                final ActivityLauncher activityLauncher = (ActivityLauncher) ((CloudServiceListLambda) this.target).launcher;
                final Activity activity = (Activity) this.source;
                activityLauncher.reset();
                activityLauncher.controller.attach(activityLauncher.settings, activity, activityLauncher.callback);
                // Any exception from refresh is swallowed, so show() still runs after a failed
                // refresh.
                try {
                    activityLauncher.controller.refresh();
                } catch (final Exception ex) {
                    // a failed refresh does not stop the launch
                }
                activityLauncher.controller.show();
                return;
            }
            case 12: {
                // A null view makes this case a no-op, and no further frame is scheduled.
                final View view = (View) this.extra;
                if (view != null) {
                    final ScrollBehavior scrollBehavior = (ScrollBehavior) this.target;
                    final OverScroller scroller = scrollBehavior.scroller;
                    if (scroller != null) {
                        final CoordinatorLayout parent = (CoordinatorLayout) this.source;
                        // computeScrollOffset advances the scroller and returns true while the
                        // animation is still moving.
                        if (scroller.computeScrollOffset()) {
                            scrollBehavior.applyOffset(parent, view, scrollBehavior.scroller.getCurrY());
                            // Reposting this same instance runs it again on the next animation
                            // frame, so the offset is applied frame by frame until the scroller
                            // reports it has finished.
                            view.postOnAnimation(this);
                        } else {
                            // Once the scroller has stopped, this final branch runs once and
                            // nothing is reposted, which ends the loop.
                            final AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) scrollBehavior;
                            final AppBarLayout appBarLayout = (AppBarLayout) view;
                            behavior.G(parent, appBarLayout);
                            if (appBarLayout.p) {
                                appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.D(parent)));
                            }
                        }
                    }
                }
                return;
            }
            case 11: {
                // Cases 11, 10 and 9 only forward their three slots to the matching static
                // ServiceBridge method, so each slot must hold the class cast here.
                ServiceBridge.notifyPurchase((ServiceBridge) this.source, (AccountItem) this.extra, (PurchaseResultHandler) this.target);
                return;
            }
            case 10: {
                ServiceBridge.notifyConsume((ServiceBridge) this.source, (androidx.databinding.n_2) this.extra, (ConsumePurchaseHandler) this.target);
                return;
            }
            case 9: {
                ServiceBridge.notifyListener((ServiceBridge) this.source, (ServiceCallback) this.extra, (ServiceListener) this.target);
                return;
            }
            case 8: {
                // The failure is reported with code 4, the timeout reason and the shared timeout
                // result before the consume handler is told, so both see the same result object.
                final m1_2 reason = m1_2.EXECUTE_ASYNC_TIMEOUT;
                final ServiceResult timeoutResult = ServiceRegistry.timeoutResult;
                ((ServiceClient) this.source).reportFailure(4, reason, timeoutResult);
                // The token is the string held in the target's `b` field, and it is handed to the
                // handler together with the timeout result.
                final String token = (String) ((androidx.databinding.n_2) this.target).b;
                ((ConsumePurchaseHandler) this.extra).handleConsumeResult(timeoutResult, token);
                return;
            }
            case 7: {
                final SplitInstallRequest splitInstallRequest = (SplitInstallRequest) this.source;
                final ArrayList<Intent> intents = new ArrayList<Intent>();
                final ArrayList<String> moduleNames = new ArrayList<String>();
                // `extra` must be a list of files; each one yields one intent and one module name,
                // added in the same order so the two lists stay index-aligned.
                for (final File file : (ArrayList<File>) this.extra) {
                    final String splitId = SplitFileNames.splitIdOf(file);
                    final Uri fromFile = Uri.fromFile(file);
                    // Each intent views the file's URI with the MIME type the content resolver
                    // reports for it.
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(fromFile, splitInstallRequest.context.getContentResolver().getType(fromFile));
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiver
                    // read the file URI.
                    intent.addFlags(1);
                    // The module name is the split id up to the first ".config." only, because the
                    // limit of 2 stops further splitting: "base.config.en" gives "base", and an id
                    // without ".config." is kept whole.
                    intent.putExtra("module_name", splitId.split("\\.config\\.", 2)[0]);
                    intent.putExtra("split_id", splitId);
                    intents.add(intent);
                    moduleNames.add(SplitFileNames.splitIdOf(file).split("\\.config\\.", 2)[0]);
                }
                // When the reference returns null, no task is built, the collected intents are
                // dropped and nothing is reported.
                final SplitInfo splitInfo = (SplitInfo) splitInstallRequest.sessionRef.get();
                if (splitInfo != null) {
                    final ArrayList additional = (ArrayList) this.target;
                    // The session id, the intents, the module names and the extra list from
                    // `target` travel together into one task on the request's executor.
                    final SplitInstallTask splitInstallTask = new SplitInstallTask(splitInstallRequest, splitInfo.sessionId, intents, moduleNames, additional);
                    splitInstallRequest.executor.execute(splitInstallTask);
                }
                return;
            }
            case 6: {
                // `source` holds the intents built by case 7, each carrying a "split_id" extra
                // that names a split file.
                final List intents = (ArrayList) this.source;
                final SplitCallback callback = (SplitCallback) this.extra;
                final SplitContext splitContext = (SplitContext) this.target;
                final Context context;
                // Stays true only if every split already has a verified copy; an empty list leaves
                // it true and goes straight to emulation.
                boolean allVerified = true;
                try {
                    final SplitState splitState = splitContext.state;
                    context = splitContext.context;
                    // Stops at the first split without "<split_id>.apk" in verified-splits,
                    // because one missing file is enough to send the whole set through copying.
                    for (final Object item : intents) {
                        final String stringExtra = ((Intent) item).getStringExtra("split_id");
                        final SplitDirectory directory = (SplitDirectory) splitState.directory;
                        final File verifiedDir = new File(directory.baseDir(), "verified-splits");
                        SplitDirectory.ensureDir(verifiedDir);
                        if (!SplitDirectory.child(verifiedDir, String.valueOf(stringExtra).concat(".apk")).exists()) {
                            allVerified = false;
                            break;
                        }
                    }
                } catch (final Exception ex) {
                    // Any failure while checking reports -11, the same code as a verification
                    // failure.
                    Log.e("SplitCompat", "Error checking verified files.", ex);
                    callback.onError(-11);
                    return;
                }
                // This branch copies, verifies and moves the splits and then returns, so emulation
                // below only runs when all splits were already verified.
                if (!allVerified) {
                    final SplitState splitState = splitContext.state;
                    final SplitDirectory splitDirectory = splitContext.directory;
                    Integer result;
                    try {
                        // The lock file in the base directory lets only one holder copy and move
                        // splits at a time.
                        final FileChannel channel = new RandomAccessFile(new File(splitDirectory.baseDir(), "lock.tmp"), "rw").getChannel();
                        try {
                            FileLock lock = null;
                            try {
                                // tryLock returns null instead of waiting when another process
                                // holds the lock.
                                lock = channel.tryLock();
                            } catch (final OverlappingFileLockException ex) {
                                // the lock is already held inside this process
                            }
                            // A null lock leaves the result null, and the method then returns
                            // without calling the callback.
                            if (lock == null) {
                                result = null;
                            } else {
                                int code;
                                // Each failure below sets a code and leaves this labelled block,
                                // so the lock is still released: -13 for copy or file access
                                // errors, -11 for failed verification, 0 for success.
                                copy: {
                                    try {
                                        Log.i("SplitCompat", "Copying splits.");
                                        for (final Object item : intents) {
                                            final Intent intent = (Intent) item;
                                            final String splitId = intent.getStringExtra("split_id");
                                            final AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(intent.getData(), "r");
                                            try {
                                                final File unverifiedDir = new File(splitDirectory.baseDir(), "unverified-splits");
                                                SplitDirectory.ensureDir(unverifiedDir);
                                                final File file = SplitDirectory.child(unverifiedDir, String.valueOf(splitId).concat(".apk"));
                                                // Copies only when the unverified file is missing or
                                                // its length differs from the source descriptor's,
                                                // so a complete earlier copy is reused.
                                                if (file.exists() && file.length() != descriptor.getLength() || !file.exists()) {
                                                    final File verifiedDir = new File(splitDirectory.baseDir(), "verified-splits");
                                                    SplitDirectory.ensureDir(verifiedDir);
                                                    // A split that already has a verified copy is not
                                                    // copied again.
                                                    if (!SplitDirectory.child(verifiedDir, String.valueOf(splitId).concat(".apk")).exists()) {
                                                        final InputStream stream = new BufferedInputStream(descriptor.createInputStream());
                                                        try {
                                                            final OutputStream out = new FileOutputStream(file);
                                                            try {
                                                                // Copies in 4096-byte chunks until read returns zero
                                                                // or less.
                                                                final byte[] buffer = new byte[4096];
                                                                while (true) {
                                                                    final int read = stream.read(buffer);
                                                                    if (read <= 0) {
                                                                        break;
                                                                    }
                                                                    out.write(buffer, 0, read);
                                                                }
                                                            } catch (final Throwable t) {
                                                                // On failure the output is closed before rethrowing,
                                                                // and a close failure is attached as a suppressed
                                                                // exception so the original error is kept.
                                                                try {
                                                                    out.close();
                                                                } catch (final Throwable t2) {
                                                                    Closeables.addSuppressed(t, t2);
                                                                }
                                                                throw t;
                                                            }
                                                            out.close();
                                                        } catch (final Throwable t) {
                                                            try {
                                                                stream.close();
                                                            } catch (final Throwable t2) {
                                                                Closeables.addSuppressed(t, t2);
                                                            }
                                                            throw t;
                                                        }
                                                        stream.close();
                                                    }
                                                }
                                            } catch (final Throwable t) {
                                                // The descriptor is closed on both the failure and
                                                // the normal path, so each opened file is released
                                                // before the next intent.
                                                if (descriptor != null) {
                                                    try {
                                                        descriptor.close();
                                                    } catch (final Throwable t2) {
                                                        Closeables.addSuppressed(t, t2);
                                                    }
                                                }
                                                throw t;
                                            }
                                            if (descriptor != null) {
                                                descriptor.close();
                                            }
                                        }
                                        Log.i("SplitCompat", "Splits copied.");
                                    } catch (final Exception ex) {
                                        Log.e("SplitCompat", "Error copying splits.", ex);
                                        code = -13;
                                        break copy;
                                    }
                                    File[] files;
                                    try {
                                        final File unverifiedDir = new File(splitDirectory.baseDir(), "unverified-splits");
                                        SplitDirectory.ensureDir(unverifiedDir);
                                        // Lists every file in unverified-splits, including ones
                                        // left by earlier runs, not only those copied just now.
                                        files = unverifiedDir.listFiles();
                                    } catch (final IOException ex) {
                                        Log.e("SplitCompat", "Cannot access directory for unverified splits.", ex);
                                        code = -13;
                                        break copy;
                                    }
                                    boolean verified;
                                    try {
                                        // Both checks must pass; the consistency check is skipped
                                        // when the trust check fails.
                                        verified = splitState.isTrusted(files) && splitState.isConsistent(files);
                                    } catch (final Exception ex) {
                                        Log.e("SplitCompat", "Error verifying splits.", ex);
                                        code = -11;
                                        break copy;
                                    }
                                    if (!verified) {
                                        Log.e("SplitCompat", "Split verification failed.");
                                        code = -11;
                                        break copy;
                                    }
                                    try {
                                        final File unverifiedDir = new File(splitDirectory.baseDir(), "unverified-splits");
                                        SplitDirectory.ensureDir(unverifiedDir);
                                        final File[] unverified = unverifiedDir.listFiles();
                                        // Sorts by path, and the loop below then moves the files
                                        // from the last one back to the first.
                                        Arrays.sort(unverified);
                                        int length = unverified.length;
                                        // move the checked splits into the verified directory as read-only files
                                        while (--length >= 0) {
                                            final File file = unverified[length];
                                            // The two calls remove write permission for the owner
                                            // and then for everyone.
                                            file.setWritable(false, true);
                                            file.setWritable(false, false);
                                            final File verifiedDir = new File(splitDirectory.baseDir(), "verified-splits");
                                            SplitDirectory.ensureDir(verifiedDir);
                                            // Keeps the same file name, so the file becomes the
                                            // "<split_id>.apk" that the first check looks for.
                                            file.renameTo(SplitDirectory.child(verifiedDir, file.getName()));
                                        }
                                    } catch (final IOException ex) {
                                        Log.e("SplitCompat", "Cannot write verified split.", ex);
                                        code = -13;
                                        break copy;
                                    }
                                    Log.i("SplitCompat", "Splits verified.");
                                    code = 0;
                                }
                                result = code;
                                // The lock is released only after the code is set, so no other
                                // holder sees half-moved files.
                                lock.release();
                            }
                        } catch (final Throwable t) {
                            // Closing the channel on failure also releases the lock, and a close
                            // error is added as suppressed before rethrowing.
                            if (channel != null) {
                                try {
                                    channel.close();
                                } catch (final Throwable t2) {
                                    Closeables.addSuppressed(t, t2);
                                }
                            }
                            throw t;
                        }
                        if (channel != null) {
                            channel.close();
                        }
                    } catch (final Exception ex) {
                        // A failure to open, lock or close the lock file is reported as -13.
                        Log.e("SplitCompat", "Error locking files.", ex);
                        result = -13;
                    }
                    if (result == null) {
                        return;
                    }
                    // Only code 0 counts as success; every other code, whether -11 or -13, reaches
                    // onError unchanged.
                    if (result.intValue() == 0) {
                        callback.onSplitsVerified();
                        return;
                    }
                    callback.onError(result);
                    return;
                }
                boolean emulated;
                try {
                    final Context applicationContext = context.getApplicationContext();
                    // Prefers the application context and falls back to the given context when it
                    // is null.
                    emulated = EmulatedSplits.emulate(applicationContext != null ? applicationContext : context, true);
                } catch (final Exception ex) {
                    Log.e("SplitCompat", "Error emulating splits.", ex);
                    callback.onError(-12);
                    return;
                }
                // A false return and an exception both report -12, keeping emulation failures
                // apart from copy and verification codes.
                if (!emulated) {
                    Log.e("SplitCompat", "Emulating splits failed.");
                    callback.onError(-12);
                    return;
                }
                Log.i("SplitCompat", "Splits installed.");
                callback.onSplitsInstalled();
                return;
            }
            case 5: {
                final PkeyAuthRequest pkeyAuthRequest = (PkeyAuthRequest) this.source;
                // The submit URL comes from the request; the headers come from the HashMap in
                // `extra`.
                final String submitUrl = (String) pkeyAuthRequest.submitUrl;
                Logger.logVerbose("Respond to pkeyAuth challenge");
                // The URL is logged only through the suppressed verbose log, while the first line
                // logs no URL.
                Logger.logVerboseSuppressed("Challenge submit url:" + (String) pkeyAuthRequest.submitUrl);
                ((WebView) ((WebViewHolder) this.target).webView).loadUrl(submitUrl, (HashMap) this.extra);
                return;
            }
            case 4: {
                final PercentileCalculator percentileCalculator = (PercentileCalculator) this.source;
                final HashMap groups = percentileCalculator.groups;
                final SplitKey splitKey = (SplitKey) this.extra;
                // With no group for this key nothing is summarised and the map is left unchanged.
                final SplitGroup splitGroup = (SplitGroup) groups.get(splitKey);
                if (splitGroup != null) {
                    SplitKeySet keys = splitGroup.keys;
                    // The key view is built once and cached on the group, so later runs reuse it.
                    if (keys == null) {
                        keys = new SplitKeySet(splitGroup, splitGroup.values);
                        splitGroup.keys = keys;
                    }
                    for (final Object key : keys) {
                        Collection collection = (Collection) splitGroup.values.get(key);
                        // A key without stored values gets a new empty list of capacity 3.
                        if (collection == null) {
                            collection = new ArrayList<>(3);
                        }
                        final List values = (List) collection;
                        // RandomAccess lists get their own view class, and other lists get the
                        // general one; both are copied into `sorted` next.
                        final com.google.common.collect.m view = values instanceof RandomAccess
                                ? new SplitListView(splitGroup, key, values, null)
                                : new com.google.common.collect.m(splitGroup, key, values, null);
                        final ArrayList sorted = new ArrayList<>(view);
                        // Sorting ascending comes first because the percentile lookups read
                        // positions in an ordered list.
                        Collections.sort(sorted);
                        final PercentileStats percentileStats = new PercentileStats();
                        long total = 0L;
                        for (final Long value : (ArrayList<Long>) sorted) {
                            total += value;
                        }
                        // The mean is integer division, so samples 10, 20 and 40 give 70 / 3 = 23;
                        // the mask clears the sign bit, which leaves non-negative values
                        // unchanged.
                        percentileStats.mean = total / sorted.size() & 0x7fffffffffffffffL;
                        // Each statistic is read at a fixed percentile of the sorted list: 100 for
                        // max, 75, 50 for the median, 25, and 0 for min.
                        percentileStats.max = PercentileCalculator.percentile(sorted, 100.0) & 0x7fffffffffffffffL;
                        percentileStats.p75 = PercentileCalculator.percentile(sorted, 75.0) & 0x7fffffffffffffffL;
                        percentileStats.median = PercentileCalculator.percentile(sorted, 50.0) & 0x7fffffffffffffffL;
                        percentileStats.p25 = PercentileCalculator.percentile(sorted, 25.0) & 0x7fffffffffffffffL;
                        percentileStats.min = PercentileCalculator.percentile(sorted, 0.0) & 0x7fffffffffffffffL;
                        final LatencySummary latencySummary = new LatencySummary(percentileStats);
                        final int size = sorted.size();
                        final androidx.databinding.n_2 binding = (androidx.databinding.n_2) this.target;
                        final SplitRecord splitRecord = (SplitRecord) key;
                        final MetaBuilder metaBuilder = new MetaBuilder();
                        // The storage type follows the detector's model options: thick when the
                        // thick model is used, thin otherwise.
                        metaBuilder.type = ((MetricsTextDetector) binding.b).modelOptions.useThickModel() ? StorageType.TYPE_THICK : StorageType.TYPE_THIN;
                        final EventBuilder eventBuilder = new EventBuilder(1, false);
                        // The sample count is masked to 31 bits, so the stored count is never
                        // negative.
                        eventBuilder.count = size & 0x7fffffff;
                        eventBuilder.record = splitRecord;
                        eventBuilder.summary = latencySummary;
                        metaBuilder.payload = new SplitPayload(eventBuilder);
                        final ResultCallback resultCallback = new ResultCallback(metaBuilder, 0);
                        final String label = percentileCalculator.getLabel();
                        // Each key's event goes to the shared executor as a type-3 dispatcher task
                        // along with the calculator, key and label, so the reports are sent off
                        // this thread.
                        ExecutorHolder.INSTANCE.execute(new TaskDispatcher(3, percentileCalculator, resultCallback, splitKey, label));
                    }
                    // Removing the group after its keys are dispatched means each group is
                    // reported only once.
                    groups.remove(splitKey);
                }
                return;
            }
            case 3: {
                final BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.target;
                final Context context = (Context) this.extra;
                final Intent intent = (Intent) this.source;
                try {
                    // Each missing extra reads as false, so an intent without these extras
                    // disables all four proxies.
                    final boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    final boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    final boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    final boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    LogManager.get().debug(ConstraintProxyUpdateReceiver.a, "Updating proxies: (BatteryNotLowProxy (" + batteryNotLow + "), BatteryChargingProxy (" + batteryCharging + "), StorageNotLowProxy (" + storageNotLow + "), NetworkStateProxy (" + networkState + "), ");
                    // The four components are switched in a fixed order, each to the flag read for
                    // it above.
                    ComponentToggler.setComponentEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
                    ComponentToggler.setComponentEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    ComponentToggler.setComponentEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    ComponentToggler.setComponentEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkState);
                } finally {
                    // Finishing in `finally` ends the pending broadcast even if a toggle throws,
                    // so the receiver is not left waiting.
                    pendingResult.finish();
                }
                return;
            }
            case 2: {
                final BrowserRequestInfo browserRequestInfo = (BrowserRequestInfo) this.target;
                final BrowserState browserState = browserRequestInfo.state;
                final AuthenticationActivity activity = browserRequestInfo.activity;
                try {
                    // `source` is the raw challenge string; parsing it yields both the submit URL
                    // and the authorization header value.
                    final ChallengeRequest challengeRequest = ChallengeParser.parse((String) this.source);
                    final HashMap hashMap = new HashMap();
                    hashMap.put("Authorization", challengeRequest.authorizationHeader);
                    // The follow-up runs through activity.b as a type-1 instance, with this
                    // instance as its target so case 1 can reach the web view held in this
                    // instance's extra slot.
                    activity.b.post(new PayloadBuilder(this, challengeRequest, hashMap, 1));
                    return;
                }
                catch (final ArgumentException ex) {
                    // Both failure kinds log with their own error code but build the same result
                    // intent.
                    AdalLogger.error("Argument exception. ", ex.getMessage(), ErrorCode.ARGUMENT_EXCEPTION, ex);
                    final Intent intent = new Intent();
                    intent.putExtra("com.microsoft.aad.adal:AuthenticationException", ex);
                    if (browserState != null) {
                        // Browser state is attached only when present, so the result intent may
                        // carry the exception alone.
                        intent.putExtra("com.microsoft.aad.adal:BrowserRequestInfo", browserState);
                    }
                    // Result code 2005 and the intent are handed to activity.e.
                    activity.e(2005, intent);
                    return;
                }
                catch (final DeviceCertificateException ex) {
                    AdalLogger.error("It is failed to create device certificate response", ex.getMessage(), ErrorCode.DEVICE_CERTIFICATE_RESPONSE_FAILED, ex);
                    final Intent intent = new Intent();
                    intent.putExtra("com.microsoft.aad.adal:AuthenticationException", ex);
                    if (browserState != null) {
                        intent.putExtra("com.microsoft.aad.adal:BrowserRequestInfo", browserState);
                    }
                    activity.e(2005, intent);
                    return;
                }
            }
            case 1: {
                final ChallengeRequest challengeRequest = (ChallengeRequest) this.source;
                final String submitUrl = challengeRequest.submitUrl;
                AdalLogger.verbose("Respond to pkeyAuth challenge", "Challenge submit url:" + challengeRequest.submitUrl);
                ((WebView) ((PayloadBuilder) this.target).extra).loadUrl(submitUrl, (HashMap) this.extra);
                return;
            }
            case 0: {
                Object result = null;
                try {
                    // A failing call leaves the result null, so the handler below runs in either
                    // case and cannot tell a failure from a call that returned null.
                    result = ((BackgroundCall) this.source).call();
                } catch (final Exception ex) {
                    // a failed call is reported with a null result
                }
                final CallResultHandler handler = (CallResultHandler) this.extra;
                ((Handler) this.target).post(new V_2(1, handler, result));
                return;
            }
        }
    }
}

/*
 * Composable helper that returns an ActivityResultLauncher stored in the composer's slots. It
 * takes an h.i_2 from LocalActivityResultRegistryOwner, or else walks the current Context's
 * wrappers for one, and throws IllegalStateException if neither yields it. A key factory, a
 * LauncherHolder, the launcher and an effect lambda each live in a slot read in a fixed sequence.
 * The lambda is rebuilt when any of its inputs change, then passed to ComposeEffects.launchEffect
 * with registry, launcherKey and contract.
 */
package api.jsonfactory;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.db.query.ComposeEffects;
import app.db.query.ComposeHelper;
import app.db.query.Composer;
import app.db.query.ComposerEmpty;
import app.db.query.ComposerImpl;
import app.db.query.EmptyKey;
import app.db.query.MutableState;
import app.support.ActivityResultLauncher;
import app.support.LauncherHolder;
import app.support.LocalActivityResultRegistryOwner;

import com.zoho.android.documentscanner.compose.SettingsScreenLambda;
import com.zoho.android.documentscanner.utils.share.DependencyProvider;

import contract.ActivityResultContract;
import saveable.Remember;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class RememberActivityResultKt {
    public static final ActivityResultLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        ComposeHelper.rememberUpdatedState(contract, composer);
        // currentOnResult is the state object, not onResult itself. It is what the effect lambda
        // captures and what changed() compares below.
        MutableState currentOnResult = ComposeHelper.rememberUpdatedState(onResult, composer);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When a slot holds ComposerEmpty.EMPTY, a new value is created and stored with
        // updateValue; otherwise the stored value is reused. The nextSlot reads run in the same
        // order on every call, so adding one conditionally would pair reads with the wrong stored
        // values.
        Object nextSlot = composerImpl.nextSlot();
        EmptyKey key = ComposerEmpty.EMPTY;
        if (nextSlot == key) {
            nextSlot = new DependencyProvider(27);
            composerImpl.updateValue(nextSlot);
        }
        // The key comes from Remember.remember with an empty input array and the slot-stored
        // factory cast to Function0. It is then cast to String and used both as an effect key and
        // as a lambda input.
        String launcherKey = (String) Remember.remember(new Object[0], (Function0) nextSlot, composer);
        h.i_2 owner = (h.i_2) composerImpl.consume(LocalActivityResultRegistryOwner.local);
        if (owner == null) {
            // Each branch opens a replace group with its own key, so the two paths keep separate
            // group structure.
            composerImpl.startReplaceGroup(1213380307);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            // Walk the wrapped contexts until one provides a registry
            while (true) {
                // A wrapper that is an h.i_2 ends the walk with it. A wrapper that is not is
                // unwrapped through getBaseContext and tested again. A non-wrapper context ends
                // the walk with null.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof h.i_2)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (h.i_2) context;
                break;
            }
        } else {
            composerImpl.startReplaceGroup(1213379439);
        }
        composerImpl.setSkipping(false);
        if (owner == null) {
            // Raised when neither the composition local nor the context chain supplied an owner.
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        }
        h.h_2 registry = owner.getActivityResultRegistry();
        Object nextSlot2 = composerImpl.nextSlot();
        if (nextSlot2 == key) {
            nextSlot2 = new LauncherHolder();
            composerImpl.updateValue(nextSlot2);
        }
        LauncherHolder launcherHolder = (LauncherHolder) nextSlot2;
        Object nextSlot3 = composerImpl.nextSlot();
        if (nextSlot3 == key) {
            nextSlot3 = new ActivityResultLauncher(launcherHolder);
            composerImpl.updateValue(nextSlot3);
        }
        ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) nextSlot3;
        Object nextSlot4 = composerImpl.nextSlot();
        // Bitwise | evaluates every changed call even after one returns true, so each comparison
        // runs on every pass. The trailing || covers the first call, when the slot is still empty.
        if (((((composerImpl.changedInstance(launcherHolder) | composerImpl.changedInstance(registry)) | composerImpl.changed(launcherKey)) | composerImpl.changedInstance(contract)) | composerImpl.changed(currentOnResult)) || nextSlot4 == key) {
            SettingsScreenLambda settingsScreenLambda = new SettingsScreenLambda(launcherHolder, registry, launcherKey, contract, currentOnResult, 6);
            composerImpl.updateValue(settingsScreenLambda);
            nextSlot4 = settingsScreenLambda;
        }
        // The same launcher object is returned across calls, since it was stored once and wraps
        // the same launcherHolder that the effect lambda receives.
        ComposeEffects.launchEffect(registry, launcherKey, contract, (Function1) nextSlot4, composer);
        return activityResultLauncher;
    }
}

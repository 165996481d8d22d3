/*
 * Bundles three captured objects and an int with a branch id, then runs the selected operation
 * when invoked with two arguments. Most branches treat the pair as a composer and an Integer and
 * render a screen piece; branches 1 and 6 instead read both arguments as ints, pass $changed as a
 * plain value and return the image-processing result, and branch 7 also returns its call's result.
 * Because $changed is a flag word in some branches and a plain argument in others, its meaning
 * depends on $id.
 */
package app.database.queries;

import android.view.View;

import app.db.query.Composer;
import app.db.query.ComposeHelper;

import com.zoho.android.documentscanner.compose.views.NewOnboardingViewKt;
import com.zoho.scanner.engine.core.image.Plane;
import com.zoho.scanner.engine.core.image.RgbImage;
import com.zoho.scanner.engine.core.render.PaperModel;
import com.zoho.scanner.engine.core.warp.PageWarper;
import com.zoho.scanner.engine.ui.ScanConfig;
import com.zoho.scanner.engine.ui.flow.ScanFlowScreenKt;

import ui.density.ViewState;

import lambdas.ComposableLambda;

import holders.Holder;

import scanroot.ScanRootContent;

import hosting.LifecycleHost;
import hosting.LifecycleOwnerSpec;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenLambda implements Function2 {
    public final int $id;
    public final int $changed;
    public final Object $scanView;
    public final Object $actions;
    public final Object $modifier;

    /**
     * Stores the first int as $changed and the last as $id; the objects go to $scanView, $actions
     * and $modifier in order.
     */
    public ScreenLambda(int n, Object object, Object object2, Object object3, int n2) {
        this.$id = n2;
        this.$changed = n;
        this.$scanView = object;
        this.$actions = object2;
        this.$modifier = object3;
    }

    /**
     * Same field layout as the constructor above, with the changed value moved after the objects.
     */
    public ScreenLambda(Object object, Object object2, Object object3, int n, int n2) {
        this.$id = n2;
        this.$scanView = object;
        this.$actions = object2;
        this.$modifier = object3;
        this.$changed = n;
    }

    /**
     * Fixes $id 5 and rotates the arguments: the first function goes to $modifier, the second to
     * $scanView, the third to $actions. Case 5 reads them back as $modifier, $scanView, $actions,
     * so OnboardingActions receives them in constructor order.
     */
    public ScreenLambda(Function0 function0, Function0 function02, Function0 function03, int n) {
        this.$id = 5;
        this.$modifier = function0;
        this.$scanView = function02;
        this.$actions = function03;
        this.$changed = n;
    }

    /**
     * Fixes $id 4, storing the three-argument function in $scanView and the two one-argument
     * functions in $actions then $modifier.
     */
    public ScreenLambda(Function3 function3, Function1 function1, Function1 function12, int n) {
        this.$id = 4;
        this.$scanView = function3;
        this.$actions = function1;
        this.$modifier = function12;
        this.$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$id) {
            // Taken for any id outside 0 to 7; it binds a lifecycle owner spec with the callback
            // held in $modifier.
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposeHelper.updateChangedFlags(this.$changed | 1);
                LifecycleHost.bind((androidx.lifecycle.A_2)this.$scanView, (LifecycleOwnerSpec)this.$actions, (Function1)this.$modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposeHelper.updateChangedFlags(this.$changed | 1);
                ScanScreens.scanScreenView((View)this.$scanView, (ViewState)this.$actions, (Function0)this.$modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                // Both arguments must be non-null Integers; they are passed after the two images
                // as warpRows' int pair, with $changed first and $scanView cast to double[].
                int n2 = (Integer)object;
                int n = (Integer)object2;
                RgbImage rgbImage = (RgbImage)this.$actions;
                RgbImage rgbImage2 = (RgbImage)this.$modifier;
                return PageWarper.warpRows(this.$changed, (double[])this.$scanView, rgbImage, rgbImage2, n2, n);
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Bit 0 is set after the flags update here, e.g. $changed 2 gives
                // updateChangedFlags(2) | 1, while the other composable branches would pass
                // updateChangedFlags(3).
                int n = ComposeHelper.updateChangedFlags(this.$changed) | 1;
                ((ComposableLambda)this.$scanView).invoke(this.$actions, this.$modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposeHelper.updateChangedFlags(this.$changed | 1);
                Object actions = this.$actions;
                ComposableLambda modifier = (ComposableLambda)this.$modifier;
                ((Holder)this.$scanView).Content(actions, modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposeHelper.updateChangedFlags(this.$changed | 1);
                Function1 function1 = (Function1)this.$actions;
                Function1 function12 = (Function1)this.$modifier;
                ScanRootContent.scanRoot((Function3)this.$scanView, function1, function12, composer, n);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposeHelper.updateChangedFlags(this.$changed | 1);
                Function0 function0 = (Function0)this.$scanView;
                Function0 function02 = (Function0)this.$actions;
                NewOnboardingViewKt.OnboardingActions((Function0)this.$modifier, function0, function02, composer, n);
                return Unit.INSTANCE;
            }
            case 6: {
                // As in case 1 the arguments are ints rather than a composer; the three Plane
                // values and $changed go to subtractPlanesRange and its result is returned.
                int n2 = (Integer)object;
                int n = (Integer)object2;
                Plane plane = (Plane)this.$scanView;
                Plane plane2 = (Plane)this.$actions;
                Plane plane3 = (Plane)this.$modifier;
                return PaperModel.Companion.subtractPlanesRange(this.$changed, plane, plane2, plane3, n2, n);
            }
            case 7: {
                Composer composer = (Composer)object;
                // The Integer goes through as is and $changed is passed without setting bit 0,
                // unlike the other composable branches.
                int n = (Integer)object2;
                Function1 function1 = (Function1)this.$modifier;
                int n3 = this.$changed;
                return ScanFlowScreenKt.scanFlowScreenDefault((ScanConfig)this.$scanView, (File)this.$actions, function1, n3, composer, n);
            }
        }
    }
}

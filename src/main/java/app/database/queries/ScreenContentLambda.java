/*
 * Defers one of nine screen-level composable calls until it is invoked with a composer and an
 * Integer. $id picks the target: 0 scan view, 1 navigation host, 2 scan root with modifiers, 3
 * feedback view, 4 onboarding layout, 5 auto-upload view, 6 manage-account view, 7 notebook item,
 * and any other value the sheet host. The three Object fields are cast per branch to the types
 * that target needs, and each branch passes a fixed flag constant to updateChangedFlags rather
 * than a stored changed value.
 */
package app.database.queries;

import com.zoho.android.documentscanner.compose.views.AppFeedbackViewKt;
import com.zoho.android.documentscanner.compose.views.NewOnboardingViewKt;
import com.zoho.android.documentscanner.compose.views.settings.AutoUploadViewKt;
import com.zoho.android.documentscanner.compose.views.settings.ManageAccountViewKt;
import com.zoho.android.documentscanner.viewmodels.AppFeedbackViewModel;
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel;
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel;
import com.zoho.notebook_api_kit.response.ZNNotebook;

import api.responsemeta.NavigationHost;

import api.jsonfactory.SheetHost;

import app.db.query.Composer;
import app.db.query.ComposeHelper;

import app.notebook.ui.NotebookItemKt;

import scanroot.ScanRootContent;

import modifiers.ComposeModifiers;
import modifiers.ComposeState;

import backstack.BackstackEntry;

import lambdas.ComposableLambda;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
    public final int $id;
    public final Object $type;
    public final Object $binders;
    public final Object $item;

    /**
     * Builds the notebook-item form with $id 7: the state goes to $type, the notebook to $binders
     * and the map to $item, matching the reads in case 7.
     */
    public ScreenContentLambda(ComposeState composeState, ZNNotebook zNNotebook, Map map, int n) {
        this.$id = 7;
        this.$type = composeState;
        this.$binders = zNNotebook;
        this.$item = map;
    }

    /**
     * Argument order differs from field order: the first object goes to $binders, the second to
     * $type and the third to $item; the last int is the id.
     */
    public ScreenContentLambda(Object object, Object object2, Object object3, int n, int n2) {
        this.$id = n2;
        this.$binders = object;
        this.$type = object2;
        this.$item = object3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int id = this.$id;
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        switch (id) {
            // Reached for every id outside 0 to 7; $binders must be a Function1, $type a
            // BackstackEntry and $item a ComposableLambda. It passes 49, unlike the 1 or 7 used
            // below.
            default: {
                int n = ComposeHelper.updateChangedFlags(49);
                BackstackEntry backstackEntry = (BackstackEntry)this.$type;
                ComposableLambda composableLambda = (ComposableLambda)this.$item;
                SheetHost.sheetHost((Function1)this.$binders, backstackEntry, composableLambda, composer, n);
                return Unit.INSTANCE;
            }
            case 6: {
                int n = ComposeHelper.updateChangedFlags(1);
                // Each branch casts $binders, $type and $item to the target's parameter types, so
                // a form built with mismatched objects fails here with ClassCastException rather
                // than at construction.
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.$type;
                Function0 function0 = (Function0)this.$item;
                ManageAccountViewKt.ManageAccountView((androidx.fragment.app.O_2)this.$binders, settingsViewModel, function0, composer, n);
                return Unit.INSTANCE;
            }
            case 5: {
                int n = ComposeHelper.updateChangedFlags(1);
                Function0 function0 = (Function0)this.$type;
                CloudServiceViewModel cloudServiceViewModel = (CloudServiceViewModel)this.$item;
                AutoUploadViewKt.AutoUploadView((Function2)this.$binders, function0, cloudServiceViewModel, composer, n);
                return Unit.INSTANCE;
            }
            case 4: {
                int n = ComposeHelper.updateChangedFlags(1);
                Function0 function0 = (Function0)this.$type;
                Function0 function02 = (Function0)this.$item;
                NewOnboardingViewKt.OnboardingLayout((Function0)this.$binders, function0, function02, composer, n);
                return Unit.INSTANCE;
            }
            case 3: {
                int n = ComposeHelper.updateChangedFlags(1);
                AppFeedbackViewModel appFeedbackViewModel = (AppFeedbackViewModel)this.$type;
                SettingsViewModel settingsViewModel = (SettingsViewModel)this.$item;
                AppFeedbackViewKt.appFeedbackView((Function0)this.$binders, appFeedbackViewModel, settingsViewModel, composer, n);
                return Unit.INSTANCE;
            }
            case 2: {
                // Branches 0, 2 and 7 pass 7 to updateChangedFlags; branches 1, 3, 4, 5 and 6 pass
                // 1.
                int n = ComposeHelper.updateChangedFlags(7);
                ComposeModifiers composeModifiers = (ComposeModifiers)this.$type;
                Function1 function1 = (Function1)this.$item;
                ScanRootContent.scanRootWithModifiers((Function3)this.$binders, composeModifiers, function1, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                int n = ComposeHelper.updateChangedFlags(1);
                Function1 function1 = (Function1)this.$type;
                Function0 function0 = (Function0)this.$item;
                NavigationHost.navigateHost((androidx.lifecycle.A_2)this.$binders, function1, function0, composer, n);
                return Unit.INSTANCE;
            }
            case 0: {
                int n = ComposeHelper.updateChangedFlags(7);
                ComposeState composeState = (ComposeState)this.$type;
                ComposableLambda composableLambda = (ComposableLambda)this.$item;
                // $binders is cast to ScanView here, so the scan-view form must be built with the
                // view as the first constructor argument.
                ScanScreens.scanView((ScanView)this.$binders, composeState, composableLambda, composer, n);
                return Unit.INSTANCE;
            }
            case 7: {
                int n = ComposeHelper.updateChangedFlags(7);
                ZNNotebook zNNotebook = (ZNNotebook)this.$binders;
                Map map = (Map)this.$item;
                NotebookItemKt.showNotebookItem((ComposeState)this.$type, zNNotebook, map, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}

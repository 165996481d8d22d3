/*
 * Captures two objects and a changed flag word, then on invocation runs one of six composable
 * operations chosen by $id. Branches 0 to 4 render a scan card, bind a preference, provide one
 * value, provide an array of values or invoke a composable lambda, each returning Unit; any other
 * id applies the scan theme and returns whatever invokeScanTheme returns. All fields are read into
 * locals first and cast per branch.
 */
package app.database.queries;

import com.zoho.scanner.engine.ui.theme.ScanColors;
import com.zoho.scanner.engine.ui.theme.ScanThemeKt;

import app.db.query.Composer;
import app.db.query.ComposeHelper;
import app.db.query.ProvidedValue;

import app.formatting.ScanPreference;

import modifiers.ComposeState;

import lambdas.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    public final int $id;
    public final Object $title;
    public final Object $view;
    public final int $$changed;

    /**
     * Fixes $id 0 so invoke renders the card with this title and state.
     */
    public ThemeLambda(ScanTitle scanTitle, ComposeState composeState, int n) {
        this.$id = 0;
        ComposableLambda content = ScanCardLambdas.content;
        this.$title = scanTitle;
        this.$view = composeState;
        this.$$changed = n;
    }

    /**
     * General form: n is the changed flag word and n2 the id; the two objects must match the casts
     * in the chosen branch, e.g. a ProvidedValue and a Function2 for id 2.
     */
    public ThemeLambda(Object object, Object object2, int n, int n2) {
        this.$id = n2;
        this.$title = object;
        this.$view = object2;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object title = this.$title;
        int changed = this.$$changed;
        Object view = this.$view;
        int id = this.$id;
        Composer composer = (Composer)object;
        Integer integer = (Integer)object2;
        switch (id) {
            case 0: {
                integer.intValue();
                // Branches 0 to 3 set bit 0 before updating the flags, e.g. changed 8 passes 9;
                // branch 4 sets it on the result instead.
                int n = ComposeHelper.updateChangedFlags(changed | 1);
                ComposableLambda content = ScanCardLambdas.content;
                ScanScreens.scanCard((ScanTitle)title, (ComposeState)view, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                integer.intValue();
                int n = ComposeHelper.updateChangedFlags(changed | 1);
                ComposableLambda composableLambda = (ComposableLambda)view;
                PreferenceHost.bindPreference((ScanPreference)title, composableLambda, composer, n);
                return Unit.INSTANCE;
            }
            case 2: {
                integer.intValue();
                int n = ComposeHelper.updateChangedFlags(changed | 1);
                ComposeHelper.provides((ProvidedValue)title, (Function2)view, composer, n);
                return Unit.INSTANCE;
            }
            case 3: {
                integer.intValue();
                int n = ComposeHelper.updateChangedFlags(changed | 1);
                ComposeHelper.providesArray((ProvidedValue[])title, (ComposableLambda)view, composer, n);
                return Unit.INSTANCE;
            }
            case 4: {
                // Argument order differs here: the flag word comes first and the captured view
                // object last.
                integer.intValue();
                int n = ComposeHelper.updateChangedFlags(changed) | 1;
                ((ComposableLambda)title).renderAt(n, composer, view);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxes the Integer directly, so null throws NullPointerException; changed is
                // passed unadjusted, and ids of 5 and above or below 0 all land here.
                int n = integer;
                Function2 function2 = (Function2)view;
                return ScanThemeKt.invokeScanTheme((ScanColors)title, function2, changed, composer, n);
            }
        }
    }
}

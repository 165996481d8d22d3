/*
 * Wraps a Function0 so that invoke runs the wrapped action once and returns Unit.INSTANCE, with
 * the int classId choosing which case body runs. Ids 0 through 18 all call the action and return
 * Unit.INSTANCE. Any other id passes the action to Handshake.a instead and returns whatever that
 * call gives back. Both fields are set only in the constructor, so an instance takes the same
 * branch on every call.
 */
package com.zoho.android.documentscanner.compose.elements;

import com.zoho.android.documentscanner.compose.views.NewOnboardingViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class CallbackAction implements Function0 {
    // Selects which lambda body invoke runs.
    public final int classId;
    /**
     * Called by invoke for ids 0 to 18 with no null check, so a null action throws
     * NullPointerException on the first such call.
     */
    public final Function0 action;

    /**
     * classId is not checked here, so any int is accepted; an id outside 0 to 18 only shows its
     * effect in invoke, where it reaches the default branch.
     */
    public CallbackAction(int classId, Function0 action) {
        this.classId = classId;
        this.action = action;
    }

    /**
     * Reads the action into a local once, then switches on classId; for example classId 7 runs
     * action.invoke() and yields Unit.INSTANCE, while classId 19 or -1 falls to the default
     * branch.
     */
    @Override
    public final Object invoke() {
        Function0 action = this.action;
        switch (this.classId) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1: {
                int startIndex = NewOnboardingViewKt.START_INDEX;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                int startIndex = NewOnboardingViewKt.START_INDEX;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                int startIndex = NewOnboardingViewKt.START_INDEX;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                int startIndex = NewOnboardingViewKt.START_INDEX;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                int startIndex = NewOnboardingViewKt.START_INDEX;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            // For ids outside 0 to 18 the action is not called directly here; the result of
            // Handshake.a(action) is returned as is, so the return value need not be
            // Unit.INSTANCE.
            default:
                return Handshake.a(action);
        }
    }
}

/*
 * Adapts several targets to Compose pointer input, where the action code picks the gesture
 * coroutine run in the given pointer scope: focus gestures for a FocusableNode, a press state, a
 * toggle lock action, two hover handlers, and selection gestures for a SelectionController. Each
 * case returns Unit when its work finishes without suspending, or the COROUTINE_SUSPENDED marker
 * so the caller suspends and is resumed through the continuation. The target must be the type its
 * action expects, or the cast fails when invoked.
 */
package D0;

import app.compose.CancelCallback;
import app.database.queries.ToggleGestureLambda;
import app.database.queries.ToggleLockAction;
import app.flow.LaunchCoroutine;
import app.flow.PointerCallback;
import app.flow.PressState;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.databinding.n_2;

import gestureactions.GestureAction;

import hoverinput.HoverLambda;
import hoverinput.HoverNode;
import hoverinput.HoverState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import pointerinput.PointerScope;

import scopes.CoroutineScopeFactory;

import selectiongestures.PointerGestures;
import selectiongestures.SelectionCallback;
import selectiongestures.SelectionController;
import selectiongestures.SelectionGestureLambda;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int action;
    public final Object target;

    /**
     * value becomes the target and capacity the action code: 0 FocusableNode, 1 PressState, 2
     * ToggleLockAction, 3 HoverNode, 4 HoverState, any other a SelectionController.
     */
    public PointerInputHandler(Object value, int capacity) {
        action = capacity;
        target = value;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        switch(action) {
            case 0: {
                Object result = PointerGestures.detect(scope, new FocusGestureBlock((FocusableNode)target, null), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 1: {
                // The press work runs inside runScoped; a finished result becomes Unit and only
                // the suspend marker passes through.
                Object cbResult = CoroutineScopeFactory.runScoped(new LaunchCoroutine(scope, (PressState)target, null), continuation);
                if (cbResult != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    cbResult = Unit.INSTANCE;
                }
                return cbResult != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : cbResult;
            }
            case 2: {
                Object snapshotResult = PointerGestures.detect(scope, new ToggleGestureLambda((ToggleLockAction)target, null), continuation);
                return snapshotResult != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : snapshotResult;
            }
            case 3: {
                // The hover node runs its own pointer handling with this scope and continuation.
                Object cleanupResult = ((HoverNode)target).handlePointer(scope, continuation);
                return cleanupResult != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : cleanupResult;
            }
            case 4: {
                Object mouseResult = PointerGestures.detect(scope, new HoverLambda((HoverState)target, null), continuation);
                return mouseResult != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : mouseResult;
            }
            default: {
                // One holder is built per invocation and shared by the shutdown action, the click
                // listener and the cancel callback.
                n_2 pointerInputScope = new n_2(27);
                GestureAction shutdownCallback = new GestureAction(4, (SelectionController)target, pointerInputScope);
                PointerCallback clickListener = new PointerCallback(pointerInputScope, scope, (SelectionController)target, 10);

                // Two SelectionCallback instances, with codes 0 and 1, go to the gesture lambda in
                // that order.
                SelectionCallback postGestureSetup = new SelectionCallback((SelectionController)target, 0);
                SelectionCallback preGestureSetup = new SelectionCallback((SelectionController)target, 1);
                CancelCallback cancelStartCallback = new CancelCallback(9, pointerInputScope, (SelectionController)target);
                // The selection gesture lambda takes the controller, the pointer scope and all
                // five callbacks, and runs inside runScoped.
                SelectionGestureLambda attachResult = new SelectionGestureLambda((SelectionController)target, scope, shutdownCallback, clickListener, postGestureSetup, preGestureSetup, cancelStartCallback, null);
                Object unitResult2 = CoroutineScopeFactory.runScoped(attachResult, continuation);
                return unitResult2 != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : unitResult2;
            }
        }
    }
}

/*
 * Pointer-input and focus node that hands pointer handling to a SuspendingPointerNode running
 * PointerInputHandler action 0, which detects gestures for this node. It records whether it
 * currently has focus and widens its touch area by FocusModifiers.touchPadding converted to
 * pixels. Cancel and pointer events it receives are forwarded unchanged to the delegate.
 */
package D0;

import focusstate.FocusAwareNode;
import focusstate.FocusEventNode;
import focusstate.FocusState;

import kotlin.jvm.functions.Function0;

import nodes.DelegatingNode;
import nodes.EdgeInsets;
import nodes.InsetDefaults;
import nodes.NodeUtils;
import nodes.PointerInputNode;
import nodes.RectPacking;

import pointerinput.PointerEvent;
import pointerinput.PointerEventPass;
import pointerinput.PointerEvents;
import pointerinput.SuspendingPointerNode;

import ui.density.ViewState;

public final class FocusableNode extends DelegatingNode implements PointerInputNode, FocusEventNode, FocusAwareNode {
   public boolean focused;
   public Function0 callback;
   public final SuspendingPointerNode pointerInputNode;

    public FocusableNode(Function0 callback) {
      this.callback = callback;
      PointerInputHandler eventHandler = new PointerInputHandler(this, 0);
      PointerEvent eventConfig = PointerEvents.empty;
      SuspendingPointerNode pointerInputNode = new SuspendingPointerNode(null, null, null, eventHandler);
      // The same node instance is both registered as delegate and kept for the forwarding methods
      // below.
      delegate(pointerInputNode);
      this.pointerInputNode = pointerInputNode;
    }

    @Override
    public final void onFocusEvent(FocusState focusState) {
        // Updated on every focus event, on both gaining and losing focus.
        this.focused = focusState.isFocused();
    }

    @Override
    public final long touchBoundsExpansion() {
        EdgeInsets padding = FocusModifiers.touchPadding;
        ViewState view = NodeUtils.requireLayoutNode(this).density;
        padding.getClass();
        int i = InsetDefaults.flags;
        return RectPacking.pack(view.toPx(padding.left), view.toPx(padding.top), view.toPx(padding.right), view.toPx(padding.bottom));
    }

    @Override
    public final void onCancelPointerInput() {
        this.pointerInputNode.onCancelPointerInput();
    }

    @Override
    public final void onPointerEvent(PointerEvent pass, PointerEventPass bounds, long event) {
        this.pointerInputNode.onPointerEvent(pass, bounds, event);
    }
}

/*
 * Builds a modifier that appends a callback element, optionally preceded by enlarged touch
 * padding, only on API 34 or later when the isEmpty argument is true; otherwise it returns the
 * empty modifier.
 */
package D0;

import kotlin.jvm.functions.Function0;

import modifiers.ComposeModifiers;
import modifiers.ComposeState;

import nodes.EdgeInsets;

import pointerinput.InsetElement;

public abstract class FocusModifiers {
   public static final EdgeInsets touchPadding;

   public static final ComposeState conditionalModifier(boolean isEmpty, boolean shouldCycle, Function0 callback) {
    ComposeState modifier = ComposeModifiers.empty;
    if (isEmpty && PlatformFlags.isApi34OrLater) {
        ComposeState shield = modifier;
        // With shouldCycle the inset element comes before the callback element in the chain.
        if (shouldCycle) {
            shield = new InsetElement(touchPadding);
        }
        ComposeState guarded = shield;
        CallbackElement handler = new CallbackElement(callback);
        return guarded.then(handler);
    }
    return modifier;
}

static {
    // Padding is 10 on the horizontal arguments and 40 on the vertical ones; FocusableNode reads
    // the same values to widen its touch bounds.
    float vertical = 40;
    float horizontal = 10;
    touchPadding = new EdgeInsets(horizontal, vertical, horizontal, vertical);
}
}

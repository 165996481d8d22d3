package androidx.fragment.app;

import java.lang.reflect.Method;

/** Ends an animation effect: its operation is told the effect is complete. */
public final class AnimationEffects {
   public static void complete(Object effect) throws ReflectiveOperationException {
      Method info = effect.getClass().getMethod("getAnimationInfo");
      info.setAccessible(true);
      ((DefaultSpecialEffectsController.SpecialEffectsInfo) info.invoke(effect)).getOperation()
            .completeEffect((SpecialEffectsController.Effect) effect);
   }
}

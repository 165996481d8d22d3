package androidx.fragment.app;

/** Ends an animation effect: its operation is told the effect is complete. */
public final class f_2 {
   public static void complete(Object effect) {
      DefaultSpecialEffectsController.AnimationEffect animationEffect = (DefaultSpecialEffectsController.AnimationEffect) effect;
      animationEffect.getAnimationInfo().getOperation().completeEffect(animationEffect);
   }
}

package androidx.fragment.app;

/** Tells the shared element callback that the transition of an effect ended. */
public final class p_2 {
   public static void sharedElementEnd(Object lastIn, Object firstOut, Object effect) {
      DefaultSpecialEffectsController.TransitionEffect transition = (DefaultSpecialEffectsController.TransitionEffect) effect;
      FragmentTransition.callSharedElementStartEnd(((SpecialEffectsController.Operation) lastIn).getFragment(),
            ((SpecialEffectsController.Operation) firstOut).getFragment(), transition.isPop(), transition.getLastInViews(), false);
   }
}

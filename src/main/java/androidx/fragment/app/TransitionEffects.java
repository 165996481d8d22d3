/*
 * Signals the end of a shared-element transition by reading the effect's pop flag and last-in
 * views through reflection, then passing them with the fragments of both operations to
 * FragmentTransition.
 */
package androidx.fragment.app;

import androidx.collection.ArrayMap;
import android.view.View;
import java.lang.reflect.Method;

/** Tells the shared element callback that the transition of an effect ended. */
public final class TransitionEffects {
   @SuppressWarnings("unchecked")
   public static void sharedElementEnd(Object lastIn, Object firstOut, Object effect) throws ReflectiveOperationException {
      // Both getters must be public methods of the effect's runtime class; otherwise the lookup
      // throws a reflective exception to the caller.
      Method isPop = effect.getClass().getMethod("isPop");
      Method lastInViews = effect.getClass().getMethod("getLastInViews");
      isPop.setAccessible(true);
      lastInViews.setAccessible(true);
      // The final false selects the end callback rather than the start.
      FragmentTransition.callSharedElementStartEnd(((SpecialEffectsController.Operation) lastIn).getFragment(),
            ((SpecialEffectsController.Operation) firstOut).getFragment(), (Boolean) isPop.invoke(effect),
            (ArrayMap<String, View>) lastInViews.invoke(effect), false);
   }
}

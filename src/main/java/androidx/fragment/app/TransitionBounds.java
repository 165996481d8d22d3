package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

/** Where a view lies on screen, as the transition impl computes it. */
public final class TransitionBounds {
   public static void getBoundsOnScreen(FragmentTransitionImpl impl, Rect rect, View view) {
      impl.getBoundsOnScreen(view, rect);
   }
}

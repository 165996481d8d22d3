package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

/** Where a view lies on screen, as the transition impl computes it. */
public final class E0_2 {
   public static void j(FragmentTransitionImpl impl, Rect rect, View view) {
      impl.getBoundsOnScreen(view, rect);
   }
}

package api.jsonfactory;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/** AndroidX Activity: adds a back callback that lives as long as the owner. */
public final class OnBackPressedHelper {
    private OnBackPressedHelper() {}

    public static void addCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, OnBackPressedCallback callback) {
        dispatcher.addCallback(owner, callback);
    }
}

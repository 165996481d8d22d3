package api.jsonfactory;

import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Data binding's android:text adapter (sets the text only when it changed). */
public final class G4_2 {
    private G4_2() {}

    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}

package api.jsonfactory;

import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Data binding's android:text adapter (sets the text only when it changed). */
public final class TextBindingAdapter {
    private TextBindingAdapter() {}

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}

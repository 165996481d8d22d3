package api.jsonfactory;

import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/** ML Kit: the on-device text recognizer for the options. */
public final class TaskFactory {
    private TaskFactory() {}

    public static TextRecognizer create(TextRecognizerOptionsInterface options) {
        return TextRecognition.getClient(options);
    }
}

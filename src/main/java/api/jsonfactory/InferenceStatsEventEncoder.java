package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.zoho.sign.sdk.repository.RepositoryUtils;

/**
 * A shared singleton. Its field descriptors are built once, when the class loads.
 */
public final class InferenceStatsEventEncoder implements ObjectEncoder {
    public static final InferenceStatsEventEncoder INSTANCE = new InferenceStatsEventEncoder();

    static {
        // The chain names three fields. Index k goes with the k-th builder: logEventKey 1,
        // eventCount 2, inferenceDurationStats 3 through applyProperty. Inserting a name shifts
        // every later index.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        Encoding encoding = Encoding.DEFAULT;
        FieldDescriptor.Builder builder2 = RepositoryUtils.addPropertyAndBuilder(1, encoding, builder, "eventCount");
        FieldDescriptor.Builder builder3 = RepositoryUtils.addPropertyAndBuilder(2, encoding, builder2, "inferenceDurationStats");
        RepositoryUtils.applyProperty(3, encoding, builder3);
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}

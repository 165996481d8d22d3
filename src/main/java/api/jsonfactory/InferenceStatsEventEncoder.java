/*
 * Singleton ObjectEncoder for the Firebase encoders library. Its static initializer builds a chain
 * of FieldDescriptor builders for logEventKey, eventCount and inferenceDurationStats, all with
 * IntEncoding.DEFAULT.
 */
package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class InferenceStatsEventEncoder implements ObjectEncoder {
    public static final InferenceStatsEventEncoder INSTANCE = new InferenceStatsEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Indices follow the chain order: logEventKey 1, eventCount 2, and inferenceDurationStats
        // 3 in the closing applyProperty. Inserting a name between them shifts every later index
        // by one.
        FieldDescriptor.Builder builder2 = ProtoFields.addPropertyAndBuilder(1, encoding, builder, "eventCount");
        FieldDescriptor.Builder builder3 = ProtoFields.addPropertyAndBuilder(2, encoding, builder2, "inferenceDurationStats");
        ProtoFields.applyProperty(3, encoding, builder3);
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

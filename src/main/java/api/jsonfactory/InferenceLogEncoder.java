/*
 * Singleton ObjectEncoder for the Firebase encoders library. Its static initializer chains
 * FieldDescriptor builders for two names, inferenceCommonLogEvent and imageInfo, with
 * IntEncoding.DEFAULT.
 */
package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class InferenceLogEncoder implements ObjectEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // inferenceCommonLogEvent's builder is passed with index 1. The builder returned for
        // imageInfo is completed by applyProperty with index 2, since no name follows it.
        FieldDescriptor.Builder builder2 = ProtoFields.addPropertyAndBuilder(1, encoding, builder, "imageInfo");
        ProtoFields.applyProperty(2, encoding, builder2);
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

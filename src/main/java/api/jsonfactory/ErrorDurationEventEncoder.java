/*
 * Singleton ObjectEncoder for the Firebase encoders library. Its static initializer runs once,
 * when the class is first loaded, and chains FieldDescriptor builders for errorCode and
 * durationMs, both with IntEncoding.DEFAULT.
 */
package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ErrorDurationEventEncoder implements ObjectEncoder {
    public static final ErrorDurationEventEncoder INSTANCE = new ErrorDurationEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // The builder for errorCode goes in with index 1 and the next name. The builder that comes
        // back for durationMs is finished by applyProperty with index 2, so the last index matches
        // the number of names.
        FieldDescriptor.Builder builder2 = ProtoFields.addPropertyAndBuilder(1, encoding, builder, "durationMs");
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

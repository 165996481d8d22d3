/*
 * Object encoder singleton for a message with one integer field named errorCode, given protobuf
 * tag 1 and the default integer encoding.
 */
package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ErrorCodeEncoder implements ObjectEncoder {

    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        // Runs once when the class loads, passing tag 1 and the default encoding to
        // ProtoFields.applyProperty with the errorCode builder.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        ProtoFields.applyProperty(1, IntEncoding.DEFAULT, builder);
    }

    // No value type is handled here: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void encode(Object obj, Object obj1) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj1;
            throw null;
        }
        throw new ClassCastException();
    }
}

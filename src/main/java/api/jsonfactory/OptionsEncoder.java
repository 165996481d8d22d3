/*
 * Object encoder singleton whose field setup covers an options message with two integer
 * properties, tagged 1 and 2, both with the default encoding.
 */
package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class OptionsEncoder implements ObjectEncoder {

    public static final OptionsEncoder INSTANCE = new OptionsEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
        // addPropertyAndBuilder takes tag 1 together with the options builder and the name
        // errorCode; the builder it returns is then given tag 2 through applyProperty.
        FieldDescriptor.Builder builder1 = ProtoFields.addPropertyAndBuilder(1, IntEncoding.DEFAULT, builder, "errorCode");
        ProtoFields.applyProperty(2, IntEncoding.DEFAULT, builder1);
    }

    // No value type is handled here: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void encode(Object obj, Object obj1) {
        if (obj == null) {
            ObjectEncoderContext objectencodercontext = (ObjectEncoderContext) obj1;
            throw null;
        }
        throw new ClassCastException();
    }
}

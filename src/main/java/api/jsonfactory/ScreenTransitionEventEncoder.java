package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

/**
 * A shared singleton. Its field descriptors are built once, when the class loads.
 */
public final class ScreenTransitionEventEncoder implements ObjectEncoder {
    public static final ScreenTransitionEventEncoder INSTANCE = new ScreenTransitionEventEncoder();

    static {
        // The chain names five fields, and every field uses IntEncoding.DEFAULT. Index k goes with
        // the k-th builder: fromScreen 1, up to transitionLatencyMs 5 through applyProperty.
        // Inserting a name shifts every later index.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("fromScreen");
        IntEncoding encoding = IntEncoding.DEFAULT;
        FieldDescriptor.Builder builder2 = ProtoFields.addPropertyAndBuilder(1, encoding, builder, "toScreen");
        FieldDescriptor.Builder builder3 = ProtoFields.addPropertyAndBuilder(2, encoding, builder2, "versionName");
        FieldDescriptor.Builder builder4 = ProtoFields.addPropertyAndBuilder(3, encoding, builder3, "sessionId");
        FieldDescriptor.Builder builder5 = ProtoFields.addPropertyAndBuilder(4, encoding, builder4, "transitionLatencyMs");
        ProtoFields.applyProperty(5, encoding, builder5);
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

/*
 * Singleton ObjectEncoder for the Firebase encoders library. Its static initializer chains
 * FieldDescriptor builders for errorCode, isColdCall, imageInfo and detectorOptions, all with
 * IntEncoding.DEFAULT. INSTANCE is assigned before the block because static initializers run in
 * textual order.
 */
package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ImageDetectionEventEncoder implements ObjectEncoder {
    public static final ImageDetectionEventEncoder INSTANCE = new ImageDetectionEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Each call takes the builder for the previous name plus its index and returns the builder
        // for the next name: errorCode 1, isColdCall 2, imageInfo 3, and detectorOptions 4 through
        // applyProperty.
        FieldDescriptor.Builder builder2 = ProtoFields.addPropertyAndBuilder(1, encoding, builder, "isColdCall");
        FieldDescriptor.Builder builder3 = ProtoFields.addPropertyAndBuilder(2, encoding, builder2, "imageInfo");
        FieldDescriptor.Builder builder4 = ProtoFields.addPropertyAndBuilder(3, encoding, builder3, "detectorOptions");
        ProtoFields.applyProperty(4, encoding, builder4);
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

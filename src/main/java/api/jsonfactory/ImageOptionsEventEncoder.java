/*
 * Singleton ObjectEncoder for the Firebase encoders library. Its static initializer chains
 * FieldDescriptor builders for errorCode, imageInfo, isColdCall and options, each with
 * IntEncoding.DEFAULT. The order differs from ImageDetectionEventEncoder, so indices are not
 * shared between the two.
 */
package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ImageOptionsEventEncoder implements ObjectEncoder {
    public static final ImageOptionsEventEncoder INSTANCE = new ImageOptionsEventEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Index k goes with the k-th name: errorCode 1, imageInfo 2, isColdCall 3, and options 4
        // via applyProperty. Swapping two names swaps their indices.
        FieldDescriptor.Builder builder2 = ProtoFields.addPropertyAndBuilder(1, encoding, builder, "imageInfo");
        FieldDescriptor.Builder builder3 = ProtoFields.addPropertyAndBuilder(2, encoding, builder2, "isColdCall");
        FieldDescriptor.Builder builder4 = ProtoFields.addPropertyAndBuilder(3, encoding, builder3, "options");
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

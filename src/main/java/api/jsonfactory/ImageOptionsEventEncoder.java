package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.zoho.sign.sdk.repository.RepositoryUtils;

/**
 * A shared singleton. Its field descriptors are built once, when the class loads.
 */
public final class ImageOptionsEventEncoder implements ObjectEncoder {
    public static final ImageOptionsEventEncoder INSTANCE = new ImageOptionsEventEncoder();

    static {
        // The chain names four fields. Index k goes with the k-th builder: errorCode 1, imageInfo
        // 2, isColdCall 3, options 4 through applyProperty. Inserting a name shifts every later
        // index.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        Encoding encoding = Encoding.DEFAULT;
        FieldDescriptor.Builder builder2 = RepositoryUtils.addPropertyAndBuilder(1, encoding, builder, "imageInfo");
        FieldDescriptor.Builder builder3 = RepositoryUtils.addPropertyAndBuilder(2, encoding, builder2, "isColdCall");
        FieldDescriptor.Builder builder4 = RepositoryUtils.addPropertyAndBuilder(3, encoding, builder3, "options");
        RepositoryUtils.applyProperty(4, encoding, builder4);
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

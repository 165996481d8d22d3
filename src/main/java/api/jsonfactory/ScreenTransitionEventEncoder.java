package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.zoho.sign.sdk.repository.RepositoryUtils;

/**
 * A shared singleton. Its field descriptors are built once, when the class loads.
 */
public final class ScreenTransitionEventEncoder implements ObjectEncoder {
    public static final ScreenTransitionEventEncoder INSTANCE = new ScreenTransitionEventEncoder();

    static {
        // The chain names five fields, and every field uses Encoding.DEFAULT. Index k goes with
        // the k-th builder: fromScreen 1, up to transitionLatencyMs 5 through applyProperty.
        // Inserting a name shifts every later index.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("fromScreen");
        Encoding encoding = Encoding.DEFAULT;
        FieldDescriptor.Builder builder2 = RepositoryUtils.addPropertyAndBuilder(1, encoding, builder, "toScreen");
        FieldDescriptor.Builder builder3 = RepositoryUtils.addPropertyAndBuilder(2, encoding, builder2, "versionName");
        FieldDescriptor.Builder builder4 = RepositoryUtils.addPropertyAndBuilder(3, encoding, builder3, "sessionId");
        FieldDescriptor.Builder builder5 = RepositoryUtils.addPropertyAndBuilder(4, encoding, builder4, "transitionLatencyMs");
        RepositoryUtils.applyProperty(5, encoding, builder5);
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

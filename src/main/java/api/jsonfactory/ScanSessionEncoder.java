/*
 * Singleton ObjectEncoder for the Firebase encoders library. Its static initializer chains
 * FieldDescriptor builders for a scan session's fields, from options through
 * numManualCapturesTriggeredForDuplicateDocument, all with IntEncoding.DEFAULT. INSTANCE is
 * assigned first, because static initializers run in textual order. The whole chain finishes
 * during class initialization, before other threads can reach INSTANCE.
 */
package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ScanSessionEncoder implements ObjectEncoder {
    public static final ScanSessionEncoder INSTANCE = new ScanSessionEncoder();

    static {
        // The chain names sixteen fields, and every field uses IntEncoding.DEFAULT. Index k is passed
        // with the builder of the k-th name, so options gets 1, sessionId 2, and
        // numManualCapturesTriggeredForDuplicateDocument gets 16 through the final applyProperty.
        // Inserting a name mid-chain shifts every later index by one, and the final index must
        // equal the number of names.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Each call receives the builder made for the previous name and returns the builder for
        // the name it is given. Swapping sessionId and sessionDurationMs would give
        // sessionDurationMs index 2 and sessionId index 3.
        FieldDescriptor.Builder builder2 = ProtoFields.addPropertyAndBuilder(1, encoding, builder, "sessionId");
        FieldDescriptor.Builder builder3 = ProtoFields.addPropertyAndBuilder(2, encoding, builder2, "sessionDurationMs");
        FieldDescriptor.Builder builder4 = ProtoFields.addPropertyAndBuilder(3, encoding, builder3, "callerAppId");
        FieldDescriptor.Builder builder5 = ProtoFields.addPropertyAndBuilder(4, encoding, builder4, "numRetakes");
        FieldDescriptor.Builder builder6 = ProtoFields.addPropertyAndBuilder(5, encoding, builder5, "pages");
        FieldDescriptor.Builder builder7 = ProtoFields.addPropertyAndBuilder(6, encoding, builder6, "isSessionCanceled");
        FieldDescriptor.Builder builder8 = ProtoFields.addPropertyAndBuilder(7, encoding, builder7, "autoEnhancementDisablementReason");
        FieldDescriptor.Builder builder9 = ProtoFields.addPropertyAndBuilder(8, encoding, builder8, "numEnhanceButtonClicks");
        FieldDescriptor.Builder builder10 = ProtoFields.addPropertyAndBuilder(9, encoding, builder9, "experienceType");
        FieldDescriptor.Builder builder11 = ProtoFields.addPropertyAndBuilder(10, encoding, builder10, "v2sFeatureInfo");
        FieldDescriptor.Builder builder12 = ProtoFields.addPropertyAndBuilder(11, encoding, builder11, "hatsSurveyInfo");
        FieldDescriptor.Builder builder13 = ProtoFields.addPropertyAndBuilder(12, encoding, builder12, "numPageDeletes");
        FieldDescriptor.Builder builder14 = ProtoFields.addPropertyAndBuilder(13, encoding, builder13, "maxPagesCapturedInSingleScan");
        FieldDescriptor.Builder builder15 = ProtoFields.addPropertyAndBuilder(14, encoding, builder14, "numDuplicateDocumentsDetected");
        FieldDescriptor.Builder builder16 = ProtoFields.addPropertyAndBuilder(15, encoding, builder15, "numManualCapturesTriggeredForDuplicateDocument");
        // The last builder has no following name, so it goes to applyProperty rather than
        // addPropertyAndBuilder. Adding a field at the end means turning this call into another
        // addPropertyAndBuilder and ending with applyProperty(17).
        ProtoFields.applyProperty(16, encoding, builder16);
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

package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.zoho.sign.sdk.repository.RepositoryUtils;

/**
 * A shared singleton. Its sixteen field descriptors are built once, when the class loads.
 */
public final class ScanSessionEncoder implements ObjectEncoder {
    public static final ScanSessionEncoder INSTANCE = new ScanSessionEncoder();

    static {
        // The chain names sixteen fields, and every field uses Encoding.DEFAULT. Index k is passed
        // with the builder of the k-th name, so options gets 1, sessionId 2, and
        // numManualCapturesTriggeredForDuplicateDocument gets 16 through the final applyProperty.
        // Inserting a name mid-chain shifts every later index by one, and the final index must
        // equal the number of names.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
        Encoding encoding = Encoding.DEFAULT;
        FieldDescriptor.Builder builder2 = RepositoryUtils.addPropertyAndBuilder(1, encoding, builder, "sessionId");
        FieldDescriptor.Builder builder3 = RepositoryUtils.addPropertyAndBuilder(2, encoding, builder2, "sessionDurationMs");
        FieldDescriptor.Builder builder4 = RepositoryUtils.addPropertyAndBuilder(3, encoding, builder3, "callerAppId");
        FieldDescriptor.Builder builder5 = RepositoryUtils.addPropertyAndBuilder(4, encoding, builder4, "numRetakes");
        FieldDescriptor.Builder builder6 = RepositoryUtils.addPropertyAndBuilder(5, encoding, builder5, "pages");
        FieldDescriptor.Builder builder7 = RepositoryUtils.addPropertyAndBuilder(6, encoding, builder6, "isSessionCanceled");
        FieldDescriptor.Builder builder8 = RepositoryUtils.addPropertyAndBuilder(7, encoding, builder7, "autoEnhancementDisablementReason");
        FieldDescriptor.Builder builder9 = RepositoryUtils.addPropertyAndBuilder(8, encoding, builder8, "numEnhanceButtonClicks");
        FieldDescriptor.Builder builder10 = RepositoryUtils.addPropertyAndBuilder(9, encoding, builder9, "experienceType");
        FieldDescriptor.Builder builder11 = RepositoryUtils.addPropertyAndBuilder(10, encoding, builder10, "v2sFeatureInfo");
        FieldDescriptor.Builder builder12 = RepositoryUtils.addPropertyAndBuilder(11, encoding, builder11, "hatsSurveyInfo");
        FieldDescriptor.Builder builder13 = RepositoryUtils.addPropertyAndBuilder(12, encoding, builder12, "numPageDeletes");
        FieldDescriptor.Builder builder14 = RepositoryUtils.addPropertyAndBuilder(13, encoding, builder13, "maxPagesCapturedInSingleScan");
        FieldDescriptor.Builder builder15 = RepositoryUtils.addPropertyAndBuilder(14, encoding, builder14, "numDuplicateDocumentsDetected");
        FieldDescriptor.Builder builder16 = RepositoryUtils.addPropertyAndBuilder(15, encoding, builder15, "numManualCapturesTriggeredForDuplicateDocument");
        RepositoryUtils.applyProperty(16, encoding, builder16);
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

package api.jsonfactory;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/** The encoders' field descriptors: each field is numbered with its protobuf tag and int encoding. */
final class ProtoFields {
    private ProtoFields() {}

    /** Finishes the field in builder with the tag, then starts the field named next. */
    static FieldDescriptor.Builder addPropertyAndBuilder(int tag, Protobuf.IntEncoding encoding, FieldDescriptor.Builder builder, String next) {
        applyProperty(tag, encoding, builder);
        return FieldDescriptor.builder(next);
    }

    static FieldDescriptor applyProperty(int tag, Protobuf.IntEncoding encoding, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).intEncoding(encoding).build()).build();
    }
}

package com.zoho.collaboration;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class CustomProtos {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_com_zoho_collaboration_Custom_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_zoho_collaboration_Custom_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_collaboration_Custom_DocumentOrdering_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_zoho_collaboration_Custom_DocumentOrdering_fieldAccessorTable;

    private CustomProtos() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface CustomOrBuilder extends MessageOrBuilder {
        boolean hasDocumentOrdering();

        Custom.DocumentOrdering getDocumentOrdering();

        Custom.DocumentOrderingOrBuilder getDocumentOrderingOrBuilder();
    }

    public static final class Custom extends GeneratedMessage implements CustomOrBuilder {
        private static final long serialVersionUID = 0;
        private static final Custom defaultInstance = new Custom(true);
        public static final int DOCUMENTORDERING_FIELD_NUMBER = 1;
        public static Parser<Custom> PARSER = new AbstractParser<Custom>() {
            @Override
            public Custom parsePartialFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Custom(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private DocumentOrdering documentOrdering_;
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        // Use Custom.newBuilder() to construct.
        private Custom(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Custom(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Custom getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_zoho_collaboration_Custom_descriptor;
        }

        public static Custom parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Custom parseFrom(ByteString data,
                                       ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Custom parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Custom parseFrom(byte[] data,
                                       ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Custom parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Custom parseFrom(InputStream input,
                                       ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Custom parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Custom parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Custom parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Custom parseFrom(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Custom prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Custom getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Custom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        DocumentOrdering.Builder subBuilder = null;
                        if ((this.bitField0_ & 1) == 1) {
                            subBuilder = this.documentOrdering_.toBuilder();
                        }
                        this.documentOrdering_ = input.readMessage(DocumentOrdering.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.documentOrdering_);
                            this.documentOrdering_ =
                                    subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 1;
                    } else if (!this.parseUnknownField(input, unknownFields,
                            extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).
                        setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_zoho_collaboration_Custom_fieldAccessorTable.
                    ensureFieldAccessorsInitialized(Custom.class,
                            Custom.Builder.class);
        }

        @Override
        public Parser<Custom> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasDocumentOrdering() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public DocumentOrdering getDocumentOrdering() {
            return this.documentOrdering_;
        }

        @Override
        public DocumentOrderingOrBuilder getDocumentOrderingOrBuilder() {
            return this.documentOrdering_;
        }

        private void initFields() {
            this.documentOrdering_ = DocumentOrdering.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.documentOrdering_);
            }
            this.getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.documentOrdering_);
            }
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public interface DocumentOrderingOrBuilder extends MessageOrBuilder {
            ProtocolStringList getDocumentIdsList();

            int getDocumentIdsCount();

            String getDocumentIds(int index);

            ByteString getDocumentIdsBytes(int index);

            boolean hasDocumentId();

            String getDocumentId();

            ByteString getDocumentIdBytes();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CustomOrBuilder {
            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_zoho_collaboration_Custom_fieldAccessorTable.
                        ensureFieldAccessorsInitialized(Custom.class,
                                Custom.Builder.class);
            }

            private int bitField0_;
            private DocumentOrdering documentOrdering_ = DocumentOrdering.getDefaultInstance();
            private SingleFieldBuilder<DocumentOrdering, DocumentOrdering.Builder, DocumentOrderingOrBuilder> documentOrderingBuilder_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_zoho_collaboration_Custom_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (Custom.alwaysUseFieldBuilders) {
                    this.getDocumentOrderingFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.documentOrderingBuilder_ == null) {
                    this.documentOrdering_ = DocumentOrdering.getDefaultInstance();
                } else {
                    this.documentOrderingBuilder_.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_zoho_collaboration_Custom_descriptor;
            }

            @Override
            public Custom getDefaultInstanceForType() {
                return Custom.getDefaultInstance();
            }

            @Override
            public Custom build() {
                Custom result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Custom buildPartial() {
                Custom result = new Custom(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                if (this.documentOrderingBuilder_ == null) {
                    result.documentOrdering_ = this.documentOrdering_;
                } else {
                    result.documentOrdering_ = this.documentOrderingBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Custom) {
                    return this.mergeFrom((Custom) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Custom other) {
                if (other == Custom.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDocumentOrdering()) {
                    this.mergeDocumentOrdering(other.getDocumentOrdering());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Custom parsedMessage = null;
                try {
                    parsedMessage = Custom.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Custom) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasDocumentOrdering() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public DocumentOrdering getDocumentOrdering() {
                if (this.documentOrderingBuilder_ == null) {
                    return this.documentOrdering_;
                } else {
                    return this.documentOrderingBuilder_.getMessage();
                }
            }

            public Builder setDocumentOrdering(DocumentOrdering value) {
                if (this.documentOrderingBuilder_ == null) {
                    this.documentOrdering_ = Objects.requireNonNull(value);
                    this.onChanged();
                } else {
                    this.documentOrderingBuilder_.setMessage(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setDocumentOrdering(DocumentOrdering.Builder builderForValue) {
                if (this.documentOrderingBuilder_ == null) {
                    this.documentOrdering_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.documentOrderingBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeDocumentOrdering(DocumentOrdering value) {
                if (this.documentOrderingBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1 && this.documentOrdering_ != DocumentOrdering.getDefaultInstance()) {
                        this.documentOrdering_ = DocumentOrdering.newBuilder(this.documentOrdering_).
                                mergeFrom(value).
                                buildPartial();
                    } else {
                        this.documentOrdering_ = value;
                    }
                    this.onChanged();
                } else {
                    this.documentOrderingBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearDocumentOrdering() {
                if (this.documentOrderingBuilder_ == null) {
                    this.documentOrdering_ = DocumentOrdering.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.documentOrderingBuilder_.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public DocumentOrdering.Builder getDocumentOrderingBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return this.getDocumentOrderingFieldBuilder().getBuilder();
            }

            @Override
            public DocumentOrderingOrBuilder getDocumentOrderingOrBuilder() {
                if (this.documentOrderingBuilder_ != null) {
                    return this.documentOrderingBuilder_.getMessageOrBuilder();
                } else {
                    return this.documentOrdering_;
                }
            }

            private SingleFieldBuilder<DocumentOrdering, DocumentOrdering.Builder, DocumentOrderingOrBuilder> getDocumentOrderingFieldBuilder() {
                if (this.documentOrderingBuilder_ == null) {
                    this.documentOrderingBuilder_ = new SingleFieldBuilder<DocumentOrdering, DocumentOrdering.Builder, DocumentOrderingOrBuilder>(
                            this.getDocumentOrdering(),
                            this.getParentForChildren(),
                            this.isClean());
                    this.documentOrdering_ = null;
                }
                return this.documentOrderingBuilder_;
            }
        }

        public static final class DocumentOrdering extends GeneratedMessage implements DocumentOrderingOrBuilder {
            public static final int DOCUMENTIDS_FIELD_NUMBER = 1;
            public static final int DOCUMENTID_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0;
            private static final DocumentOrdering defaultInstance = new DocumentOrdering(true);
            public static Parser<DocumentOrdering> PARSER = new AbstractParser<DocumentOrdering>() {
                @Override
                public DocumentOrdering parsePartialFrom(CodedInputStream input,
                                                         ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new DocumentOrdering(input, extensionRegistry);
                }
            };
            private int bitField0_;
            private Object documentId_;
            private LazyStringList documentIds_;
            private final UnknownFieldSet unknownFields;
            private byte memoizedIsInitialized = -1;
            private int memoizedSerializedSize = -1;

            static {
                defaultInstance.initFields();
            }

            // Use DocumentOrdering.newBuilder() to construct.
            private DocumentOrdering(GeneratedMessage.Builder<?> builder) {
                super(builder);
                this.unknownFields = builder.getUnknownFields();
            }

            private DocumentOrdering(boolean noInit) {
                this.unknownFields = UnknownFieldSet.getDefaultInstance();
            }

            public static DocumentOrdering getDefaultInstance() {
                return defaultInstance;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_zoho_collaboration_Custom_DocumentOrdering_descriptor;
            }

            public static DocumentOrdering parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static DocumentOrdering parseFrom(ByteString data,
                                                     ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static DocumentOrdering parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static DocumentOrdering parseFrom(byte[] data,
                                                     ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static DocumentOrdering parseFrom(InputStream input) throws IOException {
                return PARSER.parseFrom(input);
            }

            public static DocumentOrdering parseFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            public static DocumentOrdering parseDelimitedFrom(InputStream input) throws IOException {
                return PARSER.parseDelimitedFrom(input);
            }

            public static DocumentOrdering parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseDelimitedFrom(input, extensionRegistry);
            }

            public static DocumentOrdering parseFrom(CodedInputStream input) throws IOException {
                return PARSER.parseFrom(input);
            }

            public static DocumentOrdering parseFrom(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return Builder.create();
            }

            public static Builder newBuilder(DocumentOrdering prototype) {
                return newBuilder().mergeFrom(prototype);
            }

            @Override
            public DocumentOrdering getDefaultInstanceForType() {
                return defaultInstance;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            private DocumentOrdering(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this.initFields();
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            ByteString bs = input.readBytes();
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.documentIds_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.documentIds_.add(bs);
                        } else if (tag == 18) {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 1;
                            this.documentId_ = bs;
                        } else if (!this.parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).
                            setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 1) == 1) {
                        this.documentIds_ = this.documentIds_.getUnmodifiableView();
                    }
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_zoho_collaboration_Custom_DocumentOrdering_fieldAccessorTable.
                        ensureFieldAccessorsInitialized(DocumentOrdering.class,
                                DocumentOrdering.Builder.class);
            }

            @Override
            public Parser<DocumentOrdering> getParserForType() {
                return PARSER;
            }

            @Override
            public ProtocolStringList getDocumentIdsList() {
                return this.documentIds_;
            }

            @Override
            public int getDocumentIdsCount() {
                return this.documentIds_.size();
            }

            @Override
            public String getDocumentIds(int index) {
                return this.documentIds_.get(index);
            }

            @Override
            public ByteString getDocumentIdsBytes(int index) {
                return this.documentIds_.getByteString(index);
            }

            @Override
            public boolean hasDocumentId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getDocumentId() {
                Object ref = this.documentId_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.documentId_ = s;
                    }

                    return s;
                }
            }

            @Override
            public ByteString getDocumentIdBytes() {
                Object ref = this.documentId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.documentId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            private void initFields() {
                this.documentIds_ = LazyStringArrayList.EMPTY;
                this.documentId_ = "";
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                this.getSerializedSize();
                for (int index = 0; index < this.documentIds_.size(); ++index) {
                    output.writeBytes(1, this.documentIds_.getByteString(index));
                }
                if ((this.bitField0_ & 1) == 1) {
                    output.writeBytes(2, getDocumentIdBytes());
                }
                this.getUnknownFields().writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                int dataSize = 0;
                for (int index = 0; index < this.documentIds_.size(); ++index) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag(this.documentIds_.getByteString(index));
                }
                size += dataSize;
                size += 1 * this.getDocumentIdsList().size();
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(2, getDocumentIdBytes());
                }
                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }

            @Override
            protected Object writeReplace() throws ObjectStreamException {
                return super.writeReplace();
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder toBuilder() {
                return newBuilder(this);
            }

            @Override
            protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
                return new Builder(parent);
            }

            public static final class Builder extends GeneratedMessage.Builder<Builder> implements DocumentOrderingOrBuilder {
                @Override
                protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                    return internal_static_com_zoho_collaboration_Custom_DocumentOrdering_fieldAccessorTable.
                            ensureFieldAccessorsInitialized(DocumentOrdering.class,
                                    DocumentOrdering.Builder.class);
                }

                private int bitField0_;
                private LazyStringList documentIds_ = LazyStringArrayList.EMPTY;
                private Object documentId_ = "";

                private Builder() {
                    this.maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessage.BuilderParent parent) {
                    super(parent);
                    this.maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return internal_static_com_zoho_collaboration_Custom_DocumentOrdering_descriptor;
                }

                private void maybeForceBuilderInitialization() {
                    if (DocumentOrdering.alwaysUseFieldBuilders) {
                    }
                }

                private static Builder create() {
                    return new Builder();
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.documentIds_ = LazyStringArrayList.EMPTY;
                    this.bitField0_ &= -2;
                    this.documentId_ = "";
                    this.bitField0_ &= -3;
                    return this;
                }

                @Override
                public Builder clone() {
                    return create().mergeFrom(this.buildPartial());
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return internal_static_com_zoho_collaboration_Custom_DocumentOrdering_descriptor;
                }

                @Override
                public DocumentOrdering getDefaultInstanceForType() {
                    return DocumentOrdering.getDefaultInstance();
                }

                @Override
                public DocumentOrdering build() {
                    DocumentOrdering result = this.buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public DocumentOrdering buildPartial() {
                    DocumentOrdering result = new DocumentOrdering(this);
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) == 1) {
                        this.documentIds_ = this.documentIds_.getUnmodifiableView();
                        this.bitField0_ &= -2;
                    }
                    result.documentIds_ = this.documentIds_;
                    if ((from_bitField0_ & 2) == 2) {
                        to_bitField0_ |= 1;
                    }
                    result.documentId_ = this.documentId_;
                    result.bitField0_ = to_bitField0_;
                    this.onBuilt();
                    return result;
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof DocumentOrdering) {
                        return this.mergeFrom((DocumentOrdering) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder mergeFrom(DocumentOrdering other) {
                    if (other == DocumentOrdering.getDefaultInstance()) {
                        return this;
                    }
                    if (!other.documentIds_.isEmpty()) {
                        if (this.documentIds_.isEmpty()) {
                            this.documentIds_ = other.documentIds_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureDocumentIdsIsMutable();
                            this.documentIds_.addAll(other.documentIds_);
                        }
                        this.onChanged();
                    }
                    if (other.hasDocumentId()) {
                        this.bitField0_ |= 2;
                        this.documentId_ = other.documentId_;
                        this.onChanged();
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    DocumentOrdering parsedMessage = null;
                    try {
                        parsedMessage = DocumentOrdering.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (DocumentOrdering) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                private void ensureDocumentIdsIsMutable() {
                    if ((this.bitField0_ & 1) != 1) {
                        this.documentIds_ = new LazyStringArrayList(this.documentIds_);
                        this.bitField0_ |= 1;
                    }
                }

                @Override
                public ProtocolStringList getDocumentIdsList() {
                    return this.documentIds_.getUnmodifiableView();
                }

                @Override
                public int getDocumentIdsCount() {
                    return this.documentIds_.size();
                }

                @Override
                public String getDocumentIds(int index) {
                    return this.documentIds_.get(index);
                }

                @Override
                public ByteString getDocumentIdsBytes(int index) {
                    return this.documentIds_.getByteString(index);
                }

                public Builder setDocumentIds(int index, String value) {
                    Objects.requireNonNull(value);
                    this.ensureDocumentIdsIsMutable();
                    this.documentIds_.set(index, value);
                    this.onChanged();
                    return this;
                }

                public Builder addDocumentIds(String value) {
                    Objects.requireNonNull(value);
                    this.ensureDocumentIdsIsMutable();
                    this.documentIds_.add(value);
                    this.onChanged();
                    return this;
                }

                public Builder addAllDocumentIds(Iterable<String> values) {
                    this.ensureDocumentIdsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.documentIds_);
                    this.onChanged();
                    return this;
                }

                public Builder clearDocumentIds() {
                    this.documentIds_ = LazyStringArrayList.EMPTY;
                    this.bitField0_ &= -2;
                    this.onChanged();
                    return this;
                }

                public Builder addDocumentIdsBytes(ByteString value) {
                    Objects.requireNonNull(value);
                    this.ensureDocumentIdsIsMutable();
                    this.documentIds_.add(value);
                    this.onChanged();
                    return this;
                }

                @Override
                public boolean hasDocumentId() {
                    return (this.bitField0_ & 2) == 2;
                }

                @Override
                public String getDocumentId() {
                    Object ref = this.documentId_;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8()) {
                            this.documentId_ = s;
                        }

                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                @Override
                public ByteString getDocumentIdBytes() {
                    Object ref = this.documentId_;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String) ref);
                        this.documentId_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                public Builder setDocumentId(String value) {
                    Objects.requireNonNull(value);
                    this.bitField0_ |= 2;
                    this.documentId_ = value;
                    this.onChanged();
                    return this;
                }

                public Builder clearDocumentId() {
                    this.bitField0_ &= -3;
                    this.documentId_ = DocumentOrdering.getDefaultInstance().getDocumentId();
                    this.onChanged();
                    return this;
                }

                public Builder setDocumentIdBytes(ByteString value) {
                    Objects.requireNonNull(value);
                    this.bitField0_ |= 2;
                    this.documentId_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    static {
        String[] descriptorData = {
                "\n\fcustom.proto\u0012\u0016com.zoho.collaboration\"\u0090\u0001\n\u0006Cus" +
                        "tom\u0012I\n\u0010documentOrdering\u0018\u0001 \u0001(\u000b2/.co" +
                        "m.zoho.collaboration.Custom.DocumentOrde" +
                        "ring\u001a;\n\u0010DocumentOrdering\u0012\u0013\n\u000bdocume" +
                        "ntIds\u0018\u0001 \u0003(\t\u0012\u0012\n\ndocumentId\u0018\u0002 \u0001(" +
                        "\tB&\n\u0016com.zoho.collaborationB\fCustomProtos"
        };

        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);

        internal_static_com_zoho_collaboration_Custom_descriptor =
                getDescriptor().getMessageTypes().get(0);

        String[] descriptorData2 = new String[]{
                "DocumentOrdering"
        };

        internal_static_com_zoho_collaboration_Custom_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_com_zoho_collaboration_Custom_descriptor,
                        descriptorData2);

        internal_static_com_zoho_collaboration_Custom_DocumentOrdering_descriptor =
                internal_static_com_zoho_collaboration_Custom_descriptor.getNestedTypes().get(0);

        String[] descriptorData3 = new String[]{
                "DocumentIds",
                "DocumentId"
        };

        internal_static_com_zoho_collaboration_Custom_DocumentOrdering_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_com_zoho_collaboration_Custom_DocumentOrdering_descriptor,
                        descriptorData3);
    }
}

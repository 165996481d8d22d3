package com.zoho.whiteboard.build;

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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.BaseMetaProtos;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ProjectDataProtos {

    private ProjectDataProtos() {
    }

    public interface ProjectDataOrBuilder extends MessageOrBuilder {
        boolean hasId();

        String getId();

        ByteString getIdBytes();

        List<DocumentDataProtos.DocumentData> getDocDatasList();

        DocumentDataProtos.DocumentData getDocDatas(int index);

        int getDocDatasCount();

        List<? extends DocumentDataProtos.DocumentDataOrBuilder> getDocDatasOrBuilderList();

        DocumentDataProtos.DocumentDataOrBuilder getDocDatasOrBuilder(int index);

        boolean hasMeta();

        BaseMetaProtos.BaseMeta getMeta();

        BaseMetaProtos.BaseMetaOrBuilder getMetaOrBuilder();
    }

    public static final class ProjectData extends GeneratedMessage implements ProjectDataOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;
        public static final int DOCDATAS_FIELD_NUMBER = 2;
        private List<DocumentDataProtos.DocumentData> docDatas_;
        public static final int META_FIELD_NUMBER = 3;
        private BaseMetaProtos.BaseMeta meta_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        public static Parser<ProjectData> PARSER = new AbstractParser<ProjectData>() {
            public ProjectData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProjectData(input, extensionRegistry);
            }
        };
        private static final ProjectData defaultInstance = new ProjectData(true);
        private final UnknownFieldSet unknownFields;

        private ProjectData(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        private ProjectData(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ProjectData getDefaultInstance() {
            return defaultInstance;
        }

        public ProjectData getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private ProjectData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 10:
                            ByteString bs = input.readBytes();
                            bitField0_ |= 1;
                            id_ = bs;
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 2) != 2) {
                                docDatas_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }

                            docDatas_.add(input.readMessage(DocumentDataProtos.DocumentData.PARSER, extensionRegistry));
                            break;
                        case 26:
                            BaseMetaProtos.BaseMeta.Builder subBuilder = null;
                            if ((bitField0_ & 2) == 2) {
                                subBuilder = meta_.toBuilder();
                            }

                            meta_ = input.readMessage(BaseMetaProtos.BaseMeta.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(meta_);
                                meta_ = subBuilder.buildPartial();
                            }

                            bitField0_ |= 2;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 2) == 2) {
                    docDatas_ = Collections.unmodifiableList(docDatas_);
                }

                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProjectDataProtos.internal_static_com_zoho_whiteboard_build_ProjectData_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProjectDataProtos.internal_static_com_zoho_whiteboard_build_ProjectData_fieldAccessorTable.ensureFieldAccessorsInitialized(ProjectDataProtos.ProjectData.class, ProjectDataProtos.ProjectData.Builder.class);
        }

        public Parser<ProjectData> getParserForType() {
            return PARSER;
        }

        public boolean hasId() {
            return (bitField0_ & 1) == 1;
        }

        public String getId() {
            Object ref = id_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    id_ = s;
                }

                return s;
            }
        }

        public ByteString getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                id_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public List<DocumentDataProtos.DocumentData> getDocDatasList() {
            return docDatas_;
        }

        public List<? extends DocumentDataProtos.DocumentDataOrBuilder> getDocDatasOrBuilderList() {
            return docDatas_;
        }

        public int getDocDatasCount() {
            return docDatas_.size();
        }

        public DocumentDataProtos.DocumentData getDocDatas(int index) {
            return docDatas_.get(index);
        }

        public DocumentDataProtos.DocumentDataOrBuilder getDocDatasOrBuilder(int index) {
            return docDatas_.get(index);
        }

        public boolean hasMeta() {
            return (bitField0_ & 2) == 2;
        }

        public BaseMetaProtos.BaseMeta getMeta() {
            return meta_;
        }

        public BaseMetaProtos.BaseMetaOrBuilder getMetaOrBuilder() {
            return meta_;
        }

        private void initFields() {
            id_ = "";
            docDatas_ = Collections.emptyList();
            meta_ = BaseMetaProtos.BaseMeta.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            } else {
                for(int i = 0; i < getDocDatasCount(); ++i) {
                    if (!getDocDatas(i).isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }

                memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getIdBytes());
            }

            for(int i = 0; i < docDatas_.size(); ++i) {
                output.writeMessage(2, docDatas_.get(i));
            }

            if ((bitField0_ & 2) == 2) {
                output.writeMessage(3, meta_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getIdBytes());
                }

                for(int i = 0; i < docDatas_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, docDatas_.get(i));
                }

                if ((bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeMessageSize(3, meta_);
                }

                size += this.getUnknownFields().getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ProjectData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProjectData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProjectData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProjectData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProjectData parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ProjectData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProjectData parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ProjectData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ProjectData parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ProjectData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return ProjectDataProtos.ProjectData.Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ProjectData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ProjectDataProtos.ProjectDataOrBuilder {
            private int bitField0_;
            private Object id_ = "";
            private List<DocumentDataProtos.DocumentData> docDatas_;
            private RepeatedFieldBuilder<DocumentDataProtos.DocumentData, DocumentDataProtos.DocumentData.Builder, DocumentDataProtos.DocumentDataOrBuilder> docDatasBuilder_;
            private BaseMetaProtos.BaseMeta meta_;
            private SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> metaBuilder_;

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return ProjectDataProtos.internal_static_com_zoho_whiteboard_build_ProjectData_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProjectDataProtos.internal_static_com_zoho_whiteboard_build_ProjectData_fieldAccessorTable.ensureFieldAccessorsInitialized(ProjectDataProtos.ProjectData.class, ProjectDataProtos.ProjectData.Builder.class);
            }

            private Builder() {
                this.docDatas_ = Collections.emptyList();
                this.meta_ = BaseMetaProtos.BaseMeta.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.docDatas_ = Collections.emptyList();
                this.meta_ = BaseMetaProtos.BaseMeta.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    this.getDocDatasFieldBuilder();
                    this.getMetaFieldBuilder();
                }

            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.id_ = "";
                this.bitField0_ &= -2;
                if (this.docDatasBuilder_ == null) {
                    this.docDatas_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.docDatasBuilder_.clear();
                }

                if (this.metaBuilder_ == null) {
                    this.meta_ = BaseMetaProtos.BaseMeta.getDefaultInstance();
                } else {
                    this.metaBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return ProjectDataProtos.internal_static_com_zoho_whiteboard_build_ProjectData_descriptor;
            }

            public ProjectData getDefaultInstanceForType() {
                return ProjectDataProtos.ProjectData.getDefaultInstance();
            }

            public ProjectData build() {
                ProjectData result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ProjectData buildPartial() {
                ProjectData result = new ProjectData(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.id_ = this.id_;
                if (this.docDatasBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.docDatas_ = Collections.unmodifiableList(this.docDatas_);
                        this.bitField0_ &= -3;
                    }

                    result.docDatas_ = this.docDatas_;
                } else {
                    result.docDatas_ = this.docDatasBuilder_.build();
                }

                // the builder tracks meta in bit 4, the message in bit 2
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 2;
                }

                if (this.metaBuilder_ == null) {
                    result.meta_ = this.meta_;
                } else {
                    result.meta_ = this.metaBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ProjectData) {
                    return this.mergeFrom((ProjectData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ProjectData other) {
                if (other == ProjectDataProtos.ProjectData.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasId()) {
                        this.bitField0_ |= 1;
                        this.id_ = other.id_;
                        this.onChanged();
                    }

                    if (this.docDatasBuilder_ == null) {
                        if (!other.docDatas_.isEmpty()) {
                            if (this.docDatas_.isEmpty()) {
                                this.docDatas_ = other.docDatas_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureDocDatasIsMutable();
                                this.docDatas_.addAll(other.docDatas_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.docDatas_.isEmpty()) {
                        if (this.docDatasBuilder_.isEmpty()) {
                            this.docDatasBuilder_.dispose();
                            this.docDatasBuilder_ = null;
                            this.docDatas_ = other.docDatas_;
                            this.bitField0_ &= -3;
                            this.docDatasBuilder_ = ProjectDataProtos.ProjectData.alwaysUseFieldBuilders ? this.getDocDatasFieldBuilder() : null;
                        } else {
                            this.docDatasBuilder_.addAllMessages(other.docDatas_);
                        }
                    }

                    if (other.hasMeta()) {
                        this.mergeMeta(other.getMeta());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasId()) {
                    return false;
                } else {
                    for(int i = 0; i < this.getDocDatasCount(); ++i) {
                        if (!this.getDocDatas(i).isInitialized()) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProjectData parsedMessage = null;

                try {
                    parsedMessage = ProjectDataProtos.ProjectData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProjectData)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getId() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.id_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getIdBytes() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.id_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setId(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.id_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = ProjectDataProtos.ProjectData.getDefaultInstance().getId();
                this.onChanged();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.id_ = value;
                this.onChanged();
                return this;
            }

            private void ensureDocDatasIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.docDatas_ = new ArrayList<>(this.docDatas_);
                    this.bitField0_ |= 2;
                }

            }

            public List<DocumentDataProtos.DocumentData> getDocDatasList() {
                return this.docDatasBuilder_ == null ? Collections.unmodifiableList(this.docDatas_) : this.docDatasBuilder_.getMessageList();
            }

            public int getDocDatasCount() {
                return this.docDatasBuilder_ == null ? this.docDatas_.size() : this.docDatasBuilder_.getCount();
            }

            public DocumentDataProtos.DocumentData getDocDatas(int index) {
                return this.docDatasBuilder_ == null ? this.docDatas_.get(index) : this.docDatasBuilder_.getMessage(index);
            }

            public Builder setDocDatas(int index, DocumentDataProtos.DocumentData value) {
                if (this.docDatasBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureDocDatasIsMutable();
                    this.docDatas_.set(index, value);
                    this.onChanged();
                } else {
                    this.docDatasBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setDocDatas(int index, DocumentDataProtos.DocumentData.Builder builderForValue) {
                if (this.docDatasBuilder_ == null) {
                    this.ensureDocDatasIsMutable();
                    this.docDatas_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.docDatasBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addDocDatas(DocumentDataProtos.DocumentData value) {
                if (this.docDatasBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureDocDatasIsMutable();
                    this.docDatas_.add(value);
                    this.onChanged();
                } else {
                    this.docDatasBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addDocDatas(int index, DocumentDataProtos.DocumentData value) {
                if (this.docDatasBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.ensureDocDatasIsMutable();
                    this.docDatas_.add(index, value);
                    this.onChanged();
                } else {
                    this.docDatasBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addDocDatas(DocumentDataProtos.DocumentData.Builder builderForValue) {
                if (this.docDatasBuilder_ == null) {
                    this.ensureDocDatasIsMutable();
                    this.docDatas_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.docDatasBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addDocDatas(int index, DocumentDataProtos.DocumentData.Builder builderForValue) {
                if (this.docDatasBuilder_ == null) {
                    this.ensureDocDatasIsMutable();
                    this.docDatas_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.docDatasBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllDocDatas(Iterable<? extends DocumentDataProtos.DocumentData> values) {
                if (this.docDatasBuilder_ == null) {
                    this.ensureDocDatasIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.docDatas_);
                    this.onChanged();
                } else {
                    this.docDatasBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearDocDatas() {
                if (this.docDatasBuilder_ == null) {
                    this.docDatas_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.docDatasBuilder_.clear();
                }

                return this;
            }

            public Builder removeDocDatas(int index) {
                if (this.docDatasBuilder_ == null) {
                    this.ensureDocDatasIsMutable();
                    this.docDatas_.remove(index);
                    this.onChanged();
                } else {
                    this.docDatasBuilder_.remove(index);
                }

                return this;
            }

            public DocumentDataProtos.DocumentData.Builder getDocDatasBuilder(int index) {
                return (DocumentDataProtos.DocumentData.Builder)this.getDocDatasFieldBuilder().getBuilder(index);
            }

            public DocumentDataProtos.DocumentDataOrBuilder getDocDatasOrBuilder(int index) {
                return this.docDatasBuilder_ == null ? this.docDatas_.get(index) : this.docDatasBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends DocumentDataProtos.DocumentDataOrBuilder> getDocDatasOrBuilderList() {
                return this.docDatasBuilder_ != null ? this.docDatasBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.docDatas_);
            }

            public DocumentDataProtos.DocumentData.Builder addDocDatasBuilder() {
                return (DocumentDataProtos.DocumentData.Builder)this.getDocDatasFieldBuilder().addBuilder(DocumentDataProtos.DocumentData.getDefaultInstance());
            }

            public DocumentDataProtos.DocumentData.Builder addDocDatasBuilder(int index) {
                return (DocumentDataProtos.DocumentData.Builder)this.getDocDatasFieldBuilder().addBuilder(index, DocumentDataProtos.DocumentData.getDefaultInstance());
            }

            public List<DocumentDataProtos.DocumentData.Builder> getDocDatasBuilderList() {
                return this.getDocDatasFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<DocumentDataProtos.DocumentData, DocumentDataProtos.DocumentData.Builder, DocumentDataProtos.DocumentDataOrBuilder> getDocDatasFieldBuilder() {
                if (this.docDatasBuilder_ == null) {
                    this.docDatasBuilder_ = new RepeatedFieldBuilder<>(this.docDatas_, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
                    this.docDatas_ = null;
                }

                return this.docDatasBuilder_;
            }

            public boolean hasMeta() {
                return (this.bitField0_ & 4) == 4;
            }

            public BaseMetaProtos.BaseMeta getMeta() {
                return this.metaBuilder_ == null ? this.meta_ : this.metaBuilder_.getMessage();
            }

            public Builder setMeta(BaseMetaProtos.BaseMeta value) {
                if (this.metaBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.meta_ = value;
                    this.onChanged();
                } else {
                    this.metaBuilder_.setMessage(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public Builder setMeta(BaseMetaProtos.BaseMeta.Builder builderForValue) {
                if (this.metaBuilder_ == null) {
                    this.meta_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.metaBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            public Builder mergeMeta(BaseMetaProtos.BaseMeta value) {
                if (this.metaBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4 && this.meta_ != BaseMetaProtos.BaseMeta.getDefaultInstance()) {
                        this.meta_ = BaseMetaProtos.BaseMeta.newBuilder(this.meta_).mergeFrom(value).buildPartial();
                    } else {
                        this.meta_ = value;
                    }

                    this.onChanged();
                } else {
                    this.metaBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public Builder clearMeta() {
                if (this.metaBuilder_ == null) {
                    this.meta_ = BaseMetaProtos.BaseMeta.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.metaBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public BaseMetaProtos.BaseMeta.Builder getMetaBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return (BaseMetaProtos.BaseMeta.Builder)this.getMetaFieldBuilder().getBuilder();
            }

            public BaseMetaProtos.BaseMetaOrBuilder getMetaOrBuilder() {
                return this.metaBuilder_ != null ? this.metaBuilder_.getMessageOrBuilder() : this.meta_;
            }

            private SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> getMetaFieldBuilder() {
                if (this.metaBuilder_ == null) {
                    this.metaBuilder_ = new SingleFieldBuilder<>(this.getMeta(), this.getParentForChildren(), this.isClean());
                    this.meta_ = null;
                }

                return this.metaBuilder_;
            }
        }
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_com_zoho_whiteboard_build_ProjectData_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_zoho_whiteboard_build_ProjectData_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    static {
        String[] descriptorData = new String[]{"\n\u0011projectdata.proto\u0012\u0019com.zoho.whiteboard.build\u001a\u0012documentdata.proto\u001a\u000ebasemeta.proto\"}\n\u000bProjectData\u0012\n\n\u0002id\u0018\u0001 \u0002(\t\u00129\n\bdocDatas\u0018\u0002 \u0003(\u000b2'.com.zoho.whiteboard.build.DocumentData\u0012'\n\u0004meta\u0018\u0003 \u0001(\u000b2\u0019.com.zoho.common.BaseMetaB.\n\u0019com.zoho.whiteboard.buildB\u0011ProjectDataProtos"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ProjectDataProtos.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{DocumentDataProtos.getDescriptor(), BaseMetaProtos.getDescriptor()}, assigner);
        internal_static_com_zoho_whiteboard_build_ProjectData_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_com_zoho_whiteboard_build_ProjectData_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_zoho_whiteboard_build_ProjectData_descriptor, new String[]{"Id", "DocDatas", "Meta"});
        DocumentDataProtos.getDescriptor();
        BaseMetaProtos.getDescriptor();
    }
}

package com.zoho.remoteboard;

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
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeObjectProtos;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FrameProtos {
    private FrameProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface FrameOrBuilder extends MessageOrBuilder {
        boolean hasId();

        String getId();

        ByteString getIdBytes();

        boolean hasMeta();

        BaseMetaProtos.BaseMeta getMeta();

        BaseMetaProtos.BaseMetaOrBuilder getMetaOrBuilder();

        boolean hasProps();

        PropertiesProtos.Properties getProps();

        PropertiesProtos.PropertiesOrBuilder getPropsOrBuilder();

        List<ShapeObjectProtos.ShapeObject> getShapesList();

        ShapeObjectProtos.ShapeObject getShapes(int i);

        int getShapesCount();

        List<? extends ShapeObjectProtos.ShapeObjectOrBuilder> getShapesOrBuilderList();

        ShapeObjectProtos.ShapeObjectOrBuilder getShapesOrBuilder(int i);
    }

    public static final class Frame extends GeneratedMessage implements FrameOrBuilder {
        private static final Frame defaultInstance;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int META_FIELD_NUMBER = 2;
        public static final int PROPS_FIELD_NUMBER = 3;
        public static Parser<Frame> PARSER = new AbstractParser<Frame>() {
            public Frame parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Frame(input, extensionRegistry);
            }
        };
        public static final int SHAPES_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private Object id_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private BaseMetaProtos.BaseMeta meta_;
        private PropertiesProtos.Properties props_;
        private List<ShapeObjectProtos.ShapeObject> shapes_;
        private final UnknownFieldSet unknownFields;

        static {
            Frame frame = new Frame(true);
            defaultInstance = frame;
            frame.initFields();
        }

        private Frame(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private Frame(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Frame getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Frame getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Frame(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutable_bitField0_ = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.bitField0_ = 1 | this.bitField0_;
                            this.id_ = input.readBytes();
                        } else if (tag == 18) {
                            BaseMetaProtos.BaseMeta.Builder subBuilder = null;
                            if ((this.bitField0_ & 2) == 2) {
                                subBuilder = this.meta_.toBuilder();
                            }
                            BaseMetaProtos.BaseMeta baseMeta = input.readMessage(BaseMetaProtos.BaseMeta.PARSER, extensionRegistry);
                            this.meta_ = baseMeta;
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(baseMeta);
                                this.meta_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                        } else if (tag == 26) {
                            PropertiesProtos.Properties.Builder subBuilder2 = null;
                            if ((this.bitField0_ & 4) == 4) {
                                subBuilder2 = this.props_.toBuilder();
                            }
                            PropertiesProtos.Properties properties = input.readMessage(PropertiesProtos.Properties.PARSER, extensionRegistry);
                            this.props_ = properties;
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(properties);
                                this.props_ = subBuilder2.buildPartial();
                            }
                            this.bitField0_ |= 4;
                        } else if (tag != 34) {
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            if ((mutable_bitField0_ & 8) != 8) {
                                this.shapes_ = new ArrayList<>();
                                mutable_bitField0_ |= 8;
                            }
                            this.shapes_.add(input.readMessage(ShapeObjectProtos.ShapeObject.PARSER, extensionRegistry));
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 8) == 8) {
                        this.shapes_ = Collections.unmodifiableList(this.shapes_);
                    }
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 8) == 8) {
                this.shapes_ = Collections.unmodifiableList(this.shapes_);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FrameProtos.internal_static_com_zoho_remoteboard_Frame_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return FrameProtos.internal_static_com_zoho_remoteboard_Frame_fieldAccessorTable.ensureFieldAccessorsInitialized(Frame.class, Builder.class);
        }

        @Override
        public Parser<Frame> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.id_ = s;
            }
            return s;
        }

        @Override
        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.id_ = b;
            return b;
        }

        @Override
        public boolean hasMeta() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public BaseMetaProtos.BaseMeta getMeta() {
            return this.meta_;
        }

        @Override
        public BaseMetaProtos.BaseMetaOrBuilder getMetaOrBuilder() {
            return this.meta_;
        }

        @Override
        public boolean hasProps() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public PropertiesProtos.Properties getProps() {
            return this.props_;
        }

        @Override
        public PropertiesProtos.PropertiesOrBuilder getPropsOrBuilder() {
            return this.props_;
        }

        @Override
        public List<ShapeObjectProtos.ShapeObject> getShapesList() {
            return this.shapes_;
        }

        @Override
        public List<? extends ShapeObjectProtos.ShapeObjectOrBuilder> getShapesOrBuilderList() {
            return this.shapes_;
        }

        @Override
        public int getShapesCount() {
            return this.shapes_.size();
        }

        @Override
        public ShapeObjectProtos.ShapeObject getShapes(int index) {
            return this.shapes_.get(index);
        }

        @Override
        public ShapeObjectProtos.ShapeObjectOrBuilder getShapesOrBuilder(int index) {
            return this.shapes_.get(index);
        }

        private void initFields() {
            this.id_ = "";
            this.meta_ = BaseMetaProtos.BaseMeta.getDefaultInstance();
            this.props_ = PropertiesProtos.Properties.getDefaultInstance();
            this.shapes_ = Collections.emptyList();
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
            if (!hasId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (hasProps() && !getProps().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                for (int i = 0; i < getShapesCount(); i++) {
                    if (!getShapes(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.meta_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, this.props_);
            }
            for (int i = 0; i < this.shapes_.size(); i++) {
                output.writeMessage(4, this.shapes_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0 + ((this.bitField0_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, getIdBytes()) : 0);
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeMessageSize(2, this.meta_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeMessageSize(3, this.props_);
            }
            for (int i = 0; i < this.shapes_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(4, this.shapes_.get(i));
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Frame parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Frame parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Frame parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Frame parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Frame parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Frame parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Frame parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Frame parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Frame parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Frame parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(Frame prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements FrameOrBuilder {
            private int bitField0_;
            private Object id_ = "";
            private SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> metaBuilder_;
            private BaseMetaProtos.BaseMeta meta_ = BaseMetaProtos.BaseMeta.getDefaultInstance();
            private SingleFieldBuilder<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> propsBuilder_;
            private PropertiesProtos.Properties props_ = PropertiesProtos.Properties.getDefaultInstance();
            private RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> shapesBuilder_;
            private List<ShapeObjectProtos.ShapeObject> shapes_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return FrameProtos.internal_static_com_zoho_remoteboard_Frame_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return FrameProtos.internal_static_com_zoho_remoteboard_Frame_fieldAccessorTable.ensureFieldAccessorsInitialized(Frame.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Frame.alwaysUseFieldBuilders) {
                    getMetaFieldBuilder();
                    getPropsFieldBuilder();
                    getShapesFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.id_ = "";
                this.bitField0_ &= -2;
                SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> singleFieldBuilder = this.metaBuilder_;
                if (singleFieldBuilder == null) {
                    this.meta_ = BaseMetaProtos.BaseMeta.getDefaultInstance();
                } else {
                    singleFieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                SingleFieldBuilder<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> singleFieldBuilder2 = this.propsBuilder_;
                if (singleFieldBuilder2 == null) {
                    this.props_ = PropertiesProtos.Properties.getDefaultInstance();
                } else {
                    singleFieldBuilder2.clear();
                }
                this.bitField0_ &= -5;
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.shapes_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FrameProtos.internal_static_com_zoho_remoteboard_Frame_descriptor;
            }

            @Override
            public Frame getDefaultInstanceForType() {
                return Frame.getDefaultInstance();
            }

            @Override
            public Frame build() {
                Frame result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public Frame buildPartial() {
                Frame result = new Frame(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.id_ = this.id_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> singleFieldBuilder = this.metaBuilder_;
                if (singleFieldBuilder == null) {
                    result.meta_ = this.meta_;
                } else {
                    result.meta_ = singleFieldBuilder.build();
                }
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                SingleFieldBuilder<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> singleFieldBuilder2 = this.propsBuilder_;
                if (singleFieldBuilder2 == null) {
                    result.props_ = this.props_;
                } else {
                    result.props_ = singleFieldBuilder2.build();
                }
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0_ & 8) == 8) {
                        this.shapes_ = Collections.unmodifiableList(this.shapes_);
                        this.bitField0_ &= -9;
                    }
                    result.shapes_ = this.shapes_;
                } else {
                    result.shapes_ = repeatedFieldBuilder.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Frame) {
                    return mergeFrom((Frame) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Frame other) {
                if (other == Frame.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    this.bitField0_ |= 1;
                    this.id_ = other.id_;
                    onChanged();
                }
                if (other.hasMeta()) {
                    mergeMeta(other.getMeta());
                }
                if (other.hasProps()) {
                    mergeProps(other.getProps());
                }
                if (this.shapesBuilder_ == null) {
                    if (!other.shapes_.isEmpty()) {
                        if (this.shapes_.isEmpty()) {
                            this.shapes_ = other.shapes_;
                            this.bitField0_ &= -9;
                        } else {
                            ensureShapesIsMutable();
                            this.shapes_.addAll(other.shapes_);
                        }
                        onChanged();
                    }
                } else if (!other.shapes_.isEmpty()) {
                    if (this.shapesBuilder_.isEmpty()) {
                        this.shapesBuilder_.dispose();
                        this.shapesBuilder_ = null;
                        this.shapes_ = other.shapes_;
                        this.bitField0_ &= -9;
                        this.shapesBuilder_ = Frame.alwaysUseFieldBuilders ? getShapesFieldBuilder() : null;
                    } else {
                        this.shapesBuilder_.addAllMessages(other.shapes_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (hasProps() && !getProps().isInitialized()) {
                    return false;
                }
                for (int i = 0; i < getShapesCount(); i++) {
                    if (!getShapes(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Frame parsedMessage = null;
                Frame result;
                try {
                    try {
                        result = Frame.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Frame) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFrom(result);
                }
                return this;
            }

            @Override
            public boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getId() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.id_ = s;
                }
                return s;
            }

            @Override
            public ByteString getIdBytes() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.id_ = b;
                return b;
            }

            public Builder setId(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = Frame.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMeta() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public BaseMetaProtos.BaseMeta getMeta() {
                SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> singleFieldBuilder = this.metaBuilder_;
                if (singleFieldBuilder == null) {
                    return this.meta_;
                }
                return singleFieldBuilder.getMessage();
            }

            public Builder setMeta(BaseMetaProtos.BaseMeta value) {
                SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> singleFieldBuilder = this.metaBuilder_;
                if (singleFieldBuilder == null) {
                    Objects.requireNonNull(value);
                    this.meta_ = value;
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setMeta(BaseMetaProtos.BaseMeta.Builder builderForValue) {
                SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> singleFieldBuilder = this.metaBuilder_;
                if (singleFieldBuilder == null) {
                    this.meta_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeMeta(BaseMetaProtos.BaseMeta value) {
                SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> singleFieldBuilder = this.metaBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 2) != 2 || this.meta_ == BaseMetaProtos.BaseMeta.getDefaultInstance()) {
                        this.meta_ = value;
                    } else {
                        this.meta_ = BaseMetaProtos.BaseMeta.newBuilder(this.meta_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearMeta() {
                SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> singleFieldBuilder = this.metaBuilder_;
                if (singleFieldBuilder == null) {
                    this.meta_ = BaseMetaProtos.BaseMeta.getDefaultInstance();
                    onChanged();
                } else {
                    singleFieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public BaseMetaProtos.BaseMeta.Builder getMetaBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (BaseMetaProtos.BaseMeta.Builder) getMetaFieldBuilder().getBuilder();
            }

            @Override
            public BaseMetaProtos.BaseMetaOrBuilder getMetaOrBuilder() {
                SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> singleFieldBuilder = this.metaBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                return this.meta_;
            }

            private SingleFieldBuilder<BaseMetaProtos.BaseMeta, BaseMetaProtos.BaseMeta.Builder, BaseMetaProtos.BaseMetaOrBuilder> getMetaFieldBuilder() {
                if (this.metaBuilder_ == null) {
                    this.metaBuilder_ = new SingleFieldBuilder<>(getMeta(), getParentForChildren(), isClean());
                    this.meta_ = null;
                }
                return this.metaBuilder_;
            }

            @Override
            public boolean hasProps() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public PropertiesProtos.Properties getProps() {
                SingleFieldBuilder<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> singleFieldBuilder = this.propsBuilder_;
                if (singleFieldBuilder == null) {
                    return this.props_;
                }
                return singleFieldBuilder.getMessage();
            }

            public Builder setProps(PropertiesProtos.Properties value) {
                SingleFieldBuilder<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> singleFieldBuilder = this.propsBuilder_;
                if (singleFieldBuilder == null) {
                    Objects.requireNonNull(value);
                    this.props_ = value;
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder setProps(PropertiesProtos.Properties.Builder builderForValue) {
                SingleFieldBuilder<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> singleFieldBuilder = this.propsBuilder_;
                if (singleFieldBuilder == null) {
                    this.props_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder mergeProps(PropertiesProtos.Properties value) {
                SingleFieldBuilder<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> singleFieldBuilder = this.propsBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 4) != 4 || this.props_ == PropertiesProtos.Properties.getDefaultInstance()) {
                        this.props_ = value;
                    } else {
                        this.props_ = PropertiesProtos.Properties.newBuilder(this.props_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder clearProps() {
                SingleFieldBuilder<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> singleFieldBuilder = this.propsBuilder_;
                if (singleFieldBuilder == null) {
                    this.props_ = PropertiesProtos.Properties.getDefaultInstance();
                    onChanged();
                } else {
                    singleFieldBuilder.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            public PropertiesProtos.Properties.Builder getPropsBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (PropertiesProtos.Properties.Builder) getPropsFieldBuilder().getBuilder();
            }

            @Override
            public PropertiesProtos.PropertiesOrBuilder getPropsOrBuilder() {
                SingleFieldBuilder<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> singleFieldBuilder = this.propsBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                return this.props_;
            }

            private SingleFieldBuilder<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> getPropsFieldBuilder() {
                if (this.propsBuilder_ == null) {
                    this.propsBuilder_ = new SingleFieldBuilder<>(getProps(), getParentForChildren(), isClean());
                    this.props_ = null;
                }
                return this.propsBuilder_;
            }

            private void ensureShapesIsMutable() {
                if ((this.bitField0_ & 8) != 8) {
                    this.shapes_ = new ArrayList<>(this.shapes_);
                    this.bitField0_ |= 8;
                }
            }

            @Override
            public List<ShapeObjectProtos.ShapeObject> getShapesList() {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.shapes_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override
            public int getShapesCount() {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.shapes_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override
            public ShapeObjectProtos.ShapeObject getShapes(int index) {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.shapes_.get(index);
                }
                return repeatedFieldBuilder.getMessage(index);
            }

            public Builder setShapes(int index, ShapeObjectProtos.ShapeObject value) {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureShapesIsMutable();
                    this.shapes_.set(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder setShapes(int index, ShapeObjectProtos.ShapeObject.Builder builderForValue) {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureShapesIsMutable();
                    this.shapes_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addShapes(ShapeObjectProtos.ShapeObject value) {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureShapesIsMutable();
                    this.shapes_.add(value);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(value);
                }
                return this;
            }

            public Builder addShapes(int index, ShapeObjectProtos.ShapeObject value) {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureShapesIsMutable();
                    this.shapes_.add(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(index, value);
                }
                return this;
            }

            public Builder addShapes(ShapeObjectProtos.ShapeObject.Builder builderForValue) {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureShapesIsMutable();
                    this.shapes_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addShapes(int index, ShapeObjectProtos.ShapeObject.Builder builderForValue) {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureShapesIsMutable();
                    this.shapes_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllShapes(Iterable<? extends ShapeObjectProtos.ShapeObject> values) {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureShapesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.shapes_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(values);
                }
                return this;
            }

            public Builder clearShapes() {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.shapes_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder removeShapes(int index) {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureShapesIsMutable();
                    this.shapes_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(index);
                }
                return this;
            }

            public ShapeObjectProtos.ShapeObject.Builder getShapesBuilder(int index) {
                return (ShapeObjectProtos.ShapeObject.Builder) getShapesFieldBuilder().getBuilder(index);
            }

            @Override
            public ShapeObjectProtos.ShapeObjectOrBuilder getShapesOrBuilder(int index) {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.shapes_.get(index);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends ShapeObjectProtos.ShapeObjectOrBuilder> getShapesOrBuilderList() {
                RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> repeatedFieldBuilder = this.shapesBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.shapes_);
            }

            public ShapeObjectProtos.ShapeObject.Builder addShapesBuilder() {
                return (ShapeObjectProtos.ShapeObject.Builder) getShapesFieldBuilder().addBuilder(ShapeObjectProtos.ShapeObject.getDefaultInstance());
            }

            public ShapeObjectProtos.ShapeObject.Builder addShapesBuilder(int index) {
                return (ShapeObjectProtos.ShapeObject.Builder) getShapesFieldBuilder().addBuilder(index, ShapeObjectProtos.ShapeObject.getDefaultInstance());
            }

            public List<ShapeObjectProtos.ShapeObject.Builder> getShapesBuilderList() {
                return getShapesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<ShapeObjectProtos.ShapeObject, ShapeObjectProtos.ShapeObject.Builder, ShapeObjectProtos.ShapeObjectOrBuilder> getShapesFieldBuilder() {
                if (this.shapesBuilder_ == null) {
                    this.shapesBuilder_ = new RepeatedFieldBuilder<>(this.shapes_, (this.bitField0_ & 8) == 8, getParentForChildren(), isClean());
                    this.shapes_ = null;
                }
                return this.shapesBuilder_;
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor = null;
    private static final Descriptors.Descriptor internal_static_com_zoho_remoteboard_Frame_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_zoho_remoteboard_Frame_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u000bframe.proto\u0012\u0014com.zoho.remoteboard\u001a\u000ebasemeta.proto\u001a\u0011shapeobject.proto\u001a\u0010properties.proto\"\u0096\u0001\n\u0005Frame\u0012\n\n\u0002id\u0018\u0001 \u0002(\t\u0012'\n\u0004meta\u0018\u0002 \u0001(\u000b2\u0019.com.zoho.common.BaseMeta\u0012*\n\u0005props\u0018\u0003 \u0001(\u000b2\u001b.com.zoho.shapes.Properties\u0012,\n\u0006shapes\u0018\u0004 \u0003(\u000b2\u001c.com.zoho.shapes.ShapeObjectB#\n\u0014com.zoho.remoteboardB\u000bFrameProtos"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                FrameProtos.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{BaseMetaProtos.getDescriptor(), ShapeObjectProtos.getDescriptor(), PropertiesProtos.getDescriptor()}, assigner);
        internal_static_com_zoho_remoteboard_Frame_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_zoho_remoteboard_Frame_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_zoho_remoteboard_Frame_descriptor, new String[]{"Id", "Meta", "Props", "Shapes"});
        BaseMetaProtos.getDescriptor();
        ShapeObjectProtos.getDescriptor();
        PropertiesProtos.getDescriptor();
    }
}

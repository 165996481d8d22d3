package com.zoho.whiteboard.build;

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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.DocBaseMetaProtos;
import com.zoho.whiteboard.DocumentProtos;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class DocumentDataProtos {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_com_zoho_whiteboard_build_DocumentData_descriptor;
   private static GeneratedMessage.FieldAccessorTable internal_static_com_zoho_whiteboard_build_DocumentData_fieldAccessorTable;

   static {
      // Serialized descriptor of documentdata.proto
      String[] descriptorData = {"\n\u0012documentdata.proto\u0012\u0019com.zoho.whiteboard.build\u001a\u000edocument.proto\u001a\u0011docbasemeta.proto\"o\n\fDocumentData\u0012/\n\bdocument\u0018\u0001 \u0001(\u000b2\u001d.com.zoho.whiteboard.Document\u0012.\n\bbaseMeta\u0018\u0003 \u0001(\u000b2\u001c.com.zoho.common.DocBaseMetaB/\n\u0019com.zoho.whiteboard.buildB\u0012DocumentDataProtos"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         @Override
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            DocumentDataProtos.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[]{DocumentProtos.getDescriptor(), DocBaseMetaProtos.getDescriptor()}, assigner);
      internal_static_com_zoho_whiteboard_build_DocumentData_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_com_zoho_whiteboard_build_DocumentData_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
            internal_static_com_zoho_whiteboard_build_DocumentData_descriptor, new String[]{"Document", "BaseMeta"});
      DocumentProtos.getDescriptor();
      DocBaseMetaProtos.getDescriptor();
   }

   private DocumentDataProtos() {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
   }

   public interface DocumentDataOrBuilder extends MessageOrBuilder {
      boolean hasDocument();

      DocumentProtos.Document getDocument();

      DocumentProtos.DocumentOrBuilder getDocumentOrBuilder();

      boolean hasBaseMeta();

      DocBaseMetaProtos.DocBaseMeta getBaseMeta();

      DocBaseMetaProtos.DocBaseMetaOrBuilder getBaseMetaOrBuilder();
   }

   public static final class DocumentData extends GeneratedMessage implements DocumentDataProtos.DocumentDataOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int DOCUMENT_FIELD_NUMBER = 1;
      private DocumentProtos.Document document_;
      public static final int BASEMETA_FIELD_NUMBER = 3;
      private DocBaseMetaProtos.DocBaseMeta baseMeta_;
      public static Parser<DocumentData> PARSER = new AbstractParser<DocumentData>() {
         @Override
         public DocumentData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new DocumentData(input, extensionRegistry);
         }
      };
      private static final DocumentData defaultInstance;
      private final UnknownFieldSet unknownFields;
      private byte memoizedIsInitialized = -1;
      private int memoizedSerializedSize = -1;

      private DocumentData(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.unknownFields = builder.getUnknownFields();
      }

      private DocumentData(boolean noInit) {
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static DocumentData getDefaultInstance() {
         return defaultInstance;
      }

      @Override
      public DocumentData getDefaultInstanceForType() {
         return defaultInstance;
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private DocumentData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this.initFields();
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               case 10: {
                  DocumentProtos.Document.Builder subBuilder = null;
                  if ((this.bitField0_ & 1) == 1) {
                     subBuilder = this.document_.toBuilder();
                  }

                  this.document_ = input.readMessage(DocumentProtos.Document.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.document_);
                     this.document_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 1;
                  break;
               }
               case 26: {
                  DocBaseMetaProtos.DocBaseMeta.Builder subBuilder = null;
                  if ((this.bitField0_ & 2) == 2) {
                     subBuilder = this.baseMeta_.toBuilder();
                  }

                  this.baseMeta_ = input.readMessage(DocBaseMetaProtos.DocBaseMeta.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.baseMeta_);
                     this.baseMeta_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 2;
                  break;
               }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return DocumentDataProtos.internal_static_com_zoho_whiteboard_build_DocumentData_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return DocumentDataProtos.internal_static_com_zoho_whiteboard_build_DocumentData_fieldAccessorTable.ensureFieldAccessorsInitialized(DocumentData.class, DocumentData.Builder.class);
      }

      @Override
      public Parser<DocumentData> getParserForType() {
         return PARSER;
      }

      @Override
      public boolean hasDocument() {
         return (this.bitField0_ & 1) == 1;
      }

      @Override
      public DocumentProtos.Document getDocument() {
         return this.document_;
      }

      @Override
      public DocumentProtos.DocumentOrBuilder getDocumentOrBuilder() {
         return this.document_;
      }

      @Override
      public boolean hasBaseMeta() {
         return (this.bitField0_ & 2) == 2;
      }

      @Override
      public DocBaseMetaProtos.DocBaseMeta getBaseMeta() {
         return this.baseMeta_;
      }

      @Override
      public DocBaseMetaProtos.DocBaseMetaOrBuilder getBaseMetaOrBuilder() {
         return this.baseMeta_;
      }

      private void initFields() {
         this.document_ = DocumentProtos.Document.getDefaultInstance();
         this.baseMeta_ = DocBaseMetaProtos.DocBaseMeta.getDefaultInstance();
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
         if (this.hasDocument() && !this.getDocument().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         if (this.hasBaseMeta() && !this.getBaseMeta().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
         this.memoizedIsInitialized = 1;
         return true;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.document_);
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(3, this.baseMeta_);
         }

         this.getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeMessageSize(1, this.document_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeMessageSize(3, this.baseMeta_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      @Override
      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static DocumentData parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static DocumentData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DocumentData parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static DocumentData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DocumentData parseFrom(InputStream input) throws IOException {
         return PARSER.parseFrom(input);
      }

      public static DocumentData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static DocumentData parseDelimitedFrom(InputStream input) throws IOException {
         return PARSER.parseDelimitedFrom(input);
      }

      public static DocumentData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static DocumentData parseFrom(CodedInputStream input) throws IOException {
         return PARSER.parseFrom(input);
      }

      public static DocumentData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static DocumentData.Builder newBuilder() {
         return DocumentData.Builder.create();
      }

      @Override
      public DocumentData.Builder newBuilderForType() {
         return newBuilder();
      }

      public static DocumentData.Builder newBuilder(DocumentData prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      @Override
      public DocumentData.Builder toBuilder() {
         return newBuilder(this);
      }

      @Override
      protected DocumentData.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         return new DocumentData.Builder(parent);
      }

      static {
         defaultInstance = new DocumentData(true);
         defaultInstance.initFields();
      }

      public static final class Builder extends GeneratedMessage.Builder<DocumentData.Builder> implements DocumentDataProtos.DocumentDataOrBuilder {
         private int bitField0_;
         private DocumentProtos.Document document_;
         private SingleFieldBuilder<DocumentProtos.Document, DocumentProtos.Document.Builder, DocumentProtos.DocumentOrBuilder> documentBuilder_;
         private DocBaseMetaProtos.DocBaseMeta baseMeta_;
         private SingleFieldBuilder<DocBaseMetaProtos.DocBaseMeta, DocBaseMetaProtos.DocBaseMeta.Builder, DocBaseMetaProtos.DocBaseMetaOrBuilder> baseMetaBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return DocumentDataProtos.internal_static_com_zoho_whiteboard_build_DocumentData_descriptor;
         }

         @Override
         protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return DocumentDataProtos.internal_static_com_zoho_whiteboard_build_DocumentData_fieldAccessorTable.ensureFieldAccessorsInitialized(DocumentData.class, DocumentData.Builder.class);
         }

         private Builder() {
            this.document_ = DocumentProtos.Document.getDefaultInstance();
            this.baseMeta_ = DocBaseMetaProtos.DocBaseMeta.getDefaultInstance();
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            this.document_ = DocumentProtos.Document.getDefaultInstance();
            this.baseMeta_ = DocBaseMetaProtos.DocBaseMeta.getDefaultInstance();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (DocumentData.alwaysUseFieldBuilders) {
               this.getDocumentFieldBuilder();
               this.getBaseMetaFieldBuilder();
            }

         }

         private static DocumentData.Builder create() {
            return new DocumentData.Builder();
         }

         @Override
         public DocumentData.Builder clear() {
            super.clear();
            if (this.documentBuilder_ == null) {
               this.document_ = DocumentProtos.Document.getDefaultInstance();
            } else {
               this.documentBuilder_.clear();
            }

            this.bitField0_ &= -2;
            if (this.baseMetaBuilder_ == null) {
               this.baseMeta_ = DocBaseMetaProtos.DocBaseMeta.getDefaultInstance();
            } else {
               this.baseMetaBuilder_.clear();
            }

            this.bitField0_ &= -3;
            return this;
         }

         @Override
         public DocumentData.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return DocumentDataProtos.internal_static_com_zoho_whiteboard_build_DocumentData_descriptor;
         }

         @Override
         public DocumentData getDefaultInstanceForType() {
            return DocumentData.getDefaultInstance();
         }

         @Override
         public DocumentData build() {
            DocumentData result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public DocumentData buildPartial() {
            DocumentData result = new DocumentData(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            if (this.documentBuilder_ == null) {
               result.document_ = this.document_;
            } else {
               result.document_ = this.documentBuilder_.build();
            }

            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            if (this.baseMetaBuilder_ == null) {
               result.baseMeta_ = this.baseMeta_;
            } else {
               result.baseMeta_ = this.baseMetaBuilder_.build();
            }

            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         @Override
         public DocumentData.Builder mergeFrom(Message other) {
            return other instanceof DocumentData ? this.mergeFrom((DocumentData)other) : super.mergeFrom(other);
         }

         public DocumentData.Builder mergeFrom(DocumentData other) {
            if (other == DocumentData.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasDocument()) {
                  this.mergeDocument(other.getDocument());
               }

               if (other.hasBaseMeta()) {
                  this.mergeBaseMeta(other.getBaseMeta());
               }

               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            if (this.hasDocument() && !this.getDocument().isInitialized()) {
               return false;
            }
            return !this.hasBaseMeta() || this.getBaseMeta().isInitialized();
         }

         @Override
         public DocumentData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DocumentData parsedMessage = null;

            try {
               parsedMessage = DocumentData.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (DocumentData)e.getUnfinishedMessage();
               throw e;
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         @Override
         public boolean hasDocument() {
            return (this.bitField0_ & 1) == 1;
         }

         @Override
         public DocumentProtos.Document getDocument() {
            if (this.documentBuilder_ == null) {
               return this.document_;
            } else {
               return this.documentBuilder_.getMessage();
            }
         }

         public DocumentData.Builder setDocument(DocumentProtos.Document value) {
            if (this.documentBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.document_ = value;
               this.onChanged();
            } else {
               this.documentBuilder_.setMessage(value);
            }

            this.bitField0_ |= 1;
            return this;
         }

         public DocumentData.Builder setDocument(DocumentProtos.Document.Builder builderForValue) {
            if (this.documentBuilder_ == null) {
               this.document_ = builderForValue.build();
               this.onChanged();
            } else {
               this.documentBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 1;
            return this;
         }

         public DocumentData.Builder mergeDocument(DocumentProtos.Document value) {
            if (this.documentBuilder_ == null) {
               if ((this.bitField0_ & 1) == 1 && this.document_ != DocumentProtos.Document.getDefaultInstance()) {
                  this.document_ = DocumentProtos.Document.newBuilder(this.document_).mergeFrom(value).buildPartial();
               } else {
                  this.document_ = value;
               }

               this.onChanged();
            } else {
               this.documentBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 1;
            return this;
         }

         public DocumentData.Builder clearDocument() {
            if (this.documentBuilder_ == null) {
               this.document_ = DocumentProtos.Document.getDefaultInstance();
               this.onChanged();
            } else {
               this.documentBuilder_.clear();
            }

            this.bitField0_ &= -2;
            return this;
         }

         public DocumentProtos.Document.Builder getDocumentBuilder() {
            this.bitField0_ |= 1;
            this.onChanged();
            return (DocumentProtos.Document.Builder)this.getDocumentFieldBuilder().getBuilder();
         }

         @Override
         public DocumentProtos.DocumentOrBuilder getDocumentOrBuilder() {
            if (this.documentBuilder_ != null) {
               return this.documentBuilder_.getMessageOrBuilder();
            } else {
               return this.document_;
            }
         }

         private SingleFieldBuilder<DocumentProtos.Document, DocumentProtos.Document.Builder, DocumentProtos.DocumentOrBuilder> getDocumentFieldBuilder() {
            if (this.documentBuilder_ == null) {
               this.documentBuilder_ = new SingleFieldBuilder<>(this.getDocument(), this.getParentForChildren(), this.isClean());
               this.document_ = null;
            }

            return this.documentBuilder_;
         }

         @Override
         public boolean hasBaseMeta() {
            return (this.bitField0_ & 2) == 2;
         }

         @Override
         public DocBaseMetaProtos.DocBaseMeta getBaseMeta() {
            if (this.baseMetaBuilder_ == null) {
               return this.baseMeta_;
            } else {
               return this.baseMetaBuilder_.getMessage();
            }
         }

         public DocumentData.Builder setBaseMeta(DocBaseMetaProtos.DocBaseMeta value) {
            if (this.baseMetaBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.baseMeta_ = value;
               this.onChanged();
            } else {
               this.baseMetaBuilder_.setMessage(value);
            }

            this.bitField0_ |= 2;
            return this;
         }

         public DocumentData.Builder setBaseMeta(DocBaseMetaProtos.DocBaseMeta.Builder builderForValue) {
            if (this.baseMetaBuilder_ == null) {
               this.baseMeta_ = builderForValue.build();
               this.onChanged();
            } else {
               this.baseMetaBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 2;
            return this;
         }

         public DocumentData.Builder mergeBaseMeta(DocBaseMetaProtos.DocBaseMeta value) {
            if (this.baseMetaBuilder_ == null) {
               if ((this.bitField0_ & 2) == 2 && this.baseMeta_ != DocBaseMetaProtos.DocBaseMeta.getDefaultInstance()) {
                  this.baseMeta_ = DocBaseMetaProtos.DocBaseMeta.newBuilder(this.baseMeta_).mergeFrom(value).buildPartial();
               } else {
                  this.baseMeta_ = value;
               }

               this.onChanged();
            } else {
               this.baseMetaBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 2;
            return this;
         }

         public DocumentData.Builder clearBaseMeta() {
            if (this.baseMetaBuilder_ == null) {
               this.baseMeta_ = DocBaseMetaProtos.DocBaseMeta.getDefaultInstance();
               this.onChanged();
            } else {
               this.baseMetaBuilder_.clear();
            }

            this.bitField0_ &= -3;
            return this;
         }

         public DocBaseMetaProtos.DocBaseMeta.Builder getBaseMetaBuilder() {
            this.bitField0_ |= 2;
            this.onChanged();
            return (DocBaseMetaProtos.DocBaseMeta.Builder)this.getBaseMetaFieldBuilder().getBuilder();
         }

         @Override
         public DocBaseMetaProtos.DocBaseMetaOrBuilder getBaseMetaOrBuilder() {
            if (this.baseMetaBuilder_ != null) {
               return this.baseMetaBuilder_.getMessageOrBuilder();
            } else {
               return this.baseMeta_;
            }
         }

         private SingleFieldBuilder<DocBaseMetaProtos.DocBaseMeta, DocBaseMetaProtos.DocBaseMeta.Builder, DocBaseMetaProtos.DocBaseMetaOrBuilder> getBaseMetaFieldBuilder() {
            if (this.baseMetaBuilder_ == null) {
               this.baseMetaBuilder_ = new SingleFieldBuilder<>(this.getBaseMeta(), this.getParentForChildren(), this.isClean());
               this.baseMeta_ = null;
            }

            return this.baseMetaBuilder_;
         }
      }
   }
}

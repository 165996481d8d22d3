package com.zoho.shapes;

import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;

public final class ShapeNodeTypeProtos {

   private ShapeNodeTypeProtos() {
   }

   public static FileDescriptor getDescriptor() {
      return descriptor;
   }

   private static FileDescriptor descriptor;

   static {
      descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new FileDescriptor[0]);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite) registry);
   }

   public enum ShapeNodeType implements ProtocolMessageEnum {
      SHAPE(0),
      PICTURE(1),
      CONNECTOR(2),
      GROUPSHAPE(3),
      GRAPHICFRAME(4),
      PARAGRAPH(5),
      COMBINEDOBJECT(6),
      UNRECOGNIZED(-1);
      public static final int SHAPE_VALUE = 0;
      public static final int PICTURE_VALUE = 1;
      public static final int CONNECTOR_VALUE = 2;
      public static final int GROUPSHAPE_VALUE = 3;
      public static final int GRAPHICFRAME_VALUE = 4;
      public static final int PARAGRAPH_VALUE = 5;
      public static final int COMBINEDOBJECT_VALUE = 6;
      private static final EnumLiteMap internalValueMap =
         new EnumLiteMap() {
            @Override
            public ShapeNodeType findValueByNumber(int number) {
               return ShapeNodeType.forNumber(number);
            }
         };
      private static final ShapeNodeType[] VALUES = values();
      private final int value;

      @Deprecated
      public static ShapeNodeType valueOf(int value) {
         return forNumber(value);
      }

      public static ShapeNodeType valueOf(EnumValueDescriptor desc) {
         if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            int index = desc.getIndex();
            return index == -1 ? UNRECOGNIZED : VALUES[index];
         }
      }

      ShapeNodeType(int value) {
         this.value = value;
      }

      public static ShapeNodeType forNumber(int value) {
         switch (value) {
            case 0:
               return SHAPE;
            case 1:
               return PICTURE;
            case 2:
               return CONNECTOR;
            case 3:
               return GROUPSHAPE;
            case 4:
               return GRAPHICFRAME;
            case 5:
               return PARAGRAPH;
            case 6:
               return COMBINEDOBJECT;
            default:
               return null;
         }
      }

      public static EnumLiteMap internalGetValueMap() {
         return internalValueMap;
      }

      public static final EnumDescriptor getDescriptor() {
         return (EnumDescriptor) ShapeNodeTypeProtos.getDescriptor().getEnumTypes().get(0);
      }

      public final EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      @Override
      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public final EnumValueDescriptor getValueDescriptor() {
         if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
         } else {
            return (EnumValueDescriptor) getDescriptor().getValues().get(this.ordinal());
         }
      }
   }
}

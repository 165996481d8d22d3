package com.zoho.shapes;

import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;

public final class VerticalAlignTypeProtos {

   private VerticalAlignTypeProtos() {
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

   public enum VerticalAlignType implements ProtocolMessageEnum {
      MIDDLE(0),
      TOP(1),
      BOTTOM(2),
      UNRECOGNIZED(-1);
      public static final int MIDDLE_VALUE = 0;
      public static final int TOP_VALUE = 1;
      public static final int BOTTOM_VALUE = 2;
      private static final EnumLiteMap internalValueMap =
         new EnumLiteMap() {
            @Override
            public VerticalAlignType findValueByNumber(int number) {
               return VerticalAlignType.forNumber(number);
            }
         };
      private static final VerticalAlignType[] VALUES = values();
      private final int value;

      @Deprecated
      public static VerticalAlignType valueOf(int value) {
         return forNumber(value);
      }

      public static VerticalAlignType valueOf(EnumValueDescriptor desc) {
         if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            int index = desc.getIndex();
            return index == -1 ? UNRECOGNIZED : VALUES[index];
         }
      }

      VerticalAlignType(int value) {
         this.value = value;
      }

      public static VerticalAlignType forNumber(int value) {
         switch (value) {
            case 0:
               return MIDDLE;
            case 1:
               return TOP;
            case 2:
               return BOTTOM;
            default:
               return null;
         }
      }

      public static EnumLiteMap internalGetValueMap() {
         return internalValueMap;
      }

      public static final EnumDescriptor getDescriptor() {
         return (EnumDescriptor) VerticalAlignTypeProtos.getDescriptor().getEnumTypes().get(0);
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

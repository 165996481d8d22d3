package com.zoho.shapes;

import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;

public final class TextAnimationCategoryProtos {

   private TextAnimationCategoryProtos() {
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

   public enum TextAnimationCategory implements ProtocolMessageEnum {
      PER_LETTER(0),
      PER_WORD(1),
      PER_LINE(2),
      FULL_TEXT(3),
      UNRECOGNIZED(-1);
      public static final int PER_LETTER_VALUE = 0;
      public static final int PER_WORD_VALUE = 1;
      public static final int PER_LINE_VALUE = 2;
      public static final int FULL_TEXT_VALUE = 3;
      private static final EnumLiteMap internalValueMap =
         new EnumLiteMap() {
            @Override
            public TextAnimationCategory findValueByNumber(int number) {
               return TextAnimationCategory.forNumber(number);
            }
         };
      private static final TextAnimationCategory[] VALUES = values();
      private final int value;

      @Deprecated
      public static TextAnimationCategory valueOf(int value) {
         return forNumber(value);
      }

      public static TextAnimationCategory valueOf(EnumValueDescriptor desc) {
         if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            int index = desc.getIndex();
            return index == -1 ? UNRECOGNIZED : VALUES[index];
         }
      }

      TextAnimationCategory(int value) {
         this.value = value;
      }

      public static TextAnimationCategory forNumber(int value) {
         switch (value) {
            case 0:
               return PER_LETTER;
            case 1:
               return PER_WORD;
            case 2:
               return PER_LINE;
            case 3:
               return FULL_TEXT;
            default:
               return null;
         }
      }

      public static EnumLiteMap internalGetValueMap() {
         return internalValueMap;
      }

      public static final EnumDescriptor getDescriptor() {
         return (EnumDescriptor) TextAnimationCategoryProtos.getDescriptor().getEnumTypes().get(0);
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

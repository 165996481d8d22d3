package com.zoho.shapes;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

public final class HorizontalAlignTypeProtos {
    private static FileDescriptor descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new FileDescriptor[0]);

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private HorizontalAlignTypeProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public enum HorizontalAlignType implements ProtocolMessageEnum {
        DEF_HORIZONTAL_ALIGN_TYPE(0),
        LEFT(1),
        CENTER(2),
        RIGHT(3),
        JUSTIFY(4),
        UNRECOGNIZED(-1);
        
        public static final int CENTER_VALUE = 2;
        public static final int DEF_HORIZONTAL_ALIGN_TYPE_VALUE = 0;
        public static final int JUSTIFY_VALUE = 4;
        public static final int LEFT_VALUE = 1;
        public static final int RIGHT_VALUE = 3;
        private static final EnumLiteMap internalValueMap;
        private static final HorizontalAlignType[] VALUES;
        private final int value;

        static {
            internalValueMap = new EnumLiteMap() {
                @Override
                public HorizontalAlignType findValueByNumber(int number) {
                    return HorizontalAlignType.forNumber(number);
                }
            };
            VALUES = values();
        }

        @Deprecated
        public static HorizontalAlignType valueOf(int value) {
            return forNumber(value);
        }

        public static HorizontalAlignType valueOf(EnumValueDescriptor desc) {
            if (desc.type == getDescriptor()) {
                return desc.index == -1 ? UNRECOGNIZED : VALUES[desc.index];
            } else {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        private HorizontalAlignType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static HorizontalAlignType forNumber(int value) {
            if (value == 0) {
                return DEF_HORIZONTAL_ALIGN_TYPE;
            }
            if (value == 1) {
                return LEFT;
            }
            if (value == 2) {
                return CENTER;
            }
            if (value == 3) {
                return RIGHT;
            }
            if (value != 4) {
                return null;
            }
            return JUSTIFY;
        }

        public static EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        public final EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return (EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor getDescriptor() {
            return (EnumDescriptor) HorizontalAlignTypeProtos.getDescriptor().getEnumTypes().get(0);
        }
    }
}

package com.zoho.shapes;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

public final class LineTypeProtos {
    private static FileDescriptor descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new FileDescriptor[0]);

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private LineTypeProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public enum LineType implements ProtocolMessageEnum {
        NONE(0),
        SINGLE(1),
        UNRECOGNIZED(-1);
        
        public static final int NONE_VALUE = 0;
        public static final int SINGLE_VALUE = 1;
        private static final EnumLiteMap internalValueMap;
        private static final LineType[] VALUES;
        private final int value;

        static {
            internalValueMap = new EnumLiteMap() {
                @Override
                public LineType findValueByNumber(int number) {
                    return LineType.forNumber(number);
                }
            };
            VALUES = values();
        }

        @Deprecated
        public static LineType valueOf(int value) {
            return forNumber(value);
        }

        public static LineType valueOf(EnumValueDescriptor desc) {
            if (desc.type == getDescriptor()) {
                return desc.index == -1 ? UNRECOGNIZED : VALUES[desc.index];
            } else {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        private LineType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static LineType forNumber(int value) {
            if (value == 0) {
                return NONE;
            }
            if (value != 1) {
                return null;
            }
            return SINGLE;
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
            return (EnumDescriptor) LineTypeProtos.getDescriptor().getEnumTypes().get(0);
        }
    }
}

package com.zoho.shapes;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

public final class FontRefProtos {
    private static FileDescriptor descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new FileDescriptor[0]);

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private FontRefProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public enum FontRef implements ProtocolMessageEnum {
        MAJOR(0),
        MINOR(1),
        EMBEDDED(2),
        UNRECOGNIZED(-1);
        
        public static final int EMBEDDED_VALUE = 2;
        public static final int MAJOR_VALUE = 0;
        public static final int MINOR_VALUE = 1;
        private static final EnumLiteMap internalValueMap;
        private static final FontRef[] VALUES;
        private final int value;

        static {
            internalValueMap = new EnumLiteMap() {
                @Override
                public FontRef findValueByNumber(int number) {
                    return FontRef.forNumber(number);
                }
            };
            VALUES = values();
        }

        @Deprecated
        public static FontRef valueOf(int value) {
            return forNumber(value);
        }

        public static FontRef valueOf(EnumValueDescriptor desc) {
            if (desc.type == getDescriptor()) {
                return desc.index == -1 ? UNRECOGNIZED : VALUES[desc.index];
            } else {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        private FontRef(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static FontRef forNumber(int value) {
            if (value == 0) {
                return MAJOR;
            }
            if (value == 1) {
                return MINOR;
            }
            if (value != 2) {
                return null;
            }
            return EMBEDDED;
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
            return (EnumDescriptor) FontRefProtos.getDescriptor().getEnumTypes().get(0);
        }
    }
}

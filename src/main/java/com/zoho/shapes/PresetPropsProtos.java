package com.zoho.shapes;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

public final class PresetPropsProtos {
    private static FileDescriptor descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new FileDescriptor[0]);

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private PresetPropsProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public enum PresetProps implements ProtocolMessageEnum {
        DEF_PRESET_PROPS(0),
        PRESET1(1),
        PRESET2(2),
        PRESET3(3),
        PRESET4(4),
        PRESET5(5),
        PRESET6(6),
        PRESET7(7),
        PRESET8(8),
        PRESET9(9),
        PRESET10(10),
        PRESET11(11),
        PRESET12(12),
        PRESET13(13),
        PRESET14(14),
        PRESET15(15),
        PRESET16(16),
        PRESET17(17),
        PRESET18(18),
        UNRECOGNIZED(-1);
        
        public static final int DEF_PRESET_PROPS_VALUE = 0;
        public static final int PRESET10_VALUE = 10;
        public static final int PRESET11_VALUE = 11;
        public static final int PRESET12_VALUE = 12;
        public static final int PRESET13_VALUE = 13;
        public static final int PRESET14_VALUE = 14;
        public static final int PRESET15_VALUE = 15;
        public static final int PRESET16_VALUE = 16;
        public static final int PRESET17_VALUE = 17;
        public static final int PRESET18_VALUE = 18;
        public static final int PRESET1_VALUE = 1;
        public static final int PRESET2_VALUE = 2;
        public static final int PRESET3_VALUE = 3;
        public static final int PRESET4_VALUE = 4;
        public static final int PRESET5_VALUE = 5;
        public static final int PRESET6_VALUE = 6;
        public static final int PRESET7_VALUE = 7;
        public static final int PRESET8_VALUE = 8;
        public static final int PRESET9_VALUE = 9;
        private static final EnumLiteMap internalValueMap;
        private static final PresetProps[] VALUES;
        private final int value;

        static {
            internalValueMap = new EnumLiteMap() {
                @Override
                public PresetProps findValueByNumber(int number) {
                    return PresetProps.forNumber(number);
                }
            };
            VALUES = values();
        }

        @Deprecated
        public static PresetProps valueOf(int value) {
            return forNumber(value);
        }

        public static PresetProps valueOf(EnumValueDescriptor desc) {
            if (desc.type == getDescriptor()) {
                return desc.index == -1 ? UNRECOGNIZED : VALUES[desc.index];
            } else {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        private PresetProps(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static PresetProps forNumber(int value) {
            PresetProps result;
            if (value != 0) {
                switch (value) {
                    case 1:
                        result = PRESET1;
                        break;
                    case 2:
                        result = PRESET2;
                        break;
                    case 3:
                        result = PRESET3;
                        break;
                    case 4:
                        result = PRESET4;
                        break;
                    case 5:
                        result = PRESET5;
                        break;
                    case 6:
                        result = PRESET6;
                        break;
                    case 7:
                        result = PRESET7;
                        break;
                    case 8:
                        result = PRESET8;
                        break;
                    case 9:
                        result = PRESET9;
                        break;
                    case 10:
                        result = PRESET10;
                        break;
                    case 11:
                        result = PRESET11;
                        break;
                    case 12:
                        result = PRESET12;
                        break;
                    case 13:
                        result = PRESET13;
                        break;
                    case 14:
                        result = PRESET14;
                        break;
                    case 15:
                        result = PRESET15;
                        break;
                    case 16:
                        result = PRESET16;
                        break;
                    case 17:
                        result = PRESET17;
                        break;
                    case 18:
                        result = PRESET18;
                        break;
                    default:
                        return null;
                }
                return result;
            }
            return DEF_PRESET_PROPS;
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
            return (EnumDescriptor) PresetPropsProtos.getDescriptor().getEnumTypes().get(0);
        }
    }
}

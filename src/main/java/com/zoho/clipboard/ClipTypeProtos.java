/*
 * Defines a protobuf enum with two clip kinds plus an UNRECOGNIZED sentinel, backed by a file
 * descriptor built once when the class loads. Lookups by number go through forNumber, which both
 * the deprecated valueOf(int) and the internal value map use. Lookups by descriptor resolve
 * through getDescriptor to the first enum type of that file descriptor. UNRECOGNIZED carries -1
 * and refuses both getNumber and getValueDescriptor.
 */
package com.zoho.clipboard;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;


public final class ClipTypeProtos {
    /**
     * Built in the static initializer with no dependency descriptors; every descriptor method of
     * ClipType reads through this field.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}
    , new Descriptors.FileDescriptor[0]);

    private ClipTypeProtos() {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return descriptor;
    }

    public enum ClipType implements ProtocolMessageEnum {
        PRINCIPAL(0),
        DEPENDENTS(1),
        UNRECOGNIZED(-1);

        public static final int DEPENDENTS_VALUE = 1;
        public static final int PRINCIPAL_VALUE = 0;
        /**
         * Map for protobuf runtime lookups by number; it forwards to forNumber, so unknown numbers
         * yield null.
         */
        private static final Internal.EnumLiteMap internalValueMap =
                new Internal.EnumLiteMap() {
                    @Override
                    public final Internal.EnumLite findValueByNumber(int number) {
                        return ClipType.forNumber(number);
                    }
                };
        private static final ClipType[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no wire number, so asking for one throws instead of returning its
            // stored -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static ClipType valueOf(int value) {
            return forNumber(value);
        }

        public static ClipType valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
            if (valueDescriptor.getType() == getDescriptor()) {
                int index = valueDescriptor.getIndex();
                // An index of -1 marks an unknown value; any other index picks from VALUES in
                // declaration order.
                if (index == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[index];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        private ClipType(int value) {
            this.value = value;
        }

        /**
         * Maps 0 to PRINCIPAL and 1 to DEPENDENTS; any other number, including -1, returns null
         * rather than UNRECOGNIZED.
         */
        public static ClipType forNumber(int value) {
            if (value != 0) {
                return value != 1 ? null : DEPENDENTS;
            } else {
                return PRINCIPAL;
            }
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                // Uses ordinal() as the position in the descriptor's value list, so the constant
                // order must match that list.
                return getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ClipTypeProtos.getFileDescriptor().getEnumTypes().get(0);
        }
    }
}

package com.zoho.clipboard;

import com.google.protobuf.B3_2;
import com.google.protobuf.C0_2;
import com.google.protobuf.m2_2;
import com.google.protobuf.n2_2;
import com.google.protobuf.v0_2;
import com.google.protobuf.x0_2;

public final class ClipTypeProtos {
    private static C0_2 descriptor = C0_2.k(new String[]{""}
    , new C0_2[0]);

    private ClipTypeProtos() {
    }

    public static C0_2 getFileDescriptor() {
        return descriptor;
    }

    public enum ClipType implements B3_2 {
        PRINCIPAL(0),
        DEPENDENTS(1),
        UNRECOGNIZED(-1);

        public static final int DEPENDENTS_VALUE = 1;
        public static final int PRINCIPAL_VALUE = 0;
        private static final n2_2 internalValueMap =
                new n2_2() {
                    @Override
                    public final m2_2 findValueByNumber(int number) {
                        return ClipType.forNumber(number);
                    }
                };
        private static final ClipType[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static ClipType valueOf(int value) {
            return forNumber(value);
        }

        public static ClipType valueOf(x0_2 valueDescriptor) {
            if (valueDescriptor.d == getDescriptor()) {
                int index = valueDescriptor.a;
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

        public static ClipType forNumber(int value) {
            if (value != 0) {
                return value != 1 ? null : DEPENDENTS;
            } else {
                return PRINCIPAL;
            }
        }

        public static n2_2 internalGetValueMap() {
            return internalValueMap;
        }

        public final x0_2 getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return (x0_2) getDescriptor().h().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public final v0_2 getDescriptorForType() {
            return getDescriptor();
        }

        public static final v0_2 getDescriptor() {
            return (v0_2) ClipTypeProtos.getFileDescriptor().h().get(0);
        }
    }
}

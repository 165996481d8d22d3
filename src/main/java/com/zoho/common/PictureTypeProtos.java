/*
 * Defines a protobuf enum of picture formats numbered 0 through 9, with UNKNOWN_PICT at 0, plus an
 * UNRECOGNIZED sentinel at -1. Numbers map to constants through the forNumber switch, which the
 * internal value map and the deprecated valueOf(int) share. Descriptor lookups go through the
 * class-level file descriptor and take its first enum type. JPG and JPEG have separate numbers, 1
 * and 2, so they stay distinct values.
 */
package com.zoho.common;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;


public final class PictureTypeProtos {
    /**
     * Built once in the static initializer with no dependency descriptors; getDescriptor reads
     * every enum lookup through it.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}
    , new Descriptors.FileDescriptor[0]);

    private PictureTypeProtos() {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return descriptor;
    }

    public enum PictureType implements ProtocolMessageEnum {
        UNKNOWN_PICT(0),
        JPG(1),
        JPEG(2),
        GIF(3),
        PNG(4),
        TIFF(5),
        BMP(6),
        WEBP(7),
        SVG(8),
        WMF(9),
        UNRECOGNIZED(-1);

        public static final int BMP_VALUE = 6;
        public static final int GIF_VALUE = 3;
        public static final int JPEG_VALUE = 2;
        public static final int JPG_VALUE = 1;
        public static final int PNG_VALUE = 4;
        public static final int SVG_VALUE = 8;
        public static final int TIFF_VALUE = 5;
        public static final int UNKNOWN_PICT_VALUE = 0;
        public static final int WEBP_VALUE = 7;
        public static final int WMF_VALUE = 9;
        /**
         * Map for protobuf runtime lookups by number; it forwards to forNumber, so out-of-range
         * numbers give null.
         */
        private static final Internal.EnumLiteMap internalValueMap =
                new Internal.EnumLiteMap() {
                    @Override
                    public final Internal.EnumLite findValueByNumber(int number) {
                        return PictureType.forNumber(number);
                    }
                };
        private static final PictureType[] VALUES = values();
        private final int value;

        @Override
        public final int getNumber() {
            // The sentinel has no real number, so its stored -1 is never returned.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        @Deprecated
        public static PictureType valueOf(int value) {
            return forNumber(value);
        }

        public static PictureType valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
            // Rejects descriptors of any other enum type. An index of -1 yields UNRECOGNIZED; any
            // other index selects from VALUES in declaration order, e.g. index 4 gives PNG.
            if (valueDescriptor.getType() == getDescriptor()) {
                int index = valueDescriptor.getIndex();
                if (index == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[index];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        private PictureType(int value) {
            this.value = value;
        }

        /**
         * Switch over the ten defined numbers, e.g. 7 gives WEBP. Anything else, including -1 and
         * 10, returns null, so callers must handle null rather than expect UNRECOGNIZED.
         */
        public static PictureType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_PICT;
                case 1:
                    return JPG;
                case 2:
                    return JPEG;
                case 3:
                    return GIF;
                case 4:
                    return PNG;
                case 5:
                    return TIFF;
                case 6:
                    return BMP;
                case 7:
                    return WEBP;
                case 8:
                    return SVG;
                case 9:
                    return WMF;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
            // ordinal() doubles as the index into the descriptor's value list, so the constant
            // order must stay aligned with that list.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Resolves through the file descriptor on each call; index 0 is its first enum type.
            return PictureTypeProtos.getFileDescriptor().getEnumTypes().get(0);
        }
    }
}

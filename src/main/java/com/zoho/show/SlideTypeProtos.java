/*
 * Protocol buffer enum support: SlideType maps numbers 0, 1 and 2 to MASTER, LAYOUT and SLIDE and
 * back, and links each constant to an enum descriptor looked up through the file descriptor built
 * once in the static initializer. UNRECOGNIZED stands for numbers outside the known set and
 * refuses getNumber and getValueDescriptor.
 */
package com.zoho.show;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;


public final class SlideTypeProtos {
	private static Descriptors.FileDescriptor descriptor;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	public enum SlideType implements ProtocolMessageEnum {
		/**
		 * <code>MASTER = 0;</code>
         */
		MASTER(0),
		/**
		 * <code>LAYOUT = 1;</code>
         */
		LAYOUT(1),
		/**
		 * <code>SLIDE = 2;</code>
         */
		SLIDE(2),
		UNRECOGNIZED(-1),
		;

		/**
		 * <code>MASTER = 0;</code>
         */
		public static final int MASTER_VALUE = 0;
		/**
		 * <code>LAYOUT = 1;</code>
         */
		public static final int LAYOUT_VALUE = 1;
		/**
		 * <code>SLIDE = 2;</code>
         */
		public static final int SLIDE_VALUE = 2;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
						"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		 * @deprecated Use {@link #forNumber(int)} instead.
         */
		@Deprecated
		public static SlideType valueOf(int value) {
			return forNumber(value);
		}

		public static SlideType forNumber(int value) {
			switch (value) {
				case 0: return MASTER;
				case 1: return LAYOUT;
				case 2: return SLIDE;
				// Unknown numbers give null rather than UNRECOGNIZED, e.g. forNumber(5) returns
				// null.
				default: return null;
			}
		}

		public static Internal.EnumLiteMap internalGetValueMap() {
			return internalValueMap;
		}

		/**
		 * Lets protobuf runtime code map wire numbers to constants through the same forNumber
		 * lookup.
		 */
		private static final Internal.EnumLiteMap internalValueMap =
				new Internal.EnumLiteMap() {
					@Override
					public final Internal.EnumLite findValueByNumber(int number) {
						return SlideType.forNumber(number);
					}
				};

		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			if (this == UNRECOGNIZED) {
				throw new IllegalStateException(
						"Can't get the descriptor of an unrecognized enum value.");
			}
			// Relies on declaration order matching the descriptor's value order: MASTER, ordinal
			// 0, takes the first value.
			return getDescriptor().getValues().get(ordinal());
		}

		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}

		public static final Descriptors.EnumDescriptor
		getDescriptor() {
			return SlideTypeProtos.getDescriptor().getEnumTypes().get(0);
		}

		/**
		 * Cached because values() returns a fresh array on each call.
		 */
		private static final SlideType[] VALUES = values();

		public static SlideType valueOf(
				Descriptors.EnumValueDescriptor desc) {
			if (desc.getType() != getDescriptor()) {
				throw new IllegalArgumentException(
						"EnumValueDescriptor is not for this type.");
			}
			// An index of -1 returns UNRECOGNIZED instead of indexing VALUES, which would throw.
			if (desc.getIndex() == -1) {
				return UNRECOGNIZED;
			}
			// Otherwise the descriptor index equals the constant's ordinal, the inverse of
			// getValueDescriptor.
			return VALUES[desc.getIndex()];
		}

		private final int value;

		private SlideType(int value) {
			this.value = value;
		}

	}

	private SlideTypeProtos() {}

	static {
		String[] descriptorData = {
				""};
		descriptor = Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData,
						new Descriptors.FileDescriptor[] {
						});
	}
}

package com.zoho.show;

import com.google.protobuf.B3_2;
import com.google.protobuf.C0_2;
import com.google.protobuf.m2_2;
import com.google.protobuf.n2_2;
import com.google.protobuf.v0_2;
import com.google.protobuf.x0_2;

public final class SlideTypeProtos {
	private static C0_2 descriptor;

	public static C0_2 getDescriptor() {
		return descriptor;
	}

	public enum SlideType implements B3_2 {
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
				default: return null;
			}
		}

		public static n2_2 internalGetValueMap() {
			return internalValueMap;
		}

		private static final n2_2 internalValueMap =
				new n2_2() {
					@Override
					public final m2_2 findValueByNumber(int number) {
						return SlideType.forNumber(number);
					}
				};

		public final x0_2 getValueDescriptor() {
			if (this == UNRECOGNIZED) {
				throw new IllegalStateException(
						"Can't get the descriptor of an unrecognized enum value.");
			}
			return (x0_2) getDescriptor().h().get(ordinal());
		}

		public final v0_2 getDescriptorForType() {
			return getDescriptor();
		}

		public static final v0_2
		getDescriptor() {
			return (v0_2) SlideTypeProtos.getDescriptor().h().get(0);
		}

		private static final SlideType[] VALUES = values();

		public static SlideType valueOf(
				x0_2 desc) {
			if (desc.d != getDescriptor()) {
				throw new IllegalArgumentException(
						"EnumValueDescriptor is not for this type.");
			}
			if (desc.a == -1) {
				return UNRECOGNIZED;
			}
			return VALUES[desc.a];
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
		descriptor = C0_2
				.k(descriptorData,
						new C0_2[] {
						});
	}
}

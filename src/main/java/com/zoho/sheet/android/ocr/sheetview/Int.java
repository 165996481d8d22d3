/*
 * Parcelable box around a single int, so one int can travel in a Bundle or Intent; its value field
 * can be changed in place by code that holds the object.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.os.Parcel;
import android.os.Parcelable;

public class Int implements Parcelable {
    int value;

    public Int(int value) {
        this.value = value;
    }

    public Int() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    /**
     * Reads the int back the way writeToParcel wrote it; the no-argument constructor leaves value
     * at 0 until it is set.
     */
    public static final Parcelable.Creator<Int> CREATOR = new Creator<Int>() {
        @Override
        public Int createFromParcel(Parcel in) {
            Int anInt = new Int();
            anInt.value = in.readInt();
            return anInt;
        }

        @Override
        public Int[] newArray(int size) {
            return new Int[size];
        }
    };
}

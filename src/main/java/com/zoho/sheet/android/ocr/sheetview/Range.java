/*
 * Holds an inclusive rectangle of cells as four public int bounds that callers read and write
 * directly, with size, equality and overlap checks, copying and Parcel support. No method orders
 * or validates the bounds, so every count and test assumes stRow ≤ enRow and stCol ≤ enCol.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Range implements Parcelable  {

    /**
     * Bounds are inclusive cell indices, with st values at the top-left corner and en values at
     * the bottom-right.
     */
    public int stRow,enRow,stCol,enCol;



    /**
     * Arguments come as a row-column pair for each corner, which differs from the field
     * declaration order.
     */
    public Range(int stRow, int stCol, int enRow, int enCol) {
        this.stRow = stRow;
        this.enRow = enRow;
        this.stCol = stCol;
        this.enCol = enCol;
    }

    public Range() {

    }

    public boolean isSingleCell(){
        return stRow == enRow && stCol == enCol;
    }

    /**
     * Rows 2 to 4 give 4 - 2 + 1 = 3, and a single row gives 1.
     */
    public int rowCount(){
        return enRow - stRow + 1;
    }

    public int columnCount(){
        return enCol - stCol + 1;
    }

    public boolean isSameRange(Range r){
        return stRow == r.stRow && enRow == r.enRow && stCol == r.stCol && enCol == r.enCol;
    }

    public void copyFrom(Range other){
        stRow = other.stRow;
        enRow = other.enRow;
        stCol = other.stCol;
        enCol = other.enCol;
    }

    @NonNull
    @Override
    public Object clone() {
        Range clone = new Range();
        clone.stRow = stRow;
        clone.stCol = stCol;
        clone.enRow = enRow;
        clone.enCol = enCol;
        return clone;
    }

    @NonNull
    @Override
    public String toString() {
        return "<" + stRow + "," + stCol + ":" + enRow + "," + enCol + ">";
    }

    /**
     * Closed-interval overlap, so ranges that share only one edge row or column still intersect,
     * for example rows 0-2 and rows 2-5.
     */
    public boolean intersects(Range search) {
        return search.stRow <= enRow && search.stCol <= enCol && search.enCol >= stCol && search.enRow >= stRow;
    }

    public static final Creator<Range> CREATOR = new Creator<Range>() {
        @Override
        public Range createFromParcel(Parcel in) {
            // Reads in the same order writeToParcel writes (stRow, enRow, stCol, enCol); changing
            // one order without the other swaps bounds.
            Range range = new Range();
            range.stRow = in.readInt();
            range.enRow = in.readInt();
            range.stCol = in.readInt();
            range.enCol = in.readInt();
            return range;
        }

        @Override
        public Range[] newArray(int size) {
            return new Range[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

        dest.writeInt(stRow);
        dest.writeInt(enRow);
        dest.writeInt(stCol);
        dest.writeInt(enCol);


    }
}

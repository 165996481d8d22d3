/*
 * Makes one line of text, with its Position and its list of Word objects, parcelable, using the
 * same write-then-rebuild pattern as Paragraph one level down.
 */
package com.zoho.android.documentscanner.utils.scanTable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Line implements Parcelable {
    private Position position;
    private String lineText;
    private List<Word> words = new ArrayList<>();

    public Line(Parcel in) {
        // Reads with Position's class loader because writeParcelable stored the class name, which
        // must be resolved before its CREATOR can be found.
        position = in.readParcelable(Position.class.getClassLoader());
        lineText = in.readString();
        words = in.createTypedArrayList(Word.CREATOR);
    }

    public static final Creator<Line> CREATOR = new Creator<Line>() {
        @Override
        public Line createFromParcel(Parcel in) {
            return new Line(in);
        }

        @Override
        public Line[] newArray(int size) {
            return new Line[size];
        }
    };

    public Line() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor: position, text, then words.
        dest.writeParcelable(position, flags);
        dest.writeString(lineText);
        dest.writeTypedList(words);
    }
}

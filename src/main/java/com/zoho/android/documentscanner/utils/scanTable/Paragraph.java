/*
 * Makes a paragraph parcelable: its Position, language, text and list of Line objects.
 * CustomZDocument writes a list of these and each writes its own lines, so a parcelled document
 * nests document, paragraph, line and word.
 */
package com.zoho.android.documentscanner.utils.scanTable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Paragraph implements Parcelable {

    private Position position;
    private String language;
    private String paragraphText;
    private List<Line> lines = new ArrayList<>();

    public Paragraph(Parcel in) {
        position = in.readParcelable(Position.class.getClassLoader());
        language = in.readString();
        paragraphText = in.readString();
        // Line.CREATOR is required because writeTypedList stores only element data, not class
        // names.
        lines = in.createTypedArrayList(Line.CREATOR);
    }

    public Paragraph() {

    }

    public static final Creator<Paragraph> CREATOR = new Creator<Paragraph>() {
        @Override
        public Paragraph createFromParcel(Parcel in) {
            return new Paragraph(in);
        }

        @Override
        public Paragraph[] newArray(int size) {
            return new Paragraph[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null position or string is written as null and read back as null.
        dest.writeParcelable(position, flags);
        dest.writeString(language);
        dest.writeString(paragraphText);
        dest.writeTypedList(lines);
    }
}

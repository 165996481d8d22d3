/*
 * Carries a scanned document across an Android Parcel: two image paths, its width and height, and
 * a list of Paragraph objects. writeToParcel flattens it, and CREATOR rebuilds it through the
 * Parcel constructor, with each Paragraph parcelling its own content in turn.
 */
package com.zoho.android.documentscanner.utils.scanTable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CustomZDocument implements Parcelable {

    private String docImgPath;
    private String croppedImgPath;
    private int docWidth;
    private int docHeight;
    private List<Paragraph> paragraphs = new ArrayList<>();
    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, two ints, then the
     * typed list. Swapping any pair misreads every later value.
     */
    public CustomZDocument(Parcel parcel) {
        docImgPath = parcel.readString();
        croppedImgPath = parcel.readString();
        docWidth = parcel.readInt();
        docHeight = parcel.readInt();
        // Replaces the default empty list; if a null list was written, createTypedArrayList
        // returns null here instead.
        paragraphs = parcel.createTypedArrayList(Paragraph.CREATOR);
    }
    public CustomZDocument() {
    }

    public static final Creator<CustomZDocument> CREATOR = new Creator<CustomZDocument>() {
        @Override
        public CustomZDocument createFromParcel(Parcel in) {
            return new CustomZDocument(in);
        }

        @Override
        public CustomZDocument[] newArray(int size) {
            return new CustomZDocument[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(docImgPath);
        dest.writeString(croppedImgPath);
        dest.writeInt(docWidth);
        dest.writeInt(docHeight);
        dest.writeTypedList(paragraphs);
    }
}

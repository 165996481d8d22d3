/*
 * Parcelable value for a PDF: a uri that is never null and a page count, with value equality over
 * both.
 */
package scan.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScanPdf implements Parcelable {
    public static final Creator<ScanPdf> CREATOR = new d7.ScanParcelCreator(10);
    public final Uri uri;
    public final int pageCount;

    public ScanPdf(Uri uri, int pageCount) {
        // A null uri throws NullPointerException, so equals, hashCode and toString can use uri
        // without checks.
        if (uri != null) {
            this.uri = uri;
            this.pageCount = pageCount;
        } else {
            throw new NullPointerException("Null uri");
        }
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ScanPdf) {
            ScanPdf scanPdf = (ScanPdf)object;
            return this.uri.equals(scanPdf.uri) && this.pageCount == scanPdf.pageCount;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return (((uri.hashCode() ^ 0xF4243) * 1000003) ^ pageCount);
    }

    public final String toString() {
        String uriStr = uri.toString();
        String pageCountStr = String.valueOf(this.pageCount);
        // The capacity counts the fixed text: "Pdf{uri=" is 8 characters and ", pageCount=" is 12,
        // giving 20, plus 1 for the closing brace.
        StringBuilder stringBuilder = new StringBuilder(uriStr.length() + 20 + pageCountStr.length() + 1);
        stringBuilder.append("Pdf{uri=").append(uriStr);
        stringBuilder.append(", pageCount=").append(pageCountStr);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final void writeToParcel(Parcel parcel, int n) {
        // Writes uri and then pageCount; Parcel data is read back in write order.
        parcel.writeParcelable(uri, n);
        parcel.writeInt(pageCount);
    }
}

/*
 * Parcelable value for one page: an image uri that is never null and an optional hash. Equality
 * covers both, and a null hash equals another null hash.
 */
package scan.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScannedPage implements Parcelable {
    public static final Creator<ScannedPage> CREATOR = new d7.ScanParcelCreator(9);
    public final Uri imageUri;
    public final String originalImageHash;

    public ScannedPage(Uri imageUri, String originalImageHash) {
        if (imageUri != null) {
            this.imageUri = imageUri;
            this.originalImageHash = originalImageHash;
        } else {
            throw new NullPointerException("Null imageUri");
        }
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ScannedPage) {
            ScannedPage scannedPage = (ScannedPage) object;
            return this.imageUri.equals(scannedPage.imageUri) &&
                    (this.originalImageHash == null ?
                            scannedPage.originalImageHash == null :
                            this.originalImageHash.equals(scannedPage.originalImageHash));
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Mixes the uri hash with constants, then XORs in the hash string's hash, or 0 when it is
        // null, matching equals.
        int n = (imageUri.hashCode() ^ 0xF4243) * 1000003;
        String string = this.originalImageHash;
        if (string == null) {
            return n ^ 0;
        }
        return n ^ string.hashCode();
    }

    public final String toString() {
        String uriStr = imageUri.toString();
        String hashStr = (this.originalImageHash);
        // The capacity counts 34 fixed characters ("Page{imageUri=" is 14 and ",
        // originalImageHash=" is 20) plus 1 for the brace. A null hash is sized as "null", 4
        // characters.
        StringBuilder stringBuilder = new StringBuilder(uriStr.length() + 34 + String.valueOf(hashStr).length() + 1);
        stringBuilder.append("Page{imageUri=").append(uriStr).append(", originalImageHash=").append(hashStr);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeParcelable(imageUri, n);
        // An int flag comes first: 1 for no hash, and 0 for a hash that follows as a string. A
        // reader must check the flag before reading a string.
        if (originalImageHash == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(originalImageHash);
        }
    }
}

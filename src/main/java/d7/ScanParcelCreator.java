package d7;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import scan.model.ScanPdf;
import scan.model.ScanResult2;
import scan.model.ScannedPage;

/**
 * Parcel creator of the scan result types, chosen by kind: 8 the result, 9 a page, 10 the PDF.
 * Each reads the fields in the order its writeToParcel writes them.
 */
public final class ScanParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ScanParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 8: {
                ArrayList pages = parcel.readArrayList(ScannedPage.class.getClassLoader());
                ScanPdf pdf = parcel.readParcelable(ScanPdf.class.getClassLoader());
                return new ScanResult2(pages, pdf);
            }
            case 9: {
                Uri imageUri = parcel.readParcelable(Uri.class.getClassLoader());
                // 1 marks a null hash with no string after it.
                String hash = parcel.readInt() == 1 ? null : parcel.readString();
                return new ScannedPage(imageUri, hash);
            }
            default: {
                Uri uri = parcel.readParcelable(Uri.class.getClassLoader());
                return new ScanPdf(uri, parcel.readInt());
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 8:
                return new ScanResult2[size];
            case 9:
                return new ScannedPage[size];
            default:
                return new ScanPdf[size];
        }
    }
}

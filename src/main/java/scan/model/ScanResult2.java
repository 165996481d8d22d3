/*
 * Holds a scan's pages and an optional PDF, and can be written to a Parcel. create builds one
 * ScannedPage per image uri, paired by index with a hash when hashes are given. It adds a ScanPdf
 * only when a PDF uri exists.
 */
package scan.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ScanResult2 implements Parcelable {
    public static final Creator<ScanResult2> CREATOR = new d7.ScanParcelCreator(8);
    public final ArrayList pages;
    public final ScanPdf pdf;

    public ScanResult2(ArrayList pages, ScanPdf pdf) {
        this.pages = pages;
        this.pdf = pdf;
    }

    public static ScanResult2 create(ArrayList<Uri> imageUris, ArrayList<String> imageHashes,
                                     Uri pdfUri, int numPages) {
        ArrayList pageArray = new ArrayList<>();
        ScanPdf scanPdf = null;
        // With hashes, both lists must be the same size, or IllegalArgumentException is thrown;
        // page i gets uri i and hash i. A null imageUris throws NullPointerException on either
        // path, and a null uri in it throws from ScannedPage.
        if(imageHashes != null){
            if(imageHashes.size() != imageUris.size()){
                throw new IllegalArgumentException("Error: imageHashes and imageUris size mismatch.");
            }
            for (int index = 0; index < imageHashes.size(); index++) {
                Uri imageUri = imageUris.get(index);
                String originalImageHash = imageHashes.get(index);

                pageArray.add(new ScannedPage(imageUri, originalImageHash));
            }
        }
        else{
            for (Uri imageUri: imageUris) {
                pageArray.add(new ScannedPage(imageUri, null));
            }
        }

        // Without a pdf uri, pdf stays null and numPages is ignored.
        if (pdfUri != null){
            scanPdf = new ScanPdf(pdfUri, numPages);
        }
        return new ScanResult2(pageArray, scanPdf);
    }

    public final int describeContents() {return 0;}

    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof ScanResult2) {
            ScanResult2 r = (ScanResult2) o;
            // pages and pdf may be null, and two nulls count as equal.
            if (pages == null ? r.pages == null : pages.equals(r.pages)) {
                if (pdf == null ? r.pdf == null : pdf.equals(r.pdf)) return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int h1 = pages == null ? 0 : pages.hashCode();
        return (h1 ^ 0xF4243) * 1000003 ^ (pdf == null ? 0 : pdf.hashCode());
    }

    public final String toString() {
        String pagesStr = String.valueOf(pages);
        String pdfStr = String.valueOf(pdf);
        // The capacity counts 38 characters of fixed prefix and separator text, plus 1 for the
        // closing brace.
        StringBuilder builder = new StringBuilder(pagesStr.length() + 38 + pdfStr.length() + 1);
        builder.append("GmsDocumentScanningResult{pages=").append(pagesStr).append(", pdf=").append(pdfStr);
        return builder.append("}").toString();
    }

    public final void writeToParcel(Parcel d, int pos) {
        d.writeList(pages);
        d.writeParcelable(pdf, pos);
    }
}

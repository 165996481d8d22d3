// Stand-in for pdfium-android 1.9.0's PdfiumCore (in place of the AAR's classes: its native
// library is built for Android only): the members the sign SDK calls, over Apache PDFBox. A page's
// size is known once the page has been opened, as with pdfium; rendering fills the drawn area
// white and draws the page over it.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;

import java.awt.geom.AffineTransform;
import java.io.IOException;

import host.pdf.PdfPages;

public class PdfiumCore {

    public PdfiumCore(Context ctx) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(PdfPages.read(fd), null);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        PdfDocument document = new PdfDocument();
        document.pdf = PdfPages.open(data, password);
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pdf.getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.openedPages.add(pageIndex);
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return doc.openedPages.contains(index) ? PdfPages.width(doc.pdf, index) : 0;
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return doc.openedPages.contains(index) ? PdfPages.height(doc.pdf, index) : 0;
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        if (!doc.openedPages.contains(pageIndex)) return;
        AffineTransform place = new AffineTransform((double) drawSizeX / PdfPages.width(doc.pdf, pageIndex), 0, 0,
                (double) drawSizeY / PdfPages.height(doc.pdf, pageIndex), startX, startY);
        PdfPages.render(doc.pdf, pageIndex, bitmap, new Rect(startX, startY, startX + drawSizeX, startY + drawSizeY), place);
    }

    public void closeDocument(PdfDocument doc) throws IOException {
        doc.pdf.close();
    }
}

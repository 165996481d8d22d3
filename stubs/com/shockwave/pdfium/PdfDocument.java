// Stand-in for pdfium-android 1.9.0's PdfDocument (in place of the AAR's classes): an open
// document of the PdfiumCore stand-in, with the pages opened so far.
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.util.HashSet;
import java.util.Set;

public class PdfDocument {
    PDDocument pdf;
    final Set<Integer> openedPages = new HashSet<>();

    PdfDocument() {
    }
}

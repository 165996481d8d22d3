package com.zoho.scanner.cropview.filter;

import com.zoho.scanner.edgev2.filter.ImageSegmentation;

/**
 * The crop screen's image filter: the scanner's filters on one bitmap (see ImageSegmentation).
 */
public class XImageFilter extends ImageSegmentation {
}

/*
 * Subclass of ImageSegmentation that adds no members of its own.
 */
package com.zoho.android.documentscanner.crop

import com.zoho.scanner.edgev2.filter.ImageSegmentation

class CustomImageFilter :ImageSegmentation(){
}

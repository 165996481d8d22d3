/*
 * Text detector contract: load, which may throw VisionException, detection on an image, and close.
 */
package textrecognition;

import errors.VisionException;

import image.InputImage;

import text.TextResult;

public interface Detector {
    TextResult detectImage(InputImage inputImage);
    void load() throws VisionException;
    void close();
}

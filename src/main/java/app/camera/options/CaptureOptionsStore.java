/*
 * Contract for reading, applying and clearing a map of capture options.
 */
package app.camera.options;

import java.util.Map;

public interface CaptureOptionsStore {
   Map getCaptureOptions();

   void applyCaptureOptions(Map options);

   void clear();
}

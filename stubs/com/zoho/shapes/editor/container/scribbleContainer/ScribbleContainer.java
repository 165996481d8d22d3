// Stand-in for the shapes editor's scribble layer (com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer):
// only the scribbled-path record the editor reports. The editor engine is not in the tree.
package com.zoho.shapes.editor.container.scribbleContainer;

import android.graphics.Path;

public class ScribbleContainer {
    public static class ScribbledInfo {
        public final Path path;

        public ScribbledInfo(Path path) {
            this.path = path;
        }
    }
}

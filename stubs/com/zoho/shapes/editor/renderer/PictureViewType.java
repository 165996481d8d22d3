// Stand-in for the shapes renderer's picture types (com.zoho.shapes.editor.renderer.PictureViewType):
// only the crop record the editor reports. The renderer is not in the tree.
package com.zoho.shapes.editor.renderer;

public class PictureViewType {
    public static class CropData {
        public final float left;
        public final float top;
        public final float right;
        public final float bottom;

        public CropData(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}

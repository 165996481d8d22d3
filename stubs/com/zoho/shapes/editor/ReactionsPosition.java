// Stand-in for the shapes editor's reaction position (com.zoho.shapes.editor.ReactionsPosition):
// where a reaction sits, as the editor reports it. The editor engine is not in the tree.
package com.zoho.shapes.editor;

public class ReactionsPosition {
    public final String shapeId;
    public final float x;
    public final float y;

    public ReactionsPosition(String shapeId, float x, float y) {
        this.shapeId = shapeId;
        this.x = x;
        this.y = y;
    }
}

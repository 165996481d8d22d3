// Stand-in for the shapes editor's text edit record (com.zoho.shapes.editor.TextAction): one text
// change in a shape. The editor's text engine is not in the tree.
package com.zoho.shapes.editor;

public class TextAction {
    public final String shapeId;
    public final int start;
    public final int end;
    public final String text;

    public TextAction(String shapeId, int start, int end, String text) {
        this.shapeId = shapeId;
        this.start = start;
        this.end = end;
        this.text = text;
    }
}

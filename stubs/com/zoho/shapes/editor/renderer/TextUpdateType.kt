// Stand-in for the shapes renderer's text update mode (com.zoho.shapes.editor.renderer.TextUpdateType),
// read by the tree's BaseShapeView. The text renderer is not in the tree.
package com.zoho.shapes.editor.renderer

enum class TextUpdateType {
    UPDATE_TEXT_DIFF_MATCH
}

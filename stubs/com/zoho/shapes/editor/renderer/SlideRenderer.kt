// Stand-in for the shapes editor's renderer type (com.zoho.shapes.editor.renderer.SlideRenderer),
// which the editor's listener keeps a reference to. The renderer is not in the tree.
package com.zoho.shapes.editor.renderer

interface SlideRenderer

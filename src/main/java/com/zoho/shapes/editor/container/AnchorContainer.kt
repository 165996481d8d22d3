/*
 * Holds AnchorView children in a frame layout whose children and padding are not clipped, so
 * anchors may draw beyond its bounds. Each AnchorView added through addView is given the shared
 * editor listener before it is attached, and getShapeByID finds an anchor by anchorId by copying
 * the current children and returning the first match, or null.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zoho.shapes.editor.EditorEventListener
import com.zoho.shapes.view.AnchorView

class AnchorContainer(context: Context,
                      private val editorEventListener: EditorEventListener) :
    FrameLayout(context){

    init {
        clipChildren = false
        clipToPadding = false
    }

    override fun addView(child: View?, index: Int) {
        if(child is AnchorView){
            child.setEditorEventListener(this.editorEventListener)
        }
        super.addView(child, index)
    }

    private fun getShapesByID(shapes: ArrayList<View>, shapeId: String): AnchorView? {
        for (shape in shapes) {
            if(shape is AnchorView && (shape.anchorId == shapeId)){
                return shape
            }
        }

        return null
    }

    fun getShapeByID(shapeID: String) : AnchorView? {
        val allShapes = ArrayList<View>()
        for(i in 0 until childCount){
            allShapes.add(getChildAt(i))
        }
        return getShapesByID(allShapes, shapeID)
    }
}

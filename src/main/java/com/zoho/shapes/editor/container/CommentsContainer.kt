/*
 * Shows comment icons next to shapes, one vertical column per shape, holding one icon per comment
 * thread. Each column is a LinearLayout tagged with its shape id and placed at the shape's right
 * edge, level with its top; that tag is how the delete and move methods find it. reRender replaces
 * all columns, while insertNewCommentListPosition only adds, and reScaleCommentsLayout resizes the
 * columns and icons after a zoom change. Lookups that fail throw inside indexOfCommentListLayout
 * and are caught and logged by the public methods.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.CommentThreadPosition
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.view.CommentDrawableView

class CommentsContainer(context: Context, private val iTalkToZoomView: ITalkToZoomView) : FrameLayout(context){

    /**
     * Linear scan by tag that returns the first match; with no match it throws, so callers must
     * catch or expect the exception.
     */
    @Throws(Exception::class)
    private fun indexOfCommentListLayout(shapeId: String) : Int{
        for (i in 0 until childCount) {
            if (getChildAt(i).tag == shapeId) {
                return i
            }
        }

        throw Exception("no commentList Layout found for shapeId: $shapeId")
    }

    /**
     * Column width is 48dp passed through scaleByZoom; x is left plus width, so a shape at left
     * 100 with width 50 gets its column at x 150.
     */
    private fun renderCommentsForSingleShape(commentThreadPosition: CommentThreadPosition, onCommentIconClicked: (String, String) -> Unit) {
        val commentListLayout = LinearLayout(context).apply {
            tag = commentThreadPosition.shapeId
            val default48width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f, context.resources.displayMetrics).scaleByZoom(iTalkToZoomView).toInt()

            layoutParams = ViewGroup.LayoutParams(default48width, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            x = commentThreadPosition.transform.pos.left + commentThreadPosition.transform.dim.width
            y = commentThreadPosition.transform.pos.top
        }
        // Each click reports the thread id for that icon together with the column's shape id.
        commentThreadPosition.commentThreadIds.forEach {
            commentListLayout.addView(CommentDrawableView(commentListLayout.context,iTalkToZoomView).also { comment->
                comment.setOnClickListener { _ -> onCommentIconClicked(it, commentThreadPosition.shapeId) }
            })
        }

        this.addView(commentListLayout)
    }

    /**
     * If no column has this shape id, a warning is logged and nothing is removed.
     */
    fun deleteCommentListPosition(shapeId: String) {
        try {
            this.removeViewAt(indexOfCommentListLayout(shapeId))
        }catch (e : Exception){
            Log.w("CommentsContainer", "$e")
        }
    }

    /**
     * Appends without removing existing columns, so calling it twice for one shape gives two
     * columns with the same tag, and lookups then reach only the first.
     */
    fun insertNewCommentListPosition(commentThreadsPosition: List<CommentThreadPosition>, onCommentIconClicked: (String, String) -> Unit) {
        commentThreadsPosition.forEach {
            renderCommentsForSingleShape(it,onCommentIconClicked)
        }
    }

    /**
     * Clears every column before rebuilding, so only the positions passed here remain.
     */
    fun reRender(commentThreadsPosition: List<CommentThreadPosition>, onCommentIconClicked: (String, String) -> Unit){
        this.removeAllViews()
        commentThreadsPosition.forEach {
            renderCommentsForSingleShape(it,onCommentIconClicked)
        }
    }

    /**
     * Moves the column to the shape's new right edge and top; its size and icons are left
     * unchanged.
     */
    fun reRenderCommentListPosition(shapeId: String, transform: TransformProtos.Transform) {
        try {
            getChildAt(indexOfCommentListLayout(shapeId)).apply {
                x = transform.pos.left + transform.dim.width
                y = transform.pos.top
            }
        }catch (e : Exception){
            Log.w("CommentsContainer", "$e")
        }
    }

    /**
     * Assumes every child is a column built by renderCommentsForSingleShape holding only
     * CommentDrawableView icons; any other child makes a cast fail.
     */
    fun reScaleCommentsLayout() {
        Log.d("CommentsContainer", "reScale Comments Layout")
        for (i in 0 until childCount) {
            val commentsLayout = getChildAt(i) as LinearLayout
            val commentWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f, context.resources.displayMetrics).scaleByZoom(iTalkToZoomView).toInt()
            commentsLayout.layoutParams = LayoutParams(commentWidth,LayoutParams.WRAP_CONTENT)
            for (j in 0 until commentsLayout.childCount) {
                (commentsLayout.getChildAt(j) as CommentDrawableView).run {
                    // Icons are made square, with each side equal to the new column width.
                    layoutParams.width = commentWidth
                    layoutParams.height = commentWidth
                }
            }
        }
    }

    companion object {
        /**
         * A comment icon's click: reports the thread id with its position.
         */
        @JvmStatic
        fun invokeCommentIconClick(onCommentIconClicked: (CommentThreadPosition, String) -> Unit, commentThreadId: String,
                                   commentThreadPosition: CommentThreadPosition, view: View?) {
            onCommentIconClicked(commentThreadPosition, commentThreadId)
        }
    }
}

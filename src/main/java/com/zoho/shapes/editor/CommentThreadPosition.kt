package com.zoho.shapes.editor

import com.zoho.shapes.TransformProtos

/**
 * Where a shape's comment threads are shown: beside the shape's transform, one icon per thread id.
 */
data class CommentThreadPosition(
    val shapeId: String,
    val transform: TransformProtos.Transform,
    val commentThreadIds: List<String>
)

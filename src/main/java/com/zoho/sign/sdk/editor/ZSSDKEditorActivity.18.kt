package com.zoho.sign.sdk.editor

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.views.ZSSDKZoomView

/**
 * Non-null return type, so Kotlin throws NullPointerException here when the view has no
 * editor_image_container.
 */
fun View.findImageContainer(): ConstraintLayout = this.findViewById<ConstraintLayout>(R.id.editor_image_container)

/**
 * Throws NullPointerException when editor_field_resize_view is missing; use the quiet variant
 * where it may be absent.
 */
fun View.findFieldResizeView(): ImageView = this.findViewById<ImageView>(R.id.editor_field_resize_view)

// Same lookup as findFieldResizeView, but returns null when the view is absent.
fun View.findFieldResizeViewQuietly(): ImageView? = this.findViewById<ImageView>(R.id.editor_field_resize_view)

fun View.findFieldTextBox(): TextView = this.findViewById<TextView>(R.id.editor_field_text_box)

fun View.findFieldContainer(): View = this.findViewById<View>(R.id.editor_field_container)

fun View.findZoomView(): ZSSDKZoomView = this.findViewById<ZSSDKZoomView>(R.id.editor_zoom_view)

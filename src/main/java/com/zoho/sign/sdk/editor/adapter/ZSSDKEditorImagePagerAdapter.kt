/*
 * Supplies the ViewPager with one zoomable page image for each entry of pagePositionModelList,
 * loading each image from a JPEG file under rootDirectory. setPageData and setImageSize must be
 * called before the pager asks for pages. count sets the page total and must not exceed the list
 * size, because instantiateItem indexes the list outside its try block. Taps, image paths, load
 * failures and the showing of page 0 are reported to the listener set through setListener.
 */
package com.zoho.sign.sdk.editor.adapter

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zoho.sign.sdk.databinding.LayoutZsSdkEditorImageBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.views.scalableImageView.util.ImageSource
import java.io.File

internal class ZSSDKEditorImagePagerAdapter() : PagerAdapter() {
    private var count: Int = 0
    private var rootDirectory: String = ""
    private var pagePositionModelList: ArrayList<PagePositionModel> = arrayListOf()
    private var imageWidth : Int = 0
    private var imageHeight : Int = 0
    private lateinit var mGestureDetector : GestureDetector
    private var listener: ZSSDKEditorImageViewClickListener? = null
    private lateinit var gestureListener: ZSSDKGestureListener

    fun setPageData(
        count: Int,
        rootDirectory:String,
        pagePositionModelList: ArrayList<PagePositionModel>
    ) {
        this.count = count
        this.rootDirectory = rootDirectory
        this.pagePositionModelList = pagePositionModelList
    }

    fun setImageSize(width : Int, height : Int){
        imageWidth = width
        imageHeight = height
    }

    override fun getCount(): Int {
        return count
    }

	/**
	 * Removes the root returned by instantiateItem. It is cast to ConstraintLayout, so the page
	 * layout's root must be one.
	 */
	override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container as ViewPager
        container.removeView(item as ConstraintLayout)
    }

	@SuppressLint("ClickableViewAccessibility")
	override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutZsSdkEditorImageBinding.inflate(LayoutInflater.from(container.context),container,false)
        gestureListener = ZSSDKGestureListener()
        // A detector and listener are built for each page and stored in the shared fields. The
        // listener acts only on confirmed single taps.
        mGestureDetector = GestureDetector(container.context,gestureListener,null,true)
                      binding.editorZoomView.setOnTouchListener { _, event ->
			mGestureDetector.onTouchEvent(event)
			// Returning false lets the zoom view go on handling the event itself after the
			// detector has seen it.
			return@setOnTouchListener false
		}

        val item = pagePositionModelList[position]
        val documentId = item.documentId
        try {
            // rootDirectory is joined without a separator, so it must end with one. For example,
            // "/docs/" with documentId "d1" and pageNumber 3 gives "/docs/d1/3.jpg".
            val fileUrl = rootDirectory+documentId+File.separator+item.pageNumber+".jpg"

            // The host receives the path before the view is sized and its image is set.
            listener?.showImage(fileUrl, true)

            binding.editorImageContainer.layoutParams.width = imageWidth
            binding.editorImageContainer.layoutParams.height = imageHeight
            binding.editorImageView.layoutParams.width = imageWidth
            binding.editorImageView.layoutParams.height = imageHeight
            binding.editorImageView.setImage(ImageSource.fromFilePath(fileUrl))
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while building the path or loading the image is logged and reported, and
            // the page view is still added below.
            listener?.onImageLoadError()
        }
        (container as ViewPager).addView(binding.root)
        // Each page root is tagged "Page0", "Page1" and so on, so it can be found by position.
        binding.root.tag = "Page$position"

        // This fires every time page 0 is instantiated, which can happen again after the pager
        // destroys and recreates it.
        if(position == 0){
            listener?.onFirstPageShown()
        }
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the root view itself, so identity with the view is the match.
        return view == obj
    }

    fun setListener(listener: ZSSDKEditorActivity) {
        this.listener = listener
    }

    internal inner class ZSSDKGestureListener(): GestureDetector.SimpleOnGestureListener()
    {
        /**
         * Only a confirmed single tap is forwarded, not the first tap of a double tap. Returning
         * true marks the tap as handled.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onImageTapped(e)
            return true
        }
    }
}

/*
 * Shows one zoomable page image per ViewPager page for the document editor activity.
 * setDataToAdapter supplies the activity, page count, page list and image root, and
 * setImageWidthAndHeight supplies the drawing size; both must run before the pager builds pages.
 * instantiateItem inflates a page, builds its image path, tells the activity, loads the image and
 * wires two tap detectors that call back into the activity. destroyItem removes the view, which is
 * also the page's key object.
 */
package com.zoho.sign.sdk.editor.adapter

import android.graphics.BitmapFactory
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.activity.SignSDKDocumentEditorActivity
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.views.ZSSDKZoomView
import java.io.File

/**
 * This class is for the document editor page
 * creates the page views and handles the image and zoom views for the activity
 * @see PagePositionModel
 * This class extends [PagerAdapter]
 */
class SignSDKImagePagerAdapter() : PagerAdapter() {

    /**
     * Null until setDataToAdapter runs; every callback into the activity uses a safe call and is
     * skipped while it is null.
     */
    private var documentEditorActivity: SignSDKDocumentEditorActivity? = null

    /**
     * A list of PagePositionModel
     * The document id and page number of each page are used to load
     * the saved page image from the root directory.
     * @see PagePositionModel
     */
    private var pagePositionModelArray: ArrayList<PagePositionModel> = ArrayList()
    /**
     * Pixel size given to both the page image and its zoom view in loadBitmap; stays 0 until
     * setImageWidthAndHeight is called.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Page count reported to the pager, set apart from the list, so it must not exceed
     * pagePositionModelArray's size or instantiateItem indexes past the end.
     */
    private var count = 0
    private lateinit var requestId : String
    private lateinit var viewType :String
    private lateinit var requestStatus :String
    private var hasToSign = false
    private var isSelfSign = false
    private var signButtonHeight = 0
    private var recipientLayoutHeight = 0
    private lateinit var inflater: LayoutInflater

    /**
     * These listener and detector fields are replaced on each instantiateItem call, and the touch
     * lambdas read them when an event arrives, so all live pages use the latest detectors.
     */
    private lateinit var gestureListener: SignSDKGestureListener

    private lateinit var touchCoordinateListener: SignSDKTouchCoordinateListener

    private lateinit var mGestureDetector: GestureDetector

    private lateinit var touchCoordinateClickDetector:GestureDetector
    private lateinit var rootDirectory: String

    /**
     * True only when the view is the object instantiateItem returned, the page layout itself.
     */
    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        return (view == anyObject)
    }

    override fun getCount(): Int {
        return count
    }

    fun setDataToAdapter(
        activity: SignSDKDocumentEditorActivity,
        requestId: String,
        count: Int,
        pagePositionModelArray: ArrayList<PagePositionModel>,
        viewType: String,
        requestStatus: String,
        hasToSign: Boolean,
        isSelfSign: Boolean,
        signButtonHeight: Int,
        recipientLayoutHeight: Int,
        rootDirectory: String = ""
    ){

        this.requestId = requestId
        this.count = count
        this.pagePositionModelArray = pagePositionModelArray
        this.viewType = viewType
        this.requestStatus =  requestStatus
        this.hasToSign = hasToSign
        this.isSelfSign = isSelfSign
        this.signButtonHeight = signButtonHeight
        this.recipientLayoutHeight = recipientLayoutHeight
        this.rootDirectory = rootDirectory
        this.documentEditorActivity = activity
    }

    fun setImageWidthAndHeight(imageWidth : Int,imageHeight: Int){
        this.imageHeight = imageHeight
        this.imageWidth = imageWidth
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        inflater =  LayoutInflater.from(documentEditorActivity)
        val itemView = inflater.inflate(R.layout.sign_sdk_editor_image_display_layout, container, false)
        val constraintLayout: ConstraintLayout = itemView as ConstraintLayout
        val recyclerViewImage: ZSSDKZoomView = constraintLayout.findViewById(R.id.signSdkEditorZoomView)
        val imageDisplay : ImageView = constraintLayout.findViewById(R.id.signSdkEditorImageDisplay)



        touchCoordinateListener = SignSDKTouchCoordinateListener()
        touchCoordinateClickDetector = GestureDetector(documentEditorActivity, touchCoordinateListener,
            null, true)

        gestureListener = SignSDKGestureListener()
        mGestureDetector = GestureDetector(
            documentEditorActivity, gestureListener,
            null, true
        )


        // Returning true consumes the touch stream, so the detector gets the later events it needs
        // to confirm a single tap; confirmed taps on the zoom view report their x and y to the
        // activity.
        recyclerViewImage.setOnTouchListener { _, event ->
            touchCoordinateClickDetector.onTouchEvent(event)
            true
        }

        // Taps confirmed on the page layout itself ask the activity to show its frame click
        // message instead of reporting coordinates.
        constraintLayout.setOnTouchListener { _, event ->
            mGestureDetector.onTouchEvent(event)
            true
        }

        val pagePositionModel = pagePositionModelArray[position]
        // This local requestId shadows the field and holds the page's document id.
        val requestId = pagePositionModel.documentId
        val pageNumber = pagePositionModel.pageNumber
        try {

            // rootDirectory is joined with no separator, so it must end in one; e.g. "/pages/",
            // document id "d1" and page 3 give "/pages/d1/3.jpg".
            val nameOfImageToApply = "$rootDirectory$requestId${File.separator}$pageNumber.jpg"
            documentEditorActivity?.setImageWidthAndHeight(nameOfImageToApply,true)
            loadBitmap(imageDisplay,recyclerViewImage,nameOfImageToApply,container)
            val viewPager = container as ViewPager
            viewPager.addView(constraintLayout)

        } catch (e: Exception) {
            e.printStackTrace()
            documentEditorActivity?.finish()
        }
        // Tag built from the position, e.g. "Page2" for the third page.
        constraintLayout.tag = "Page$position"
        // The first page asks the activity to reload it after this page's view is set up.
        if(position == 0) documentEditorActivity?.reloadFirstPage()

        return constraintLayout
    }

    /**
     * Synchronized on the adapter. Sizes the image view, decodes the JPEG on the calling thread
     * into a Bitmap that Glide then shows, and gives the zoom view the same size.
     */
    @Synchronized
    private fun loadBitmap(imgView: ImageView, recyclerViewImage: ZSSDKZoomView, processedLink: String, container: ViewGroup) {
        var imgLayoutParams: ConstraintLayout.LayoutParams = imgView.layoutParams as ConstraintLayout.LayoutParams
        imgLayoutParams.width = imageWidth
        imgLayoutParams.height = imageHeight
        imgView.layoutParams = imgLayoutParams
        // BitmapFactory.decodeFile returns null if the file is missing or cannot be decoded.
        val bmp = BitmapFactory.decodeFile(processedLink, BitmapFactory.Options())
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(container.context).asBitmap().load(bmp).apply(options).into(imgView)
        imgLayoutParams= recyclerViewImage.layoutParams as ConstraintLayout.LayoutParams
        imgLayoutParams.width = imageWidth
        imgLayoutParams.height = imageHeight
        recyclerViewImage.layoutParams = imgLayoutParams
    }

    override fun destroyItem(container: ViewGroup, position: Int, anyObject: Any) {
        val viewPager: ViewPager = container as ViewPager
        viewPager.removeView(anyObject as ConstraintLayout?)
    }


    inner class SignSDKGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {

            documentEditorActivity?.showFrameClickMessage()
            return true
        }
    }

    inner class SignSDKTouchCoordinateListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            documentEditorActivity?.frameClickCoordinate(event.x,event.y)
            return true
        }
    }
}

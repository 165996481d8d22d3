/*
 * Shows a settings screen where the user picks the default image filter, previewing each filter on
 * a bundled sample document image. The view inflates its layout, builds a reduced sample bitmap,
 * renders the saved default filter into the preview, then fills a horizontal list with filter
 * thumbnails. Picking a thumbnail re-renders the preview and stores its type as the new default
 * through AppPreferences. On back, a tablet reports the filter name to the SettingsActionListener,
 * while a phone returns it as an activity result or just closes. The bitmaps are recycled when the
 * view leaves the window.
 */
package com.zoho.android.documentscanner.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.chrisbanes.photoview.PhotoView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.crop.FilterComponents
import com.zoho.android.documentscanner.crop.FilterHolder
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.scanner.edgev2.filter.ImageSegmentation

import java.util.ArrayList

/**
 * The context must be both an AppCompatActivity and a BaseActivity, because setUpToolBar and
 * onFilterBackPressed cast it to those types.
 */
class ImageFilterSettingView(private val activity: Context) : FrameLayout(activity) {

  private var layoutView: View? = null
  private var bitmap: Bitmap? = null
  private var filterImgPreview: ImageSegmentation? = null
  private var filter: ArrayList<FilterComponents> = ArrayList()
  private var currentFilterType: Int = 0
  private var currentFilterName: String? = null
  var thumbnail: Bitmap? = null
  var filterAdapter: FilterHolder? = null
  private var appPref: AppPreferences? = null

  /**
   * Becomes true only when the user taps a thumbnail, and it decides whether back reports the
   * tapped name or the stored default.
   */
  private var isImageChanges: Boolean = false

  private var settingsActionListener: SettingsActionListener? = null

  init {
    layoutView = LayoutInflater.from(activity).inflate(R.layout.activity_image_filter_setting, null)
    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    initViews()

    addView(layoutView)
    // This runs after initViews, so it replaces the saved type read there, but setFilterItem has
    // already used the saved type to mark the selected item.
    currentFilterType = 1
  }

  internal fun setActionListener(actionListener: SettingsActionListener) {
    settingsActionListener = actionListener
  }

  private fun initViews() {
    setUpToolBar()


    val ori = BitmapFactory.decodeResource(this.context.resources, R.drawable.setting_filter_document)
    // The sample is a third of the resource's width and height, so a 900x1200 image becomes
    // 300x400, and the thumbnails are cut from this smaller copy.
    bitmap = Bitmap.createScaledBitmap(ori, ori.width / 3, ori.height / 3, true)


    filterImgPreview = ImageSegmentation().apply { setBitmap(bitmap) }

    // The preference is assigned only after the initial preview, so loading the default filter doesn't write it back
    val preferences = AppPreferences(activity)

    currentFilterType = preferences.getDefaultFilter()
    applyFilter(currentFilterType)

    appPref = preferences

    // setFilterItem is called here, after currentFilterType holds the saved default, so the list
    // is built with that filter's item marked as selected.
    filterAdapter = FilterHolder(activity, setFilterItem(), object : FilterHolder.AdapterListener{
      override fun onFilterSelected(type: Int) {
        // The name comes from the item of that type in the list setFilterItem returned.
        currentFilterName = filter.first { it.filterType == type }.filterName
        isImageChanges = true
        applyFilter(type)
      }

    })



    layoutView?.let {selectView ->
      val filter = selectView.findViewById<RecyclerView>(R.id.image_filter_select)
      filter?.layoutManager = LinearLayoutManager(filter.context, LinearLayoutManager.HORIZONTAL, false)
      filter?.adapter = filterAdapter
    }



  }

  private fun applyFilter(filterType: Int) {
    // The non-null assertion throws if the preview segmentation is missing or the conversion
    // returns null.
    val bitmapImage = filterImgPreview?.setConvertImage(filterType)!!
    layoutView?.let {selectView ->
      val imageView = selectView.findViewById<PhotoView>(R.id.img_filter_preview)
      imageView?.setImageBitmap(bitmapImage)
    }

    currentFilterType = filterType

    appPref?.setDefaultFilter(filterType)
  }

  private fun setFilterItem(): ArrayList<FilterComponents>{

    // Thumbnails are a fifth of the sample's size, so a 300x400 sample gives 60x80.
    val thumbWidth = bitmap?.width!! / 5
    val thumbHeight = bitmap?.height!! / 5
    thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbWidth, thumbHeight)
    val thumbnailSegmentation = ImageSegmentation()
    thumbnailSegmentation.setBitmap(thumbnail)

    // Filters are listed in this order, and the last argument flags the entry whose type matches
    // currentFilterType.
    filter.add(FilterComponents(null, activity.getString(R.string.img_filter_original),
        1, true, currentFilterType == 1))
    filter.add(FilterComponents(null, activity.getString(R.string.img_filter_magic),
        9, true, currentFilterType == 9))
    filter.add(FilterComponents(null, activity.getString(R.string.img_filter_text_enhancer),
        10, true, currentFilterType == 10))
    filter.add(FilterComponents(null, activity.getString(R.string.img_filter_gray),
        2, true, currentFilterType == 2))
    filter.add(FilterComponents(null, activity.getString(R.string.img_filter_bw),
        3, true, currentFilterType == 3))

    // Every entry gets its thumbnail rendered by one shared segmentation object, one filter type
    // at a time.
    filter.forEach {
      val bitmapImage = thumbnailSegmentation.setConvertImage(it.filterType)
      it.bitmapThumbnail = Bitmap.createBitmap(bitmapImage!!)
    }
    thumbnailSegmentation.getmBitmap().recycle()
    return filter
  }

  private fun setUpToolBar() {
    CustomToolbar(activity as AppCompatActivity, layoutView?.findViewById(R.id.image_setting_toolbar),
        context.getString(R.string.filter_setting_tool_bar_title))
    (activity as BaseActivity).setToolBarTheme(layoutView?.findViewById<Toolbar>(R.id.image_setting_toolbar)!!)

  }

  override fun onDetachedFromWindow() {
    // Releases the sample, the preview segmentation's bitmap and the thumbnail before the normal
    // detach handling runs.
    bitmap?.recycle()
    filterImgPreview?.getmBitmap()?.recycle()
    thumbnail?.recycle()
    super.onDetachedFromWindow()
  }

  fun onFilterBackPressed() {
    // currentFilterName is assigned only in onFilterSelected, the same place that sets
    // isImageChanges, so the assertion below holds on this path.
    if(isImageChanges) {
      if(DisplayUtils.isTablet(activity)) {
        settingsActionListener?.onChangeFilter(currentFilterName!!)
      } else {
        // On phones the chosen name is returned under the "ImageFilter" key with RESULT_OK, and
        // then the activity closes.
        val data = Intent().apply {
          putExtra("ImageFilter", currentFilterName)
        }

        (activity as AppCompatActivity).setResult(Activity.RESULT_OK, data)

        (activity as AppCompatActivity).finish()
      }

    } else {
      if(DisplayUtils.isTablet(activity)) {
        settingsActionListener?.let { listener ->
          val appPref = this.appPref?.getDefaultFilter() ?: 1
          listener.onChangeFilter(getPhotoFilterName(type = appPref))
        }

      } else {
        (activity as AppCompatActivity).finish()

      }
    }
  }

  /**
   * Maps a filter type code to its display name. Type 5 shares the magic name, and any unknown
   * code, for example 4, gets the original filter's name.
   */
  fun getPhotoFilterName(type: Int) : String{
    return when (type) {
      1 -> activity.getString(R.string.img_filter_original)
      9 -> activity.getString(R.string.img_filter_magic)
      10 -> activity.getString(R.string.img_filter_text_enhancer)
      2 -> activity.getString(R.string.img_filter_gray)
      5 -> activity.getString(R.string.img_filter_magic)
      3 -> activity.getString(R.string.img_filter_bw)
      else -> activity.getString(R.string.img_filter_original)
    }
  }


}

/*
 * Lets the user pick a paper size and orientation for one page, adjust a resize box over its
 * preview, and return the edited page to the caller. onCreate reads the Page extra and seeds the
 * size, orientation and saved box width and height from it. The companion helpers take the
 * activity as a parameter and work on its private state. Every size or orientation change runs
 * animateResize, which animates the paper container to the chosen aspect ratio and, when the
 * animation ends, either restores the saved box or resets it. Done and back both compare the
 * current state with the page's stored values.
 */
package com.zoho.android.documentscanner.edit.resize

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Toast

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.ActivityPreviewNewResizeBinding
import com.zoho.android.documentscanner.edit.resize.adapter.DocumentSizeAdapter
import com.zoho.android.documentscanner.edit.utils.AlertIndicator
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ResizableImageView

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * The baseline for every change check is the Page passed in by the caller, and the working copies
 * below are compared against it on done and back.
 */
class PreviewNewResizeActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityPreviewNewResizeBinding
    private lateinit var selectedPage: Page
    /**
     * Holds one of the size labels matched in onDocumentSizeSelected, and is compared as a string
     * with the page's pageResizePaperSize.
     */
    private var selectedDocumentSize: String = ""
    private var selectedOrientation: String = ""
    /**
     * Box size last reported by the ResizableImageView listener. A value of zero in either field
     * means there is no box to restore, so the end of the animation calls reset().
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * The saved box size is restored only on the first animation that finishes while both
     * dimensions are non-zero.
     */
    private var isFirstTimeLoad = true


    companion object {
        /**
         * Applies an updated width to the paper container and triggers layout recomputation.
         */
        private fun syncPaperLayout(
            paperContainer: FrameLayout,
            activity: PreviewNewResizeActivity
        ) {
            // Runs from a post after Autofit sets MATCH_PARENT, so measuredWidth is the filled
            // width. The width is stored as that pixel value while the height stays MATCH_PARENT.
            val lp = paperContainer.layoutParams

            // Fix the width to the current measured width
            lp.width = paperContainer.measuredWidth

            paperContainer.layoutParams = lp
            paperContainer.requestLayout()

            // Reset resize box size and hide borders (Autofit mode)
            activity.binding.resizeImage.reset()
            activity.binding.resizeImage.setBorderVisible(false)
        }
        /**
         * Loads the preview image into the resize view and triggers the resize animation.
         */
        private fun loadPreviewImage(activity: PreviewNewResizeActivity) {
            // The animation starts before the bitmap is set, but its end listener runs only on a
            // later frame, so setImageSize or reset always sees the new image.
            activity.animateResize()
            activity.binding.resizeImage.setImageBitmap(
                BitmapFactory.decodeFile(activity.selectedPage.previewPath)
            )
        }
        /**
         * Handles back navigation logic.
         *
         * If the user made changes to document size, orientation, or resize crop, it prompts a confirmation
         * dialog. Otherwise, it closes the activity.
         */
        @JvmStatic
        fun handleBackPress(activity: PreviewNewResizeActivity, callback: OnBackPressedCallback) {
            // A change is any difference in size, orientation or either box dimension. For
            // example, a stored "400,600" with a current box of 420x600 counts as changed. The
            // stored string must hold two comma-separated integers, otherwise indexing or toInt
            // throws.
            if ((activity.selectedDocumentSize != activity.selectedPage.pageResizePaperSize) ||
                (activity.selectedOrientation != activity.selectedPage.pageResizeOrientation) ||
                ((activity.imageWidth != activity.splitRatio(activity.selectedPage.pageResizeRatioJsonString)[0].toInt()) ||
                        (activity.imageHeight != activity.splitRatio(activity.selectedPage.pageResizeRatioJsonString)[1].toInt()))
            ) {
                // The cancel action is an empty lambda, so the dialog only closes and the edits
                // stay on screen.
                AlertIndicator.showAlert(
                    activity,
                    activity.getString(R.string.discard_changes_prompt_title),
                    activity.getString(R.string.discard_changes_prompt_message),
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.dialog_def_ok),
                    {},
                    {
                        // Discard: the toast, then an empty RESULT_CANCELED before finish().
                        Toast.makeText(activity, activity.getString(2131951840), Toast.LENGTH_SHORT).show()
                        // The page is left untouched and the result carries no extra, so the
                        // caller receives none of the edits.
                        activity.setResult(Activity.RESULT_CANCELED, Intent())
                        activity.finish()
                        activity.overridePendingTransition(2130772082, 2130772076)
                    }
                )
            } else {
                // Nothing changed, so no result is set and the caller sees the default
                // RESULT_CANCELED.
                activity.finish()
                activity.overridePendingTransition(R.anim.merge_slide_in_left, R.anim.slide_out_right)
            }
        }
        /**
         * Applies a size picked in the adapter and reanimates the paper.
         */
        @JvmStatic
        fun onDocumentSizeSelected(activity: PreviewNewResizeActivity, documentSize: String) {
            // Labels must match exactly. An unknown label changes no state here, but the box
            // dimensions below are still zeroed and the paper is reanimated.
            when (documentSize) {
                "Autofit" -> {
                    Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_AUTOFIT)
                    // Autofit forces Portrait and hides viewAsLayout. The paper sizes keep
                    // whatever orientation is current.
                    activity.binding.viewAsLayout.visibility = View.GONE
                    activity.selectedDocumentSize = "Autofit"
                    activity.selectedOrientation = "Portrait"
                    activity.binding.portraitTick.visibility = View.VISIBLE
                    activity.binding.landscapeTick.visibility = View.GONE
                }
                "A4" -> {
                    Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_A4)
                    activity.binding.viewAsLayout.visibility = View.VISIBLE
                    activity.selectedDocumentSize = "A4"
                }
                "A3" -> {
                    Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_A3)
                    activity.binding.viewAsLayout.visibility = View.VISIBLE
                    activity.selectedDocumentSize = "A3"
                }
                "A5" -> {
                    Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_A5)
                    activity.binding.viewAsLayout.visibility = View.VISIBLE
                    activity.selectedDocumentSize = "A5"
                }
                "US Letter" -> {
                    Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_US_LETTER)
                    activity.binding.viewAsLayout.visibility = View.VISIBLE
                    activity.selectedDocumentSize = "US Letter"
                }
                "US Legal" -> {
                    Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_US_LEGAL)
                    activity.binding.viewAsLayout.visibility = View.VISIBLE
                    activity.selectedDocumentSize = "US Legal"
                }
            }

            // Setting these to zero makes the end of the animation call reset() instead of
            // restoring a saved crop, because a new paper shape invalidates the old box.
            activity.imageWidth = 0
            activity.imageHeight = 0
            activity.animateResize()
        }
    }

    /**
     * Turns "400, 600" into ["400", "600"] by splitting on commas and trimming. No length check is
     * made, so text without a comma gives a single element.
     */
    private fun splitRatio(ratio: String) : ArrayList<String>{
        return ArrayList(ratio.split(",").map { it.trim() })
    }


    /**
     * Reads resizeContainer.height, so it only gives a real size after layout. That is why
     * onCreate reaches it through a post.
     */
    private fun animateResize() {
        val paperContainer = binding.paperContainer
        val resizeBoxHeight = binding.resizeContainer.height

        // Autofit returns before any animator exists, so the end listener never runs. The saved
        // box is not restored, isFirstTimeLoad stays true, and syncPaperLayout does the reset
        // instead.
        if (selectedDocumentSize == "Autofit") {
            // Setting the paperContainer size to match parent to show complete image
            val lp = paperContainer.layoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            paperContainer.layoutParams = lp

            paperContainer.setBackgroundColor(resources.getColor(R.color.primary_background))
            paperContainer.post {
                syncPaperLayout(paperContainer, this@PreviewNewResizeActivity)
            }
            return
        }else{
            paperContainer.setBackgroundColor(resources.getColor(R.color.secondary_background))
            binding.resizeImage.setBorderVisible(true)
        }

        // The ratio is width over height in portrait and is inverted for landscape. A4 portrait
        // gives 210/297 ≈ 0.707, and A4 landscape gives 297/210 ≈ 1.414.
        val paperRatio = when (selectedDocumentSize) {
            "A4" -> 210f / 297f
            "A3" -> 297f / 420f
            "A5" -> 148f / 210f
            "US Letter" -> 216f / 279f
            "US Legal" -> 216f / 356f
            else -> 0f
        }.let { if (selectedOrientation == "Landscape") 1 / it else it as Float }

        // Uses the full screen width from the system display metrics rather than the parent's
        // measured width.
        val maxWidth = Resources.getSystem().displayMetrics.widthPixels
        val lp = paperContainer.layoutParams as ViewGroup.MarginLayoutParams
        val marginStartEnd = lp.leftMargin + lp.rightMargin
        var newWidth = maxWidth - marginStartEnd
        // Example: a 1080 px screen with 32 px margins on each side gives newWidth 1016. A4
        // portrait then gives newHeight 1016*297/210 = 1436. If resizeBoxHeight is 1200 at density
        // 2.75, the padding is 55, so newHeight becomes 1145 and newWidth 809.
        var newHeight = (newWidth / paperRatio).toInt()
        val paddingPx = (20 * resources.displayMetrics.density).toInt()

        // Fit the paper inside the resize container, leaving some padding
        if (newHeight >= resizeBoxHeight) {
            newHeight = resizeBoxHeight - paddingPx
            newWidth = (newHeight * paperRatio).toInt()
        }

        // Starting from the current on-screen size makes each new choice animate from where the
        // last one left the paper.
        val startWidth = paperContainer.width
        val endWidth = newWidth
        val startHeight = paperContainer.height
        val endHeight = newHeight

        // Writing the params back on every update is what triggers a relayout. The width and
        // height animators each change only their own field.
        val widthAnimator = ValueAnimator.ofInt(startWidth, endWidth).apply {
            addUpdateListener {
                val layoutParams = paperContainer.layoutParams
                layoutParams.width = it.animatedValue as Int
                paperContainer.layoutParams = layoutParams
            }
        }

        val heightAnimator = ValueAnimator.ofInt(startHeight, endHeight).apply {
            addUpdateListener {
                val layoutParams = paperContainer.layoutParams
                layoutParams.height = it.animatedValue as Int
                paperContainer.layoutParams = layoutParams
            }
        }

        val animatorSet = AnimatorSet().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(widthAnimator, heightAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Example: a page opened with "400,600" and A4 gets a 400x600 box on the first
                    // finished animation. Every later animation resets the box because
                    // isFirstTimeLoad is then false.
                    if (imageWidth != 0 && imageHeight != 0 && isFirstTimeLoad) {
                        binding.resizeImage.setImageSize(imageWidth, imageHeight)
                        isFirstTimeLoad = false
                    }else {
                        binding.resizeImage.reset()
                    }
                }
            })
        }

        animatorSet.start()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_btn -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.RESIZE_CANCEL)
                // Routes through the dispatcher so the close button gets the same discard prompt
                // as the system back key.
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.done_btn -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.RESIZE_SAVE)
                // Uses the same change test as handleBackPress, so it carries the same parsing
                // precondition on the stored ratio string.
                if ((selectedDocumentSize != selectedPage.pageResizePaperSize) ||
                    (selectedOrientation != selectedPage.pageResizeOrientation) ||
                    ((imageWidth != (splitRatio(selectedPage.pageResizeRatioJsonString)[0].toInt())) ||
                            (imageHeight != (splitRatio(selectedPage.pageResizeRatioJsonString)[1].toInt())))
                ) {
                    // Saving the modification done for selected image
                    ProgressIndicator.showProgress(this, getString(R.string.saving_changes))
                    // Writes the working values into the page, with the box stored as
                    // "width,height". This is the same format that onCreate and the change checks
                    // parse.
                    selectedPage.pageResizePaperSize = selectedDocumentSize
                    selectedPage.pageResizeOrientation = selectedOrientation
                    selectedPage.pageResizeRatioJsonString =
                        "$imageWidth,$imageHeight"

                    ProgressIndicator.dismiss()
                    val intent = Intent()
                    // The caller reads the edited page back from the "selectedPage" extra of the
                    // RESULT_OK intent.
                    intent.putExtra("selectedPage", selectedPage)
                    setResult(RESULT_OK, intent)
                    finish()
                    overridePendingTransition(
                        R.anim.merge_slide_in_left,
                        R.anim.slide_out_right
                    )
                } else {
                    // No change, so no result is set and the page is not returned.
                    finish()
                    overridePendingTransition(
                        R.anim.merge_slide_in_left,
                        R.anim.slide_out_right
                    )
                }
            }

            R.id.portrait_layout -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.ORIENTATION_PORTRAIT)
                selectedOrientation = "Portrait"
                binding.portraitTick.visibility = View.VISIBLE
                binding.landscapeTick.visibility = View.GONE
                animateResize()
                // These are zeroed after animateResize starts, but the end listener reads them
                // only when the 300 ms animation finishes. It therefore still sees zero and resets
                // the box.
                imageWidth = 0
                imageHeight = 0
            }

            R.id.landscape_layout -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.ORIENTATION_LANDSCAPE)
                selectedOrientation = "Landscape"
                binding.portraitTick.visibility = View.GONE
                binding.landscapeTick.visibility = View.VISIBLE
                animateResize()
                imageWidth = 0
                imageHeight = 0
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewNewResizeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inside the lambda, this is the OnBackPressedCallback, which is why the activity is
        // passed explicitly.
        onBackPressedDispatcher.addCallback(this) { handleBackPress(this@PreviewNewResizeActivity, this) }

        // Precondition: the intent must carry a Serializable Page under "selectedPage", otherwise
        // the cast throws.
        selectedPage = intent.getSerializableExtra("selectedPage") as Page

        selectedDocumentSize = selectedPage.pageResizePaperSize
        selectedOrientation = selectedPage.pageResizeOrientation
        // These parsed values are both the starting box and, through the page, the baseline for
        // later change checks.
        imageWidth = (splitRatio(selectedPage.pageResizeRatioJsonString)[0].toInt())
        imageHeight = (splitRatio(selectedPage.pageResizeRatioJsonString)[1].toInt())

        // For Autofit, viewAsLayout is left with whatever visibility it was inflated with.
        if (selectedDocumentSize != "Autofit")
            binding.viewAsLayout.visibility = View.VISIBLE

        // Any orientation other than "Portrait" shows the landscape tick.
        if (selectedOrientation == "Portrait") {
            binding.portraitTick.visibility = View.VISIBLE
            binding.landscapeTick.visibility = View.GONE
        } else {
            binding.portraitTick.visibility = View.GONE
            binding.landscapeTick.visibility = View.VISIBLE
        }

        // Posted so resizeContainer has been measured before animateResize reads its height.
        binding.resizeContainer.post {
            loadPreviewImage(this)
        }

        // Keeps imageWidth and imageHeight in step with the user's box. These are the values that
        // done saves and that the change checks compare.
        binding.resizeImage.resizeListener = object : ResizableImageView.ResizeListener {
            override fun onResized(width: Int, height: Int) {
                imageWidth = width
                imageHeight = height
            }
        }

        // The adapter is given the initial size, and each pick goes to onDocumentSizeSelected.
        binding.documentSizeRV.setAdapter(
            DocumentSizeAdapter(selectedDocumentSize) { onDocumentSizeSelected(this, it) }
        )

        binding.portraitLayout.setOnClickListener(this)
        binding.landscapeLayout.setOnClickListener(this)
        binding.doneBtn.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
    }
}

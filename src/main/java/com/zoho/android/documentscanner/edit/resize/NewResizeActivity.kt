/*
 * Lets the user choose a paper size and orientation for one scanned page, frame its image on a
 * scaled paper preview, and return the edited page to the caller. The page arrives as a
 * serializable intent extra. Its stored size, orientation and "width,height" string set the state
 * fields, and the back and done handlers compare against those values again to detect changes.
 * Each size or orientation choice zeroes the frame size and calls updatePaperLayout, which
 * animates the paper container to the new aspect ratio. When that animation ends, the image view
 * either gets the saved frame size (first load only) or is reset. ResizableImageView reports drags
 * back into imageWidth and imageHeight.
 */
package com.zoho.android.documentscanner.edit.resize

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.activity.addCallback

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.databinding.ActivityNewResizeBinding
import com.zoho.android.documentscanner.edit.resize.adapter.DocumentSizeAdapter
import com.zoho.android.documentscanner.edit.utils.AlertIndicator
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ResizableImageView

import androidx.appcompat.app.AppCompatActivity

class NewResizeActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityNewResizeBinding
    /**
     * imageWidth and imageHeight hold the current frame size, and 0 means no custom size. The
     * resize listener sets them, size and orientation changes zero them, and done saves them as
     * "w,h".
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private lateinit var selectedPage: TempPage
    private var selectedDocumentSize = ""
    private var selectedOrientation = ""
    /**
     * The saved frame size is applied only once, after the first fixed-size paper animation, so
     * later layouts start from a reset image.
     */
    private var isFirstTimeLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewResizeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Leaves at once only if size, orientation and both frame dimensions all equal the
        // incoming page's values. Otherwise it shows a discard alert, where the cancel action does
        // nothing and discard finishes. The stored ratio string must hold two comma-separated
        // integers, or toInt throws here. selectedPage is read only when back is pressed, after it
        // is assigned below.
        onBackPressedDispatcher.addCallback(this /* lifecycle owner */) {
            if (selectedDocumentSize == selectedPage.pageResizePaperSize && selectedOrientation == selectedPage.pageResizeOrientation
                && imageWidth == parseRatio(selectedPage.pageResizeRatioJsonString)[0].toInt() && imageHeight == parseRatio(
                    selectedPage.pageResizeRatioJsonString
                )[1].toInt()
            ) {
                finish()
                overridePendingTransition(R.anim.empty_anim, R.anim.bottom_down)
            } else {
                AlertIndicator.showAlert(
                    this@NewResizeActivity,
                    getString(R.string.you_ve_made_changes),
                    getString(R.string.you_have_unsaved_changes),
                    getString(R.string.cancel),
                    getString(R.string.discard),
                    {

                    },
                    {
                        finish()
                        overridePendingTransition(R.anim.empty_anim, R.anim.bottom_down)
                    }
                )
            }
        }
        selectedPage = intent.getSerializableExtra("selectedPage") as TempPage
        selectedDocumentSize = selectedPage.pageResizePaperSize
        selectedOrientation = selectedPage.pageResizeOrientation
        imageWidth = parseRatio(selectedPage.pageResizeRatioJsonString)[0].toInt()
        imageHeight = parseRatio(selectedPage.pageResizeRatioJsonString)[1].toInt()
        // The orientation area is made visible only for a fixed paper size, which matches what
        // onDocumentSizeSelected does.
        if (selectedDocumentSize != "Autofit") {
            binding.viewAsLayout.visibility = View.VISIBLE
        }
        // Any stored orientation other than "Portrait" ticks landscape.
        if (selectedOrientation == "Portrait") {
            binding.portraitTick.visibility = View.VISIBLE
            binding.landscapeTick.visibility = View.GONE

        } else {
            binding.portraitTick.visibility = View.GONE
            binding.landscapeTick.visibility = View.VISIBLE

        }
        // post waits until resizeContainer has been laid out, so updatePaperLayout reads a real
        // height rather than 0. The preview bitmap is then decoded from its path on the main
        // thread.
        binding.resizeContainer.post {
            updatePaperLayout()
            val page = selectedPage
            binding.resizeImage.setImageBitmap(BitmapFactory.decodeFile(page.previewPath))

        }
        // Keeps the frame size in step with the user's drags, and these are the values that done
        // saves.
        binding.resizeImage.resizeListener = object : ResizableImageView.ResizeListener {
            override fun onResized(width: Int, height: Int) {
                imageWidth = width
                imageHeight = height

            }

        }

        // The adapter receives the initial size so it can mark it, and each pick is routed to
        // onDocumentSizeSelected.
        binding.documentSizeRV.adapter = DocumentSizeAdapter(selectedDocumentSize) {
            onDocumentSizeSelected(it)
        }
        binding.portraitLayout.setOnClickListener(this@NewResizeActivity)
        binding.landscapeLayout.setOnClickListener(this@NewResizeActivity)
        binding.doneBtn.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
    }


    /**
     * Autofit also forces Portrait and hides the orientation choice, while every other known size
     * shows it and keeps the current orientation. An unrecognised string leaves size and
     * orientation unchanged but still zeroes the frame and relayouts.
     */
    private fun onDocumentSizeSelected(size: String) {
        when (size) {
            "Autofit" -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_AUTOFIT)
                binding.viewAsLayout.visibility = View.GONE
                selectedDocumentSize = "Autofit"
                selectedOrientation="Portrait"
                binding.portraitTick.visibility = View.VISIBLE
                binding.landscapeTick.visibility = View.GONE
            }

            "A4" -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_A4)
                binding.viewAsLayout.visibility = View.VISIBLE
                selectedDocumentSize = "A4"
            }

            "A3" -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_A3)
                binding.viewAsLayout.visibility = View.VISIBLE
                selectedDocumentSize = "A3"
            }

            "A5" -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_A5)
                binding.viewAsLayout.visibility = View.VISIBLE
                selectedDocumentSize = "A5"
            }

            "US Letter" -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_US_LETTER)
                binding.viewAsLayout.visibility = View.VISIBLE
                selectedDocumentSize = "US Letter"
            }

            "US Legal" -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.SIZE_US_LEGAL)
                binding.viewAsLayout.visibility = View.VISIBLE
                selectedDocumentSize = "US Legal"
            }
        }
        // Zeroing before updatePaperLayout makes the end-of-animation handler reset the image
        // instead of restoring a saved size. Unless the user drags again, done will save "0,0".
        imageWidth=0
        imageHeight=0
        updatePaperLayout()
    }

    /**
     * For example, "1200, 800" becomes ["1200", "800"]. Callers take indices 0 and 1 and call
     * toInt, so a missing or non-numeric part throws.
     */
    fun parseRatio(ratioString: String): List<String> {
        return ratioString.split(",").map { it.trim() }
    }

    /**
     * Sizes paper to fill the available width at the chosen aspect ratio and shrinks it to fit the
     * container height. The change is animated, and the image frame is then restored or reset.
     * This needs resizeContainer to have been laid out already.
     */
    private fun updatePaperLayout() {

        val paperContainer = binding.paperContainer

        val resizeContainer = binding.resizeContainer
        val containerHeight = resizeContainer.height


        // Autofit fills the container with no animation and no ratio. Its border-hiding and reset
        // happen in adjustResizeLayout after the next layout pass, and isFirstTimeLoad is not
        // changed here.
        if (selectedDocumentSize == "Autofit") {
            val layoutParams = paperContainer.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            paperContainer.layoutParams = layoutParams
            paperContainer.setBackgroundColor(resources.getColor(R.color.colorSurface))
            paperContainer.post {
                adjustResizeLayout(paperContainer)
            }
            return
        }

        paperContainer.setBackgroundColor(resources.getColor(R.color.inner_border_color))
        binding.resizeImage.setBorderVisible(true)


        // --- Paper sizes in ratio (width / height) ---
        val ratio = when (selectedDocumentSize) {
            "A4" -> 210f / 297f
            "A3" -> 495f / 700f
            "US Letter" -> 216f / 279f
            "US Legal" -> 216f / 356f
            "A5" -> 148f / 210f
            else -> 0f
        }

        // Landscape inverts the ratio, so A4's 210/297 of about 0.707 becomes about 1.414.
        val effectiveRatio = if (selectedOrientation == "Landscape") 1 / ratio else ratio

        // --- Screen width ---
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // The cast requires the paper container's parent to supply MarginLayoutParams.
        val params = paperContainer.layoutParams as ViewGroup.MarginLayoutParams
        val horizontalMargin = params.leftMargin + params.rightMargin
        val availableWidth = screenWidth - horizontalMargin


        // Compute height from width
        var targetWidth = availableWidth
        // Example: 1080 px screen width, zero margins, A4 portrait gives 1080 / 0.707 = 1527. If
        // the container is 1400 px tall, the height becomes 1400 minus 20 dp (60 px at density 3),
        // which is 1340. The width then becomes 1340 × 0.707 = 947.
        var targetHeight = (targetWidth / effectiveRatio).toInt()

        // If height does not fit the container, adjust based on height
        if (targetHeight >= containerHeight) {

            targetHeight = containerHeight - (20 * resources.displayMetrics.density).toInt()
            targetWidth = (targetHeight * effectiveRatio).toInt()
        }

        // Animate both width and height changes simultaneously
        val startWidth = paperContainer.width

        val startHeight = paperContainer.height

        // Each animator starts from the container's current pixel size. Every update reassigns
        // layoutParams so the new size is laid out.
        val widthAnimator = ValueAnimator.ofInt(startWidth, targetWidth).apply {
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val layoutParams = paperContainer.layoutParams
                layoutParams.width = animatedValue
                paperContainer.layoutParams = layoutParams
            }
        }

        val heightAnimator = ValueAnimator.ofInt(startHeight, targetHeight).apply {
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val layoutParams = paperContainer.layoutParams
                layoutParams.height = animatedValue
                paperContainer.layoutParams = layoutParams


            }
        }

        // Both dimensions change over 300 ms with the same easing. The end listener runs only
        // after the orientation handlers below have already zeroed the frame size.
        val animatorSet = AnimatorSet().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(widthAnimator, heightAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val resizeImage = binding.resizeImage
                    // The saved frame is restored only on the first fixed-size layout and only
                    // when both dimensions are non-zero. Every other case resets the image to fit
                    // the new paper.
                    val isValidValues = imageWidth != 0 && imageHeight != 0
                    if (isValidValues && isFirstTimeLoad) {
                        resizeImage.setImageSize(imageWidth, imageHeight)
                        isFirstTimeLoad = false
                    } else resizeImage.reset()
                }
            })
        }

        animatorSet.start()
    }

    /** Fixes the paper container to its measured width and resets the image frame. */
    private fun adjustResizeLayout(
        paperContainer: FrameLayout
    ) {
        // Replaces MATCH_PARENT with the measured pixel width, so the container keeps a fixed
        // width in Autofit. The border, which the fixed-size path turns on, is hidden again.
        val layoutParams = paperContainer.layoutParams
        layoutParams.width = paperContainer.measuredWidth
        paperContainer.layoutParams = layoutParams
        paperContainer.requestLayout()
        val resizeImage = binding.resizeImage
        resizeImage.reset()
        binding.resizeImage.setBorderVisible(false)
    }

    /**
     * The orientation branches call updatePaperLayout before zeroing the frame size. This order
     * still works because the animation end runs later, once the zeros are set.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.portrait_layout -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.ORIENTATION_PORTRAIT)
                selectedOrientation = "Portrait"
                binding.portraitTick.visibility = View.VISIBLE
                binding.landscapeTick.visibility = View.GONE
                updatePaperLayout()
                imageWidth=0
                imageHeight=0
            }

            R.id.landscapeLayout -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.ORIENTATION_LANDSCAPE)
                selectedOrientation = "Landscape"
                binding.portraitTick.visibility = View.GONE
                binding.landscapeTick.visibility = View.VISIBLE
                updatePaperLayout()
                imageWidth=0
                imageHeight=0
            }

            R.id.done_btn -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.RESIZE_SAVE)
                // If nothing changed, the activity finishes without calling setResult, so the
                // caller gets the default cancelled result.
                if (selectedDocumentSize == selectedPage.pageResizePaperSize && selectedOrientation == selectedPage.pageResizeOrientation
                    && imageWidth == parseRatio(selectedPage.pageResizeRatioJsonString)[0].toInt() && imageHeight == parseRatio(
                        selectedPage.pageResizeRatioJsonString
                    )[1].toInt()
                ) {
                    finish()
                    overridePendingTransition(R.anim.empty_anim, R.anim.bottom_down)
                }
                else {
                    // The progress indicator is shown and dismissed within the same synchronous
                    // block.
                    ProgressIndicator.showProgress(
                        this@NewResizeActivity,
                        getString(R.string.resizing)
                    )
                    selectedPage.pageResizePaperSize = selectedDocumentSize
                    selectedPage.pageResizeOrientation = selectedOrientation
                    // The frame size is stored in the same "w,h" form that parseRatio reads back.
                    // After a size or orientation change with no drag, this is "0,0".
                    selectedPage.pageResizeRatioJsonString = "${imageWidth},${imageHeight}"

                    ProgressIndicator.dismiss()

                    val intent = Intent()
                    // The edited page goes back under the same "selectedPage" key it arrived with.
                    intent.putExtra("selectedPage", selectedPage)
                    setResult(RESULT_OK, intent)
                    finish()
                    overridePendingTransition(R.anim.empty_anim, R.anim.bottom_down)

                }
            }

            R.id.close_btn -> {
                Analytics.trackEvent(ZAEvents.EDIT_RESIZE.RESIZE_CANCEL)
                // Close goes through the back dispatcher, so it gets the same unsaved-changes
                // check as the back gesture.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }


}

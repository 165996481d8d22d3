/*
 * Shows a list of Page images as zoomable, pannable pages inside cards, and switches them between
 * a carded look and a full-screen black look. setFullScreen records the new mode, sets a one-shot
 * tap flag and rebinds every item. The bind that consumes the flag animates the margins and
 * background over 300 ms, while every other bind applies the final style at once.
 * isAnimationRunning blocks single-tap callbacks until the margin animation ends. Theme colors are
 * resolved in onCreateViewHolder and read with !! in onBindViewHolder, which relies on
 * RecyclerView creating a holder before binding one.
 */
package com.zoho.android.documentscanner.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.alexvasilkov.gestures.Settings
import com.alexvasilkov.gestures.views.GestureFrameLayout
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ImageCacheUtils

class DocImageRecyclerAdapter(
    val context: Activity?,
    private var arrListPages: ArrayList<Page>,
    val selectListener: ViewHolderClickListener
) :
    RecyclerView.Adapter<DocImageRecyclerAdapter.Holder>() {
    /**
     * True while pages use the black, edge-to-edge style; it also blocks long-press callbacks.
     */
    private var isFullScreen = false
    /**
     * One-shot flag set by setFullScreen and cleared by the first bind that reads it, so only that
     * bind animates the mode change.
     */
    private var isTapped = false
    private var backgroundColor: Int? = null
    private var blackColor: Int? = null
    /**
     * Set when a mode animation starts and cleared when the margin animation ends; single taps are
     * ignored in between.
     */
    private var isAnimationRunning = false

    /**
     * Image view of the most recently bound holder, which is not necessarily the one on screen.
     */
    private var currentView: ImageView? = null
    /**
     * Applied as the transition name of each image bound after setImageList.
     */
    private var documentName: String? = null

    interface ViewHolderClickListener {
        fun onPagerLongClick(pos: Int)
        fun onPagerSingleTapClick(pos: Int)

    }

    /**
     * Resolves the card background from the theme attribute, falling back to app_background, and
     * resolves black once per holder creation; a null Activity makes the !! throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.old_document_pager_item, parent, false)
        backgroundColor =
            ColorUtils.resolveThemeAttr(
                context!!,
                R.attr.card_view_background_color,
                R.color.app_background
            )
        blackColor =
            ContextCompat.getColor(
                context,
                R.color.black
            )
        return Holder(view, context as Context)
    }

    override fun getItemCount(): Int {
        return arrListPages.size
    }

    fun getCurrentPhotoView(): ImageView? {
        return currentView
    }

    /**
     * Returns null instead of throwing when position is past the end; a negative position still
     * throws.
     */
    fun getCurrentPage(position: Int): Page? {
        return if (position < arrListPages.size) {
            arrListPages[position]
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val page = arrListPages.get(position)
        // A signed copy takes priority: a non-empty signedPageImgPath replaces previewPath.
        var path: String? = page.previewPath
        if (!TextUtils.isEmpty(page.signedPageImgPath)) {
            path = page.signedPageImgPath!!
        }
        if (!TextUtils.isEmpty(documentName))
            holder.photoDraweeView.transitionName = documentName
        ImageCacheUtils.loadImagePath(path, holder.photoDraweeView, ImageView.ScaleType.FIT_CENTER, null)
        // Long presses reach the listener only outside full screen; returning false leaves the
        // event unconsumed.
        holder.photoDraweeView.setOnLongClickListener {
            if (!isFullScreen)
                selectListener.onPagerLongClick(holder.adapterPosition)
            false }
        // adapterPosition is read at tap time, so it follows later list changes; it can be
        // RecyclerView.NO_POSITION if the holder is detached.
        holder.photoDraweeView.setOnClickListener {
            if (!isAnimationRunning)
            selectListener.onPagerSingleTapClick(holder.adapterPosition) }
        val params: ViewGroup.MarginLayoutParams =
            holder.documentCardView.layoutParams as ViewGroup.MarginLayoutParams
        // Animated path: entering full screen shrinks the margin from page_card_view_margin to 0
        // and fades the background from transparent (0) to black; leaving grows the margin back
        // and fades black to the themed color.
        if (isTapped) {
            isTapped = false
            isAnimationRunning = true
            if (isFullScreen) {
                valueAnimatorForImage(holder.documentCardView, context!!.resources.getDimension(R.dimen.page_card_view_margin).toInt(), 0, backgroundColor!!, blackColor!!)
                valueAnimatorForBgColor(holder.documentCardView, 0, blackColor!!)
            } else {
                valueAnimatorForImage(holder.documentCardView, 0,context!!.resources.getDimension(R.dimen.page_card_view_margin).toInt(), blackColor!!, backgroundColor!!)
                valueAnimatorForBgColor(holder.documentCardView, blackColor!!, backgroundColor!!)
            }
        } else {
            // Static path used by every other bind, so recycled holders match the current mode
            // without animating.
            if (isFullScreen) {
                holder.documentCardView.cardElevation = 0f
                holder.documentCardView.setCardBackgroundColor(Color.BLACK)
                holder.documentCardView.radius = 0f
                params.setMargins(0, 0, 0, 0)
                holder.documentCardView.requestLayout()
            } else {
                holder.documentCardView.setCardBackgroundColor(
                    ColorUtils.resolveThemeAttr(
                        context!!,
                        R.attr.card_view_background_color,
                        R.color.app_background
                    )
                )
                holder.documentCardView.cardElevation =
                    context.resources.getDimension(R.dimen.page_card_view_elevation)
                holder.documentCardView.radius =
                    context.resources.getDimension(R.dimen.page_card_view_corner_radius)
                val margin = context.resources.getDimension(R.dimen.page_card_view_margin).toInt()
                params.setMargins(margin, margin, margin, margin)
                holder.documentCardView.requestLayout()
            }
        }
        // Zoom is capped at 2x with an overzoom factor of 2, and panning is allowed. Double tap
        // and rotation are off, and the image fits inside the view, centered, with no overscroll.
        holder.photoParentLayout.controller.settings
            .setMaxZoom(2f)
            .setDoubleTapZoom(-1f)
            .setPanEnabled(true)
            .setZoomEnabled(true)
            .setDoubleTapEnabled(false)
            .setRotationEnabled(false)
            .setRestrictRotation(false)
            .setOverscrollDistance(0f, 0f)
            .setOverzoomFactor(2f)
            .setFillViewport(false)
            .setFitMethod(Settings.Fit.INSIDE)
            .setGravity(Gravity.CENTER)
        currentView = holder.photoDraweeView
    }

    fun getImageView(holder: Holder): ImageView {
        return holder.photoDraweeView
    }

    /**
     * Removes the first element equal to the given page and then rebinds everything; if no element
     * matches, the list is left as it was.
     */
    fun removeImageView(position: Page) {
        arrListPages.remove(position)
        notifyDataSetChanged()
    }

    fun getCount(): Int {
        return arrListPages.size
    }

    /**
     * Keeps the caller's list itself rather than a copy, so outside changes to it show up after
     * the next notify.
     */
    fun setImageList(docList: ArrayList<Page>, docName : String) {
        arrListPages = docList
        documentName = docName
        notifyDataSetChanged()
    }

    /**
     * Returns the index of the first page whose unique_name matches, or -1; it never returns null.
     */
    fun getIndexOf(path: String): Int? {
        for (page in arrListPages) {
            if (page.unique_name == path) {
                return arrListPages.indexOf(page)
            }
        }
        return -1
    }

    fun replaceView(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Evicts only the cached preview image before rebinding, so the reload fetches it again;
     * out-of-range positions do nothing.
     */
    fun refreshView(position: Int) {
        if (position < arrListPages.size) {
            ImageCacheUtils.clearCache(arrListPages.get(position).previewPath)
            notifyItemChanged(position)
        }
    }

    /**
     * Returns the live backing list; changes made through it are not notified to the RecyclerView.
     */
    fun getDocList(): ArrayList<Page>{
        return arrListPages
    }

    /**
     * A null page throws from the !!.
     */
    fun addView(path: Page?) {
        arrListPages.add(path!!)
        notifyDataSetChanged()
    }

    /**
     * Mode changes go through a full rebind so that all visible holders pick up the new style.
     */
    fun setFullScreen(enableFullscreen: Boolean) {
        isTapped = true
        isFullScreen = enableFullscreen
        notifyDataSetChanged()
    }

    /**
     * Each cast throws if the inflated layout lacks the view or holds it as another type.
     */
    inner class Holder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        val photoDraweeView: ImageView
        val documentCardView: CardView
        val photoParentLayout: GestureFrameLayout

        init {
            photoDraweeView = itemView.findViewById(R.id.document_image) as ImageView
            documentCardView = itemView.findViewById(R.id.document_layout) as CardView
            photoParentLayout =
                itemView.findViewById(R.id.document_item_parent_layout) as GestureFrameLayout

        }
    }

    /**
     * X scales from 1 to startScale and Y from 1 to endScale around the view center over 300 ms;
     * for example, scaleView(v, 0.9f, 0.9f, null) shrinks the view to 90%.
     */
    fun scaleView(v: View, startScale: Float, endScale: Float,listener : Animation.AnimationListener?) {
        val anim: Animation = ScaleAnimation(
            1f, startScale, // Start and end values for the X axis scaling
            1f, endScale, // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF, 0.5f // Pivot point of Y scaling
        )
        anim.fillAfter = true // Needed to keep the result of the animation
        anim.duration = 300

        if (listener != null) {
            anim.setAnimationListener(listener)
        }
        v.startAnimation(anim)
    }
    /**
     * Reverse of scaleView: X starts at startScale and Y at endScale, and both return to 1.
     */
    fun scaleOutView(v: View, startScale: Float, endScale: Float, listener : Animation.AnimationListener?) {
        val anim: Animation = ScaleAnimation(
            startScale, 1f, // Start and end values for the X axis scaling
            endScale, 1f, // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF, 0.5f // Pivot point of Y scaling
        )
        anim.fillAfter = true // Needed to keep the result of the animation
        anim.duration = 300
        if (listener != null) {
            anim.setAnimationListener(listener)
        }
        v.startAnimation(anim)
    }

    /**
     * Interpolates in ARGB space, so a start of 0 (transparent) going to black also fades in
     * alpha.
     */
    private fun valueAnimatorForBgColor(view: View, startColor: Int, endColor: Int){
        val colorAnimation = ValueAnimator.ofArgb(startColor, endColor).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener {
                view.setBackgroundColor(animatedValue as Int)
            }
        }
        colorAnimation.start()
    }

    /**
     * Scales each axis to the ratio of its two integers, computed as a float: fromScaleX 2 and
     * toScaleX 1 gives 0.5. Alpha fades from 0 to 1 at the same time. The visibility constant is
     * applied when all three animators finish.
     */
    private fun valueAnimatorForBgColor(view: View, fromScaleX: Int, toScaleX:Int, fromScaleY: Int, toScaleY: Int, isVisibleAfterAnimation: Int){
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, toScaleX.toFloat()/fromScaleX),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, toScaleY.toFloat()/fromScaleY),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            )
            duration = 300
            interpolator = LinearInterpolator()
            addListener(object: AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = isVisibleAfterAnimation
                }
            })
        }
        set.start()
    }


    /**
     * Animates all four margins together from fromValue to toValue and requests a layout on each
     * frame; the end of this animation is what clears isAnimationRunning.
     */
    private fun valueAnimatorForImage(view: View, fromValue: Int, toValue: Int, fromColor: Int, toColor: Int){
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(fromValue, toValue)
        val params: ViewGroup.MarginLayoutParams =
            view.layoutParams as ViewGroup.MarginLayoutParams
        valueAnimator.duration = 300
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            val from = valueAnimator.animatedValue as Int
            params.setMargins(from, from, from, from)
            view.requestLayout()
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimationRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        valueAnimator.start()
    }

}

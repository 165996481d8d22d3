/*
 * Lets the user draw strokes and place shapes over a page image, then saves the result as markup
 * images and returns their paths to the calling activity. After the first layout pass, the
 * background image named in the arguments is loaded and fitted to the screen. The paint view,
 * background image and manual-shape layer get one shared set of layout params, so they line up. A
 * single-page pager hosts the brush panel, which reports tool, colour, width, alpha and shape
 * events back through the SketchToolsOnClickListener overrides; these update the paint view, the
 * preview views and the saved preferences. Stroke and shape edits are mirrored as marker objects
 * on two stacks that drive the toolbar undo and redo buttons. Saving snapshots the canvas and
 * shape layer, writes the markup, preview and cropped-markup images, sets the activity result and
 * finishes.
 */
package com.zoho.android.documentscanner.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.fenchtose.tooltip.Tooltip
import com.google.android.material.tabs.TabLayout
import app.recognition.ShapeType
import com.library.shaperecognition.Shapes
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.handdraw.PaintView
import com.zoho.android.documentscanner.handdraw.PreviewPaintView
import com.zoho.android.documentscanner.handdraw.SketchColorView
import com.zoho.android.documentscanner.handdraw.SketchCustomLayout
import com.zoho.android.documentscanner.handdraw.SketchCustomViewPager
import com.zoho.android.documentscanner.handdraw.SketchStrokeCircleView
import com.zoho.android.documentscanner.handdraw.ZoomView
import com.zoho.android.documentscanner.interfaces.ColorChangeListener
import com.zoho.android.documentscanner.interfaces.SketchPreviewAnimDismissListener
import com.zoho.android.documentscanner.interfaces.SketchToolsOnClickListener
import com.zoho.android.documentscanner.scanengine.EditCrop
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import android.util.Log
import com.zoho.android.documentscanner.utils.MarkUpUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.ProgressDialog

import java.io.File
import java.util.Date
import java.util.Locale
import java.util.Stack
import java.util.Timer
import java.util.TimerTask

class SketchNoteFragment : BaseFragment(), View.OnClickListener, ZoomView.onScaleListener, PaintView.ViewModeListener,
        PaintView.UndoRedoListener, SketchToolsOnClickListener {

    /**
     * The drawing surface. Most methods dereference it with !!, so they rely on initializeControls
     * having run from onViewCreated.
     */
    private var paintView: PaintView? = null
    /**
     * Null until MyPagerAdapter creates or restores the brush panel page, so callers either check
     * it or use safe calls.
     */
    var brushesFragment: BrushesFragment? = null
    private var sketchNoteMainContainer: LinearLayout? = null
    /**
     * Small canvas inside the colour popup where a picked colour and width are shown before they
     * reach paintView.
     */
    private var previewPaintView: PreviewPaintView? = null
    private var dummy_paintview_mainlayout: LinearLayout? = null
    private var sketchColorView: SketchColorView? = null
    private var fl_anim_slider: FrameLayout? = null
    private var imgCurrentBrush: ImageView? = null
    private var tvReset: CustomTextView? = null
    private var tvEraseAll: CustomTextView? = null
    /**
     * The active tool's saved width on the slider scale that changeBrushStroke stores, not a pixel
     * width; setFullScreen feeds it to the tool preview.
     */
    private var currentStrokeSize: Int = 0
    private var max_Stroke_Width: Int = 0
    private var isTablet: Boolean = false
    private var stroke_SeekBar: SeekBar? = null
    private var saveImageForMultiWindow: Boolean = false
    private var strokeWidthPopup: View? = null
    private var isAlreadyReceivedBroadcast: Boolean = false
    private var strokeCircleView: SketchStrokeCircleView? = null

    private var popupShadowLayout: FrameLayout? = null
    private var stroke_width_container: RelativeLayout? = null
    /**
     * Starts from the arguments and is replaced by the path MarkUpUtils returns on each save; that
     * path is then sent back in the result intent.
     */
    private var markupImgPath: String? = null
    /**
     * Last snapshot built by savePhotocardImage; it is recycled in onDestroy.
     */
    private var savedBitmap: Bitmap? = null
    private var selectedBrushView: ImageView? = null
    private var preview_bg_circle_bitmap: Bitmap? = null
    /**
     * Colour and slider progress captured when the colour popup opens, so colorPickerReset can
     * restore them.
     */
    private var savedBrushColor: Int = 0
    private var savedBrushStrokeSize: Int = 0
    /**
     * Sentinel meaning no pending colour. changedColor holds it whenever no picker colour is
     * waiting to be applied by setChangedBrushColor.
     */
    private val invalidColor = -2
    var changedColor = invalidColor
    private var colorPopupWidth_Tablet: Int = 0
    /**
     * True while the colour and width popup is open; backPressed closes the popup first instead of
     * leaving the screen.
     */
    private var isColorChooserEnabled: Boolean = false
    private var preview_anim_slider: ObjectAnimator? = null
    private var mIsRecent: Boolean = false
    private var paint_bg_view: SketchCustomLayout? = null
    private var paintView_bg_image: AppCompatImageView? = null
    private var storageUtils: StorageUtils? = null
    private var bitmapUtils: BitmapUtils? = null
    private var fullscreen_exit: FrameLayout? = null
    private var tool_bar_layout: LinearLayout? = null
    private var currentMode: Int = 0
    private var sketch_main_container: RelativeLayout? = null
    private var originalCroppedMarkupPath: String? = null
    private var sketchView: View? = null
    private var isBackPressed: Boolean = false
    /**
     * Set once any manual shape is added, so isSaveSketchInTextOrImageNote reports changes even
     * when no strokes exist.
     */
    private var isManualShapeAdded: Boolean = false
    private var temp_revert_sketch: FrameLayout? = null
    private var revert_sketch_imgview: ImageView? = null

    private var actionBar: ActionBar? = null
    private var toolBar: Toolbar? = null

    private var handDrawControlsLayout: RelativeLayout? = null

    private var tooltip: Tooltip? = null
    private var popUpDismissListener: Tooltip.Listener? = null
    private var brushesDrawFragment: BrushDrawToolFragment? = null

    var toolBarUndo: AppCompatImageView? = null
    var toolBarRedo: AppCompatImageView? = null
    /**
     * True for about 100 ms after a shape undo or redo, so a shape deletion reported in that
     * window is not pushed as a new undo entry.
     */
    var undoOrRedoClicked = false
    private var pageId: Long = 0
    private var sketchImgPath: String? = null
    private var sessionToken: Long = 0
    /**
     * Undo history made of markers. A PathObject means a stroke change handled by paintView; a
     * ManualShapeObject means a shape change handled by the brush panel. The toolbar undo button
     * pops from the top.
     */
    private val workStack = Stack<Any>()
    /**
     * Redo history with the same markers. activeRedo(false) empties it, so any new edit discards
     * pending redos.
     */
    private val reversedStack = Stack<Any>()
    /**
     * Created on first use during a save; mActivity must be non-null at that moment, as it must
     * for progressDialog below.
     */
    private val markupUtils: MarkUpUtils by lazy {
        MarkUpUtils(mActivity!!)
    }
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(mActivity!!)
    }

    /**
     * Returns the stroke width saved for the currently selected brush
     */
    private val currentBrushStrokeWidth: Int
        get() {
            // Reads the stored brush code and converts that tool's saved slider progress to
            // pixels. For example, code 44 with saved progress 60 gives 60/12 = 5, plus 4, so
            // dpToPx of 9 through getMarkerStrokeWidth.
            when (userPreferences.getInt2(33, "brushId")) {
                22 -> return getPenStrokeWidth(userPreferences.getPenWidth())

                33 -> return getPencilStrokeWidth(userPreferences.getPencilWidth())

                44 -> return getMarkerStrokeWidth(userPreferences.getMarkerWidth())

                55 -> return getEraserStrokeWidth(userPreferences.getEraserWidth())
            }
            // A code matching no branch falls back to 5, returned without the dp conversion the
            // other branches apply.
            return 5
        }

    /**
     * True when there is something to save: strokes not wiped by a clear, a non-zero rotation, the
     * multi-window flag, or any added manual shape. saveSketchNote and showDiscardAlert both
     * branch on it.
     */
    private fun isSaveSketchInTextOrImageNote(): Boolean {
        return (!paintView!!.isPathsEmpty() && !paintView!!.hasClearMark())
                || paintView!!.rotation > 0
                || saveImageForMultiWindow
                || isManualShapeAdded
    }

    private fun performRotate() {
        if (paintView != null)
            // Adds a quarter turn and wraps, e.g. 270 + 90 = 360 becomes 0, so starting from 0 the
            // rotation stays among 0, 90, 180 and 270.
            paintView!!.rotation = (paintView!!.rotation + 90f) % 360f
    }

    private fun performUndo() {
        if (paintView != null) paintView!!.undo()
    }

    private fun performRedo() {
        if (paintView != null) paintView!!.redo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Keeps this fragment instance, with its stacks and bitmaps, across configuration changes
        // instead of recreating it.
        retainInstance = true
        setHasOptionsMenu(true)

        sketchView = inflater.inflate(R.layout.sketch_fragment, container, false)
        // Waits for the first layout pass. By then onViewCreated has bound handDrawControlsLayout
        // and fullscreen_exit, which the slide-in and renderData dereference, and the views have
        // their sizes.
        sketchView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Ensure you call it only once :
                sketchView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The controls start INVISIBLE in initializeControls; this animation is what first
                // shows them.
                slideFromBottomAnimation(handDrawControlsLayout!!, null)
                renderData()
            }
        })

        return sketchView
    }

    private fun getReferences(v: View) {
        // Stamps the current time in milliseconds as the session token.
        sessionToken = Date().time
        // setActionBar binds the undo and redo views; it must run before setToolBar, which tints
        // them.
        setActionBar(v)
        sketch_main_container = v.findViewById(R.id.container)
        isTablet = DisplayUtils.isTablet(mActivity?.baseContext!!)
        initializeControls(v)
    }

    private fun initData() {
        arguments
    }

    private fun renderData() {
        val data = arguments
        if (data != null) {
            // Reads the page id and both image paths. When the markup path is empty, the save
            // later falls back to cache file names built from pageId.
            pageId = data.getLong("PageId", 0)
            sketchImgPath = data.getString("sketchImagePath", null)
            markupImgPath = data.getString("markupImagePath", null)
            // The background is loaded only when the path is non-empty and the file exists;
            // otherwise no background image is set.
            if (!TextUtils.isEmpty(sketchImgPath) && File(sketchImgPath!!).exists())
                setImageToSketch(sketchImgPath!!)

            // The fullscreen exit button is made visible only when arguments were passed.
            fullscreen_exit!!.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        getReferences(v)
        initData()
        setToolBar()
        setOrientationChanges()

    }

    private fun setOrientationChanges() {
        // Landscape only: the tool panel gets the landscape height and a fixed width dimen, while
        // portrait keeps its inflated size.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val im = requireView().findViewById<RelativeLayout>(R.id.handdraw_parent_layout)
            var params = im?.layoutParams
            params?.height = resources.getDimension(R.dimen.brush_layout_orientation_landscape).toInt()
            params?.width = resources.getDimension(R.dimen.brush_layout_400dp).toInt()

            requireView().findViewById<RelativeLayout>(R.id.handdraw_parent_layout)?.layoutParams = params

        }

    }

    private fun setToolBar() {

        // The dark toolbar tint applies only when dark theme is chosen explicitly rather than by
        // following the system setting.
        if (userPreferences.darkThemePreference && !userPreferences.isUseSystemTheme) {
            Log.i("hi", "lop")
            val toolBar = requireView().findViewById<Toolbar>(R.id.tool_bar)
            toolBar?.backgroundTintList = ColorStateList.valueOf(mActivity!!.resources.getColor(R.color.colorPrimaryDark))
            toolBarUndo?.setColorFilter(mActivity!!.resources.getColor(R.color.white))
            toolBarRedo?.setColorFilter(mActivity!!.resources.getColor(R.color.white))
            val textViewCancel = requireView().findViewById<TextView>(R.id.toolbar_cancel)
            textViewCancel.setTextColor(mActivity!!.resources.getColor(R.color.white))
            val textViewDone = requireView().findViewById<TextView>(R.id.toolbar_done)
            textViewDone.setTextColor(mActivity!!.resources.getColor(R.color.white))
        }

        // Both buttons route through onClick: cancel may show the discard alert, done saves
        // straight away.
        requireView().findViewById<TextView>(R.id.toolbar_cancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.toolbar_done).setOnClickListener(this)

    }

    fun setImageToSketch(path: String) {
        // decodeFile returns null for a missing or unreadable file, which the width check below
        // skips.
        val backgroundBitmap = BitmapFactory.decodeFile(path)
        if (paintView != null && paintView_bg_image != null) {
            if (backgroundBitmap != null && backgroundBitmap.width > 0) {
                // Fits the image within the display width and available height; the resulting size
                // becomes the exact size of all three canvas layers.
                val scalingSize = PaintView.computeScaledSketchSize(backgroundBitmap.width.toFloat(),
                        backgroundBitmap.height.toFloat(), DisplayUtils.getDisplayWidth(mActivity!!).toFloat(),
                        DisplayUtils.getAvailableHeight(mActivity!!).toFloat())

                // The paint view's background is a transparent bitmap at the image's full
                // resolution, while the visible picture is the scaled copy shown in
                // paintView_bg_image.
                val transparentScaledBitmap = Bitmap.createBitmap(backgroundBitmap.width, backgroundBitmap.height, Bitmap.Config.ARGB_8888)
                val saveBitmap = Bitmap.createScaledBitmap(backgroundBitmap, scalingSize.width.toInt(),
                        scalingSize.height.toInt(), true)
                // One params object, centred in the parent, goes to the canvas, the background
                // image and the shape layer, so all three cover the same rectangle.
                // savePhotocardImage relies on this when it draws paintView and the shape layer
                // into one bitmap.
                val params = RelativeLayout.LayoutParams(scalingSize.width.toInt(), scalingSize.height.toInt())
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                paintView!!.layoutParams = params
                paintView_bg_image!!.layoutParams = params
                paintView_bg_image!!.setImageBitmap(saveBitmap)
                var frame_manual_shape_layout = requireView().findViewById<FrameLayout>(R.id.manual_shape_layout)
                frame_manual_shape_layout.layoutParams = params
                paintView!!.background = BitmapDrawable(mActivity!!.resources, transparentScaledBitmap)
            }
        }
    }

    private fun initializeControls(view: View) {

        paintView = view.findViewById(R.id.paintView)
        paint_bg_view = view.findViewById(R.id.paint_bg_view)
        paintView_bg_image = view.findViewById(R.id.paintView_bg_image)
        fullscreen_exit = view.findViewById(R.id.fullscreen_exit)
        selectedBrushView = view.findViewById(R.id.selected_brush)
        tool_bar_layout = view.findViewById(R.id.add_note_titlebar)
        temp_revert_sketch = view.findViewById(R.id.temp_revert_sketch)
        popupShadowLayout = view.findViewById(R.id.black_transparent_shadow)
        revert_sketch_imgview = view.findViewById(R.id.revert_sketch_imgview)
        handDrawControlsLayout = view.findViewById(R.id.handdraw_parent_layout)
        // Kept hidden until the slide-in in onGlobalLayout shows it.
        handDrawControlsLayout!!.visibility = View.INVISIBLE
        val zoomView = view.findViewById<ZoomView>(R.id.zoom_view)
        // Zoom changes reach paintView through onScaleChanged, and the pager reports swipes to
        // this fragment.
        zoomView.setScaleListener(this)
        val viewPager = view.findViewById<SketchCustomViewPager>(R.id.sketch_note_viewpager)
        viewPager.setSwipeDownListener(this)
        viewPager.adapter = MyPagerAdapter(mActivity!!.supportFragmentManager)

        // Renders a background disc once into a bitmap twice circle_size wide; setFullScreen
        // reuses it behind the selected-brush icon.
        val circle_size = mActivity!!.resources.getDimension(R.dimen.sketch_preview_brush_size).toInt()
        val circleView = SketchStrokeCircleView(mActivity!!)
        val color_bg = mActivity!!.resources.getColor(R.color.brush_bg_circle_clr)
        val color_stroke = mActivity!!.resources.getColor(R.color.brush_bg_circle_stroke_clr)
        circleView.setCircleStyle(color_bg, color_stroke, circle_size, false,
                mActivity!!.resources.getDimension(R.dimen.sketch_preview_circle_stroke).toInt())
        preview_bg_circle_bitmap = Bitmap.createBitmap(circle_size * 2, circle_size * 2, Bitmap.Config.ARGB_8888)
        circleView.draw(Canvas(preview_bg_circle_bitmap!!))
        strokeWidthPopup = LayoutInflater.from(mActivity).inflate(R.layout.sketch_color_picker_layout, null)
        // On tablets the colour grid and stroke slider live in the inflated popup shown as a
        // tooltip. On phones they are found in the fragment's own layout.
        if (isTablet) {
            setNoteColorView(strokeWidthPopup!!)
            initializeStrokePopUp(strokeWidthPopup!!)
        } else {
            setNoteColorView(view)
            initializeStrokePopUp(view)
        }
        handDrawControlsLayout!!.setOnTouchListener(InitializeControlsTouchListener(mActivity!!))
        temp_revert_sketch!!.setOnTouchListener { _, _ -> // consume all touch events
            true
        }
        fullscreen_exit!!.setOnClickListener(this)
        paintView!!.setViewModeListener(this)
        paintView!!.setUndoRedoListener(this)
        // The pencil keeps a separate width in PaintView, so it is pushed here as well as through
        // the stroke size.
        paintView!!.setPencilWidth(getPencilStrokeWidth(userPreferences.getPencilWidth()))
        // Restores the last used tool before the user draws.
        setDefaultPaintView(userPreferences.getInt2(33, "brushId"))
    }

    private fun initializeStrokePopUp(view: View) {
        stroke_width_container = view.findViewById(R.id.stroke_width_container)
        strokeCircleView = view.findViewById(R.id.stroke_circle_view)
        strokeCircleView!!.setCircleStyle(mActivity!!.resources.getColor(R.color.sketch_preview_circle_bg_clr),
                mActivity!!.resources.getColor(R.color.sketch_preview_circle_stroke_clr),
                mActivity!!.resources.getDimension(R.dimen.stroke_circle_diameter)
                        .toInt() / 2, true, mActivity!!.resources.getDimension(R.dimen.sketch_preview_circle_stroke).toInt())
        stroke_SeekBar = view.findViewById<SeekBar>(R.id.stroke_seekbar)
        stroke_SeekBar!!.progressDrawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
        stroke_SeekBar!!.thumb.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
        // Progress runs from 0 to 125. The get*StrokeWidth helpers map this scale to dp, and each
        // reaches its tool's maximum exactly at 125.
        stroke_SeekBar!!.max = MAX_SEEKBAR_SIZE
        stroke_SeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every change, whether from the user or from code, refreshes the preview canvas
                // width and the brush icon. It uses the pending colour when one exists, otherwise
                // the colour captured when the popup opened.
                if (brushesFragment != null) setDummyPaintStrokeSize(brushesFragment!!.getSelectedView()!!, progress)

                if (changedColor == invalidColor)
                    setPreviewBrush(savedBrushColor, stroke_SeekBar!!.progress)
                else
                    setPreviewBrush(changedColor, stroke_SeekBar!!.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        // On phones the new width is saved and applied when the finger lifts; tablets apply it
        // when the tooltip is dismissed. Returning false lets the SeekBar still handle the touch.
        stroke_SeekBar!!.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (!isTablet) {
                    changeBrushStroke(true)
                }
            }
            false
        }
        // Runs when the tablet tooltip closes: it applies any pending colour, then the slider
        // width.
        popUpDismissListener = Tooltip.Listener {
            isColorChooserEnabled = false
            popupShadowLayout!!.visibility = View.GONE
            setChangedBrushColor()
            changeBrushStroke(true)
        }
    }

    private fun getStorageUtils(): StorageUtils {

        if (storageUtils == null) {
            storageUtils = StorageUtils(mActivity!!)
        }

        return storageUtils!!
    }

    /**
     * Configures paintView for a stored brush code: the tool's saved width, the preview circle's
     * minimum, blend mode 1 (or 2 for code 55), colour and alpha. Code 44 always uses alpha 100,
     * and code 55 sets no colour or alpha. Any other code changes nothing.
     */
    private fun setDefaultPaintView(brush: Int) {
        when (brush) {
            22 -> {
                currentStrokeSize = userPreferences.getPenWidth()
                max_Stroke_Width = MAX_PEN_STROKE_WIDTH
                strokeCircleView!!.setMinStrokeWidth(MIN_PEN_STROKE_WIDTH)
                paintView!!.setXfermode(1)
                paintView!!.strokeSize = getPenStrokeWidth(currentStrokeSize)
                paintView!!.setStrokeColor(userPreferences.getPenColor())
                paintView!!.setStrokeAlpha(userPreferences.savedPenAlpha)
                paintView!!.setPaintMode(22)
            }
            33 -> {
                currentStrokeSize = userPreferences.getPencilWidth()
                max_Stroke_Width = MAX_PENCIL_STROKE_WIDTH
                strokeCircleView!!.setMinStrokeWidth(MIN_PENCIL_STROKE_WIDTH)
                paintView!!.setXfermode(1)
                paintView!!.setStrokeColor(userPreferences.getPencilColor())
                paintView!!.setStrokeAlpha(userPreferences.savedPencilAlpha)
                paintView!!.setPaintMode(33)
                paintView!!.strokeSize = getPencilStrokeWidth(currentStrokeSize)
            }
            44 -> {
                currentStrokeSize = userPreferences.getMarkerWidth()
                max_Stroke_Width = MAX_MARKER_STROKE_WIDTH
                strokeCircleView!!.setMinStrokeWidth(MIN_MARKER_STROKE_WIDTH)
                paintView!!.setXfermode(1)
                paintView!!.strokeSize = getMarkerStrokeWidth(currentStrokeSize)
                paintView!!.setStrokeColor(userPreferences.getMarkerColor())
                paintView!!.setStrokeAlpha(100)
                paintView!!.setPaintMode(44)
            }
            55 -> {
                currentStrokeSize = userPreferences.getEraserWidth()
                max_Stroke_Width = MAX_ERASER_STROKE_WIDTH
                strokeCircleView!!.setMinStrokeWidth(MIN_ERASER_STROKE_WIDTH)
                paintView!!.strokeSize = getEraserStrokeWidth(currentStrokeSize)
                paintView!!.setXfermode(2)
                paintView!!.setPaintMode(55)
            }
        }
    }

    /**
     * Saves the slider progress for the tool selected in the brush panel and converts it to a
     * pixel width for paintView. When asked, it also tells the panel to refresh that tool's
     * settings. Does nothing before the panel exists.
     */
    private fun changeBrushStroke(nibChangeNeeded: Boolean) {

        if (brushesFragment != null) {
            when (brushesFragment!!.getSelectedView()!!.id) {
                R.id.pen -> {
                    userPreferences.savePenStrokeWidth(stroke_SeekBar!!.progress)
                    paintView!!.strokeSize = getPenStrokeWidth(stroke_SeekBar!!.progress)
                    if (nibChangeNeeded) {
                        brushesFragment!!.resetToolPreference(R.id.pen)
                    }
                }
                R.id.pencil -> {
                    userPreferences.savePencilStrokeWidth(stroke_SeekBar!!.progress)
                    val width = getPencilStrokeWidth(stroke_SeekBar!!.progress)
                    paintView!!.strokeSize = width
                    // The pencil's separate width in PaintView must track strokeSize.
                    paintView!!.setPencilWidth(width)
                    if (nibChangeNeeded) {
                        brushesFragment!!.resetToolPreference(R.id.pencil)
                    }
                }
                R.id.highlighter -> {
                    userPreferences.saveMarkerStrokeWidth(stroke_SeekBar!!.progress)
                    paintView!!.strokeSize = getMarkerStrokeWidth(stroke_SeekBar!!.progress)
                    if (nibChangeNeeded) {
                        brushesFragment!!.resetToolPreference(R.id.highlighter)
                    }
                }
                R.id.eraser -> {
                    userPreferences.saveEraserStrokeWidth(stroke_SeekBar!!.progress)
                    paintView!!.strokeSize = getEraserStrokeWidth(stroke_SeekBar!!.progress)
                    if (nibChangeNeeded) {
                        brushesFragment!!.resetToolPreference(R.id.eraser)
                    }
                }
            }
        }
    }

    private fun setChangedBrushColor() {
        // Applies a pending picker colour to both the brush panel and paintView, then resets
        // changedColor to the sentinel, so a second call does nothing.
        if (changedColor != invalidColor && brushesFragment != null) {
            Log.i("color", "!invalidColor")
            brushesFragment!!.changeCurrentBrushColor(changedColor)
            paintView!!.setStrokeColor(changedColor)
            when (brushesFragment!!.getSelectedView()!!.id) {
                // Pencil mode is set again after the colour change; other tools keep their mode.
                R.id.pencil -> {
                    paintView!!.setPaintMode(33)
                }
            }
            changedColor = invalidColor
        }
    }

    private fun setActionBar(v: View) {
        toolBar = v.findViewById(R.id.tool_bar)
        toolBarUndo = v.findViewById(R.id.toolbar_undo)
        toolBarRedo = v.findViewById(R.id.toolbar_redo)
        // Pops the newest entry. A stroke entry is undone by paintView. A shape entry is moved to
        // the redo stack under the same shape id, and the panel undoes the shape.
        toolBarUndo?.setOnClickListener {
            val toUndo = workStack.pop()
            if (toUndo is PathObject) {
                paintView!!.undo()
            } else if (toUndo is ManualShapeObject) {
                undoOrRedoClicked = true
                // setActiveRedoWithShapes also enables the redo button before pushing.
                setActiveRedoWithShapes(toUndo.shapeId)
                // Lets shape deletions be tracked again once the undo has been applied
                val undoTimer = Timer()
                // Timer runs its task on its own background thread after 100 ms, which clears the
                // flag.
                undoTimer.schedule(object : TimerTask() {
                    override fun run() {
                        undoOrRedoClicked = false
                        // Cancelling stops the Timer thread once its single task has run.
                        undoTimer.cancel()
                    }
                }, 100)
                brushesFragment?.onShapeUndo()
            }
            // An empty history disables undo, which also hides any open shape format panel.
            if (workStack.size == 0) {
                activeUndo(false)
            }
        }

        toolBarRedo?.setOnClickListener {

            // Mirror of undo: a stroke entry is redone by paintView, while a shape entry goes back
            // onto the undo stack and the panel redoes the shape.
            val toRedo = reversedStack.pop()
            if (toRedo is PathObject) {
                paintView!!.redo()
            } else if (toRedo is ManualShapeObject) {
                undoOrRedoClicked = true
                setActiveUndoWithShapes(toRedo.shapeId)
                // Lets shape deletions be tracked again once the redo has been applied
                val redoTimer = Timer()
                redoTimer.schedule(object : TimerTask() {
                    override fun run() {
                        undoOrRedoClicked = false
                        redoTimer.cancel()
                    }
                }, 100)
                brushesFragment?.onShapeRedo()
            }
            // The last redo disables the button; activeRedo(false) also clears the already empty
            // stack.
            if (reversedStack.isEmpty()) {
                activeRedo(false)
            }
        }
        // Installs the toolbar as the activity's action bar, with no title and no home icon.
        val aActivity = activity as AppCompatActivity?
        aActivity!!.setSupportActionBar(toolBar)
        actionBar = aActivity.supportActionBar
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(false)
            actionBar!!.setDisplayShowHomeEnabled(false)
            actionBar!!.title = ""
        }
        setToolBarTheme1(toolBar)
    }

    fun setToolBarTheme1(toolbar: Toolbar?) {
        ColorUtils.isColorDark(Color.parseColor(ThemeUtils.getCurrentAppTheme(mActivity!!)))
        if (toolbar != null) {
            // Overrides any theme colour with one fixed background.
            toolbar.setBackgroundColor(Color.parseColor("#f9fafd"))
        }
    }

    fun setNoteColorView(view: View) {
        // On phones the colour grid is the chooser height minus the title bar, e.g. 700 - 56 = 644
        // px.
        val body_height: Float = getColorViewHeight(mActivity!!).toFloat()
        val colorViewHeight: Int = (body_height - mActivity!!.resources.getDimension(R.dimen.sketch_color_view_title_bar_height)).toInt()
        dummy_paintview_mainlayout = view.findViewById(R.id.dummy_paintview_mainlayout)
        sketchNoteMainContainer = view.findViewById(R.id.sketch_note_color_picker_container)
        sketchColorView = view.findViewById(R.id.sketchColorView)
        fl_anim_slider = view.findViewById(R.id.slide_anim_layout)
        previewPaintView = view.findViewById(R.id.dummyCanvas)
        imgCurrentBrush = view.findViewById(R.id.current_brush_view)
        tvReset = view.findViewById(R.id.sketch_note_color_picker_reset)
        tvEraseAll = view.findViewById(R.id.eraser_all)
        val color_title_bar = view.findViewById<RelativeLayout>(R.id.color_picker_title_bar)
        val btnDone = view.findViewById<CustomTextView>(R.id.sketch_note_color_picker_done_btn)
        color_title_bar.setOnClickListener(this)
        previewPaintView!!.setAnimDismissListener(object : SketchPreviewAnimDismissListener {
            override fun onPreviewAnimDismissed() {
                if (preview_anim_slider != null)
                    if (preview_anim_slider!!.isRunning) preview_anim_slider!!.cancel()

            }
        })

        val layoutParams: LinearLayout.LayoutParams
        if (isTablet) {
            colorPopupWidth_Tablet = mActivity!!.resources.getDimension(R.dimen.sketch_colorpicker_popup_width).toInt()
            // The tablet grid is the indicator height plus three eighths of the popup width, in
            // integer steps. For example, width 320 gives 320/8 = 40, times 3 = 120, plus the
            // indicator.
            val popupHeight = mActivity!!.resources.getDimension(R.dimen.sketch_colorpicker_txt_indicator_height).toInt() + colorPopupWidth_Tablet / 8 * 3
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, popupHeight)
            sketchNoteMainContainer!!.layoutParams = LinearLayout.LayoutParams(colorPopupWidth_Tablet, LinearLayout.LayoutParams.WRAP_CONTENT)
            sketchNoteMainContainer!!.background = mActivity!!.resources.getDrawable(R.drawable.sketch_stroke_popup_bg)
        } else {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, colorViewHeight)
            sketchNoteMainContainer!!.setBackgroundColor(mActivity!!.resources.getColor(R.color.color_picker_bg))
        }
        sketchColorView!!.layoutParams = layoutParams
        // Grid picks are held as pending in changedColor and only shown in the previews. They
        // reach paintView when setChangedBrushColor runs on close or tooltip dismiss.
        sketchColorView!!.setColorChangeListener(object : ColorChangeListener {
            override fun onColorChanged(color: Int, isColorPicker: Boolean, isRecent: Boolean) {
                changedColor = color
                mIsRecent = isRecent
                if (sketchColorView != null)
                    sketchColorView!!.setColorPreview(color)
                previewPaintView!!.setStrokeColor(changedColor)
                setPreviewBrush(changedColor, -1)
                if (brushesFragment != null) {
                    when (brushesFragment!!.getSelectedView()!!.id) {
                        R.id.pencil -> {
                            // The preview mode follows the selected tool for the pencil and
                            // highlighter; for other tools it stays as setDummyPaintStrokeSize
                            // left it.
                            previewPaintView!!.setPaintMode(33)
                        }
                        R.id.highlighter -> {
                            previewPaintView!!.setPaintMode(44)
                        }
                    }
                }
                if (strokeCircleView != null) strokeCircleView!!.setPreviewColor(mActivity!!, changedColor)
            }

            override fun onColorPreviewChanged(color: Int) {

            }

            override fun onColorSelected(previousColor: Int) {

            }

            override fun onDarkModeChanged(isDarkMode: Boolean) {

            }
        })
        // The colour grid starts on the pencil colour.
        sketchColorView!!.initView(mActivity!!, userPreferences.getPencilColor())
        // Reset, Erase all and Done all go through onClick.
        tvReset!!.setOnClickListener(this)
        tvEraseAll!!.setOnClickListener(this)
        btnDone.setOnClickListener(this)
    }

    @Suppress("DEPRECATION")
    private fun setToolBarColor() {
        val color: Int
        // From API 23 the theme-aware getColor overload is used; older versions fall back to the
        // deprecated one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = mActivity!!.resources.getColor(R.color.white, activity!!.theme)
            toolBar!!.setBackgroundColor(color)
        } else {
            color = mActivity!!.resources.getColor(R.color.white)
            toolBar!!.setBackgroundColor(color)
        }
        actionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
    }

    /**
     * The view is made visible before animating so the slide can be seen; the listener may be
     * null.
     */
    private fun slideFromBottomAnimation(view: View, listener: Animation.AnimationListener?) {
        val animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_slow_from_bottom)
        animation.setAnimationListener(listener)
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }

    private fun slideFromTop(view: View) {

        val animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_slow_from_top)
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }

    override fun onClick(v: View) {

        when (v.id) {
            // Done in the colour popup runs the full back logic, which closes the popup first.
            R.id.sketch_note_color_picker_done_btn -> backPressed()
            R.id.sketch_note_color_picker_reset -> colorPickerReset()
            R.id.toolbar_done -> {
                saveSketchNote()
            }
            R.id.toolbar_cancel -> {
                backPressed(true)
            }
            R.id.eraser_all -> {
                paintView!!.clearCanvas()
                // After clearing, tablets dismiss the tooltip, which applies colour and width
                // through popUpDismissListener; phones close the sliding panel directly.
                if (isTablet) tooltip!!.dismiss() else closeColorPicker()
            }
            R.id.fullscreen_exit -> {
                // Leaves fullscreen by sliding the controls and toolbar back in, the reverse of
                // setFullScreen.
                slideFromBottomAnimation(handDrawControlsLayout!!, null)
                slideFromTop(tool_bar_layout!!)
            }
        }
    }

    private fun colorPickerReset() {
        // Restores the colour and width captured when the popup opened. It sets changedColor to
        // the saved colour, so closing reapplies it. The eraser has no colour to restore.
        previewPaintView!!.clearCanvas()
        if (brushesFragment != null) {
            if (brushesFragment!!.getSelectedView()!!.id != R.id.eraser) {
                changedColor = savedBrushColor
                sketchColorView!!.setColorPreview(savedBrushColor)
                sketchColorView!!.setColor(savedBrushColor)
                previewPaintView!!.setStrokeColor(savedBrushColor)
                setDummyPaintStrokeSize(brushesFragment!!.getSelectedView()!!, savedBrushStrokeSize)
            }
        }
    }

    fun backPressed(showDiscardAlert: Boolean = false) {
        // Back is consumed in steps: an open tooltip, then the shape format panel, then the colour
        // popup each close on their own press. Only when none of them is open does the screen save
        // or ask to discard.
        if (tooltip != null && tooltip!!.isShown) {
            tooltip!!.dismiss()
            return
        }
        if (brushesFragment?.isShapeFormatShown() == true) {
            brushesFragment?.hideShapeFormat()
            return
        }
        if (isColorChooserEnabled) {
            popupShadowLayout!!.visibility = View.GONE
            closeColorPicker()
            return
        }
        isBackPressed = true
        // Cancel passes true and may show the discard alert; a plain back and the popup's Done
        // save directly.
        if (showDiscardAlert) showDiscardAlert() else {
            saveSketchNote()
        }
    }

    private fun closeColorPicker() {
        // The pending colour is applied before the panel hides.
        setChangedBrushColor()
        val animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_to_bottom)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        // The panel is set GONE before the slide-out animation starts.
        sketchNoteMainContainer!!.visibility = View.GONE
        sketchNoteMainContainer!!.startAnimation(animation)
        isColorChooserEnabled = false
    }

    /**
     * The save runs 100 ms later on the main thread, after onSavingSketch and the dialog show. A
     * result is set only when sketchImgPath is non-empty, and the activity finishes unless writing
     * the image failed.
     */
    private fun saveSketchNote() {
        progressDialog.show()
        if (brushesFragment != null) {
            brushesFragment!!.hideShapeFormatIfShown()
        }
        // Handler() binds to the current main thread's looper. The delay lets the dialog be drawn
        // before the bitmap work occupies that thread.
        Handler().postDelayed({
            if (mActivity != null && !TextUtils.isEmpty(sketchImgPath)) {
                // With nothing changed, the result is RESULT_CANCELED with an empty intent; an
                // empty sketchImgPath skips setting any result at all.
                if (isSaveSketchInTextOrImageNote()) {
                    savePhotocardImage(File(sketchImgPath!!))
                    // On failure the dialog closes and the screen stays open, with no result set.
                    if (saveFailed) {
                        progressDialog.dismiss()
                        return@postDelayed
                    }
                    // The caller receives the markup paths produced by savePhotocardImage, or an
                    // empty string when none was produced.
                    mActivity!!.setResult(Activity.RESULT_OK, Intent().putExtra("markupImagePath", markupImgPath
                            ?: "").putExtra("originalCroppedMarkupPath", originalCroppedMarkupPath ?: ""))
                } else {
                    mActivity!!.setResult(Activity.RESULT_CANCELED, Intent())
                }
            }
            progressDialog.dismiss()
            // Every other path finishes the activity, including when no result was set.
            mActivity!!.finish()
        }, 100)
    }

    private var saveFailed = false

    /**
     * Captures the paint view together with the manual-shape layer, at paintView's size. It then
     * creates or updates the markup file, merges the result over the original image when that file
     * exists, and writes it to previewFile. Any exception is printed and recorded in saveFailed,
     * so saveSketchNote keeps the screen open.
     */
    private fun savePhotocardImage(previewFile: File?) {

        // Cleared first, so a failure from an earlier attempt does not block this save.
        saveFailed = false
        try {
            val view: View = paintView!!
            val manual_shape_layout = requireView().findViewById<FrameLayout>(R.id.manual_shape_layout)

            // The snapshot holds the strokes and, above them, the shapes layer.
            savedBitmap = Bitmap.createBitmap(paintView!!.width, paintView!!.height, Bitmap.Config.ARGB_8888)
            // paintView must have non-zero size here. The shape layer is drawn at the same origin,
            // which matches because setImageToSketch gave both views the same params.
            val snapshotCanvas = Canvas(savedBitmap!!)
            view.draw(snapshotCanvas)
            (manual_shape_layout as View).draw(snapshotCanvas)

            // rotateBitmap returns a bitmap that replaces the snapshot; only positive rotations
            // are applied, so 0 skips this step.
            if (paintView!!.rotation > 0)
                savedBitmap = getBitmapUtils().rotateBitmap(savedBitmap!!, paintView!!.rotation.toInt())

            // The markup is mapped onto the page's original image with the page's crop points,
            // scale and rotation.
            val cropPoints = arguments?.getString("pageCropPoints")
            val scaleFactor = arguments?.getFloat("pageScaleRation", 1f) ?: 1f
            val rotation = arguments?.getInt("pageRotateDegrees", 0) ?: 0
            val body: String
            // Without a markup file yet, a new one is created. Otherwise the existing one is
            // drawn over. The returned path replaces markupImgPath and is later sent back in the
            // result intent.
            if (markupImgPath!!.isNotEmpty() && File(markupImgPath!!).exists()) {
                // markupImgPath must be non-null at this point; a null throws, and the catch marks
                // the save as failed.
                body = markupUtils.updateMarkUpPath(savedBitmap, markupImgPath!!, cropPoints, scaleFactor, rotation)!!
            } else {
                // An empty markup path becomes a cache file named after the page id, e.g. pageId
                // 42 gives markup_42.png in cacheDir. The originalPath argument is required.
                val markupPath = markupImgPath!!.ifEmpty { File(mActivity!!.cacheDir, "markup_$pageId.png").path }
                body = markupUtils.createMarkUpImage(savedBitmap, markupPath, arguments?.getString("originalPath")!!, cropPoints, scaleFactor, rotation)!!
            }
            markupImgPath = body
            // The preview is the snapshot merged with the background image scaled to paintView;
            // without a background file the snapshot alone is written.
            if (previewFile != null) {
                var mergedBitmap: Bitmap? = null
                if (!TextUtils.isEmpty(sketchImgPath) && File(sketchImgPath!!).exists()) {

                    mergedBitmap = MarkUpUtils.overlayBitmaps(savedBitmap,
                            MarkUpUtils.loadScaledBitmap(paintView!!, sketchImgPath!!))

                }
                if (mergedBitmap != null) {
                    savedBitmap = mergedBitmap
                }

                getStorageUtils().writeBitmapToFile(previewFile, savedBitmap)
            }
            // The markup re-projected onto the cropped page, as the crop screen writes it.
            val cropped = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // inJustDecodeBounds reads only the cropped image's dimensions into outWidth and
            // outHeight, without allocating pixels.
            BitmapFactory.decodeFile(arguments?.getString("originalCroppedPath"), cropped)
            // Uses the caller's cropped-markup path when one is given, else
            // cacheDir/cropped_markup_<pageId>.png; this path is returned in the result.
            originalCroppedMarkupPath = arguments?.getString("originalCroppedMarkupPath").orEmpty().ifEmpty { File(mActivity!!.cacheDir, "cropped_markup_$pageId.png").path }
            // The markup at body is re-projected with the parsed crop points and rotation onto a
            // canvas the size of the cropped image, and written with transparency kept.
            BitmapUtils.writeTransparentBitmapToFile(EditCrop.renderOverlayBitmap(body, EditCrop.parsePoints(cropPoints), rotation, cropped.outWidth, cropped.outHeight), originalCroppedMarkupPath)
        } catch (e: Exception) {
            e.printStackTrace()
            saveFailed = true
        }

    }

    override fun onPause() {
        // Clears the broadcast flag on each pause.
        isAlreadyReceivedBroadcast = false
        if (isBackPressed) {
            super.onPause()
        } else {
            super.onPause()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the last save snapshot, which the retained fragment otherwise holds until it is
        // destroyed.
        if (savedBitmap != null) savedBitmap!!.recycle()
    }

    override fun onScaleChanged(scaleFactor: Float, scalePointX: Float, scalePointY: Float, matrix: Matrix) {
        // Passes the zoom container's scale, focus point and matrix to paintView.
        paintView!!.setZoomState(scaleFactor, scalePointX, scalePointY, matrix)
    }

    override fun onTouchDown() {
        // A touch-down report closes an open shape format panel.
        if (brushesFragment != null) {
            if (brushesFragment != null) {
                brushesFragment!!.hideShapeFormatIfShown()
            }
        }
    }

    fun enableEditMode() {

    }

    fun onLongPress() {

    }

    /**
     * Marks the panel as formatting an auto-detected shape at these indices, then opens the format
     * UI with an empty shape id.
     */
    fun showFormatOptionsForAutoDetectedShapes(shapeIndex: Int, pathIndex: Int) {
        brushesFragment?.let {
            it.indexOfDetectedShape = shapeIndex
            it.indexOfDetectedShapePath = pathIndex
            it.showingFormatForDetectedShape = true
            it.onShapeSelected("")
        }
    }

    /**
     * Recognised freehand shapes are handed to the panel's shape SDK at the given bounds; nothing
     * happens while there is no panel.
     */
    override fun onShapeRecognised(shape: ShapeType, x: Float, y: Float, width: Float, height: Float) {
        brushesFragment?.getShapeSdk()?.insertDetectedShape(shape, x, y, width, height)
    }

    override fun onShapeRecognisedWithStroke(shape: ShapeType, x: Float, y: Float, width: Float, height: Float, strokeWidth: Float) {
        brushesFragment?.getShapeSdk()?.insertDetectedShapeVisible(shape, x, y, width, height, strokeWidth)
    }

    /**
     * With isToCheckWithMS the button is updated only when the stack is empty, so pending shape
     * entries leave undo as it is. Every enable pushes one stroke entry.
     */
    override fun onUndoStateChanged(enable: Boolean, isToCheckWithMS: Boolean) {
        if (isToCheckWithMS) {
            if (workStack.isEmpty())
                activeUndo(enable)

        } else
            activeUndo(enable)
        if (enable) workStack.push(PathObject())
    }

    /**
     * The same rule applies to redo; a disable here clears reversedStack through activeRedo.
     */
    override fun onRedoStateChanged(enable: Boolean, isToCheckWithMS: Boolean) {
        if (isToCheckWithMS) {
            if (reversedStack.isEmpty())
                activeRedo(enable)

        } else
            activeRedo(enable)
        if (enable) reversedStack.push(PathObject())
    }

    fun activeUndo(enable: Boolean) {
        if (enable) {
            // Disabled buttons are tinted transparent, so they vanish rather than grey out;
            // disabling undo also hides the shape format panel.
            requireView().findViewById<ImageView>(R.id.toolbar_undo).drawable.setTint(resources.getColor(R.color.dark_grey_sketch))
        } else {
            requireView().findViewById<ImageView>(R.id.toolbar_undo).drawable.setTint(resources.getColor(R.color.transparent))
            brushesFragment?.hideShapeFormatIfShown()
        }
        requireView().findViewById<ImageView>(R.id.toolbar_undo).isEnabled = enable
        requireView().findViewById<ImageView>(R.id.toolbar_undo).isClickable = enable
    }

    fun activeRedo(enable: Boolean) {
        if (enable) {
            requireView().findViewById<ImageView>(R.id.toolbar_redo).drawable.setTint(resources.getColor(R.color.dark_grey_sketch))
        } else {
            requireView().findViewById<ImageView>(R.id.toolbar_redo).drawable.setTint(resources.getColor(R.color.transparent))
            // Disabling redo discards the whole redo history.
            reversedStack.clear()
        }
        requireView().findViewById<ImageView>(R.id.toolbar_redo).isEnabled = enable
        requireView().findViewById<ImageView>(R.id.toolbar_redo).isClickable = enable
    }

    /**
     * Opens the colour and width popup for the selected tool. It captures the colour and saved
     * width for reset, refreshes the brush icon and slider, and shows the grid, or the Erase all
     * button for the eraser. Returns early without a brush panel.
     */
    private fun showColorAndStrokePopup(selectedColor: Int) {

        if (brushesFragment == null)
            return
        previewPaintView?.clearCanvas()
        sketchColorView!!.setColor(selectedColor)
        savedBrushColor = selectedColor

        val selectedView = brushesFragment!!.getSelectedView()!!
        setPreviewBrush(selectedColor, -1)
        // setSeekBar moves the slider, which fires onProgressChanged and updates the previews, and
        // returns the saved progress.
        savedBrushStrokeSize = setSeekBar(selectedView, selectedColor)

        isColorChooserEnabled = true
        if (selectedView.id != R.id.eraser) {
            sketchColorView!!.visibility = View.VISIBLE
            dummy_paintview_mainlayout!!.visibility = View.VISIBLE
            tvEraseAll!!.visibility = View.GONE
            tvReset!!.visibility = View.VISIBLE
            previewPaintView!!.setStrokeColor(selectedColor)
        } else {
            tvEraseAll!!.visibility = View.VISIBLE
            tvReset!!.visibility = View.GONE
            sketchColorView!!.visibility = View.GONE
            dummy_paintview_mainlayout!!.visibility = View.GONE
        }
        setDummyPaintStrokeSize(selectedView, savedBrushStrokeSize)
        previewPaintView!!.initPaint()
        sketchColorView!!.setGridColor(selectedColor)
        popupShadowLayout!!.visibility = View.VISIBLE
    }

    /**
     * Asks the panel for a preview view of the tool in this colour and progress, then draws it
     * into a bitmap the size of the selected tool view for the icon.
     */
    private fun setPreviewBrush(selectedColor: Int, seekbar_progress: Int) {
        if (brushesFragment != null) {
            val previewBrush = brushesFragment!!.updateToolPreview(selectedColor, seekbar_progress)
            val origSelectedView = brushesFragment!!.getSelectedView()!!
            val bitmapUtils = getBitmapUtils()
            val brushSnapshot = viewSnapshot((previewBrush as View),
                    origSelectedView.width, origSelectedView.height)
            imgCurrentBrush!!.setImageBitmap(brushSnapshot)
        }
    }

    /**
     * Converts progress to the tool's pixel width for the preview canvas. The preview circle uses
     * half that width, except for the highlighter, which uses the full width. For example, pen
     * progress 60 gives 60/13 = 4, plus 1, so 5 dp, and the circle gets half of its pixel value.
     */
    private fun setDummyPaintStrokeSize(view: View, seekbarProgress: Int) {
        var strokeSize = 0
        when (view.id) {
            R.id.pen -> {
                strokeSize = getPenStrokeWidth(seekbarProgress)
                previewPaintView!!.strokeSize = strokeSize
                previewPaintView!!.setPaintMode(22)
                strokeCircleView!!.setPreviewCircleWidth(strokeSize / 2)
            }
            R.id.pencil -> {
                strokeSize = getPencilStrokeWidth(seekbarProgress)
                previewPaintView!!.strokeSize = strokeSize
                previewPaintView!!.setPencilWidth(strokeSize)
                previewPaintView!!.setPaintMode(33)
                strokeCircleView!!.setPreviewCircleWidth(strokeSize / 2)
            }
            R.id.highlighter -> {
                strokeSize = getMarkerStrokeWidth(seekbarProgress)
                previewPaintView!!.strokeSize = strokeSize
                previewPaintView!!.setPaintMode(44)
                strokeCircleView!!.setPreviewCircleWidth(strokeSize)
            }
            R.id.eraser -> {
                strokeSize = getEraserStrokeWidth(seekbarProgress)
                previewPaintView!!.strokeSize = strokeSize
                previewPaintView!!.setPaintMode(55)
                strokeCircleView!!.setPreviewCircleWidth(strokeSize / 2)
            }
        }
    }

    /**
     * A tap on a tool loads that tool's saved width, colour and alpha into paintView, as
     * setDefaultPaintView does for stored codes. The eraser gets blend mode 2 and keeps the last
     * colour and alpha.
     */
    fun onSketchToolsClick(v: View, selectedColor: Int) {
        if (paintView == null) return
        when (v.id) {
            R.id.pen -> {
                currentStrokeSize = userPreferences.getPenWidth()
                max_Stroke_Width = MAX_PEN_STROKE_WIDTH
                strokeCircleView!!.setMinStrokeWidth(MIN_PEN_STROKE_WIDTH)
                paintView!!.setXfermode(1)
                paintView!!.strokeSize = getPenStrokeWidth(currentStrokeSize)
                paintView!!.setStrokeColor(userPreferences.getPenColor())
                paintView!!.setPaintMode(22)
                paintView!!.setStrokeAlpha(userPreferences.savedPenAlpha)
            }
            R.id.pencil -> {
                currentStrokeSize = userPreferences.getPencilWidth()
                max_Stroke_Width = MAX_PENCIL_STROKE_WIDTH
                strokeCircleView!!.setMinStrokeWidth(MIN_PENCIL_STROKE_WIDTH)
                paintView!!.setXfermode(1)
                paintView!!.strokeSize = getPencilStrokeWidth(currentStrokeSize)
                paintView!!.setStrokeColor(userPreferences.getPencilColor())
                paintView!!.setPaintMode(33)
                paintView!!.setStrokeAlpha(userPreferences.savedPencilAlpha)
            }
            R.id.highlighter -> {
                currentStrokeSize = userPreferences.getMarkerWidth()
                max_Stroke_Width = MAX_MARKER_STROKE_WIDTH
                strokeCircleView!!.setMinStrokeWidth(MIN_MARKER_STROKE_WIDTH)
                paintView!!.setXfermode(1)
                paintView!!.strokeSize = getMarkerStrokeWidth(currentStrokeSize)
                paintView!!.setStrokeColor(userPreferences.getMarkerColor())
                paintView!!.setPaintMode(44)
                paintView!!.setStrokeAlpha(100)
            }
            R.id.eraser -> {
                currentStrokeSize = userPreferences.getEraserWidth()
                max_Stroke_Width = MAX_ERASER_STROKE_WIDTH
                strokeCircleView!!.setMinStrokeWidth(MIN_ERASER_STROKE_WIDTH)
                paintView!!.strokeSize = getEraserStrokeWidth(currentStrokeSize)
                paintView!!.setXfermode(2)
                paintView!!.setPaintMode(55)
            }
        }
    }

    fun onSketchToolsLongClick(v: View, selectedColor: Int) {
        Log.i("color-sketchNote", selectedColor.toString())
        // The size popup's horizontal offset differs per tool: half a brush width plus the margin
        // for the pencil, then one more brush width for each step through pen, highlighter and
        // eraser.
        val sketchToolsWidth = (resources.getDimension(R.dimen.brush_size_width) / 2).toInt()
        val brushWidth = resources.getDimension(R.dimen.brush_size_width).toInt()

        var size: Int? = null
        var mode: Int? = null

        when (v.id) {
            R.id.pen -> {
                size = brushWidth + sketchToolsWidth + resources.getDimension(R.dimen.brush_size_layout_margin).toInt()
                mode = 22
            }
            R.id.pencil -> {
                size = sketchToolsWidth + resources.getDimension(R.dimen.brush_size_layout_margin).toInt()
                mode = 33
            }
            R.id.highlighter -> {
                size = brushWidth * 2 + sketchToolsWidth + resources.getDimension(R.dimen.brush_size_layout_margin).toInt()
                mode = 44
            }
            R.id.eraser -> {
                size = brushWidth * 3 + sketchToolsWidth + resources.getDimension(R.dimen.brush_size_layout_margin).toInt()
                mode = 55
            }
        }

        val parentRect = Rect()
        val toolRect = Rect()
        requireView().findViewById<RelativeLayout>(R.id.handdraw_parent_layout).getGlobalVisibleRect(parentRect)
        v.getGlobalVisibleRect(toolRect)
        val tabRect = Rect()
        requireView().findViewById<TabLayout>(R.id.tab_layout).getGlobalVisibleRect(tabRect)
        // Places the popup above the tool: the bottom of the brush card inside the panel, minus
        // the tab bar, the tool's height and the popup fragment's height.
        val y = (requireView().findViewById<RelativeLayout>(R.id.handdraw_parent_layout).y + requireView().findViewById<CardView>(R.id.cv_brush_layout).y + requireView().findViewById<CardView>(R.id.cv_brush_layout).height) - (requireView().findViewById<TabLayout>(R.id.tab_layout).height + toolRect.height() + resources.getDimension(R.dimen.brush_size_fragment_height))
        // The popup's x is the tool's centre minus the offset. For example, brush width 48 and
        // margin 8 give the pen 48 + 24 + 8 = 80, so a tool centred at 300 px gives 220.
        val sketchToolsLayout: Int = (toolRect.left + toolRect.width() / 2) - size!!

        val brushSizeFragment = BrushDrawToolSizeFragment.newInstance(y.toInt(), sketchToolsLayout, mode!!, selectedColor)
        brushSizeFragment.setSketchToolsOnClickListener(this)
        // The popup reports back through this fragment as its SketchToolsOnClickListener.
        brushSizeFragment.show(requireFragmentManager(), "dialog")
    }

    fun onSketchColorChange(v: View, selectedColor: Int) {
        // Unlike the grid listener, this path applies the colour to paintView at once through
        // setChangedBrushColor.
        changedColor = selectedColor
        previewPaintView!!.setStrokeColor(changedColor)
        setPreviewBrush(changedColor, -1)
        if (brushesFragment != null) {
            if (brushesFragment!!.getSelectedView()!!.id == R.id.pencil) {
                previewPaintView!!.setPaintMode(33)
            } else if (brushesFragment!!.getSelectedView()!!.id == R.id.highlighter) {
                previewPaintView!!.setPaintMode(44)
            }

        }
        setChangedBrushColor()
    }

    /**
     * brushSize is on the slider scale and is converted per tool. For example, code 33 with 125
     * gives 125/17 = 7, plus 3, so 10 dp, also set as paintView's pencil width. Null or unknown
     * codes do nothing, and nothing is saved to preferences here.
     */
    fun onSketchBrushWidthChange(brush: Int?, brushSize: Int) {
        if (brush != null) {
            when (brush) {
                22 -> {
                    paintView!!.strokeSize = getPenStrokeWidth(brushSize)
                }
                33 -> {
                    val penWidth = getPencilStrokeWidth(brushSize)
                    paintView!!.strokeSize = penWidth
                    paintView!!.setPencilWidth(penWidth)
                }
                44 -> paintView!!.strokeSize = getMarkerStrokeWidth(brushSize)
                55 -> {
                    paintView!!.strokeSize = getEraserStrokeWidth(brushSize)
                }
            }
        }
    }

    /**
     * Alpha applies to codes 22, 33 and 44; the eraser code and null are ignored.
     */
    fun onSketchBrushAlphaChange(brush: Int?, i: Int) {
        if (brush != null) {
            when (brush) {
                22 -> {
                    Log.i("alphaSketchNote", i.toString())
                    paintView!!.setStrokeAlpha(i)
                }
                33 -> {
                    paintView!!.setStrokeAlpha(i)
                }
                44 -> paintView!!.setStrokeAlpha(i)
            }
        }
    }

    fun onBottomDrawerVisibiltyChange(hideBottomDrawer: Boolean) {
        handDrawControlsLayout?.visibility = if (hideBottomDrawer) View.GONE else View.VISIBLE
    }

    /**
     * Returns the hex value of a color
     */
    private fun colorHex(color: Int): String {
        val alpha = Color.alpha(color)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        // Formats as 0xAARRGGBB in upper case, e.g. opaque pure red gives 0xFFFF0000.
        return String.format(Locale.getDefault(), "0x%02X%02X%02X%02X", alpha, red, green, blue)
    }

    /**
     * Same pending-colour path as the grid listener in setNoteColorView, called from the panel;
     * the colour waits in changedColor until it is applied.
     */
    fun onSketchColorPicker(color: Int, isColorPicker: Boolean, isRecent: Boolean) {
        Log.i("color- sketchcolorpick", color.toString())
        changedColor = color
        mIsRecent = isRecent
        if (sketchColorView != null)
            sketchColorView!!.setColorPreview(color)
        previewPaintView!!.setStrokeColor(changedColor)
        setPreviewBrush(changedColor, -1)
        if (brushesFragment != null) {
            if (brushesFragment!!.getSelectedView()!!.id == R.id.pencil) {
                previewPaintView!!.setPaintMode(33)
            } else if (brushesFragment!!.getSelectedView()!!.id == R.id.highlighter) {
                previewPaintView!!.setPaintMode(44)
            }
        }
        if (strokeCircleView != null)
            strokeCircleView!!.setPreviewColor(mActivity!!, changedColor)
    }

    /**
     * With reset, the colours captured on open are restored; otherwise the pending colour is
     * applied and the panel closes. In both cases the tool panel is shown again.
     */
    fun onColorPickerDestroy(reset: Boolean) {
        if (handDrawControlsLayout != null)
            handDrawControlsLayout!!.visibility = View.VISIBLE
        if (reset)
            colorPickerReset()
        else
            closeColorPicker()
    }

    fun onColorPickerDestroyForManualShape() {
        if (handDrawControlsLayout != null)
            handDrawControlsLayout!!.visibility = View.VISIBLE

        closeColorPicker()
    }

    /**
     * A new shape clears the redo history and pushes a shape entry carrying its id.
     */
    fun onShapeAdded(shapeId: String) {
        isManualShapeAdded = true
        activeRedo(false)
        setActiveUndoWithShapes(shapeId)
    }

    /**
     * Enables undo before recording; a null id records an entry without an id.
     */
    private fun setActiveUndoWithShapes(shapeId: String?, enable: Boolean = true) {
        activeUndo(enable)
        if (shapeId != null) {
            workStack.push(ManualShapeObject(shapeId))
        } else
            workStack.push(ManualShapeObject())
    }

    private fun setActiveRedoWithShapes(shapeId: String?, enable: Boolean = true) {
        activeRedo(enable)
        if (shapeId != null) {
            reversedStack.push(ManualShapeObject(shapeId))
        } else
            reversedStack.push(ManualShapeObject())
    }

    fun onEditableLayoutAdded(viewGroup: ViewGroup?) {
        if (viewGroup != null)
            requireView().findViewById<FrameLayout>(R.id.manual_shape_layout)?.addView(viewGroup)
    }

    /**
     * A modification is recorded like an addition, but without setting isManualShapeAdded.
     */
    fun onShapeModified(shapeId: String) {
        activeUndo(true)
        activeRedo(false)
        workStack.push(ManualShapeObject(shapeId))

    }

    /**
     * Deletions outside an undo or redo window push a shape entry with no id.
     */
    fun onShapeDeleted() {
        if (!undoOrRedoClicked) {
            activeUndo(true)
            activeRedo(false)
            workStack.push(ManualShapeObject())
        }

    }

    /**
     * The shape layer's size, which matches the canvas after setImageToSketch.
     */
    fun getWidthOfParentLayout(): Int {
        return requireView().findViewById<FrameLayout>(R.id.manual_shape_layout).width
    }

    fun getHeightOfParentLayout(): Int {
        return requireView().findViewById<FrameLayout>(R.id.manual_shape_layout).height
    }

    fun onColorChangeForDetectedShape(color: Int, shapeIndex: Int, pathIndex: Int) {
        paintView?.setSketchColor(color, shapeIndex, pathIndex)
    }

    fun onChangeThicknessForDetectedShape(width: Int, shapeIndex: Int, pathIndex: Int) {
        paintView?.setSketchSize(width, shapeIndex, pathIndex)
    }

    /**
     * Falls back to 125, the same value as MAX_SEEKBAR_SIZE, when there is no paintView.
     */
    fun getThicknessOfDetectedShape(pathIndex: Int): Int {
        return paintView?.getPathSize(pathIndex)
                ?: 125
    }

    fun getColorOfDetectedShape(pathIndex: Int): Int {
        return paintView?.getPathColor(pathIndex)
                ?: ContextCompat.getColor(mActivity!!, R.color.black)
    }

    // SketchToolsOnClickListener: the tool, colour and shape panels report through these.
    override fun onUndoClicked() = onSwipeDownListener()
    /**
     * onEraseClicked hides the tool drawer, onColorPickerClicked does the same, and onToolsHidden
     * shows it again.
     */
    override fun onEraseClicked() = onBottomDrawerVisibiltyChange(true)
    override fun onResetClicked() = onColorPickerDestroyForManualShape()
    override fun onToolClicked(view: View, index: Int) = onSketchToolsClick(view, index)
    override fun onToolSelected(view: View, index: Int) = onSketchToolsLongClick(view, index)
    /**
     * getToolIndex answers with the detected shape's colour for that path index, and getColorIndex
     * with its thickness.
     */
    override fun getToolIndex(index: Int): Int = getColorOfDetectedShape(index)
    override fun getColorIndex(index: Int): Int = getThicknessOfDetectedShape(index)
    override fun onColorPickerClicked(view: View) = onBottomDrawerVisibiltyChange(true)
    /**
     * The three ints are passed on as colour, shape index and path index.
     */
    override fun onRgbChanged(red: Int, green: Int, blue: Int) = onColorChangeForDetectedShape(red, green, blue)
    /**
     * onSizeChanged goes to the alpha handler with index as the brush code; onStrokeChanged goes
     * to the width handler.
     */
    override fun onSizeChanged(progress: Int, index: Int?) = onSketchBrushAlphaChange(index, progress)
    /**
     * The index is used as the picked colour and enabled as the colour-picker flag; the last
     * recent flag is kept.
     */
    override fun onOpacityChanged(index: Int, enabled: Boolean) = onSketchColorPicker(index, enabled, mIsRecent)
    override fun onStrokeChanged(progress: Int, index: Int?) = onSketchBrushWidthChange(index, progress)
    /**
     * Any label change is recorded as a shape deletion.
     */
    override fun onLabelChanged(index: String) = onShapeDeleted()
    /**
     * The three ints go on as width, shape index and path index.
     */
    override fun onColorRgbChanged(red: Int, green: Int, blue: Int) = onChangeThicknessForDetectedShape(red, green, blue)
    /**
     * The font name is used as the id of an added shape.
     */
    override fun onFontChanged(fontName: String) = onShapeAdded(fontName)
    /**
     * true resets the colour popup, false closes it.
     */
    override fun onToggleChanged(enabled: Boolean) = onColorPickerDestroy(enabled)
    override fun onToolsHidden() = onBottomDrawerVisibiltyChange(false)
    override fun onToolsAttached(view: ViewGroup) = onEditableLayoutAdded(view)
    /**
     * getSelectedTool and getToolCount report the shape layer's width and height.
     */
    override fun getSelectedTool(): Int = getWidthOfParentLayout()
    override fun getToolCount(): Int = getHeightOfParentLayout()

    /** The view drawn into a new bitmap of the given size. */
    private fun viewSnapshot(view: View, width: Int, height: Int): Bitmap {
        // Sizes are raised to at least 1 because Bitmap.createBitmap rejects zero, as happens
        // before the tool view is laid out.
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** The bitmap scaled into a circle of the given diameter, inset by border on every side. */
    private fun circleCroppedBitmap(source: Bitmap, size: Int, border: Int): Bitmap {
        // The circle is painted first, then SRC_IN keeps the source only where the circle is. For
        // example, size 96 and border 8 give a radius-40 disc centred at 48, with the image drawn
        // into 8..88.
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        val inner = android.graphics.Rect(border, border, size - border, size - border)
        canvas.drawCircle(size / 2f, size / 2f, (size - 2 * border) / 2f, paint)
        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, null, inner, paint)
        return output
    }

    /**
     * Undo and redo marker for a shape change; the id lets the other stack receive an entry for
     * the same shape.
     */
    inner class ManualShapeObject {
        var shapeId: String? = null

        constructor()

        constructor(shapeId: String) {
            this.shapeId = shapeId
        }
    }

    /**
     * Marker for a stroke change; its undo and redo are delegated to paintView.
     */
    inner class PathObject {
        var path: String? = null

        constructor()
    }

    /**
     * Slides the preview frame right by translateWidth over 1.5 s. On end, including after a
     * cancel from onPreviewAnimDismissed, it clears the preview, snaps back to x = 0 and hides.
     */
    fun startPreviewSlideAnimation(translateWidth: Int) {
        if (fl_anim_slider != null) {
            preview_anim_slider = ObjectAnimator.ofFloat(fl_anim_slider, "x", 0.0f, translateWidth.toFloat())
            preview_anim_slider!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    previewPaintView!!.clearCanvas()
                    fl_anim_slider!!.x = 0.0f
                    fl_anim_slider!!.visibility = View.GONE
                }
            })
            preview_anim_slider!!.duration = 1500
            preview_anim_slider!!.start()
        }
    }

    /**
     * Moves the slider to the tool's saved progress, with the given colour or the eraser's fixed
     * colour, and returns that progress; returns -1 for any other view.
     */
    private fun setSeekBar(v: View, selectedColor: Int): Int {
        when (v.id) {
            R.id.pen -> {
                setSeekBarColor(selectedColor, userPreferences.getPenWidth())
                return userPreferences.getPenWidth()
            }

            R.id.pencil -> {
                setSeekBarColor(selectedColor, userPreferences.getPencilWidth())
                return userPreferences.getPencilWidth()
            }

            R.id.highlighter -> {
                setSeekBarColor(selectedColor, userPreferences.getMarkerWidth())
                return userPreferences.getMarkerWidth()
            }

            R.id.eraser -> {
                setSeekBarColor(mActivity!!.resources.getColor(R.color.current_brush_color), userPreferences.getEraserWidth())
                return userPreferences.getEraserWidth()
            }

        }
        return -1
    }

    fun onSwipeDownListener() {
        setFullScreen()
    }

    /**
     * Enters fullscreen: builds a round icon of the current brush at twice the icon view's width,
     * then slides the toolbar up and the tool panel down. Once paintView exists, it needs
     * brushesFragment.
     */
    fun setFullScreen() {
        if (paintView != null) {

            val previewBrush = brushesFragment!!.updateToolPreview(brushesFragment!!.getSelectedColor(),
                    currentStrokeSize)
            val selectedView = brushesFragment!!.getSelectedView()!!

            val brushSnapshot = viewSnapshot((previewBrush as View),
                    selectedView.width, selectedView.height)
            val size = selectedBrushView!!.width * 2
            val brushCircleSnapshot = circleCroppedBitmap(brushSnapshot,
                    size, mActivity!!.resources.getDimension(R.dimen.sketch_preview_circle_border).toInt() * 4)

            selectedBrushView!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
            selectedBrushView!!.setImageBitmap(brushCircleSnapshot)
            selectedBrushView!!.background = BitmapDrawable(mActivity!!.resources, preview_bg_circle_bitmap)
            selectedBrushView!!.visibility = View.VISIBLE
        }
        val animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_to_top)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The toolbar leaves the layout only after its slide-up finishes, unlike
                // slideToBottom, which hides first.
                tool_bar_layout!!.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        tool_bar_layout!!.startAnimation(animation)
        slideToBottom(handDrawControlsLayout)
    }

    private fun slideToBottom(view: View?) {
        if (view != null) {
            val animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_to_bottom)
            view.visibility = View.GONE
            view.startAnimation(animation)
        }
    }

    fun setSeekBarColor(newColor: Int, strokeSize: Int) {
        // Skipped until the stroke popup views are bound. Setting the progress fires
        // onProgressChanged, which redraws the previews.
        if (stroke_width_container != null) {
            strokeCircleView!!.setPreviewColor(mActivity!!, newColor)
            stroke_SeekBar!!.progress = strokeSize
        }
    }

    private fun showStrokePopUp(v: View) {

        // The shadow and panel are shown before the already-shown check, so a second call only
        // shows them again.
        popupShadowLayout!!.visibility = View.VISIBLE
        sketchNoteMainContainer!!.visibility = View.VISIBLE
        val tooltipWidth = mActivity!!.resources.getDimension(R.dimen.tool_tip_width).toInt()
        val tooltipHeight = mActivity!!.resources.getDimension(R.dimen.tool_tip_height).toInt()
        if (tooltip != null)
            if (tooltip!!.isShown) {
                return
            }
        tooltip = Tooltip.Builder(mActivity!!)
                .anchor(v, 1)
                .content(strokeWidthPopup!!)
                .into(sketch_main_container!! as ViewGroup)
                .withListener(popUpDismissListener!!)
                .withTip(Tooltip.Tip(tooltipWidth, tooltipHeight, mActivity!!.resources.getColor(R.color.color_picker_bg)))
                .show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only tablets rescale the canvas and reapply the stored width for the current brush here.
        if (isTablet) {
            if (paintView != null) {
                paintView!!.rescaleBitmap()
                paintView!!.strokeSize = (currentBrushStrokeWidth)
                if (paintView!!.getPaintMode() == 33)
                    // The pencil's separate width is kept in step with the new stroke size.
                    paintView!!.setPencilWidth(paintView!!.getStrokeSize())
            }
            if (brushesFragment != null) {
                brushesFragment!!.positionBrushLayout()
            }
        }
    }

    /**
     * Alert dialog to ask the user if he wants to save the changes that was made before closing the fragment
     */
    fun showDiscardAlert() {
        // Asks only when there are changes; without changes the activity finishes with no result
        // set.
        if (isSaveSketchInTextOrImageNote()) {
            val builder = AlertDialog.Builder(ContextThemeWrapper(mActivity,
                    R.style.AlertDialogTheme))
            builder.setCancelable(true)
            builder.setTitle(getString(R.string.discard_dialog_title))
            builder.setMessage(getString(R.string.discard_dialog_msg))
            // Keep changes runs the normal save, which finishes the activity on success.
            builder.setPositiveButton(R.string.keep_changes) { dialog, which -> saveSketchNote() }
            builder.setNegativeButton(R.string.discard) { dialog, which ->
                mActivity!!.setResult(Activity.RESULT_CANCELED)
                mActivity!!.finish()
            }
            builder.show()

        } else {
            mActivity!!.finish()
        }
    }

    /**
     * Adds one dp per 17 steps of progress above the 3 dp minimum, clamped to 10 in dp before
     * dpToPx. Progress 0 gives 3, 50 gives 2 + 3 = 5, and 125 gives 7 + 3 = 10.
     */
    protected fun getPencilStrokeWidth(seekbarProgress: Int): Int {
        val stroke = seekbarProgress / 17
        var strokeSize = stroke + MIN_PENCIL_STROKE_WIDTH
        if (strokeSize > MAX_PENCIL_STROKE_WIDTH) strokeSize = MAX_PENCIL_STROKE_WIDTH else if (strokeSize < MIN_PENCIL_STROKE_WIDTH) strokeSize = MIN_PENCIL_STROKE_WIDTH
        return DisplayUtils.dpToPx(mActivity!!, strokeSize)
    }

    /**
     * One dp per 13 steps from 1: 125 gives 9 + 1 = 10, the maximum, and 26 gives 3.
     */
    protected fun getPenStrokeWidth(seekbarProgress: Int): Int {
        val stroke = seekbarProgress / 13
        var strokeSize = stroke + MIN_PEN_STROKE_WIDTH
        if (strokeSize > MAX_PEN_STROKE_WIDTH) strokeSize = MAX_PEN_STROKE_WIDTH else if (strokeSize < MIN_PEN_STROKE_WIDTH) strokeSize = MIN_PEN_STROKE_WIDTH
        return DisplayUtils.dpToPx(mActivity!!, strokeSize)
    }

    /**
     * One dp per 12 steps from 4: 125 gives 10 + 4 = 14, and 24 gives 6.
     */
    protected fun getMarkerStrokeWidth(seekbarProgress: Int): Int {
        val stroke = seekbarProgress / 12
        var strokeSize = stroke + MIN_MARKER_STROKE_WIDTH
        if (strokeSize > MAX_MARKER_STROKE_WIDTH) strokeSize = MAX_MARKER_STROKE_WIDTH else if (strokeSize < MIN_MARKER_STROKE_WIDTH) strokeSize = MIN_MARKER_STROKE_WIDTH
        return DisplayUtils.dpToPx(mActivity!!, strokeSize)
    }

    /**
     * One dp per 6 steps from 10: 125 gives 20 + 10 = 30, and 60 gives 20.
     */
    protected fun getEraserStrokeWidth(seekbarProgress: Int): Int {
        val stroke = seekbarProgress / 6
        var strokeSize = stroke + MIN_ERASER_STROKE_WIDTH
        if (strokeSize > MAX_ERASER_STROKE_WIDTH) strokeSize = MAX_ERASER_STROKE_WIDTH else if (strokeSize < MIN_ERASER_STROKE_WIDTH) strokeSize = MIN_ERASER_STROKE_WIDTH
        return DisplayUtils.dpToPx(mActivity!!, strokeSize)
    }

    private fun getBitmapUtils(): BitmapUtils {
        if (bitmapUtils == null) {
            bitmapUtils = BitmapUtils(mActivity!!)
        }
        return bitmapUtils!!
    }

    /**
     * Hides the drawing controls when they are swiped down.
     */
    private inner class InitializeControlsTouchListener(context: Context) : View.OnTouchListener {
        /**
         * Minimum travel in pixels that counts as a swipe rather than a tap.
         */
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downY = 0f

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> downY = event.rawY
                // Only a downward lift beyond the slop hides the controls. For example, slop 24
                // with down at 500 and up at 530 moves 30 and goes fullscreen. Returning true
                // consumes every touch this listener receives.
                MotionEvent.ACTION_UP -> if (event.rawY - downY > touchSlop) setFullScreen()
            }
            return true
        }
    }

    /**
     * Single page. getItem creates a new BrushesFragment, and instantiateItem points
     * brushesFragment at the page the pager shows, also one the fragment manager restored.
     */
    private inner class MyPagerAdapter internal constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
         * the page; with a single page, both branches build the same panel.
         */
        override fun getItem(pos: Int): Fragment {
            if (pos == 0) {
                brushesFragment = BrushesFragment()
                brushesFragment!!.setSketchToolsOnClickListener(this@SketchNoteFragment)
                return brushesFragment!!
            } else {
                brushesFragment = BrushesFragment()
                brushesFragment!!.setSketchToolsOnClickListener(this@SketchNoteFragment)
                return brushesFragment!!
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            if (fragment is BrushesFragment) {
                brushesFragment = fragment
                fragment.setSketchToolsOnClickListener(this@SketchNoteFragment)
            }
            return fragment
        }

        override fun getCount(): Int {
            return 1
        }
    }

    companion object {
        /** True when the device shows on-screen navigation keys. */
        private fun isNavigationBarPresent(context: Context): Boolean {
            // Looks up a framework boolean resource by name; id 0 means it does not exist, which
            // counts as no navigation bar.
            val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
            return id > 0 && context.resources.getBoolean(id)
        }


        /**
         * Returns the height for the color chooser based on orientation and whether device is tablet
         */
        fun getColorViewHeight(context: Context): Int {

            // A third of the screen's height in portrait, or of its width in landscape. Phones add
            // the color_view_height dimen; tablets subtract it only when there is no navigation
            // bar. For example, a 1920 px tall phone in portrait gives 640 plus the dimen.
            val displayMetrics = context.resources.displayMetrics
            var colorViewHeight = displayMetrics.heightPixels / 3
            when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> colorViewHeight = displayMetrics.heightPixels / 3
                Configuration.ORIENTATION_LANDSCAPE -> colorViewHeight = displayMetrics.widthPixels / 3
            }
            if (DisplayUtils.isTablet(context)) {
                if (!isNavigationBarPresent(context)) {
                    colorViewHeight -= context.resources.getDimension(R.dimen.color_view_height).toInt()
                }
            } else {
                colorViewHeight += context.resources.getDimension(R.dimen.color_view_height).toInt()
            }
            return colorViewHeight
        }

        /**
         * Top of the slider scale shared by every tool.
         */
        const val MAX_SEEKBAR_SIZE = 125

        /**
         * Widths are in dp; the helpers clamp to each MIN..MAX pair before converting to pixels.
         */
        const val MAX_PENCIL_STROKE_WIDTH = 10
        const val MIN_PENCIL_STROKE_WIDTH = 3

        const val MAX_PEN_STROKE_WIDTH = 10
        const val MIN_PEN_STROKE_WIDTH = 1

        const val MAX_MARKER_STROKE_WIDTH = 14
        const val MIN_MARKER_STROKE_WIDTH = 4

        const val MAX_ERASER_STROKE_WIDTH = 30
        const val MIN_ERASER_STROKE_WIDTH = 10
    }
}

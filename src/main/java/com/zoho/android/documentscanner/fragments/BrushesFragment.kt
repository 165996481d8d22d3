/*
 * Runs the brush and shape toolbar of a sketch screen: a two-page pager of draw-tool and
 * shape-tool pages, four tool views (pencil, pen, marker, eraser) whose nib images follow saved
 * sizes and colors, an eight-swatch brush palette, and a shape format panel with its own eight
 * swatches, fill/outline tabs, and thickness and opacity bars. Swatch clicks read the swatch's
 * background tint and send that color either to the sketch listener or to the ManualShapeSDK,
 * depending on showingFormatForDetectedShape. selectedView, selectedColor and the detected-shape
 * indexes are shared state read by most handlers. onCreateView must run before onViewCreated, and
 * the detected-shape flag and indexes must be set before onShapeSelected is called.
 */
package com.zoho.android.documentscanner.fragments

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.BrushLayoutBinding
import com.zoho.android.documentscanner.databinding.ShapeFormatLayoutBinding
import com.zoho.android.documentscanner.interfaces.ColorChangeListener
import com.zoho.android.documentscanner.interfaces.SketchDrawToolsOnClickListener
import com.zoho.android.documentscanner.interfaces.SketchShapeToolsOnClickListener
import com.zoho.android.documentscanner.interfaces.SketchToolsOnClickListener
import com.zoho.android.documentscanner.shapeannotation.ManualShapeSDK
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import android.util.Log
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.iapps.OnEventType

/**
 * One instance serves as click and long-click handler for the tool views and swatches, as draw-
 * and shape-tool callback for the two pager pages, as color picker callback and as ManualShapeSDK
 * callback.
 */
class BrushesFragment : BaseFragment(), View.OnClickListener, View.OnLongClickListener,
    SketchDrawToolsOnClickListener, SketchShapeToolsOnClickListener,
    ColorChangeListener {
    // The number of pages shown in the tool pager.
    private val NUM_PAGES = 2
    /**
     * Tool container views looked up in onViewCreated; they are dereferenced with !!, so they can
     * only be used after onViewCreated has run.
     */
    private var pencilView: RelativeLayout? = null
    private var penView: RelativeLayout? = null
    private var markerView: RelativeLayout? = null
    private var eraserView: RelativeLayout? = null
    private var entire_brush_layout: LinearLayout? = null
    private var brush_mainlayout: RelativeLayout? = null
    /**
     * The ...Nib views receive the handle drawable tinted with the brush color, while the ...Body
     * and ...NibTip views receive untinted drawables.
     */
    private var imgPencilNib: ImageView? = null
    private var imgPenNib: ImageView? = null
    private var imgMarkerNib: ImageView? = null
    private var imgEraser: ImageView? = null
    private var imgPencilBody: ImageView? = null
    private var imgPenBody: ImageView? = null
    private var imgMarkerBody: ImageView? = null
    private var imgPencilNibTip: ImageView? = null
    private var imgPenNibTip: ImageView? = null
    private var imgMarkerNibTip: ImageView? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: BrushLayoutBinding
    /**
     * The shape format panel included in mBinding; it is public so other classes can reach the
     * panel's views.
     */
    lateinit var shapeFormatLayoutBinding: ShapeFormatLayoutBinding
    private var diff_pencil_nib = 0
    private var diff_pen_nib = 0
    private var diff_marker_nib = 0
    private var diff_eraser_size = 0
    /**
     * Renames the JVM setter so it does not clash with the explicit setSketchToolsOnClickListener
     * function below, which has the same JVM signature. When this is null, most callbacks are
     * skipped, but a few members dereference it with !!.
     */
    @set:JvmName("setSketchToolsOnClickListenerProp")
    var sketchToolsOnClickListener: SketchToolsOnClickListener? = null
    /**
     * Created lazily by the pager adapter and then reused for every later createFragment call on
     * page 0.
     */
    private var brushDrawToolFragment: BrushDrawToolFragment? = null

    /**
     * Created by initBrushShapeToolFragment; hideShapeFormatIfShown treats a non-null value as a
     * sign that the shape page exists.
     */
    private var brushShapeToolFragment: BrushShapeToolFragment? = null

    /**
     * When true, the format panel edits a detected shape through the listener using
     * indexOfDetectedShape and indexOfDetectedShapePath. When false, it edits the shape selected
     * in the ManualShapeSDK. hideShapeFormat resets it to false.
     */
    var showingFormatForDetectedShape = false
    private var isMSFormatShown = false
    /**
     * Both indexes stay -1 until a caller sets them, and they are passed unchanged to the
     * listener's color and thickness callbacks.
     */
    var indexOfDetectedShape = -1
    var indexOfDetectedShapePath = -1
    /**
     * Colors read when the format panel opens or the custom shape picker is launched, kept
     * separately for detected (DS) and manual (MS) shapes.
     */
    var lastSavedColorForDS = 0
    var lastSavedColorForMS = 0
    private var imgUndo: ImageView? = null
    private var imgRedo: ImageView? = null

    // Define brush types
    companion object {
        /**
         * Nib type codes returned by getNibTypeForSize and matched in the set...NibImages and
         * setEraserImage methods.
         */
        const val THIN_NIB: Int = 80
        const val MEDIUM_NIB: Int = 81
        const val THICK_NIB: Int = 82
    }

    /**
     * Session nib types, written only when a set...Images call passes isUpdateSessionNib = true.
     * updateToolPreview falls back to them when it is called with size -1.
     */
    private var eraserType = 0
    private var markerNibType = 0
    private var penNibType = 0
    private var pencilNibType = 0
    /**
     * Reset to null at the start of each updateToolPreview call and then pointed at the previewed
     * tool's nib view.
     */
    private var preview_nib: ImageView? = null
    private var strokeWidthPopup: View? = null
    private var selectedYPosition: Float = 0f

    /**
     * Passing false means this fragment adds no items to the options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    /**
     * Inflates without a parent and caches the included shape format binding, so both bindings
     * exist before onViewCreated uses them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = BrushLayoutBinding.inflate(inflater)
        shapeFormatLayoutBinding = mBinding.shapeFormatContainer
        return mBinding.root
    }

    /**
     * Created in onViewCreated and, if still null, by getManualShapeSdk, always with this fragment
     * as the callback.
     */
    private var msSdk: ManualShapeSDK? = null
    /**
     * Color of the active brush, set by swatch clicks, tool selection, preset application and
     * changeCurrentBrushColor. It stays 0 until one of these runs.
     */
    private var selectedColor = 0
    /**
     * Last color reported through onColorChanged; onDarkModeChanged paints the eighth brush swatch
     * with it.
     */
    private var colorPickerSelectedColor = 0
    fun getSelectedColor(): Int {
        return selectedColor
    }

    /**
     * Explicit setter kept alongside the property; it assigns the same backing field.
     */
    fun setSketchToolsOnClickListener(sketchToolsOnClickListener: SketchToolsOnClickListener) {
        this.sketchToolsOnClickListener = sketchToolsOnClickListener
    }

    /**
     * The order of steps matters. First the views are found, then the pager is wired, then
     * listeners are registered, then nib images are drawn from saved preferences, then the saved
     * brush's swatch is highlighted, then the format panel controls are set up. Only at the end is
     * the editable layout reported, so the listener must already be set at that point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mActivity!! throws if the base fragment has no activity reference yet.
        msSdk = ManualShapeSDK(mActivity!!, this)
        // Numeric resource ids are passed directly. They must exist in the inflated layout, or the
        // lookup returns null and a later !! throws.
        brush_mainlayout = view.findViewById(2131362168)
        entire_brush_layout = view.findViewById(2131362826)
        pencilView = view.findViewById(R.id.pencil)
        penView = view.findViewById(R.id.pen)
        markerView = view.findViewById(R.id.highlighter)
        eraserView = view.findViewById(R.id.eraser)
        // These two views are looked up in the activity's hierarchy rather than the fragment view.
        // On tablets they are dereferenced with !!, so the activity layout must contain them.
        imgUndo = activity?.findViewById(2131364838)
        imgRedo = activity?.findViewById(2131364836)
        imgPencilNib = view.findViewById(R.id.ivPencilNib)
        imgPenNib = view.findViewById(R.id.ivPenNib)
        imgMarkerNib = view.findViewById(R.id.ivMarkerNib)
        imgEraser = view.findViewById(R.id.ivEraser)
        imgPencilBody = view.findViewById(R.id.ivPencilBody)
        imgPenBody = view.findViewById(R.id.ivPenBody)
        imgMarkerBody = view.findViewById(R.id.ivMarkerBody)
        imgPencilNibTip = view.findViewById(R.id.ivPencilNibTip)
        imgPenNibTip = view.findViewById(R.id.ivPenNibTip)
        imgMarkerNibTip = view.findViewById(R.id.ivMarkerNibTip)
        viewPager = view.findViewById(2131362169)
        tabLayout = mBinding.tabLayout
        // Instantiate a ViewPager and a PagerAdapter.
        val pagerAdapter: ScreenSlidePagerAdapter = ScreenSlidePagerAdapter(mActivity!!)
        viewPager.setAdapter(pagerAdapter)
        // The configuration lambda is empty, so the tabs get no text or icon from here. attach()
        // creates one tab per adapter page, which is two.
        val tabLayoutMediator: TabLayoutMediator =
            TabLayoutMediator(tabLayout, viewPager) { tab, position -> }
        tabLayoutMediator.attach()
        if (DisplayUtils.isTablet(mActivity?.getBaseContext()!!)) {
            imgUndo!!.visibility = View.VISIBLE
            imgRedo!!.visibility = View.VISIBLE
        }
        // Every tool view sends both taps and long presses to this fragment. onLongClick either
        // reports the already selected tool or falls through to onClick.
        pencilView!!.setOnClickListener(this)
        penView!!.setOnClickListener(this)
        markerView!!.setOnClickListener(this)
        eraserView!!.setOnClickListener(this)
        pencilView!!.setOnLongClickListener(this)
        penView!!.setOnLongClickListener(this)
        markerView!!.setOnLongClickListener(this)
        eraserView!!.setOnLongClickListener(this)
        diff_pencil_nib = 2
        diff_pen_nib = 3
        diff_marker_nib = 3
        diff_eraser_size = 6
        // Widths are zero before the first layout pass, so centering waits for onGlobalLayout. The
        // listener then removes itself so the centering runs only once.
        brush_mainlayout!!.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                positionBrushLayout()
                brush_mainlayout!!.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
        // The first seven brush swatches apply their own tint. colorEight opens the color picker
        // instead.
        mBinding.colorOne.setOnClickListener(this)
        mBinding.colorTwo.setOnClickListener(this)
        mBinding.colorThree.setOnClickListener(this)
        mBinding.colorFour.setOnClickListener(this)
        mBinding.colorFive.setOnClickListener(this)
        mBinding.colorSix.setOnClickListener(this)
        mBinding.colorSeven.setOnClickListener(this)
        mBinding.colorEight.setOnClickListener(this)

        // The shape panel swatches follow the same split: seven fixed colors and an eighth that
        // opens the picker.
        shapeFormatLayoutBinding.msColorOne.setOnClickListener(this)
        shapeFormatLayoutBinding.msColorTwo.setOnClickListener(this)
        shapeFormatLayoutBinding.msColorThree.setOnClickListener(this)
        shapeFormatLayoutBinding.msColorFour.setOnClickListener(this)
        shapeFormatLayoutBinding.msColorFive.setOnClickListener(this)
        shapeFormatLayoutBinding.msColorSix.setOnClickListener(this)
        shapeFormatLayoutBinding.msColorSeven.setOnClickListener(this)
        shapeFormatLayoutBinding.msColorEight.setOnClickListener(this)
        // Draws each tool's initial look from saved size and color and records the session nib
        // type. For example, a saved pencilSize of 50 falls in 41..82 and gives MEDIUM_NIB.
        setPencilNibImages(
            getNibTypeForSize(getUserPreferences().pencilSize),
            getUserPreferences().getPencilColor(),
            imgPencilNib,
            imgPencilBody,
            imgPencilNibTip,
            true
        )
        setPenNibImages(
            getNibTypeForSize(getUserPreferences().penSize),
            getUserPreferences().getPenColor(),
            imgPenNib,
            imgPenBody,
            imgPenNibTip,
            true
        )
        setMarkerNibImages(
            getNibTypeForSize(getUserPreferences().markerSize),
            getUserPreferences().getMarkerColor(),
            imgMarkerNib,
            imgMarkerBody,
            imgMarkerNibTip,
            true
        )
        setEraserImage(getNibTypeForSize(getUserPreferences().eraserSize), imgEraser, true)
        // The stored brush id decides which saved color seeds selectedColor: 22 reads the pen
        // color, 33 the pencil color and 44 the marker color. Any other value leaves selectedColor
        // at 0 and highlights no swatch.
        val brushId = getUserPreferences().getInt(33, "brushId")
        when (brushId) {
            22 -> {
                selectedColor = getUserPreferences().getPenColor()
                highlightMatchingColor(selectedColor)
            }

            33 -> {
                selectedColor = getUserPreferences().getPencilColor()
                highlightMatchingColor(selectedColor)
            }

            44 -> {
                selectedColor = getUserPreferences().getMarkerColor()
                highlightMatchingColor(selectedColor)
            }
        }
        // The check listener ignores changes while a detected shape is shown or right after
        // onShapeRedo has set isCheckedForCondition. It clears that flag after any outline or fill
        // change, so only one change is suppressed. setChecked calls from updateShapeFillOptions
        // also reach this listener whenever they change the checked button.
        shapeFormatLayoutBinding.msFillTab.setOnCheckedChangeListener(
            RadioGroup.OnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
                if (checkedId == shapeFormatLayoutBinding.msOutline.getId()) {
                    if (!showingFormatForDetectedShape && !isCheckedForCondition) {
                        // The stroke is reset on the outline tab, and then the panel shows opacity
                        // for filled shapes or thickness for unfilled ones.
                        getManualShapeSdk().resetShapeStroke()
                        if (getManualShapeSdk().hasSelectedFill()) {
                            shapeFormatLayoutBinding.opacityLayout.setVisibility(View.VISIBLE)
                            shapeFormatLayoutBinding.thicknessLayout.setVisibility(View.GONE)
                        } else {
                            shapeFormatLayoutBinding.opacityLayout.setVisibility(View.GONE)
                            shapeFormatLayoutBinding.thicknessLayout.setVisibility(View.VISIBLE)
                        }
                    }
                    isCheckedForCondition = false
                } else if (checkedId == shapeFormatLayoutBinding.msFill.getId()) {
                    if (!showingFormatForDetectedShape && !isCheckedForCondition) {
                        // On the fill tab the SDK call runs first, so hasSelectedFill and the
                        // alpha read below see the shape's state after that call.
                        getManualShapeSdk().clearShapeFill()
                        if (getManualShapeSdk().hasSelectedFill()) {
                            shapeFormatLayoutBinding.opacityLayout.setVisibility(View.VISIBLE)
                            shapeFormatLayoutBinding.thicknessLayout.setVisibility(View.GONE)
                        } else {
                            shapeFormatLayoutBinding.opacityLayout.setVisibility(View.GONE)
                            shapeFormatLayoutBinding.thicknessLayout.setVisibility(View.VISIBLE)
                        }
                        // Alpha is a fraction and the bar is a percentage. For example, alpha 0.4
                        // sets progress 40.
                        shapeFormatLayoutBinding.opacityBar.setProgress(
                            (100 * getManualShapeSdk().getSelectedShapeAlpha()).toInt()
                        )
                    }
                    isCheckedForCondition = false
                }
            })

        // The listener is told that the tools were hidden before the panel swaps back to the brush
        // container.
        shapeFormatLayoutBinding.closeFormatView.setOnClickListener(View.OnClickListener { view: View? ->
            if (sketchToolsOnClickListener != null) sketchToolsOnClickListener!!.onToolsHidden()
            hideShapeFormat()
        })

        // Deletion applies only to manual shapes. For a detected shape the button does nothing
        // here, and onShapeSelected also hides it.
        shapeFormatLayoutBinding.deleteShape.setOnClickListener(View.OnClickListener { view: View? ->
            if (!showingFormatForDetectedShape) {
                getManualShapeSdk().deleteSelectedShape()
                hideShapeFormat()
            }
        })


        shapeFormatLayoutBinding.thicknessBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // The shape is updated only when the drag ends, so each drag sends one change. A
            // manual shape gets half the progress as its stroke width, for example 40 gives 20f,
            // which matches onShapeSelected storing width × 2. A detected shape gets the raw
            // progress through onColorRgbChanged.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (!showingFormatForDetectedShape) {
                    getManualShapeSdk()
                        .updateStrokeWidth(shapeFormatLayoutBinding.thicknessBar.getProgress() / 2f, true, true)
                } else if (sketchToolsOnClickListener != null) {
                    sketchToolsOnClickListener!!.onColorRgbChanged(
                        shapeFormatLayoutBinding.thicknessBar.getProgress(),
                        indexOfDetectedShape,
                        indexOfDetectedShapePath
                    )
                }
            }
        })

        shapeFormatLayoutBinding.opacityBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Progress maps to alpha as progress / 100, for example 60 gives 0.6f. The bar has no
            // effect on detected shapes.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (!showingFormatForDetectedShape) {
                    getManualShapeSdk()
                        .updateShapeAlpha(shapeFormatLayoutBinding.opacityBar.getProgress() / 100f, true, false, true)
                }
            }
        })
        // Reports the SDK's editable layout to the listener; if the listener is not set yet,
        // nothing is reported.
        onShapeToolsAttached(getManualShapeSdk().getEditableLayout())
    }

    /**
     * view!! throws on a null view. Dispatch is by view id, so any view sharing a swatch id
     * triggers the same action.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.colorEight -> {
                // The custom brush color is ignored while the eraser is the selected tool.
                if (selectedView != null && selectedView!!.id == R.id.eraser) return
                if (sketchToolsOnClickListener != null) {
                    sketchToolsOnClickListener!!.onEraseClicked()
                }
                // The picker opens with the current brush color, and this fragment receives the
                // result through onColorChanged.
                val extras = Bundle()
                extras.putInt("color", selectedColor)
                val colorPickerFragment: ColorPickerFragment = ColorPickerFragment()
                colorPickerFragment.setArguments(extras)
                colorPickerFragment.setColorChangeListener(this)
                colorPickerFragment.show(requireFragmentManager(), "dialog")
            }

            // The picker's start color comes from the listener's getToolIndex for a detected
            // shape, or from a color resource when there is no listener. For a manual shape it
            // comes from the SDK's selected shape. The result is kept as the last saved color for
            // that kind of shape.
            R.id.ms_color_eight -> {
                val savedColor: Int
                if (showingFormatForDetectedShape) {
                    if (sketchToolsOnClickListener != null) savedColor =
                        sketchToolsOnClickListener!!.getToolIndex(indexOfDetectedShapePath)
                    else savedColor = mActivity!!.getColor(2131099727)
                    lastSavedColorForDS = savedColor
                } else {
                    savedColor = getManualShapeSdk().getSelectedShapeColor()
                    lastSavedColorForMS = savedColor
                }
                if (sketchToolsOnClickListener != null) {
                    sketchToolsOnClickListener!!.onEraseClicked()
                }
                val extras = Bundle()
                extras.putInt("color", savedColor)
                val colorPickerFragment: ColorPickerFragment = ColorPickerFragment()
                colorPickerFragment.setArguments(extras)
                // An anonymous listener is used so that picker results go to the shape rather than
                // the brush. For manual shapes, the fill tab decides whether the color applies to
                // fill or to stroke.
                colorPickerFragment.setColorChangeListener(object : ColorChangeListener {
                    override fun onColorSelected(color: Int) {
                    }

                    override fun onColorChanged(color: Int, isFromPicker: Boolean, applyColor: Boolean) {
                        colorPickerSelectedColorForManualShape = color
                        highlightMatchingShapeColor(color)
                        if (showingFormatForDetectedShape) {
                            if (sketchToolsOnClickListener != null) {
                                sketchToolsOnClickListener!!.onRgbChanged(
                                    color,
                                    indexOfDetectedShape,
                                    indexOfDetectedShapePath
                                )
                            }
                        } else {
                            getManualShapeSdk().updateShapeColor(
                                color,
                                (shapeFormatLayoutBinding.msFillTab.getCheckedRadioButtonId()
                                        ==
                                        shapeFormatLayoutBinding.msFill.getId()),
                                true
                            )
                        }
                    }

                    override fun onDarkModeChanged(isDark: Boolean) {
                    }

                    override fun onColorPreviewChanged(color: Int) {
                    }
                })
                // Keep the initial color together with the manual shape flag
                val extraForMS = Bundle(extras)
                extraForMS.putBoolean("IsForManualShape", true)
                colorPickerFragment.setArguments(extraForMS)
                colorPickerFragment.show(requireFragmentManager(), "dialog")
            }

            // Fixed shape swatches pass the color view whose tint is applied and the selector
            // shown as the selection marker.
            R.id.ms_color_one -> applyShapeColor(
                shapeFormatLayoutBinding.msColorViewOne,
                shapeFormatLayoutBinding.msViewOneSelector
            )

            R.id.ms_color_two -> applyShapeColor(
                shapeFormatLayoutBinding.msColorViewTwo,
                shapeFormatLayoutBinding.msViewTwoSelector
            )

            R.id.ms_color_three -> applyShapeColor(
                shapeFormatLayoutBinding.msColorViewThree,
                shapeFormatLayoutBinding.msViewThreeSelector
            )

            R.id.ms_color_four -> applyShapeColor(
                shapeFormatLayoutBinding.msColorViewFour,
                shapeFormatLayoutBinding.msViewFourSelector
            )

            R.id.ms_color_five -> applyShapeColor(
                shapeFormatLayoutBinding.msColorViewFive,
                shapeFormatLayoutBinding.msViewFiveSelector
            )

            R.id.ms_color_six -> applyShapeColor(
                shapeFormatLayoutBinding.msColorViewSix,
                shapeFormatLayoutBinding.msViewSixSelector
            )

            R.id.ms_color_seven -> applyShapeColor(
                shapeFormatLayoutBinding.msColorViewSeven,
                shapeFormatLayoutBinding.msViewSevenSelector
            )

            // Fixed brush swatches pass the color view whose tint becomes the brush color and the
            // selector to show.
            R.id.colorOne -> applyBrushColor(mBinding.colorViewOne, mBinding.viewOneSelector)

            R.id.colorTwo -> applyBrushColor(mBinding.colorViewTwo, mBinding.viewTwoSelector)
            R.id.colorThree -> applyBrushColor(mBinding.colorViewThree, mBinding.viewThreeSelector)
            R.id.colorFour -> applyBrushColor(mBinding.colorViewFour, mBinding.viewFourSelector)
            R.id.colorFive -> applyBrushColor(mBinding.colorViewFive, mBinding.viewFiveSelector)
            R.id.colorSix -> applyBrushColor(mBinding.colorViewSix, mBinding.viewSixSelector)
            R.id.colorSeven -> applyBrushColor(mBinding.colorViewSeven, mBinding.viewSevenSelector)
        }
    }

    /**
     * Does nothing while the eraser is selected. Otherwise it marks the swatch, takes the tint's
     * default color as selectedColor and forwards it only when the listener is a
     * SketchNoteFragment; for any other listener the as? cast gives null and nothing is sent. In
     * that forwarding case selectedView must be non-null because of the !!.
     */
    fun applyBrushColor(colorView: View, selectorView: View?) {
        if (selectedView == null || selectedView!!.id != R.id.eraser) {
            updateColorSelection(selectorView)
            @SuppressLint("RestrictedApi") val color: Int =
                colorView.getBackgroundTintList()!!.defaultColor
            Log.e("color", color.toString())
            Log.e("color", selectedView?.id.toString())
            selectedColor = color
            if (sketchToolsOnClickListener != null) {
                (sketchToolsOnClickListener as? SketchNoteFragment)?.onSketchColorChange(selectedView!!, color)
            }
        }
    }

    /**
     * Shows the active selector and hides the other seven. colorViewEight stays visible only when
     * the eighth selector is the active one. With null, all eight selectors are hidden and
     * colorViewEight keeps its visibility.
     */
    fun updateColorSelection(activeSelector: View?) {
        val allViews: Array<View> = arrayOf(
            mBinding.viewOneSelector,
            mBinding.viewTwoSelector,
            mBinding.viewThreeSelector,
            mBinding.viewFourSelector,
            mBinding.viewFiveSelector,
            mBinding.viewSixSelector,
            mBinding.viewSevenSelector,
            mBinding.viewEightSelector
        )
        val allSelectors = allViews.toMutableList()
        if (activeSelector != null) {
            activeSelector.setVisibility(View.VISIBLE)
            allSelectors.remove(activeSelector)
            if (mBinding.viewEightSelector != activeSelector) mBinding.colorViewEight.setVisibility(
                View.GONE
            )
            else mBinding.colorViewEight.setVisibility(View.VISIBLE)
        }
        for (selector in allSelectors) {
            selector.setVisibility(View.GONE)
        }
    }

    /**
     * Same selection rule as updateColorSelection, applied to the shape panel's selectors and its
     * eighth color view.
     */
    fun updateShapeSelection(activeSelector: View?) {
        val allViews: Array<View> = arrayOf(
            shapeFormatLayoutBinding.msViewOneSelector,
            shapeFormatLayoutBinding.msViewTwoSelector,
            shapeFormatLayoutBinding.msViewThreeSelector,
            shapeFormatLayoutBinding.msViewFourSelector,
            shapeFormatLayoutBinding.msViewFiveSelector,
            shapeFormatLayoutBinding.msViewSixSelector,
            shapeFormatLayoutBinding.msViewSevenSelector,
            shapeFormatLayoutBinding.msViewEightSelector
        )
        val allSelectors = allViews.toMutableList()
        if (activeSelector != null) {
            activeSelector.setVisibility(View.VISIBLE)
            allSelectors.remove(activeSelector)
            if (shapeFormatLayoutBinding.msViewEightSelector != activeSelector) shapeFormatLayoutBinding.msColorViewEight.setVisibility(
                View.GONE
            )
            else shapeFormatLayoutBinding.msColorViewEight.setVisibility(View.VISIBLE)
        }
        for (selector in allSelectors) {
            selector.setVisibility(View.GONE)
        }
    }

    /**
     * With MAX_SEEKBAR_SIZE 125, the integer thresholds are 41 and 83. So 0..40 gives THIN_NIB,
     * 41..82 gives MEDIUM_NIB, and 83 or more gives THICK_NIB. Negative sizes fail both checks and
     * also give THICK_NIB.
     */
    fun getNibTypeForSize(sizeP: Int): Int {
        if (sizeP < MAX_SEEKBAR_SIZE / 3 && sizeP >= 0) {
            return THIN_NIB
        } else if (sizeP >= MAX_SEEKBAR_SIZE / 3 && sizeP < MAX_SEEKBAR_SIZE * 2 / 3) {
            return MEDIUM_NIB
        }
        return THICK_NIB
    }

    private val brushUnselectAlphaValue: Float = 0.5f

    /**
     * Requires selectedView to be non-null. It redraws the selected tool in colorId; size -1
     * reuses the session nib type, and any other size is mapped through getNibTypeForSize.
     * isUpdateSessionNib is false, so the session type is left unchanged. Returns the tool's
     * container, or null for an unrecognised id.
     */
    fun updateToolPreview(colorId: Int, size: Int): RelativeLayout? {
        var selected: RelativeLayout? = null
        preview_nib = null
        when (selectedView!!.id) {
            R.id.pencil -> {
                selected = mBinding.pencil
                preview_nib = mBinding.ivPencilNib
                val pencilBody: ImageView = mBinding.ivPencilBody
                val pencilNib: ImageView = mBinding.ivPencilNibTip
                if (size != -1) setPencilNibImages(
                    getNibTypeForSize(size), colorId, preview_nib,
                    pencilBody, pencilNib, false
                )
                else setPencilNibImages(
                    pencilNibType, colorId, preview_nib, pencilBody,
                    pencilNib, false
                )
            }

            R.id.pen -> {
                selected = mBinding.pen
                preview_nib = mBinding.ivPenNib
                val penBody: ImageView = mBinding.ivPenBody
                val penNib: ImageView = mBinding.ivPenNibTip
                if (size != -1) setPenNibImages(
                    getNibTypeForSize(size), colorId, preview_nib,
                    penBody, penNib, false
                )
                else setPenNibImages(
                    penNibType, colorId, preview_nib, penBody, penNib,
                    false
                )
            }

            R.id.highlighter -> {
                selected = mBinding.highlighter
                preview_nib = mBinding.ivMarkerNib
                val markerBody: ImageView = mBinding.ivMarkerBody
                val markerNib: ImageView = mBinding.ivMarkerNibTip
                if (size != -1) setMarkerNibImages(
                    getNibTypeForSize(size), colorId, preview_nib,
                    markerBody, markerNib, false
                )
                else setMarkerNibImages(
                    markerNibType, colorId, preview_nib, markerBody,
                    markerNib, false
                )
            }

            R.id.eraser -> {
                selected = mBinding.eraser
                val eraserImage: ImageView = mBinding.ivEraser
                if (size != -1) setEraserImage(getNibTypeForSize(size), eraserImage, false)
                else setEraserImage(eraserType, eraserImage, false)
            }
        }
        return selected
    }

    /**
     * Unknown nib types get the same drawable as THIN_NIB, but when isUpdateSessionNib is true the
     * raw nibSize is still stored as eraserType.
     */
    fun setEraserImage(nibSize: Int, eraser: ImageView?, isUpdateSessionNib: Boolean) {
        when (nibSize) {
            THIN_NIB -> eraser!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231021))
            MEDIUM_NIB -> eraser!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231019))
            THICK_NIB -> eraser!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231020))
            else -> eraser!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231021))
        }
        if (isUpdateSessionNib) {
            eraserType = nibSize
        }
    }

    /**
     * Only the handle drawable is tinted, and SRC_ATOP applies the color only where that drawable
     * already has pixels. The body and tip keep their own colors. Unknown nib types fall back to
     * the thin set.
     */
    fun setPencilNibImages(
        nibSize: Int, colorId: Int, pencil: ImageView?, pencilBody: ImageView?,
        pencilNib: ImageView?, isUpdateSessionNib: Boolean
    ) {
        when (nibSize) {
            THIN_NIB -> {
                val pencilHandle: Drawable =
                    mActivity!!.getResources().getDrawable(2131231725)
                pencilHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                pencil!!.setImageDrawable(pencilHandle)
                pencilBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231724))
                pencilNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231726))
            }

            MEDIUM_NIB -> {
                val pencilHandle: Drawable =
                    mActivity!!.getResources().getDrawable(2131231719)
                pencilHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                pencil!!.setImageDrawable(pencilHandle)
                pencilBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231718))
                pencilNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231720))
            }

            THICK_NIB -> {
                val pencilHandle: Drawable =
                    mActivity!!.getResources().getDrawable(2131231722)
                pencilHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                pencil!!.setImageDrawable(pencilHandle)
                pencilBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231721))
                pencilNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231723))
            }

            else -> {
                val pencilHandle: Drawable =
                    mActivity!!.getResources().getDrawable(2131231725)
                pencilHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                pencil!!.setImageDrawable(pencilHandle)
                pencilBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231724))
                pencilNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231726))
            }
        }
        if (isUpdateSessionNib) {
            pencilNibType = nibSize
        }
    }

    /**
     * Same structure as setPencilNibImages, using the pen drawable sets and penNibType.
     */
    fun setPenNibImages(
        nibSize: Int, colorId: Int, pen: ImageView?, penBody: ImageView?,
        penNib: ImageView?, isUpdateSessionNib: Boolean
    ) {
        when (nibSize) {
            THIN_NIB -> {
                val penHandle: Drawable = mActivity!!.getResources().getDrawable(2131231707)
                penHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                pen!!.setImageDrawable(penHandle)
                penBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231706))
                penNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231708))
            }

            MEDIUM_NIB -> {
                val penHandle: Drawable = mActivity!!.getResources().getDrawable(2131231701)
                penHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                pen!!.setImageDrawable(penHandle)
                penBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231700))
                penNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231702))
            }

            THICK_NIB -> {
                val penHandle: Drawable = mActivity!!.getResources().getDrawable(2131231704)
                penHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                pen!!.setImageDrawable(penHandle)
                penBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231703))
                penNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231705))
            }

            else -> {
                val penHandle: Drawable = mActivity!!.getResources().getDrawable(2131231707)
                penHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                pen!!.setImageDrawable(penHandle)
                penBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231706))
                penNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231708))
            }
        }
        if (isUpdateSessionNib) {
            penNibType = nibSize
        }
    }

    /**
     * Same structure as setPencilNibImages, using the marker drawable sets and markerNibType.
     */
    fun setMarkerNibImages(
        nibSize: Int, colorId: Int, marker: ImageView?, markerBody: ImageView?,
        markerNib: ImageView?, isUpdateSessionNib: Boolean
    ) {
        when (nibSize) {
            THIN_NIB -> {
                val markerHandle: Drawable = mActivity!!.getResources().getDrawable(2131231575)
                markerHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                marker!!.setImageDrawable(markerHandle)
                markerBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231574))
                markerNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231576))
            }

            MEDIUM_NIB -> {
                val markerHandle: Drawable = mActivity!!.getResources().getDrawable(2131231569)
                markerHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                marker!!.setImageDrawable(markerHandle)
                markerBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231568))
                markerNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231570))
            }

            THICK_NIB -> {
                val markerHandle: Drawable = mActivity!!.getResources().getDrawable(2131231572)
                markerHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                marker!!.setImageDrawable(markerHandle)
                markerBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231571))
                markerNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231573))
            }

            else -> {
                val markerHandle: Drawable = mActivity!!.getResources().getDrawable(2131231575)
                markerHandle.setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
                marker!!.setImageDrawable(markerHandle)
                markerBody!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231574))
                markerNib!!.setImageDrawable(mActivity!!.getResources().getDrawable(2131231576))
            }
        }
        if (isUpdateSessionNib) {
            markerNibType = nibSize
        }
    }

    /**
     * Set by onDrawToolClicked and onDrawToolSelected. Other members compare its id with the tool
     * ids to decide eraser handling and preview targets.
     */
    private var selectedView: View? = null
    fun getSelectedView(): View? {
        return selectedView
    }

    /**
     * Requires a listener and a non-null view, since both are dereferenced with !!. The current
     * brush color is sent with the tool.
     */
    override fun onDrawToolLongClicked(view: View?) {
        Log.e("test", "long-click")
        sketchToolsOnClickListener!!.onToolSelected(view!!, getSelectedColor())
    }

    /**
     * Adds the four tool widths and a dimension resource, then centers that total in the usable
     * width. For example, a usable width of 1080 and a total of 640 gives a left margin of 220. If
     * the total is wider than the screen the margin goes negative. The new params also pin the
     * layout to the parent's bottom and replace any earlier params.
     */
    fun positionBrushLayout() {
        val toolsCumulativeWidth = ((pencilView!!.getWidth()
                + penView!!.getWidth()
                + markerView!!.getWidth()
                + eraserView!!.getWidth()
                + mActivity!!.getResources().getDimension(2131166377)).toInt())
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        params.leftMargin = (DisplayUtils.getUsableWidth(mActivity) - toolsCumulativeWidth) / 2
        entire_brush_layout!!.setLayoutParams(params)
    }

    /**
     * Turns gestures into this fragment's handlers. A confirmed single tap calls onClick, while a
     * long press or a double tap calls onLongClick, each with this class's own selectedView field
     * rather than the fragment's.
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private var selectedView: View? = null
        /**
         * Returning true from onDown lets the detector keep receiving the rest of the gesture.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            this@BrushesFragment.onLongClick(selectedView)
            super.onLongPress(e)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            this@BrushesFragment.onClick(selectedView)
            return super.onSingleTapConfirmed(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            this@BrushesFragment.onLongClick(selectedView)
            return true
        }
    }

    /**
     * Always returns true, so a long press never also produces a click. With no listener the press
     * is consumed with no action. Pressing the already selected view reports it through
     * onToolSelected, and any other view goes through onClick.
     */
    override fun onLongClick(view: View?): Boolean {
        if (sketchToolsOnClickListener == null) return true
        if (selectedView == view) {
            sketchToolsOnClickListener!!.onToolSelected(view!!, getSelectedColor())
            return true
        }
        onClick(view)
        return true
    }

    /**
     * Only logs the color; brush changes from the picker arrive through onColorChanged.
     */
    override fun onColorSelected(color: Int) {
        Log.e("color", color.toString())
    }

    /**
     * Keeps the color for onDarkModeChanged and forwards it and applyColor to the listener's
     * onOpacityChanged.
     */
    override fun onColorChanged(colorPickerSelectedColor: Int, isFromPicker: Boolean, applyColor: Boolean) {
        this.colorPickerSelectedColor = colorPickerSelectedColor
        if (sketchToolsOnClickListener != null) {
            sketchToolsOnClickListener!!.onOpacityChanged(colorPickerSelectedColor, applyColor)
        }
    }

    override fun onColorPreviewChanged(color: Int) {
    }

    /**
     * Saves the color under the tool's preference key and updates selectedColor only when it
     * differs from the saved value, so repeated calls with the same color write nothing. A null
     * selection or the eraser changes nothing.
     */
    fun changeCurrentBrushColor(color: Int) {
        Log.e("changeCurrentBrushColor", "true")
        if (selectedView != null) when (selectedView!!.id) {
            R.id.pencil -> {
                if (color != getUserPreferences().getPencilColor()) {
                    selectedColor = color
                    getUserPreferences().saveInt(color, "pencilColor")
                }
            }

            R.id.pen -> {
                if (color != getUserPreferences().getPenColor()) {
                    selectedColor = color
                    getUserPreferences().saveInt(color, "penColor")
                }
            }

            R.id.highlighter -> {
                if (color != getUserPreferences().getMarkerColor()) {
                    selectedColor = color
                    getUserPreferences().saveInt(color, "markerColor")
                }
            }

            R.id.eraser -> {}
        }
    }

    /**
     * Membership in manuallyDetectedLines, whose ids are only added, when a shape becomes visible.
     */
    override fun isShapeSelected(id: String): Boolean {
        return manuallyDetectedLines.contains(id)
    }

    /**
     * Only records the view; unlike onDrawToolSelected it loads no color and sends nothing to the
     * listener.
     */
    override fun onDrawToolClicked(view: View?) {
        this.selectedView = view
    }

    /**
     * Loads the tool's saved color and highlights the matching swatch. The eraser instead takes a
     * color resource and clears every selector. isColor chooses between reporting through
     * onToolSelected and through onToolClicked.
     */
    override fun onDrawToolSelected(view: View, isColor: Boolean) {
        selectedView = view
        when (view.id) {
            R.id.pencil -> {
                selectedColor = getUserPreferences().getPencilColor()
                highlightMatchingColor(selectedColor)
            }

            R.id.pen -> {
                selectedColor = getUserPreferences().getPenColor()
                highlightMatchingColor(selectedColor)
            }

            R.id.highlighter -> {
                selectedColor = getUserPreferences().getMarkerColor()
                highlightMatchingColor(selectedColor)
            }

            R.id.eraser -> {
                selectedColor = mActivity!!.getResources()
                    .getColor(2131099829)
                updateColorSelection(null)
            }
        }
        Log.e("test", "yes-click")
        if (sketchToolsOnClickListener != null) {
            if (isColor) sketchToolsOnClickListener!!.onToolSelected(view, selectedColor)
            else sketchToolsOnClickListener!!.onToolClicked(view, selectedColor)
        }
    }

    /**
     * Compares every swatch tint, including the eighth, with the color, and each match updates the
     * selection, so the last matching swatch wins. If nothing matches, the eighth swatch is tinted
     * with the color and selected, and it will then match on later calls.
     */
    @SuppressLint("RestrictedApi")
    fun highlightMatchingColor(color: Int) {
        val colorViews = mutableListOf(
            mBinding.colorViewOne,
            mBinding.colorViewTwo,
            mBinding.colorViewThree,
            mBinding.colorViewFour,
            mBinding.colorViewFive,
            mBinding.colorViewSix,
            mBinding.colorViewSeven,
            mBinding.colorViewEight
        )

        val selectors = mutableListOf(
            mBinding.viewOneSelector,
            mBinding.viewTwoSelector,
            mBinding.viewThreeSelector,
            mBinding.viewFourSelector,
            mBinding.viewFiveSelector,
            mBinding.viewSixSelector,
            mBinding.viewSevenSelector,
            mBinding.viewEightSelector
        )

        var isColorSelected = false

        colorViews.forEachIndexed { index, imageView ->
            Log.e("index", index.toString())

            val tintList: ColorStateList? = imageView.backgroundTintList
            if (tintList != null && tintList.defaultColor == color) {
                updateColorSelection(selectors[index])
                isColorSelected = true
            }
        }
        if (!isColorSelected) {
            mBinding.colorViewEight.setBackgroundTintList(ColorStateList.valueOf(color))
            updateColorSelection(mBinding.viewEightSelector)
        }
    }

    /**
     * Same matching rule as highlightMatchingColor, using the shape panel's swatches and
     * updateShapeSelection.
     */
    @SuppressLint("RestrictedApi")
    fun highlightMatchingShapeColor(color: Int) {
        val colorViews = mutableListOf(
            shapeFormatLayoutBinding.msColorViewOne,
            shapeFormatLayoutBinding.msColorViewTwo,
            shapeFormatLayoutBinding.msColorViewThree,
            shapeFormatLayoutBinding.msColorViewFour,
            shapeFormatLayoutBinding.msColorViewFive,
            shapeFormatLayoutBinding.msColorViewSix,
            shapeFormatLayoutBinding.msColorViewSeven,
            shapeFormatLayoutBinding.msColorViewEight
        )

        val selectors = mutableListOf(
            shapeFormatLayoutBinding.msViewOneSelector,
            shapeFormatLayoutBinding.msViewTwoSelector,
            shapeFormatLayoutBinding.msViewThreeSelector,
            shapeFormatLayoutBinding.msViewFourSelector,
            shapeFormatLayoutBinding.msViewFiveSelector,
            shapeFormatLayoutBinding.msViewSixSelector,
            shapeFormatLayoutBinding.msViewSevenSelector,
            shapeFormatLayoutBinding.msViewEightSelector
        )

        var isColorSelected = false

        colorViews.forEachIndexed { index, imageView ->
            val tintList: ColorStateList? = imageView.backgroundTintList
            if (tintList != null && tintList.defaultColor == color) {
                updateShapeSelection(selectors[index])
                isColorSelected = true
            }
        }
        if (!isColorSelected) {
            shapeFormatLayoutBinding.msColorViewEight.setBackgroundTintList(
                ColorStateList.valueOf(
                    color
                )
            )
            updateShapeSelection(shapeFormatLayoutBinding.msViewEightSelector)
        }
    }

    /**
     * Pencil, pen and marker are redrawn from their saved size and color, and the session nib type
     * is updated. The eraser is redrawn through setEraserImage only when its saved size maps to a
     * different nib type than the current session eraserType.
     */
    fun resetToolPreference(viewId: Int) {
        when (viewId) {
            R.id.eraser -> {
                val eraserNibType: Int = getNibTypeForSize(getUserPreferences().eraserSize)
                if (eraserNibType != eraserType) {
                    val colorId: Int = getUserPreferences().getPencilColor()
                    when (viewId) {
                        R.id.pencil -> setPencilNibImages(
                            eraserNibType,
                            colorId,
                            imgPencilNib,
                            imgPencilBody,
                            imgPencilNibTip,
                            true
                        )

                        R.id.pen -> setPenNibImages(
                            eraserNibType,
                            colorId,
                            imgPenNib,
                            imgPenBody,
                            imgPenNibTip,
                            true
                        )

                        R.id.highlighter -> setMarkerNibImages(
                            eraserNibType,
                            colorId,
                            imgMarkerNib,
                            imgMarkerBody,
                            imgMarkerNibTip,
                            true
                        )

                        R.id.eraser -> setEraserImage(eraserNibType, imgEraser, true)
                    }
                }
            }

            R.id.pencil -> setPencilNibImages(
                getNibTypeForSize(getUserPreferences().pencilSize),
                getUserPreferences().getPencilColor(),
                imgPencilNib,
                imgPencilBody,
                imgPencilNibTip,
                true
            )
            R.id.pen -> setPenNibImages(
                getNibTypeForSize(getUserPreferences().penSize),
                getUserPreferences().getPenColor(),
                imgPenNib,
                imgPenBody,
                imgPenNibTip,
                true
            )
            R.id.highlighter -> setMarkerNibImages(
                getNibTypeForSize(getUserPreferences().markerSize),
                getUserPreferences().getMarkerColor(),
                imgMarkerNib,
                imgMarkerBody,
                imgMarkerNibTip,
                true
            )
        }
    }

    /**
     * Upper bound for the nib size thresholds. It is also the thickness progress used for a
     * detected shape when there is no listener.
     */
    private val MAX_SEEKBAR_SIZE = 125
    /**
     * Set by the shape color picker's callback; this class does not read it.
     */
    var colorPickerSelectedColorForManualShape: Int = 0

    /**
     * Set by onShapeRedo and cleared by the fill tab listener after the first outline or fill
     * change it receives.
     */
    private var isCheckedForCondition = false

    fun isShapeFormatShown(): Boolean {
        return isMSFormatShown
    }

    /**
     * Marks the panel as shown and highlights the target shape's current color. For a manual
     * shape, element 0 of the SDK's selection list must exist and be a ShapeObject, otherwise
     * get(0) or the cast throws. Only after the panel controls are set up does the format
     * container replace the brush container.
     */
    override fun onShapeSelected(shapeId: String) {
        isMSFormatShown = true
        if (showingFormatForDetectedShape) {
            var colorSavedAndListenerPresent: Int
            if (sketchToolsOnClickListener != null) colorSavedAndListenerPresent =
                sketchToolsOnClickListener!!.getToolIndex(
                    indexOfDetectedShapePath
                )
            else colorSavedAndListenerPresent = mActivity!!.getColor(2131099727)
            lastSavedColorForDS = colorSavedAndListenerPresent
            highlightMatchingShapeColor(lastSavedColorForDS)
        } else {
            lastSavedColorForMS = getManualShapeSdk().getSelectedShapeColor()
            highlightMatchingShapeColor(lastSavedColorForMS)
        }
        // For manual shapes the fill state chooses between the opacity bar and the thickness bar,
        // and the delete button is shown.
        if (!showingFormatForDetectedShape) {
            if (getManualShapeSdk().hasSelectedFill()) {
                shapeFormatLayoutBinding.opacityLayout.setVisibility(View.VISIBLE)
                shapeFormatLayoutBinding.thicknessLayout.setVisibility(View.GONE)
            } else {
                shapeFormatLayoutBinding.opacityLayout.setVisibility(View.GONE)
                shapeFormatLayoutBinding.thicknessLayout.setVisibility(View.VISIBLE)
            }
            shapeFormatLayoutBinding.deleteShape.setVisibility(View.VISIBLE)
            updateShapeFillOptions(false)
            val selectedShape = getManualShapeSdk().getEventListener().selectedShapesList
                .get(0) as ShapeObjectProtos.ShapeObject
            // Connectors and shapes keep stroke props in different fields. The first entry of the
            // strokes list is used when present, otherwise the single stroke.
            val strokeWidth: Float =
                if (selectedShape.type == ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR) {
                    if (selectedShape.connector.getProps().getStrokesList().isNotEmpty())
                        selectedShape.connector.getProps().getStrokes(0).getWidth()
                    else selectedShape.connector.getProps().getStroke().getWidth()
                } else {
                    if (selectedShape.shape.getProps().getStrokesList().isNotEmpty())
                        selectedShape.shape.getProps().getStrokes(0).getWidth()
                    else selectedShape.shape.getProps().getStroke().getWidth()
                }

            // Progress is twice the width, so a width of 12.5 gives 25. This is the inverse of the
            // thickness bar's progress / 2.
            shapeFormatLayoutBinding.thicknessBar.setProgress(
                (strokeWidth * 2).toInt()
            )
            // Opacity progress is the shape's alpha in percent. For example, alpha 0.75 gives
            // progress 75.
            shapeFormatLayoutBinding.opacityBar.setProgress(
                (100 * getManualShapeSdk().getSelectedShapeAlpha()).toInt()
            )
        } else {
            // For detected shapes the fill tab is hidden, only thickness is offered, delete is
            // hidden, and the progress comes from the listener's getColorIndex, or 125 when there
            // is no listener.
            updateShapeFillOptions(true)
            shapeFormatLayoutBinding.opacityLayout.setVisibility(View.GONE)
            shapeFormatLayoutBinding.thicknessLayout.setVisibility(View.VISIBLE)
            shapeFormatLayoutBinding.deleteShape.setVisibility(View.GONE)
            shapeFormatLayoutBinding.thicknessBar.setProgress(if ((sketchToolsOnClickListener != null)) sketchToolsOnClickListener!!.getColorIndex(indexOfDetectedShapePath) else MAX_SEEKBAR_SIZE)
        }
        mBinding.shapeFormatContainer.root.setVisibility(View.VISIBLE)
        mBinding.brushContainer.setVisibility(View.GONE)
    }

    /**
     * The deleted shape's id is passed on through the listener's onLabelChanged.
     */
    override fun onShapeDeleted(shapeId: String) {
        if (sketchToolsOnClickListener != null) {
            sketchToolsOnClickListener!!.onLabelChanged(
                shapeId
            )
        }
    }

    /**
     * Same steps as the close button: notify the listener, then swap back to the brush container.
     */
    override fun onShapeCleared() {
        if (sketchToolsOnClickListener != null) sketchToolsOnClickListener!!.onToolsHidden()
        hideShapeFormat()
    }

    /**
     * Visible ids are added without a duplicate check, so an id can appear more than once. Every
     * visibility change, shown or hidden, is forwarded through onFontChanged.
     */
    override fun onShapeVisibilityChanged(id: String, isVisible: Boolean) {
        if (isVisible) {
            manuallyDetectedLines.add(id)
        }
        if (sketchToolsOnClickListener != null) {
            sketchToolsOnClickListener!!.onFontChanged(id)
        }
    }

    override fun onShapeToolsAttached(group: ViewGroup) {
        if (sketchToolsOnClickListener != null) {
            sketchToolsOnClickListener!!.onToolsAttached(group)
        }
    }

    /**
     * Sets the thickness bar to 40 whatever the shape's width is. setProgress does not fire
     * onStopTrackingTouch, so the shape itself is not changed.
     */
    override fun onShapeUndo() {
        val seekBarValue = 20f
        shapeFormatLayoutBinding.thicknessBar.setProgress(((seekBarValue * 2).toInt()))
    }

    /**
     * Makes the fill tab listener skip its next outline or fill change.
     */
    override fun onShapeRedo() {
        isCheckedForCondition = true
    }

    /**
     * The local selectedColor shadows the field, so the brush color is not changed. For manual
     * shapes the checked fill tab decides whether the SDK applies the color to fill or to stroke.
     */
    fun applyShapeColor(colorView: View, msView: View?) {
        updateShapeSelection(msView)
        val selectedColor: Int = colorView.getBackgroundTintList()!!.defaultColor
        if (showingFormatForDetectedShape) {
            if (sketchToolsOnClickListener != null) {
                sketchToolsOnClickListener!!.onRgbChanged(
                    selectedColor,
                    indexOfDetectedShape,
                    indexOfDetectedShapePath
                )
            }
        } else {
            getManualShapeSdk().updateShapeColor(
                selectedColor,
                (shapeFormatLayoutBinding.msFillTab.getCheckedRadioButtonId()
                        ==
                        shapeFormatLayoutBinding.msFill.getId()),
                true
            )
        }
    }

    /**
     * Returns the brush color, or the theme's secondary color while that color is 0.
     */
    override fun getShapeCount(): Int {
        val currentShapeColor: Int = getSelectedColor()
        return if (currentShapeColor != 0) currentShapeColor
        else ColorUtils.getThemeSecondaryColor(mActivity!!)
    }
    /**
     * ?. followed by !! means reading either property without a listener throws a
     * NullPointerException.
     */
    override val shapeOpacity: Int
        get() = sketchToolsOnClickListener?.getSelectedTool()!!
    override val shapeStrokeWidth: Int
        get() = sketchToolsOnClickListener?.getToolCount()!!

    /**
     * Creates the SDK on first use, so callers get an instance even before onViewCreated;
     * mActivity must still be non-null.
     */
    fun getManualShapeSdk(): ManualShapeSDK {
        if (msSdk == null) {
            msSdk = ManualShapeSDK(mActivity!!, this)
        }
        return msSdk!!
    }

    override fun getShapeSdk(): ManualShapeSDK? = getManualShapeSdk()

    /**
     * For a detected shape isShape is false, so the fill tab is hidden and outline is checked. For
     * a manual shape, fill is offered only for SHAPE nodes and its check follows hasSelectedFill;
     * connectors always get outline. The manual case needs a non-empty selection list.
     */
    fun updateShapeFillOptions(isDetected: Boolean) {
        val isShape: Boolean
        if (isDetected) {
            isShape = !isDetected
        } else {
            isShape =
                (getManualShapeSdk().getEventListener().selectedShapesList
                    .get(0) as ShapeObjectProtos.ShapeObject)
                    .type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE
        }
        shapeFormatLayoutBinding.msFill.setVisibility(if (isShape) View.VISIBLE else View.GONE)
        if (!isDetected && (getManualShapeSdk().getEventListener().selectedShapesList
                .get(0) as ShapeObjectProtos.ShapeObject)
                .type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE
        ) {
            if (getManualShapeSdk().hasSelectedFill()) {
                shapeFormatLayoutBinding.msFill.setChecked(true)
            } else {
                shapeFormatLayoutBinding.msOutline.setChecked(true)
            }
        } else {
            shapeFormatLayoutBinding.msOutline.setChecked(true)
        }
    }

    /**
     * Ids of shapes reported visible; isShapeSelected checks against this list.
     */
    private val manuallyDetectedLines = ArrayList<String>()

    /**
     * When the flag is false, the eighth brush swatch is selected and tinted with the last picker
     * color. The flag is forwarded to the listener's onToggleChanged in both cases.
     */
    override fun onDarkModeChanged(isDark: Boolean) {
        if (!isDark) {
            updateColorSelection(mBinding.viewEightSelector)
            mBinding.colorViewEight.setBackgroundTintList(
                ColorStateList.valueOf(
                    colorPickerSelectedColor
                )
            )
        }
        if ((sketchToolsOnClickListener != null)) sketchToolsOnClickListener!!.onToggleChanged(
            isDark
        )
    }

    /**
     * For manual shapes with a non-empty selection, a new state with an empty list is triggered so
     * the SDK drops the selection. Both flags are then reset, so the next onShapeSelected treats
     * the shape as manual unless the caller sets the detected flag again.
     */
    fun hideShapeFormat() {
        if (!showingFormatForDetectedShape) {
            val sdk = getManualShapeSdk()
            if (sdk.getEventListener().selectedShapesList.size > 0) {
                sdk.getEventListener().performEvent(OnEventType.OnTriggerNewState(emptyList()))
            }
        }
        isMSFormatShown = false
        showingFormatForDetectedShape = false
        mBinding.shapeFormatContainer.root.setVisibility(View.GONE)
        mBinding.brushContainer.setVisibility(View.VISIBLE)
    }

    /**
     * Hides the panel only once the shape tool fragment exists, meaning after the adapter or
     * initBrushShapeToolFragment has created it.
     */
    fun hideShapeFormatIfShown() {
        if (brushShapeToolFragment != null) {
            hideShapeFormat()
        }
    }

    /**
     * The fragment is created once, but the listener is registered again on every call.
     */
    fun initBrushShapeToolFragment() {
        if (brushShapeToolFragment == null) brushShapeToolFragment = BrushShapeToolFragment()
        brushShapeToolFragment!!.setSketchShapeToolsOnClickListener(this)
    }

    /**
     * Uses the same id mapping as onViewCreated. 55 sets a color resource without changing the
     * swatch highlight, and any other id leaves selectedColor unchanged.
     */
    fun applyPresetBrushColor(brushId: Int) {
        when (brushId) {
            22 -> {
                selectedColor = getUserPreferences().getPenColor()
                highlightMatchingColor(selectedColor)
            }

            33 -> {
                selectedColor = getUserPreferences().getPencilColor()
                highlightMatchingColor(selectedColor)
            }

            44 -> {
                selectedColor = getUserPreferences().getMarkerColor()
                highlightMatchingColor(selectedColor)
            }

            55 -> selectedColor =
                mActivity!!.getResources().getColor(2131099829)
        }
    }

    /**
     * Returns the binding's tab layout directly, so it works before the tabLayout field is
     * assigned in onViewCreated.
     */
    fun getTabLayout(): TabLayout {
        return mBinding.tabLayout
    }

    // Instance of the viewpager2
    private lateinit var viewPager: ViewPager2

    // Instance of the tabLayout
    private lateinit var tabLayout: TabLayout

    // Pager adapter holding the draw tool page and the shape tool page.
    inner class ScreenSlidePagerAdapter(fa: FragmentActivity) :
        FragmentStateAdapter(fa) {
        /**
         * Fixed at two pages, so createFragment is only asked for positions 0 and 1.
         */
        override fun getItemCount(): Int {
            return NUM_PAGES
        }

        /**
         * Returns cached instances, so a page recreated by the adapter gets the same fragment
         * object. Page 0 also makes sure the shape fragment exists and re-registers the draw
         * listener each time. Any other position would read the lateinit local before assignment
         * and throw.
         */
        override fun createFragment(position: Int): BaseFragment {
            lateinit var fragment: BaseFragment
            if (position == 0) {
                if (brushDrawToolFragment == null) {
                    brushDrawToolFragment = BrushDrawToolFragment()
                    initBrushShapeToolFragment()
                }
                brushDrawToolFragment!!.setSketchDrawToolsListener(this@BrushesFragment)
                fragment = brushDrawToolFragment!!
            } else if (position == 1) {
                initBrushShapeToolFragment()
                fragment = brushShapeToolFragment!!
            }
            return fragment
        }
    }
}

/*
 * Hosts a drawing pad where the user draws a signature or initial, picks a pen colour and stroke
 * width, and hands the result back to the caller. onCreate runs init, which builds the view model,
 * reads isImage, id, type and category from the intent or the saved bundle, sets up the views and
 * listeners, and then loads the recent colours. Colour choices flow through the view model. Circle
 * clicks and the colour picker set a selected position, and that position's observer applies the
 * colour to the drawing view and moves the tick icon. On save, the drawing is captured as a bitmap
 * into signSDKUtil, and the result intent carries only the id and the type.
 */
package com.zoho.sign.sdk.profile.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkDrawingPadBinding
import com.zoho.sign.sdk.extension.changeShapeDrawableBgColor
import com.zoho.sign.sdk.extension.createBitmapFromView
import com.zoho.sign.sdk.extension.getResizedBitmap
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.extension.sortMap
import com.zoho.sign.sdk.profile.domainmodel.DomainRecentColors
import com.zoho.sign.sdk.profile.viewmodel.SignSDKDrawingPadViewModel

class SignSDKDrawingPadActivity: SignSDKBaseActivity() {

    /**
     * Assigned in onCreate before init runs, and every view access below goes through it, so no
     * method may be called before onCreate sets it.
     */
    private lateinit var binding : ActivitySignSdkDrawingPadBinding
    private lateinit var viewModel : SignSDKDrawingPadViewModel

    /**
     * Stores the four values under the same keys that getIntentValue and onRestoreInstanceState
     * read back, so renaming a key means changing all three places.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isImage", viewModel.isImage)
        outState.putInt("id", viewModel.signatureId)
        outState.putString("type", viewModel.type)
        outState.putString("category", viewModel.category)
    }

    /**
     * This runs after onStart, so after init() has already read these fields. With a saved bundle,
     * getIntentValue has already read these same values from it.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        viewModel.isImage = savedInstanceState.getBoolean("isImage")
        viewModel.signatureId = savedInstanceState.getInt("id")
        viewModel.type = savedInstanceState.getString("type")
        viewModel.category = savedInstanceState.getString("category")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before init, because every init step reads or writes through
        // binding.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_sign_sdk_drawing_pad)
        init(savedInstanceState)
    }

    /**
     * To initialize the things needs to setup the UI of the activity
     * **/
    private fun init(savedInstanceState: Bundle?){
        // The order matters. getIntentValue writes into the view model, so the view model is
        // created first. initView reads category and isImage, so it runs after getIntentValue. The
        // colour subscription comes last.
        setupViewModel()
        getIntentValue(savedInstanceState)
        initView()
        setupClickEventListener()
        subscribeToViewModel()
    }

    /**
     * Initialize the viewModel
     * **/
    private fun setupViewModel(){
        viewModel = ViewModelProvider(this)[SignSDKDrawingPadViewModel::class.java]
        // Lets LiveData used in the layout's binding expressions update while this activity is
        // active.
        binding.lifecycleOwner = this
    }

    /**
     * Get data from the intent
     * **/
    private fun getIntentValue(savedInstanceState: Bundle?){
        // The intent is read only on first creation; on recreation the values come from the
        // saved bundle.
        if(savedInstanceState == null) {
            // When an extra is missing, isImage defaults to false, id to 0, and type and category
            // to null.
            viewModel.isImage = intent.getBooleanExtra("isImage", false)
            viewModel.signatureId = intent.getIntExtra("id", 0)
            viewModel.type = intent.getStringExtra("type")
            viewModel.category = intent.getStringExtra("category")
        } else {
            viewModel.isImage = savedInstanceState.getBoolean("isImage")
            viewModel.signatureId = savedInstanceState.getInt("id")
            viewModel.type = savedInstanceState.getString("type")
            viewModel.category = savedInstanceState.getString("category")
        }
    }

    /**
     * To setup all the views defaults
     * **/
    private fun initView(){
        setupToolBar()
        // Green is a placeholder here, since setCircleColors overwrites recentColorCode once the
        // recent colours load.
        viewModel.recentColorCode = ContextCompat.getColor(this, R.color.sign_sdk_green)
        // When isImage is false, the drawing view keeps its layout defaults, and saveDrawing sends
        // back no bitmap.
        if(viewModel.isImage){
            binding.drawingView.visibility = if(viewModel.isImage) View.VISIBLE else View.GONE
            binding.drawingView.visibility = if(viewModel.isImage) View.VISIBLE else View.GONE
            binding.drawingView.setCanDraw(viewModel.isImage)
        }
        setupSeekbarListener()
    }

    /**
     * To setup toolbar base view
     * **/
    private fun setupToolBar(){
        // A null category leaves the title unset. Any other value except "signature" gets the
        // initial title.
        if(viewModel.category != null) {
            if (viewModel.category == "signature") {
                binding.title = resources.getString(R.string.zsign_sdk_drawing_pad_activity_signature_title)
            } else {
                binding.title = resources.getString(R.string.zsign_sdk_drawing_pad_activity_initial_title)
            }
        }
    }

    /**
     * To setup SeekBar listener to change the stroke of the drawing view on the progress change
     * **/
    private fun setupSeekbarListener(){
        binding.drawingItem.drawingPadSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The progress value is passed straight through as the stroke width, so the usable
                // width range is set by the seek bar's max in the layout.
                binding.drawingView.setDrawingWidth(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * The function used to setup Click Event Listeners on views
     * **/
    private fun setupClickEventListener(){
        binding.drawingItem.drawingPadClear.setOnClickListener {
            binding.drawingView.clear()
        }

        binding.drawingPadBackArrow.setOnClickListener {
            onBackPressed()
        }

        binding.drawingPadSaveBtn.setOnClickListener{
            saveDrawing()
        }

        binding.drawingItem.drawingPadAddColor.setOnClickListener {
            selectCircleColor()
        }

        // Positions 0 to 2 are the three fixed circles and 3 is the recent-colour circle. The
        // observer set up in subscribeSelectedColorPosition applies the colour and moves the tick.
        binding.drawingItem.drawingPadFirstColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(0)
        }

        binding.drawingItem.drawingPadSecondColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(1)
        }

        binding.drawingItem.drawingPadThirdColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(2)
        }

        binding.drawingItem.drawingPadRecentColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(3)
        }
    }

    /**
     * To save the drawing and return it to the caller
     * **/
    private fun saveDrawing(){
        // A null isDrawn counts as nothing drawn. The empty message is chosen by category in the
        // same way as the toolbar title.
        if(binding.drawingView.isDrawn.value != true){
            if(viewModel.category == "signature") {
                showToast(this, getString(R.string.zsign_sdk_drawing_pad_activity_signature_empty_message))
            }
            else{
                showToast(this, getString(R.string.zsign_sdk_drawing_pad_activity_initial_empty_message))
            }
            return
        }
        var signImage : Bitmap? = null

        if(viewModel.isImage) {
            // signImage is assigned only inside the trimBitmap callback, and the next line reads
            // it right after this call.
            trimBitmap(binding.drawingView.createBitmapFromView()) { signImage = it }
        }
        // The bitmap is resized to one below the view model's maximum size. If no image was
        // assigned, the shared bitmap is set to null. The bitmap travels through signSDKUtil
        // rather than the intent.
        signSDKUtil.drawingPadBitmap = signImage?.let { getResizedBitmap(it, viewModel.MAX_SIGN_INITIAL_IMAGE_SIZE-1) }
        val intent = Intent()
        intent.putExtra("id",viewModel.signatureId)
        // The type is trimmed before it is returned, and a null type stays null.
        intent.putExtra("type",viewModel.type?.trim())
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * Used to show the color picker dialog and get the selected color
     * **/
    private fun selectCircleColor() {
        // The picker opens at the current recent colour. Only the positive button reaches
        // updateRecentColor, while cancel leaves every colour unchanged.
        ColorPickerDialogBuilder.with(this)
            .setTitle(getString(R.string.zsign_sdk_drawing_pad_activity_choose_color_title))
            .initialColor(viewModel.recentColorCode)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .showAlphaSlider(false)
            .density(12)
            .setPositiveButton(getString(R.string.zsign_sdk_ok)) { _, which, _ -> updateRecentColor(which) }
            .setNegativeButton(getString(R.string.zsign_sdk_cancel)) { _, _ ->
            }
            .build()
            .show()
    }

    /**
     * Used to set color to the recent color item and set the color circle
     * **/
    private fun updateRecentColor(color: Int) {
        // Both recentColorCode and colorsList[3] are updated here, because the position observer
        // reads position 3 from recentColorCode while setCircleColors reads colorsList[3].
        viewModel.recentColorCode = color
        binding.drawingItem.drawingPadRecentColor.sdkColorCircle.changeShapeDrawableBgColor(color)
        viewModel.setSelectedColorPosition(3)
        viewModel.colorsList[3] = color
        maintainProfileDefaultColor(color)
    }

    /**
     * The counts map is updated first and then viewModel.updateRecentColors is called, so that
     * call sees the new count.
     */
    private fun maintainProfileDefaultColor(color: Int) {
        updateOrAddColorToMap(color)
        viewModel.updateRecentColors()
    }

    /**
     * Counts how often each colour is picked. For example, with a map of {red: 2}, picking red
     * gives {red: 3}, and then picking blue adds blue: 1. An empty map is swapped for a fresh
     * mutable map before counting, and the result is always stored back into the view model.
     */
    private fun updateOrAddColorToMap(color: Int) {
        var recentColorsMap = viewModel.recentColorsMap
        recentColorsMap = if (recentColorsMap.isEmpty()) mutableMapOf() else recentColorsMap
        if (recentColorsMap.contains(color)) {
            val colorValue = recentColorsMap.getValue(color)
            recentColorsMap[color] = colorValue + 1
        } else {
            recentColorsMap[color] = 1
        }
        viewModel.recentColorsMap = recentColorsMap
    }

    /**
     * Used to listen to the viewModel values change
     * **/
    private fun subscribeToViewModel(){
        // The observer removes itself after the first value, so recent colours load only once per
        // subscription. The selected-position observer starts only after loadRecentColors has
        // filled colorsList, because its handler indexes into that list.
        val recentColorObserver = viewModel.fetchRecentColors()
        recentColorObserver.observe(this, object:
            Observer<DomainRecentColors?> {
            override fun onChanged(recentColor: DomainRecentColors?) {
                loadRecentColors(recentColor)
                subscribeSelectedColorPosition()
                recentColorObserver.removeObserver(this)
            }
        })
    }

    /**
     * Positions 0 to 3 each leave exactly one tick visible. Any other value leaves the ticks as
     * they were.
     */
    private fun loadSelectedColorCircle(selectedPosition: Int){
        when (selectedPosition) {
            0 -> {
                binding.drawingItem.drawingPadFirstColor.sdkColorCircleTickIcon.visibility =
                    View.VISIBLE
                binding.drawingItem.drawingPadSecondColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
                binding.drawingItem.drawingPadThirdColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
                binding.drawingItem.drawingPadRecentColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
            }
            1 -> {
                binding.drawingItem.drawingPadFirstColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
                binding.drawingItem.drawingPadSecondColor.sdkColorCircleTickIcon.visibility =
                    View.VISIBLE
                binding.drawingItem.drawingPadThirdColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
                binding.drawingItem.drawingPadRecentColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
            }
            2 -> {
                binding.drawingItem.drawingPadFirstColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
                binding.drawingItem.drawingPadSecondColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
                binding.drawingItem.drawingPadThirdColor.sdkColorCircleTickIcon.visibility =
                    View.VISIBLE
                binding.drawingItem.drawingPadRecentColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
            }
            3 -> {
                binding.drawingItem.drawingPadFirstColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
                binding.drawingItem.drawingPadSecondColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
                binding.drawingItem.drawingPadThirdColor.sdkColorCircleTickIcon.visibility =
                    View.GONE
                binding.drawingItem.drawingPadRecentColor.sdkColorCircleTickIcon.visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Used to apply the selected color to the drawing view and move the tick icon to it
     * **/
    private fun subscribeSelectedColorPosition(){
        // The observer applies the colour and then moves the tick, and it assumes the position is
        // non-null.
        viewModel.selectedColorPosition.observe(this) { selectedPosition ->
            binding.drawingView.setDefaultColor(
                when (selectedPosition) {
                    // Position 3 takes recentColorCode rather than colorsList[3]. setCircleColors
                    // and updateRecentColor keep the two values equal.
                    3 -> viewModel.recentColorCode
                    else -> viewModel.colorsList[selectedPosition!!]
                }
            )
            loadSelectedColorCircle(selectedPosition!!)
        }
    }

    /**
     * Defaults are used when there is no record or an empty map. Otherwise the counts are kept for
     * later picks and the colours come from sortMap.
     */
    private fun loadRecentColors(selectedRecentColor : DomainRecentColors?){
        if(selectedRecentColor == null){
            getDefaultColors()
        }
        else if(selectedRecentColor.profileRecentColorMap== null || selectedRecentColor.profileRecentColorMap!!.isEmpty()) {
            getDefaultColors()
        }
        else {
            val recentColorsList = selectedRecentColor.profileRecentColorMap!!
            viewModel.recentColorsMap = recentColorsList.toMutableMap()
            val sortedList = sortMap(recentColorsList)
            viewModel.colorsList.clear()
            viewModel.colorsList = sortedList
            // When fewer than four colours are stored, the four defaults are appended after them
            // so that indices 0 to 3 exist. For example, two stored colours A and B give [A, B,
            // black, red, blue, green], so the circles show A, B, black and red.
            if(sortedList.size < 4){
                getDefaultColors()
            }
        }
        setCircleColors()
    }

    /**
     * This appends to colorsList and does not clear it, so the defaults fill the circles only when
     * the list is empty or short beforehand.
     */
    private fun getDefaultColors() {
        viewModel.colorsList.add(ResourcesCompat.getColor(resources, R.color.sign_sdk_black, null))
        viewModel.colorsList.add(ResourcesCompat.getColor(resources, R.color.sign_sdk_red, null))
        viewModel.colorsList.add(ResourcesCompat.getColor(resources, R.color.sign_sdk_blue, null))
        viewModel.colorsList.add(ResourcesCompat.getColor(resources, R.color.sign_sdk_green, null))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Navigating up runs the same back handling as the back arrow, and then the superclass
        // result is returned.
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    /**
     * Needs at least four entries in colorsList, which loadRecentColors ensures before calling it.
     */
    private fun setCircleColors(){
        binding.drawingItem.drawingPadFirstColor.sdkColorCircle.changeShapeDrawableBgColor(viewModel.colorsList[0])
        binding.drawingItem.drawingPadSecondColor.sdkColorCircle.changeShapeDrawableBgColor(viewModel.colorsList[1])
        binding.drawingItem.drawingPadThirdColor.sdkColorCircle.changeShapeDrawableBgColor(viewModel.colorsList[2])
        binding.drawingItem.drawingPadRecentColor.sdkColorCircle.changeShapeDrawableBgColor(viewModel.colorsList[3])
        // Seeds recentColorCode from the fourth circle, so the picker's initial colour and
        // position 3 start at the colour that circle shows.
        viewModel.recentColorCode = viewModel.colorsList[3]
    }
}

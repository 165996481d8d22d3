/*
 * Lets the user type a name and pick one of several font styles, shown as swipeable cards, then
 * renders that text in the chosen font into a bitmap for a signature or an initial. onCreate hands
 * off to init, which sets up the view model, intent values, length limits, title, click listeners,
 * observers and the ViewPager2. Selecting a page stores its position in the view model; the
 * position observer applies that font and an auto-size range to a hidden TextView. Saving draws
 * the hidden view into a bitmap, resizes it into signSDKUtil.drawingPadBitmap and returns the id
 * and type with RESULT_OK. The profile's first name, when observed, fills in the starting text.
 */
package com.zoho.sign.sdk.profile.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkSelectTextImageBinding
import com.zoho.sign.sdk.extension.SelectTextImageFontStyle
import com.zoho.sign.sdk.extension.drawText
import com.zoho.sign.sdk.extension.getDensity
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getResizedBitmap
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.profile.adapters.SignSDKSelectTextImageViewPagerAdapter
import com.zoho.sign.sdk.profile.fragments.SignSDKSelectTextImageCardFragment
import com.zoho.sign.sdk.profile.viewmodel.SignSDKSelectTextImageViewModel
import com.zoho.sign.sdk.views.HorizontalMarginItemDecoration

internal class SignSDKSelectTextImageActivity : SignSDKBaseActivity() {
    private lateinit var viewModel: SignSDKSelectTextImageViewModel
    private lateinit var binding: ActivitySignSdkSelectTextImageBinding
    private lateinit var viewPagerAdapter: SignSDKSelectTextImageViewPagerAdapter
    private lateinit var viewPager2Callback: OnPageChangeCallback


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_sdk_select_text_image)
        init(savedInstanceState)
    }

    /**
     * Order matters: the view model must exist before anything touches it, and category must be
     * read from the intent before initView, setupToolbar and the observers branch on it.
     */
    private fun init(savedInstanceState: Bundle?) {
        setupViewModel()
        getIntentValue(savedInstanceState)
        initView()
        setupToolbar()
        setupClickEventListener()
        subscribeToViewModel()
        setupViewPager()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(SignSDKSelectTextImageViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun getIntentValue(savedInstanceState: Bundle?) {
        // Extras are copied on every creation: after process death the view model is new and
        // holds none of them.
        viewModel.isHost = intent.getBooleanExtra("is_host", false)
        viewModel.isGuest = intent.getBooleanExtra("Guest", false)
        // A missing "id" becomes 0, and that value is still returned on save.
        viewModel.signatureId = intent.getIntExtra("id", 0)
        viewModel.type = intent.getStringExtra("type")
        viewModel.category = intent.getStringExtra("category")
    }

    private fun initView() {
        /**
         * Limit the text length by category
         */
        val mMaxLength =
            if (viewModel.category == "signature") viewModel.SIGNATURE_MAX_LENGTH else viewModel.INITIAL_MAX_LENGTH
        // The same filter goes on the visible and the hidden field, so the rendered text can't be
        // longer than what was typed. Any category other than "signature", null included, uses
        // INITIAL_MAX_LENGTH.
        val filters = arrayOf<InputFilter>(LengthFilter(mMaxLength))
        binding.selectTextImageEditText.filters = filters
        binding.selectTextImageHiddenText.filters = filters

        /**
         * change callback for ViewPager2
         */
        viewPager2Callback = object : OnPageChangeCallback() {
            // Every page change goes through the view model, whose selectedPosition observer
            // restyles the hidden text.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.setSelectedPosition(position)
            }
        }

        /**
         * Register viewpager2 callback
         */
        binding.selectTextImageViewPager.registerOnPageChangeCallback(viewPager2Callback)
    }

    private fun setupToolbar() {
        // With no category the title is left unset. Any non-null value other than "signature" gets
        // the initial title.
        if (viewModel.category != null) {
            if (viewModel.category == "signature") binding.title = resources.getString(R.string.zsign_sdk_select_text_image_activity_signature_title) else binding.title =
                resources.getString(R.string.zsign_sdk_select_text_image_activity_initial_title)
        }
    }

    private fun setupClickEventListener() {
        binding.selectTextImageSaveBtn.setOnClickListener { saveTextImage() }
        binding.selectTextImageBackArrowBtn.setOnClickListener { onBackPressed() }
    }

    private fun subscribeToViewModel() {
        viewModel.imageText.observe(
            this
        ) { text: String? ->
            if (text == null || text.isEmpty()) {
                // The hint is set only while the text is null or empty, and its wording depends on
                // category.
                binding.selectTextImageEditText.hint =
                    if (viewModel.category == "signature") getString(
                        R.string.zsign_sdk_select_text_image_activity_signature_hint
                    ) else getString(R.string.zsign_sdk_select_text_image_activity_initial_hint)
            }
        }
        viewModel.selectedPosition.observe(this) { position: Int -> setFontStyleToHiddenTextView(position) }
        // A null profile gives a null first name, which loadImageText turns into empty text.
        viewModel.userProfileDetails.observe(
            this
        ) { profileDetails: DomainUser? -> loadImageText(profileDetails?.firstName) }
    }

    private fun setupViewPager() {
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        viewPagerAdapter = SignSDKSelectTextImageViewPagerAdapter(this)
        binding.selectTextImageViewPager.adapter = viewPagerAdapter
        setupViewPagerTransformation()
        val fontStyles = SelectTextImageFontStyle.values()
        // One card is added per SelectTextImageFontStyle constant, in declaration order, so a page
        // position equals the enum ordinal. setFontStyleToHiddenTextView relies on this when it
        // indexes values() by position.
        for (fontStyle in fontStyles) {
            val selectTextImageCardFragment =
                SignSDKSelectTextImageCardFragment.newInstance(viewModel.category, fontStyle.ordinal)
            viewPagerAdapter.addFragment(selectTextImageCardFragment)
        }
    }

    private fun setupViewPagerTransformation() {
        // One page is kept alive on each side, so both neighbouring cards exist while they are
        // partly visible.
        binding.selectTextImageViewPager.offscreenPageLimit = 1
        val currentItemHorizontalMargin =
            resources.getDimension(R.dimen.signSdkViewpagerCurrentItemHorizontalMargin)
        val nextItemVisibility = resources.getDimension(R.dimen.signSdkViewpagerNextItemVisible)
        val totalOffset = nextItemVisibility + currentItemHorizontalMargin
        val pageTransformer =
            PageTransformer { page: View, position: Float ->
                page.translationX = -totalOffset * position
                val scaleFactor = 0.25f
                page.scaleY = (1 - scaleFactor * Math.abs(position))
            }
        binding.selectTextImageViewPager.setPageTransformer(pageTransformer)
        val itemDecoration = HorizontalMarginItemDecoration(
            this,
            R.dimen.signSdkViewpagerCurrentItemHorizontalMargin
        )
        binding.selectTextImageViewPager.addItemDecoration(itemDecoration)
    }

    private fun loadImageText(firstName: String?) {
        // Host and guest users always start with empty text, as does a missing or empty first
        // name.
        if (firstName == null || firstName.isEmpty() || viewModel.isHost || viewModel.isGuest) {
            viewModel.imageText.postValue("")
        } else {
            // A signature uses the whole first name. An initial uses only its first character, so
            // "abc" becomes "a". postValue delivers the value to observers later on the main
            // thread, not at once.
            if (viewModel.category == "signature") viewModel.imageText.postValue(
                firstName
            ) else viewModel.imageText.postValue(firstName[0].toString())
        }
    }

    private fun setFontStyleToHiddenTextView(position: Int) {
        // The typeface is picked by enum index. Auto-size runs from 16sp up to calculatePixelSize
        // in 1sp steps. That maximum is read from the view model's current selectedPosition, not
        // from the position argument.
        try {
            binding.selectTextImageHiddenText.typeface =
                SelectTextImageFontStyle.values()[position].getTypeface(this)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.selectTextImageHiddenText,
                16,
                calculatePixelSize(viewModel.selectedPosition.value.getIntValue()),
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
        } catch (e: Exception) {
            // Any failure, such as a position outside the enum, is printed and swallowed, and the
            // hidden text keeps its last style.
            e.printStackTrace()
        }
    }

    private fun saveTextImage() {
        // Empty or null text only shows a toast; the activity stays open with no result set.
        if (viewModel.imageText.value == null || viewModel.imageText.value!!.isEmpty()) showErrorMessage() else {
            viewModel.bitmap =
                binding.selectTextImageHiddenText.drawText(this, viewModel.selectedPositionValue())
            viewModel.bitmap?.let {
                // trimBitmap gets the rendered bitmap; its callback stores a copy resized to
                // MAX_SIGN_INITIAL_IMAGE_SIZE - 1 in the shared signSDKUtil.
                trimBitmap(it) {
                    signSDKUtil.drawingPadBitmap = getResizedBitmap(
                        it,
                        viewModel.MAX_SIGN_INITIAL_IMAGE_SIZE - 1
                    )
                }
            }
            val resultIntent = Intent()
            resultIntent.putExtra("id", viewModel.signatureId)
            // The type is trimmed of surrounding whitespace; a null type stays null.
            resultIntent.putExtra("type", viewModel.type?.trim())
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun showErrorMessage() {
        if (viewModel.category == "signature") showToast(
            this,
            getString(R.string.zsign_sdk_profile_activity_signature_error)
        ) else showToast(
            this,
            getString(R.string.zsign_sdk_profile_activity_initial_error)
        )
    }

    /**
     * The base size is scaled by density / 3. For example, position 0 at density 2 gives 65 *
     * 0.667 = 43, and position 1 at density 1.5 gives 50 * 0.5 = 25. A density of 0 keeps the base
     * size. Any other position returns the pixelSize already stored in the view model.
     */
    private fun calculatePixelSize(position: Int): Int {
        when (position) {
            0, 2 -> {
                viewModel.pixelSize = 65
                val density = getDensity(this)
                if (density != 0f) {
                    viewModel.pixelSize =
                        (viewModel.pixelSize * (density / 3)).toInt()
                }
            }
            1 -> {
                viewModel.pixelSize = 50
                val density = getDensity(this)
                if (density != 0f) {
                    viewModel.pixelSize =
                        (viewModel.pixelSize * (density / 3)).toInt()
                }
            }
        }
        return viewModel.pixelSize
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback, which refers to this activity's view model, is registered on the pager in
        // initView and is unregistered here so the pager no longer calls into it.
        binding.selectTextImageViewPager.unregisterOnPageChangeCallback(viewPager2Callback)
    }
}

package com.zoho.sign.sdk.editor.activity

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.callback.SignSDKItemTouchHelperCallback
import com.zoho.sign.sdk.databinding.ActivitySignSdkFieldsEditBinding
import com.zoho.sign.sdk.editor.adapter.DropdownListValueChangeListener
import com.zoho.sign.sdk.editor.adapter.OnDragStartListener
import com.zoho.sign.sdk.editor.adapter.RadioButtonListAdapterListener
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorDropdownListAdapter
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorRadioButtonListAdapter
import com.zoho.sign.sdk.editor.fragment.SignSDKEditorSpinnerBottomSheet
import com.zoho.sign.sdk.editor.fragment.SpinnerClickListener
import com.zoho.sign.sdk.editor.viewmodel.SignSDKFieldsEditViewModel
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel

/**
 * Screen for editing a field's properties. It acts as listener for the dropdown and radio-button
 * list adapters, drag starts and the spinner bottom sheet.
 */
class SignSDKFieldsEditActivity: SignSDKBaseActivity(), DropdownListValueChangeListener, OnDragStartListener, RadioButtonListAdapterListener, SpinnerClickListener {

    private lateinit var binding: ActivitySignSdkFieldsEditBinding
    private lateinit var viewModel: SignSDKFieldsEditViewModel
    private lateinit var dropdownSpinnerViewModel: SignSDKDropdownSpinnerViewModel
    private lateinit var dropdownAdapter: SignSDKEditorDropdownListAdapter
    private lateinit var radioButtonAdapter: SignSDKEditorRadioButtonListAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        setupAttachFragmentListener()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_sdk_fields_edit)
        // The binding must exist before init, because every setup step below reads or writes views
        // through it.
        init(savedInstanceState)
    }

    // Registered before super.onCreate so restored bottom sheets get their listener back
    private fun setupAttachFragmentListener() {
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is SignSDKEditorSpinnerBottomSheet -> {
                    fragment.setListener(this)
                }
            }
        }
    }

    private fun init(savedInstanceState: Bundle?) {
        setupViewModel()
        setupDropdownAdapter()
        setupRadioButtonAdapter()
        // The values must be in the view models before initView, so the view setup sees them.
        getIntentValue(savedInstanceState)
        initView()
        setupColorChangeListener()
        subscribeToColorChangeObserver()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[SignSDKFieldsEditViewModel::class.java]
        dropdownSpinnerViewModel = ViewModelProvider(this)[SignSDKDropdownSpinnerViewModel::class.java]
        binding.fieldEditViewModel = viewModel
        binding.dropdownViewModel = dropdownSpinnerViewModel
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
    }

    private fun setupDropdownAdapter() {
        dropdownAdapter = SignSDKEditorDropdownListAdapter()
        dropdownAdapter.setListeners(this, this)
        binding.signSdkFieldsEditRecyclerView.adapter = dropdownAdapter
        val callback: ItemTouchHelper.Callback = SignSDKItemTouchHelperCallback(this, dropdownAdapter, true)
        itemTouchHelper = ItemTouchHelper(callback)
        // Drag-to-reorder is attached only to the dropdown list. The radio-button list gets no
        // touch helper.
        itemTouchHelper.attachToRecyclerView(binding.signSdkFieldsEditRecyclerView)
    }

    private fun setupRadioButtonAdapter() {
        radioButtonAdapter = SignSDKEditorRadioButtonListAdapter()
        radioButtonAdapter.setListener(this)
        binding.signSdkFieldsEditRadioGroupRecyclerView.adapter = radioButtonAdapter
    }

    private fun getIntentValue(savedInstanceState: Bundle?) {
        val fieldInfo = viewModel.recipientFieldInfo
        // This runs on every creation, including recreation. fieldInfo may be null here.
        dropdownSpinnerViewModel.setDropdownDefaultValue(fieldInfo?.defaultValue.getStringValue())
        // Intent extras are read only on a fresh start. On recreation, whatever the ViewModel
        // already holds is not overwritten.
        if (savedInstanceState == null) {
            viewModel.fieldIdCount = intent.getIntExtra("fieldIdCount", 0)
            viewModel.setIsSelfSign(intent.getBooleanExtra("self_sign", false))
            viewModel.setIsPreFillByYou(intent.getBooleanExtra("isPreFillByYou", false))
            // 66 is the maximum font size when the caller passes none. The size and dimension
            // extras fall back to 0.
            viewModel.maxFontSize = intent.getIntExtra("maxFontSize", 66)
            viewModel.viewPagerWidth = intent.getIntExtra("viewPagerWidth", 0)
            viewModel.viewPagerHeight = intent.getIntExtra("viewPagerHeight", 0)
            viewModel.actualImageWidth = intent.getIntExtra("imagePointWidth", 0)
            viewModel.actualImageHeight = intent.getIntExtra("imagePointHeight", 0)
        }
    }

    private fun initView() {
        // The recent colour is reset to green each time the views are set up.
        viewModel.recentColorCode = ResourcesCompat.getColor(resources, R.color.sign_sdk_green, null)
        setViewDisableAndEnable()
        setExistingProperties()
        setCircleColor()
        setInputFilters()
        binding.isStyleVisible = true
        setupClickEvent()
        loadUserProfileDetails()
        subscribeToViewModel()
    }

    private fun setupColorChangeListener(){
        // Positions are 0 for black, 1 for red, 2 for blue and 3 for the recent colour.
        binding.signSdkFontBlackColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(0)
        }
        binding.signSdkFontRedColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(1)
        }
        binding.signSdkFontBlueColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(2)
        }
        binding.signSdkFontRecentColor.sdkColorCircle.setOnClickListener {
            viewModel.setSelectedColorPosition(3)
        }
    }

}

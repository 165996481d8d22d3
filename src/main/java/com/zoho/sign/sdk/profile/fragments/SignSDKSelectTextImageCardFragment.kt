/*
 * Shows one selectable sample card for a typeface, sized to screen density and hinted as a
 * signature or an initial. It keeps its own typeface index and shares an activity-scoped view
 * model with its sibling cards, which holds category, pixelSize and selectedPosition. The view
 * model must be fetched in onCreateView before the binding uses it. onViewCreated then reads the
 * index and category from arguments or saved state, styles the text and starts observing the
 * selection, which drives the card's highlight.
 */
package com.zoho.sign.sdk.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentSignSdkSelectTextImageCardBinding
import com.zoho.sign.sdk.extension.SelectTextImageFontStyle
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getDensity
import com.zoho.sign.sdk.extension.getPrimaryColor
import com.zoho.sign.sdk.profile.viewmodel.SignSDKSelectTextImageViewModel

class SignSDKSelectTextImageCardFragment: Fragment() {
    private lateinit var binding:FragmentSignSdkSelectTextImageCardBinding
    private lateinit var viewModel:SignSDKSelectTextImageViewModel
    /**
     * Index into SelectTextImageFontStyle.values() and the value compared against
     * selectedPosition; it must lie within values() or initView throws.
     */
    private var typeFacePosition=0
    companion object{
        /**
         * Both values go into the arguments, which getArgumentValue reads only when there is no
         * saved state.
         */
        fun newInstance(category:String?,typeFacePosition:Int):SignSDKSelectTextImageCardFragment{
            val signSDKSelectTextImageCardFragment=SignSDKSelectTextImageCardFragment()
            signSDKSelectTextImageCardFragment.arguments= Bundle().apply {
                putString(CATEGORY_KEY,category)
                putInt(TYPEFACE_POSITION_KEY,typeFacePosition)
            }
            return signSDKSelectTextImageCardFragment
        }
        const val TAG="sdkSelectTextImageFragment"
        private const val CATEGORY_KEY="category"
        private const val TYPEFACE_POSITION_KEY="typeFacePosition"
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Category is saved from the shared view model, so a recreated card gets back the value
        // last written there.
        outState.putString(CATEGORY_KEY,viewModel.category)
        outState.putInt(TYPEFACE_POSITION_KEY,typeFacePosition)
    }

    /**
     * Copies the saved category back into the shared view model and the saved index back into this
     * card.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if(savedInstanceState!=null){
            viewModel.category=savedInstanceState.getString(CATEGORY_KEY)
            typeFacePosition= savedInstanceState.getInt(TYPEFACE_POSITION_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupViewModel()
        binding=FragmentSignSdkSelectTextImageCardBinding.inflate(inflater,container,false).apply {
            viewModel=this@SignSDKSelectTextImageCardFragment.viewModel
            // The binding observes with the activity's lifecycle, while subscribeToViewModel uses
            // the view lifecycle.
            lifecycleOwner=requireActivity()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(savedInstanceState = savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        getArgumentValue(savedInstanceState = savedInstanceState)
        initView()
        subscribeToViewModel()
    }

    private fun setupViewModel(){
        // Scoped to the activity, so every card in it shares one instance, and category and
        // pixelSize written by one card are seen by the others.
        viewModel=ViewModelProvider(requireActivity()).get(SignSDKSelectTextImageViewModel::class.java)
    }

    private fun getArgumentValue(savedInstanceState: Bundle?) {
        // Arguments are read only on first creation. With saved state, typeFacePosition is read
        // from it here and category is set in onViewStateRestored.
        if (savedInstanceState==null){
            typeFacePosition=requireArguments().getInt(TYPEFACE_POSITION_KEY)
            viewModel.category=requireArguments().getString(CATEGORY_KEY)
        }else{
            typeFacePosition=savedInstanceState.getInt(TYPEFACE_POSITION_KEY)
        }
    }

    private fun initView(){
        binding.sdkItemViewPagerTextView.typeface= SelectTextImageFontStyle.values()[typeFacePosition].getTypeface(requireContext())
        // The TextView reads this number as sp. For example, position 0 at density 3 gives 65 * (3
        // / 3) = 65.
        binding.sdkItemViewPagerTextView.textSize =calculatePixelSize(typeFacePosition).toFloat()
        // Only an exact "signature" match gives the signature hint; a null or any other category
        // falls through to the initial hint.
        binding.sdkItemViewPagerTextView.hint=if(viewModel.category=="signature") getString(R.string.zsign_sdk_signature) else getString(
            R.string.zsign_sdk_initial)
    }

    private fun subscribeToViewModel(){
        viewModel.selectedPosition.observe(viewLifecycleOwner) {
            // With no selection or another card selected, the card stays raised with a transparent
            // stroke; only a matching index flattens it and draws the primary-colour stroke.
            if(it == null || it != typeFacePosition){
                binding.sdkItemViewPagerCardView.cardElevation = 10.dpToPx()
                binding.sdkItemViewPagerCardView.setStrokeColor(ResourcesCompat.getColor(resources,R.color.sign_sdk_transparent, null))
            }else{
                binding.sdkItemViewPagerCardView.setStrokeColor(requireContext().getPrimaryColor())
                binding.sdkItemViewPagerCardView.cardElevation = 0.dpToPx()
            }
        }
    }

    // Base text size per typeface, scaled by screen density
    private fun calculatePixelSize(position: Int): Int {
        // Positions 0 and 2 start from 65 and position 1 from 50; any other position returns
        // whatever pixelSize the shared view model already holds.
        when(position){
            0,2->{
                viewModel.pixelSize=65
                val density=getDensity(requireContext())
                if (density!=0.0f){
                    // Worked example: 65 at density 2 gives 65 * 0.667 = 43.3, which truncates to
                    // 43. A density of 0 keeps the base size.
                    viewModel.pixelSize=(viewModel.pixelSize*(density/3)).toInt()
                }
            }
            1->{
                viewModel.pixelSize=50
                val density=getDensity(requireContext())
                if (density!=0.0f){
                    viewModel.pixelSize=(viewModel.pixelSize*(density/3)).toInt()
                }
            }
        }
        return viewModel.pixelSize
    }
}

/*
 * Shows a bottom sheet where the user picks how a recipient's link is delivered: email, email plus
 * SMS, or email plus WhatsApp. The companion show method stores the current mode and the sending
 * options as JSON strings in the fragment arguments, and onViewCreated reads them back with the
 * same gson instance. Each option row gets a check-state icon and shows a tick only when it
 * matches the current mode. A row is visible only when its flag in the sending options is true.
 * Tapping a visible row passes its mode to the listener set through setItemClickListener, then
 * dismisses the sheet.
 */
package com.zoho.sign.sdk.creator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.databinding.BottomSheetRecipientDeliveryLinkViaBinding
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.buildCheckStateDrawable
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.gson

internal class ZSSDKRecipientDeliveryLinkViaBottomSheet : ZSSDKBaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetRecipientDeliveryLinkViaBinding
    private var sendingOptions: DomainSendingOptions? = null
    /**
     * Kept only as a field, not in the arguments bundle, so a recreated sheet has no listener
     * until one is set again; while it is null, a tap only dismisses.
     */
    private var itemClickListener: ((DeliveryModeType) -> Unit)? = null
    private var selectedDeliveryMode: DeliveryModeType? = null

    fun setItemClickListener(listener: ((DeliveryModeType) -> Unit)?) {
        itemClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomSheetRecipientDeliveryLinkViaBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When show was given null sending options, gson writes the string "null", which reads
        // back as null here; every visibility check below then fails and all three rows are
        // hidden.
        sendingOptions = gson.fromJson(
            requireArguments().getString(ARGUMENT_SENDING_OPTIONS),
            DomainSendingOptions::class.java
        )
        // The mode passes through the same gson instance in both directions, so the constant given
        // to show comes back as the same enum constant.
        selectedDeliveryMode = gson.fromJson(
            requireArguments().getString(ARGUMENT_SELECTED_DELIVERY_MODE),
            DeliveryModeType::class.java
        )
        binding.emailMode.setIcon(
            requireContext().buildCheckStateDrawable(AppResources.drawable.ic_action_receives_a_copy)
        )
        binding.emailPlusSmsMode.setIcon(
            requireContext().buildCheckStateDrawable(AppResources.drawable.ic_validation_sms)
        )
        binding.emailPlusWhatsappMode.setIcon(
            requireContext().buildCheckStateDrawable(AppResources.drawable.ic_validation_whatsapp)
        )
        // selectedDeliveryMode can equal at most one of the three constants, so no more than one
        // row shows the tick.
        binding.emailMode.setShowSelectionTick(selectedDeliveryMode == DeliveryModeType.EMAIL)
        binding.emailPlusSmsMode.setShowSelectionTick(
            selectedDeliveryMode == DeliveryModeType.EMAIL_SMS
        )
        binding.emailPlusWhatsappMode.setShowSelectionTick(
            selectedDeliveryMode == DeliveryModeType.EMAIL_WHATSAPP
        )
        // Modes are hidden unless the sending options allow them
        binding.emailMode.container.setVisibility(
            if (sendingOptions?.email == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.emailPlusSmsMode.container.setVisibility(
            if (sendingOptions?.emailSms == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        binding.emailPlusWhatsappMode.container.setVisibility(
            if (sendingOptions?.emailWhatsApp == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        // The listener runs before dismiss, so the caller gets the chosen mode while the sheet is
        // still attached.
        binding.emailMode.container.setOnClickListener {
            itemClickListener?.invoke(DeliveryModeType.EMAIL)
            this@ZSSDKRecipientDeliveryLinkViaBottomSheet.dismiss()
        }
        binding.emailPlusSmsMode.container.setOnClickListener {
            itemClickListener?.invoke(DeliveryModeType.EMAIL_SMS)
            this@ZSSDKRecipientDeliveryLinkViaBottomSheet.dismiss()
        }
        binding.emailPlusWhatsappMode.container.setOnClickListener {
            itemClickListener?.invoke(DeliveryModeType.EMAIL_WHATSAPP)
            this@ZSSDKRecipientDeliveryLinkViaBottomSheet.dismiss()
        }
    }

    companion object {
        private const val TAG = "delivery_link_via_bottom_sheet"
        private const val ARGUMENT_SENDING_OPTIONS = "sending_options"
        private const val ARGUMENT_SELECTED_DELIVERY_MODE = "argument_delivery_mode"
        fun show(fragmentManager: FragmentManager, deliveryMode : DeliveryModeType, sendingOptions : DomainSendingOptions?) {
            // If a sheet with this tag is already in the manager, nothing happens, so repeated
            // calls do not stack a second sheet.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val fragment = ZSSDKRecipientDeliveryLinkViaBottomSheet()
                fragment.arguments = Bundle().apply {
                    putString(ARGUMENT_SELECTED_DELIVERY_MODE, gson.toJson(deliveryMode))
                    putString(ARGUMENT_SENDING_OPTIONS, gson.toJson(sendingOptions))
                }
                // showNow commits at once rather than later, so the tag lookup on an immediately
                // following call already finds this sheet.
                fragment.showNow(fragmentManager, TAG)
            }
        }
    }
}

/*
 * Shows a bottom sheet for choosing a recipient's action type. onCreate reads the current type and
 * a manage-recipients flag from the arguments. onViewCreated sets the row icons, ticks the current
 * type and wires each row to notifyActionSelected, which hands the choice to the listener and
 * closes the sheet. Row visibility follows the user's features and is reapplied whenever the view
 * model's userDetail emits. The flag hides every optional row except Approver.
 */
package com.zoho.sign.sdk.creator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKRecipientActionViewModel
import com.zoho.sign.sdk.databinding.BottomSheetRecipientActionTypeBinding
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.buildCheckStateDrawable
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.util.GsonUtil

class ZSSDKRecipientActionTypeBottomSheet : ZSSDKBaseBottomSheetDialogFragment() {
    private val viewModel by viewModels<ZSSDKRecipientActionViewModel>()
    private lateinit var binding: BottomSheetRecipientActionTypeBinding
    private lateinit var selectedActionType: RecipientActionType
    /**
     * Stays null until setItemClickListener is called. With no listener, picking a row still
     * dismisses the sheet, but no one receives the choice.
     */
    private var itemClickListener: ((RecipientActionType) -> Unit)? = null

    fun setItemClickListener(itemClickListener: ((RecipientActionType) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * The listener runs before dismiss, so the caller gets the choice while the sheet is closing.
     */
    fun notifyActionSelected(recipientActionType: RecipientActionType) {
        itemClickListener?.invoke(recipientActionType)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        val type = arguments.getString(ARGUMENT_SELECTED_ACTION_TYPE)
        // The current type arrives as a Gson JSON string and is parsed back into the enum here. It
        // must be set before onViewCreated, whose when block reads it.
        selectedActionType = GsonUtil.getGson().fromJson(type, RecipientActionType::class.java)
        // This key is written as a literal and is not defined in the companion object.
        viewModel.isFromManageRecipients = arguments.getBoolean("is_manage_recipients")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            AppResources.layout.bottom_sheet_recipient_action_type,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the fragment's lifecycle. Each emission calls
        // applyFeatureVisibility again, so rows can appear or disappear after the sheet is shown.
        viewModel.userDetail.observe(this) { userDetail ->
            applyFeatureVisibility(userDetail)
        }
        binding.recipientActionSigner.setIcon(requireContext().buildCheckStateDrawable(AppResources.drawable.ic_action_signer))
        binding.recipientActionInPersonSigner.setIcon(requireContext().buildCheckStateDrawable(AppResources.drawable.ic_action_in_person))
        binding.recipientActionReceivesACopy.setIcon(requireContext().buildCheckStateDrawable(AppResources.drawable.ic_action_receives_a_copy))
        binding.recipientActionApprover.setIcon(requireContext().buildCheckStateDrawable(AppResources.drawable.ic_action_approver))
        binding.recipientActionWitnessSign.setIcon(requireContext().buildCheckStateDrawable(AppResources.drawable.ic_action_witness_sign))
        binding.recipientActionManagesRecipient.setIcon(requireContext().buildCheckStateDrawable(AppResources.drawable.ic_action_manages_recipient))
        // Only the row matching the current type gets a tick. Any other enum value falls to else,
        // and no row is ticked.
        when (selectedActionType) {
            RecipientActionType.APPROVER -> binding.recipientActionApprover.setShowSelectionTick(true)
            RecipientActionType.INPERSONSIGN -> binding.recipientActionInPersonSigner.setShowSelectionTick(true)
            RecipientActionType.WITNESSSIGN -> binding.recipientActionWitnessSign.setShowSelectionTick(true)
            RecipientActionType.MANAGE -> binding.recipientActionManagesRecipient.setShowSelectionTick(true)
            RecipientActionType.VIEW -> binding.recipientActionReceivesACopy.setShowSelectionTick(true)
            RecipientActionType.SIGN -> binding.recipientActionSigner.setShowSelectionTick(true)
            else -> {}
        }
        // Each row sends its own fixed type. Tapping the row that is already ticked still notifies
        // the listener and dismisses.
        binding.recipientActionSigner.container.setOnClickListener {
            notifyActionSelected(RecipientActionType.SIGN)
        }
        binding.recipientActionReceivesACopy.container.setOnClickListener {
            notifyActionSelected(RecipientActionType.VIEW)
        }
        binding.recipientActionInPersonSigner.container.setOnClickListener {
            notifyActionSelected(RecipientActionType.INPERSONSIGN)
        }
        binding.recipientActionApprover.container.setOnClickListener {
            notifyActionSelected(RecipientActionType.APPROVER)
        }
        binding.recipientActionWitnessSign.container.setOnClickListener {
            notifyActionSelected(RecipientActionType.WITNESSSIGN)
        }
        binding.recipientActionManagesRecipient.container.setOnClickListener {
            notifyActionSelected(RecipientActionType.MANAGE)
        }
    }

    /**
     * Returns without changes when features is null, so every row keeps its layout visibility. The
     * Signer row is never touched here. Example: with every feature true and
     * isFromManageRecipients true, Approver is shown, while In-person, Witness, Manages and
     * Receives-a-copy are hidden.
     */
    fun applyFeatureVisibility(user: DomainUser) {
        val features = user.features ?: return
        binding.recipientActionApprover.container.isVisible = features.approver
        binding.recipientActionInPersonSigner.container.isVisible = features.inPersonSigning && !viewModel.isFromManageRecipients
        binding.recipientActionWitnessSign.container.isVisible = features.witnessSigning && !viewModel.isFromManageRecipients
        binding.recipientActionManagesRecipient.container.isVisible = features.managesRecipients && !viewModel.isFromManageRecipients
        binding.recipientActionReceivesACopy.container.isVisible = !viewModel.isFromManageRecipients
    }


    companion object {
        /**
         * Argument key under which the caller stores the JSON string of the current type.
         */
        private const val ARGUMENT_SELECTED_ACTION_TYPE = "argument_action_type"

        private const val TAG = "recipient_action_bottom_sheet"
    }
}

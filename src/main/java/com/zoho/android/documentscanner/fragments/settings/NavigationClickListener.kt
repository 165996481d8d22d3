package com.zoho.android.documentscanner.fragments.settings

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.fragments.BaseFragment

class NavigationClickListener(
    private val fragment: BaseFragment,
    private val id: Int
): View.OnClickListener {
    /**
     * id fixes both the expected fragment class and how the screen closes. The branches cast, so a
     * mismatched id throws ClassCastException. Cases 4 and 5 finish the activity, 6 may only clear
     * a selection, and unmatched ids go to the workflow action screen's handleBackPressed.
     */
    override fun onClick(v: View?) {
        when(id){
            1 -> {
                fragment as CloudServiceFragment
                fragment.apply {
                    requireActivity().onBackPressed()
                }
            }
            2 -> {
                fragment as EmailTemplateFragment
                fragment.apply {
                    requireActivity().onBackPressed()
                }
            }
            3 -> {
                fragment as NameTemplateFragment
                fragment.apply {
                    requireActivity().onBackPressed()
                }
            }
            4 -> {
                fragment as NewSettingsFragment
                fragment.apply {
                    (mActivity as AppCompatActivity).finish()
                }
            }
            5 -> {
                fragment.apply {
                    requireActivity().finish()
                }
            }
            6 -> {
                fragment as WorkFlowFragment
                fragment.apply {
                    clearSelectionOrExit()
                }
            }
            0 -> {
                fragment as AutoUploadActivityManagerFragment
                fragment.apply {
                    requireActivity().onBackPressed()
                }
            }
            else -> {
                fragment as WorkflowActionFragment
                fragment.apply {
                    handleBackPressed()
                }
            }
        }
    }
}

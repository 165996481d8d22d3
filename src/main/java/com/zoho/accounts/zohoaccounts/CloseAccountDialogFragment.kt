/*
 * Confirmation dialog for closing an account. Close passes the stored user and token callback to
 * WebSessionHandler.closeAccount, and Cancel only dismisses. setUserData must be called before
 * Close is tapped, because userData is force-unwrapped there. The dialog is dismissed whenever the
 * fragment pauses.
 */
package com.zoho.accounts.zohoaccounts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment

class CloseAccountDialogFragment : DialogFragment() {

    private var userData: UserData? = null
    private var tokenCallback: IAMTokenCallback? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.close_account_dialog_fragment, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val close = view.findViewById<Button>(R.id.close)
        val cancel = view.findViewById<Button>(R.id.cancel)
        close.setOnClickListener(View.OnClickListener { view: View? ->
           removeAccountAndSignOut(this)
        })
        cancel.setOnClickListener(View.OnClickListener { view: View? ->
            dismissFromClose(this)
        })
    }

    override fun onResume() {
        super.onResume()
        // The dialog window exists by onResume; a transparent background lets the inflated
        // layout's own shape show instead of the default frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onPause() {
        super.onPause()
        // Pausing, for example when leaving the screen, closes the dialog rather than keeping it
        // for the user's return.
        super.dismiss()
    }

    companion object {

        /**
         * The fields are private, so callers set them through these companion helpers after
         * constructing the fragment.
         */
        fun setUserData(closeAccountDialogFragment: CloseAccountDialogFragment, userData: UserData?) {
            closeAccountDialogFragment.userData = userData
        }

        fun setTokenCallback(
            closeAccountDialogFragment: CloseAccountDialogFragment,
            tokenCallback: IAMTokenCallback?
        ) {
            closeAccountDialogFragment.tokenCallback = tokenCallback
        }

        private fun removeAccountAndSignOut(closeAccountDialogFragment: CloseAccountDialogFragment) {
            WebSessionHandler.getInstance()
                .closeAccount(closeAccountDialogFragment.requireContext(), closeAccountDialogFragment.userData!!, closeAccountDialogFragment.tokenCallback)
        }

        private fun dismissFromClose(closeAccountDialogFragment: CloseAccountDialogFragment) {
            closeAccountDialogFragment.dismiss()
        }
    }
}
